/*
 * Launches MainActivity against a local ContentServer that serves one category list, then checks
 * the ad placements of the ringtones section. Each test starts with openCategories, opens
 * categories by their visible name, and reads RecyclerView rows sorted by their top edge; a row
 * with no content text view counts as a native ad row. Ad objects come from the Hilt
 * DynamicModuleDependencies entry point. idleUntil advances the main looper in short steps while
 * also letting real time pass, and it fails after 30 seconds.
 */
package com.landetor.core.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.classes.MainActivity
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.dialog.DialogRewardedVideoInterstitial
import com.landetor.core.ads.video.RewordedInterstitialHelper
import com.landetor.core.ads.video.RwInterstitialVideoState
import com.landetor.core.events.EventNames
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import db.PurchaseObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
 * The ads of the ringtones section from the launcher (the entry interstitial is in
 * AppStartTest): native rows at the configured positions, the capped screen-change interstitial,
 * the rewarded interstitial dialog of a video-locked category and its ad failing to show, the
 * bottom ad, and none of them for premium users.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Getters, so each access asks Robolectric and Hilt again instead of holding an earlier
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val deps get() = EntryPoints.get(app, DynamicModuleDependencies::class.java)
    /**
     * Set up with each test instance, and its url() is published as content.host before the
     * activity starts; tearDown stops the server and clears the property.
     */
    private val server = ContentServer("DECRYPTION_KEY_PLACEHOLDER").apply {
        put("list-a.txt", javaClass.getResource("/contentserver/list-a.json")!!.readText())
        System.setProperty("content.host", url())
    }
    /**
     * Set by openCategories, which every test calls before tearDown uses the controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("content.host")
    }

    @Test
    fun nativeRowsCappedScreenChangeAdAndRewardedInterstitialUnlock() {
        // Written before the activity starts. It places native rows at index 1 of the category
        // list and index 2 of the ringtone list, sets the screen-change interstitial to frequency
        // 0 and a cap of 2, and sets the rewarded interstitial's opt-out countdown to 3.
        File(app.filesDir, "remote_config.json").writeText(
            """{"ads_category_list": {"isEnabled": true, "adIDS": [{"position": 1, "adID": "c1"}]},
            "ads_ringtone_list": {"isEnabled": true, "adIDS": [{"position": 2, "adID": "r2"}]},
            "ads_on_screen_change": {"isEnabled": true, "frequency": 0, "capping": 2, "adID": "sc"},
            "rwi_ads_on_category_unlock": {"isEnabled": true, "frequency": 0, "capping": 5, "opt_out_time": 3, "adIDS": {"rwi_ringtones": "rwi"}}}"""
        )
        openCategories()
        idleUntil { nativeRows(R.id.categories_list) == listOf(1) }

        // three times into a free category and back: two screen-change impressions (cap 2)
        val screenChange = deps.adsManager().interstitialHelper.screenChangeInterstitial
        val impressions = mutableSetOf<Long>()
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.apply { clear() }
        // Three round trips against a cap of 2. Collecting lastImpressionTime in a set counts
        // distinct impressions, so a third trip that shows nothing adds no new time and the size
        // stays 2.
        repeat(3) {
            open(CLASSIC)
            idleUntil { nativeRows(R.id.ringtones_list) == listOf(2) }
            idle(500)
            activity.onBackPressedDispatcher.onBackPressed()
            // Two category rows mean the categories screen is back before the impression time is
            // read.
            idleUntil { categories().size == 2 }
            idle(500)
            if (screenChange.lastImpressionTime > 0) impressions += screenChange.lastImpressionTime
        }
        assertEquals(2, impressions.size)
        // each logged under its own name, not the set-as-ringtone one
        assertEquals(2, events.count { it == "Interst_screen_change_Impres" })
        assertFalse(EventNames.Interst_set_as_rngt_prvi_put_Impres in events)
        // the categories screen, its view made anew on each return, refreshes its native row once per change
        var refreshes = 0
        // The observer is added to the adapter of the current view, since that view is made anew
        // each time the screen returns.
        activity.findViewById<RecyclerView>(R.id.categories_list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { refreshes++ }
        })
        // Assigning the LiveData its own value emits again; exactly one item-range change must
        // reach the adapter.
        deps.adsManager().nativeAdManager.nativeAdStateChanges.apply { value = value }
        assertEquals(1, refreshes)

        // the video-locked category: the dialog counts down 3, 2, 1, then the ad's reward unlocks it
        open(VIDEO_LOCKED)
        idleUntil { rwiDialog() != null }
        val shown = mutableListOf<String>()
        // Polls every 100 ms while the dialog is open and records each new non-empty countdown
        // text once, which gives 3, 2, 1 for an opt-out time of 3.
        while (rwiDialog() != null) {
            rwiDialog()?.view?.findViewById<TextView>(com.landetor.classes.R.id.remaining_time)?.text?.toString()
                ?.takeIf { it.isNotEmpty() && shown.lastOrNull() != it }?.let { shown += it }
            idle(100)
        }
        assertEquals(listOf("3", "2", "1"), shown)
        // An invisible unlock button means the reward unlocked the category.
        idleUntil { activity.findViewById<View>(R.id.ml_unlock_button)?.visibility == View.INVISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { categories().size == 2 }
        // opened again it stays unlocked, with no dialog
        open(VIDEO_LOCKED)
        idleUntil { activity.findViewById<View>(R.id.ml_unlock_button)?.visibility == View.INVISIBLE }
        // An extra second makes sure that no dialog appears late.
        idle(1000)
        assertEquals(null, rwiDialog())
    }

    @Test
    fun rewardedInterstitialThatFailsToShowIsDroppedAndItsObserversAreTold() {
        openCategories()
        val rwi = deps.rewordedInterstitialHelper()
        idleUntil { rwi.isRewardedInterstitialVideoLoaded() }
        // the loaded ad was shown once already, so showing it again fails
        val ad = RewordedInterstitialHelper::class.java.getDeclaredField("mRewardedInterstitial")
            .apply { isAccessible = true }.get(rwi) as RewardedInterstitialAd
        ad.show(activity, null)
        idle(200)
        val states = mutableListOf<RwInterstitialVideoState>()
        rwi.videoAdState.observe(activity) { states += it }
        // Showing the spent ad through the helper fails. The helper must then report Dismissed and
        // drop the ad, so it no longer counts as loaded.
        rwi.showRewordedVideoAd()
        idle(500)
        assertEquals(RwInterstitialVideoState.Dismissed, states.lastOrNull())
        assertFalse(rwi.isRewardedInterstitialVideoLoaded())
    }

    @Test
    fun bottomAdUnderTheScreensAboveTheBottomNavigation() {
        openCategories()
        val ads = deps.adsManager()
        // the banner while the fixed-bottom native ad is loading, then the native ad
        idleUntil { bottomAd() != null }
        assertSame(ads.bannerManager.bannerAdView, bottomAd())
        // Once a native banner is loaded, its view replaces the banner in the slot.
        idleUntil { ads.nativeAdManager.returnNativeBannerIfLoaded() != null }
        val nativeAdView = ads.nativeAdManager.returnNativeBannerIfLoaded()!!.returnViewForInflating()
        assertBottomAdShown(nativeAdView)
        // The same native view stays in place across the categories screen, a ringtone list and
        // favorites.
        open(CLASSIC)
        assertBottomAdShown(nativeAdView)
        activity.findViewById<View>(R.id.nav_favorites).performClick()
        idleUntil { activity.findViewById<View>(R.id.browse_btn)?.isShown == true }
        assertBottomAdShown(nativeAdView)
    }

    @Test
    fun premiumUsersSeeNoNativeRowsNoScreenChangeAdAndNoRewardedDialog() {
        val inAppHelper = deps.inAppHelper()
        // The purchase is inserted on a separate thread, and join() waits until the row is stored
        // before going on.
        thread {
            runBlocking { inAppHelper.purchasesRepo.insert(PurchaseObject("ai_rt_restored", 1L, Purchase.PurchaseState.PURCHASED)) }
        }.join()
        deps.adsManager()
        // Waits until the stored purchase makes the user count as premium before any screen opens.
        idleUntil { Utils.isUserPremium(app) }

        openCategories()
        idle(1000)
        assertEquals(emptyList<Int>(), nativeRows(R.id.categories_list))
        open(CLASSIC)
        idle(1000)
        assertEquals(emptyList<Int>(), nativeRows(R.id.ringtones_list))
        assertEquals(null, bottomAd())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { categories().size == 2 }
        // Zero means the screen-change interstitial never recorded an impression.
        assertEquals(0L, deps.adsManager().interstitialHelper.screenChangeInterstitial.lastImpressionTime)
        open(VIDEO_LOCKED)
        idle(2000)
        assertEquals(null, rwiDialog())
    }

    private fun openCategories() {
        // Robolectric does not start the manifest's content providers; Picasso.get() needs its own
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(6000)
        activity.findViewById<View>(com.landetor.classes.R.id.continue_btn).performClick()
        idleUntil { categories().size == 2 }
    }

    private fun open(name: String) {
        // first() throws when no visible row shows the name, which fails the test.
        rows(R.id.categories_list).first { it.findViewById<TextView>(R.id.category_name)?.text == name }.performClick()
        idleUntil { activity.findViewById<View>(R.id.ringtones_list)?.isShown == true }
    }

    private fun rows(listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Sorted by top edge so that indexes follow the on-screen order rather than the child
        // order.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
    }

    private fun categories() = rows(R.id.categories_list).mapNotNull { it.findViewById<TextView>(R.id.category_name) }

    /** Indexes of the rows that are no content rows (the native ad rows). */
    private fun nativeRows(listId: Int): List<Int> {
        // Each list has its own content text id; a row without it is an ad row.
        val contentId = if (listId == R.id.categories_list) R.id.category_name else R.id.ringtone_name
        return rows(listId).withIndex().filter { it.value.findViewById<View>(contentId) == null }.map { it.index }
    }

    private fun bottomAd(): View? = activity.findViewById<ViewGroup>(R.id.bottom_ad)?.getChildAt(0)

    /**
     * The vertical position in window coordinates.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** The ad's view shown between the section's screens and the bottom navigation. */
    private fun assertBottomAdShown(adView: View?) {
        idle(500)
        val container = activity.findViewById<View>(R.id.bottom_ad)
        val screens = activity.findViewById<View>(R.id.home_nav_host)
        assertTrue(bottomAd() === adView && adView!!.isShown && adView.height > 0)
        // The ad container must start at or below the bottom of the screens' host and end at or
        // above the top of the bottom navigation.
        assertTrue(top(container) >= top(screens) + screens.height)
        assertTrue(top(container) + container.height <= top(activity.findViewById(R.id.bottom_nav)))
    }

    private fun rwiDialog() = activity.supportFragmentManager.fragments.filterIsInstance<DialogRewardedVideoInterstitial>().firstOrNull()

    /**
     * Steps of 16 ms, at least one step; for example idle(500) makes 31 steps, about 496 ms of
     * looper time, each step followed by a 2 ms real sleep.
     */
    private fun idle(ms: Long) = repeat((ms / 16).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(2)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Fails with "timed out" once 30 seconds of real time have passed without the
            // condition holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(100)
        }
    }

    private companion object {
        const val CLASSIC = "Classic"
        /**
         * The category name that opens the rewarded-interstitial flow in the served list.
         */
        const val VIDEO_LOCKED = "Nature"
    }
}
