/*
 * Drives MainActivity through the premium flows: the entry offer and its catalogue price, the two
 * ways past it to the entry interstitial, an unverifiable paid purchase, a stored purchase that
 * makes the user premium, the user-subscribed dialog, and the dialogs tied to the stored
 * subscription state. offerOn() writes the remote config before start(), which builds the activity
 * and idles six seconds of looper time. Started controllers are kept and destroyed after each
 * test. Progress past the entry screen is judged by the section title being shown, and the entry
 * ad by its last impression time.
 */
package com.landetor.core.inapp

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.dialog.DialogUserSubscribed
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.inapp.UtilsSubscriptions.SubscriptionState
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoints
import db.PurchaseObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Premium (parts outside the ringtones screens): the entry offer with the stand-in
 * store's price, the premium state, the user-subscribed dialog and the subscription-state dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * Getters, so app and deps are looked up again on every use rather than once when the test
     * instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val deps get() = EntryPoints.get(app, DynamicModuleDependencies::class.java)

    /**
     * Writes remote_config.json into the app's files directory with a durable in-app type and the
     * offer on start; each test that uses it calls it before start(), so the first screen is built
     * with it.
     */
    private fun offerOn() = File(app.filesDir, "remote_config.json")
        .writeText("""{"in_app_type": "DURABLE_INAPP", "in_app_offer_on_start": true}""")

    /**
     * Advances the main looper in 100 ms steps and drops the remainder: idle(150) runs one step,
     * and any value under 100 runs none.
     */
    private fun idle(millis: Long) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the started activities, so the app's one-off events reach only the next test's activity. */
    @After
    fun destroyActivities() = started.forEach { it.pause().stop().destroy() }

    /**
     * Builds MainActivity to resumed, keeps its controller for destroyActivities, then runs six
     * seconds of looper time before returning it.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().also { idle(6000) }

    /**
     * A shown section title marks that the app went on past the entry screen.
     */
    private fun assertSectionReached(activity: MainActivity) =
        assertTrue(activity.findViewById<View>(R.id.section_title).isShown)

    private fun assertOfferWithCataloguePrice(activity: MainActivity) {
        assertTrue(activity.findViewById<View>(R.id.go_pro_view).isShown)
        assertFalse(activity.findViewById<View>(R.id.continue_btn).isShown)
        // The offer view is shown instead of the continue button, and the price line carries the
        // catalogue price; the backslash keeps Kotlin from reading $4 as a string template.
        assertEquals("Unlock everything for \$4.99", activity.findViewById<TextView>(R.id.buy_full_app_price).text.toString())
    }

    @Test
    fun entryOfferShowsThePriceAndBuyEndsCancelledThenGoesOnWithTheEntryAd() {
        offerOn()
        val activity = start()
        assertOfferWithCataloguePrice(activity)
        // The stand-in store's sheet ends USER_CANCELED: the entry goes on as "continue with ads".
        activity.findViewById<ViewGroup>(R.id.ctaButton).getChildAt(0).performClick()
        idle(3000)
        // A last impression time above zero means the entry interstitial was shown.
        assertTrue(deps.adsManager().interstitialHelper.entryInterstitial.lastImpressionTime > 0)
        assertSectionReached(activity)
    }

    @Test
    fun entryOfferContinueWithAdsGoesOnWithTheEntryAd() {
        offerOn()
        val activity = start()
        assertOfferWithCataloguePrice(activity)
        val continueWithAds = activity.findViewById<ViewGroup>(R.id.continue_with_ads_wrap).getChildAt(0)
        // the default small screen scrolls to it
        continueWithAds.requestRectangleOnScreen(Rect(0, 0, continueWithAds.width, continueWithAds.height), true)
        // Requires the button's whole height to lie in its visible rectangle, not only a part of
        // it, before the click.
        assertTrue(Rect().let { continueWithAds.getGlobalVisibleRect(it) && it.height() == continueWithAds.height })
        continueWithAds.performClick()
        idle(3000)
        assertTrue(deps.adsManager().interstitialHelper.entryInterstitial.lastImpressionTime > 0)
        assertSectionReached(activity)
    }

    /** The stand-in set to paid: its purchase does not verify against the app's key, so nothing is stored. */
    @Test
    fun paidStandInPurchaseWithoutAValidSignatureDoesNotMakeThePremium() {
        offerOn()
        val json = """{"productId": "ai_rt_lifetime_medium", "purchaseState": 0, "purchaseToken": "t1"}"""
        // Added to the billing client's test purchase list with a signature that does not verify;
        // the finally block empties the list so later tests start without it.
        BillingClient.TEST_PURCHASES += Purchase(json, "c2lnbmF0dXJl")
        try {
            val activity = start()
            activity.findViewById<ViewGroup>(R.id.ctaButton).getChildAt(0).performClick()
            idle(3000)
            // Both the helper's live premium state and the Utils check stay false.
            assertEquals(false, deps.inAppHelper().isUserPremium.value)
            assertFalse(Utils.isUserPremium(app))
        } finally {
            BillingClient.TEST_PURCHASES.clear()
        }
    }

    /**
     * The stand-in's purchases carry no signature that verifies against the app's key, so the
     * purchase is stored through the app's repository, as InAppHelper does after verification. Its
     * product id is not the lifetime one, whose rows each refresh replaces with what the store
     * verifiably reports.
     */
    @Test
    fun storedPurchaseMakesTheUserPremiumWithNoOfferAndNoEntryAd() {
        offerOn()
        val inAppHelper = deps.inAppHelper()
        // runBlocking on a separate thread keeps the insert off the test's own thread, and join()
        // waits until the insert is done.
        thread {
            runBlocking { inAppHelper.purchasesRepo.insert(PurchaseObject("ai_rt_restored", 1L, Purchase.PurchaseState.PURCHASED)) }
        }.join()
        val ads = deps.adsManager()
        // Up to 50 rounds of a 20 ms sleep and 100 ms of looper time while the premium flag is
        // still false; the assertion below then requires it to have turned true.
        repeat(50) { if (!Utils.isUserPremium(app)) { Thread.sleep(20); idle(100) } }
        assertTrue(Utils.isUserPremium(app))

        val activity = start()
        // With the purchase stored, the helper reports premium once the activity is up, and the
        // offer is not shown.
        assertEquals(true, inAppHelper.isUserPremium.value)
        assertFalse(activity.findViewById<View>(R.id.go_pro_view).isShown)
        activity.findViewById<View>(R.id.continue_btn).performClick()
        idle(3000)
        val entryAd = ads.interstitialHelper.entryInterstitial
        // No entry ad was loaded or shown, and no fullscreen native view was added to its
        // container.
        assertFalse(entryAd.isLoaded())
        assertEquals(0L, entryAd.lastImpressionTime)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.fullscreen_native_parrent).childCount)
        assertSectionReached(activity)
    }

    @Test
    fun userSubscribedEventShowsTheThanksDialog() {
        val activity = start()
        // ViewModelProvider on the activity returns the model held in the activity's
        // ViewModelStore, so the post reaches the activity's own observers; postValue delivers on
        // the main looper, hence the idle.
        ViewModelProvider(activity)[InterFragmentCommunicationModel::class.java]
            .moduleNavigation.postValue(NavigationUserEvents.UserSubscribed)
        idle(500)
        // The dialog is found by its fragment tag and unwrapped to its AlertDialog to reach the
        // positive button.
        val dialog = (activity.supportFragmentManager
            .findFragmentByTag(DialogTags.UserSubscribedDialog.toString()) as DialogUserSubscribed).dialog as AlertDialog
        assertTrue(dialog.isShowing)
        // A click on the positive button closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)
        assertFalse(dialog.isShowing)
    }

    /** Three starts per stored state; the recovered one waits until the user has left the app once. */
    @Test
    fun eachStoredSubscriptionStateShowsItsDialogOnce() {
        val prefs = deps.sharedPrefsManager().sharedPreferences
        // Pairs each state with the activity property that holds its dialog.
        val dialogs = mapOf<SubscriptionState, (MainActivity) -> AlertDialog?>(
            SubscriptionState.SUBSCRIPTION_CANCELED to { it.subsCancelDialog },
            SubscriptionState.SUBSCRIPTION_RECOVERED to { it.recoveredDialog },
            SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD to { it.gracePeriodDialog },
            SubscriptionState.SUBSCRIPTION_ON_HOLD to { it.onHoldDialog }
        )
        for ((state, dialogOf) in dialogs) {
            // clear() drops whatever the previous state's starts stored, and commit() writes
            // synchronously, so the next activity reads the new state.
            prefs.edit().clear().putString("CURRENT_SUBS_STATE_PREFS_KEY", state.value.toString()).commit()
            val shown = (1..3).map {
                // These controllers are not kept in started; each is destroyed right after its
                // dialog is checked, so every start follows a full stop of the previous activity.
                val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                val dialog = dialogOf(controller.get())
                (dialog?.isShowing == true).also { controller.pause().stop().destroy() }
            }
            // Over three starts the dialog shows exactly once; the state's name is the failure
            // message.
            assertEquals("$state", 1, shown.count { it })
        }
    }
}
