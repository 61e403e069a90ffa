/*
 * Robolectric tests that drive MainActivity against a local ContentServer serving a three-category
 * list, then check the unlock paths that follow a click on a locked category. Each test builds the
 * activity through open(), clicks the unlock button and steps the main looper with idleUntil until
 * views, dialogs, confetti or logged analytics events show the expected state. The server field is
 * set up as the instance is created, so content.host already points at it when the activity
 * starts, and tearDown stops both and clears the property. Some tests first write
 * remote_config.json into filesDir to switch which unlock path the app takes.
 */
package com.landetor.ringtones

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.classes.MainActivity
import com.landetor.classes.di.DynamicModuleDependencies
import dagger.hilt.EntryPoints
import contentserver.ContentServer
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Unlocking from a category's ringtones: rewarded video, go-pro screen, go-premium dialog. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server serving LIST as
     * list-a.txt, with its URL published before any activity is built.
     */
    private val server = ContentServer("DECRYPTION_KEY_PLACEHOLDER").apply {
        put("list-a.txt", LIST)
        System.setProperty("content.host", url())
    }
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // This relies on controller being initialised, which every test does through open().
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("content.host")
    }

    @Test
    fun videoLockedCategoryUnlocksAfterTheRewardedAdAndStaysUnlockedAfterARestart() {
        open(1)
        assertEquals(View.VISIBLE, unlockButton().visibility)
        unlockButton().performClick()
        // Confetti is awaited first, then the unlocked dialog naming the category.
        idleUntil { activity.findViewById<KonfettiView>(com.landetor.classes.R.id.viewKonfetti).getActiveSystems().isNotEmpty() }
        idleUntil { dialogTexts().contains(app.getString(R.string.ringtones_category_unlocked)) }
        assertTrue(dialogTexts().containsAll(listOf("Nature", app.getString(R.string.dialog_ok))))
        idleUntil { unlockButton().visibility == View.INVISIBLE }
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.contains("rewarded_video_watched"))

        // Destroying and rebuilding the activity checks that the unlock outlives the activity.
        controller.pause().stop().destroy()
        // open returns lock-icon visibilities read before the click, so GONE at index 1 (Nature)
        // shows the unlock was kept.
        assertEquals(View.GONE, open(1)[1])
        idle(1000)
        assertEquals(View.INVISIBLE, unlockButton().visibility)
    }

    @Test
    fun premiumLockedCategoryOpensTheGoProScreenWhoseBuyEndsUnpaid() {
        open(2)
        val bottomAd = activity.findViewById<ViewGroup>(R.id.bottom_ad)
        // The banner must have loaded one child first, so hiding it on the go-pro screen is
        // meaningful.
        idleUntil { bottomAd.childCount == 1 }
        unlockButton().performClick()
        idleUntil { activity.findViewById<View>(com.landetor.common.R.id.price_durable)?.isShown == true }
        assertFalse(bottomAd.isShown) // none on the go-pro screen
        val price = activity.findViewById<TextView>(com.landetor.common.R.id.price_durable)
        assertEquals("\$4.99", price.text.toString())
        // on the default small screen the buy row and the links are scrolled to, and lie under the options
        val links = activity.findViewById<View>(com.landetor.common.R.id.links)
        val options = activity.findViewById<View>(com.landetor.common.R.id.priceWrap)
        // Each view is scrolled to and must then be fully visible, not clipped.
        assertTrue(scrolledIntoView(price.parent as View) && scrolledIntoView(links))
        // The links must start at or below the bottom edge of the options block.
        assertTrue(top(links) >= top(options) + options.height)
        (price.parent as View).performClick()
        idle(1000)
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.contains("inapp_offer_click"))
        assertEquals(false, EntryPoints.get(app, DynamicModuleDependencies::class.java).inAppHelper().isUserPremium.value)
        (activity.findViewById<View>(com.landetor.common.R.id.price_durable).parent.parent as View).findViewById<View>(com.landetor.common.R.id.back_button).performClick()
        idleUntil { unlockButton()?.isShown == true }
        assertEquals(View.VISIBLE, unlockButton().visibility)
        idleUntil { bottomAd.isShown && bottomAd.childCount == 1 }
    }

    @Test
    fun goPremiumDialogOpensWhenTheVideoIsNotAvailable() {
        // Both ad configs are disabled, so no rewarded video is available and the go-premium
        // dialog appears without a watch-video choice.
        File(app.filesDir, "remote_config.json").writeText(
            """{"ads_on_category_unlock": {"isEnabled": false, "frequency": 1, "capping": 5, "adIDS": {"rwi_ringtones": "x"}},
            "rwi_ads_on_category_unlock": {"isEnabled": false, "frequency": 1, "capping": 5, "opt_out_time": 5, "adIDS": {"rwi_ringtones": "x"}}}"""
        )
        open(1)
        unlockButton().performClick()
        idleUntil { dialogTexts().contains(app.getString(R.string.in_app_go_premium)) }
        assertTrue(dialogTexts().containsAll(listOf("Nature", app.getString(R.string.dialog_cancel))))
        assertFalse(dialogTexts().contains(app.getString(R.string.ringtones_watch_video)))
    }

    @Test
    fun unlockWithChoiceOffersTheLoadedVideoInTheGoPremiumDialog() {
        // With unlock_with_choice on, the go-premium dialog also offers the video, and its neutral
        // button is expected to start it.
        File(app.filesDir, "remote_config.json").writeText(
            """{"unlock_with_choice": true, "rwi_ads_on_category_unlock": {"isEnabled": false, "frequency": 1, "capping": 5, "opt_out_time": 5, "adIDS": {"rwi_ringtones": "x"}}}"""
        )
        open(1)
        unlockButton().performClick()
        idleUntil { dialogTexts().contains(app.getString(R.string.ringtones_watch_video)) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleUntil { dialogTexts().contains(app.getString(R.string.ringtones_category_unlocked)) }
    }

    /** Opens the category in [row]; returns the visibility of the categories' lock icons before. */
    private fun open(row: Int): List<Int> {
        // setup() runs create, start and resume, and the 6000 ms idle lets startup work finish
        // before continue_btn is clicked.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(6000)
        activity.findViewById<View>(com.landetor.classes.R.id.continue_btn).performClick()
        // Waits for the three categories of LIST to be laid out.
        idleUntil { rows(R.id.categories_list).size == 3 }
        val locks = rows(R.id.categories_list).map { it.findViewById<View>(R.id.lock_icon).visibility }
        rows(R.id.categories_list)[row].performClick()
        // A locked category shows the unlock button; an open one shows its ringtone rows.
        idleUntil { activity.findViewById<View>(R.id.ml_unlock_button)?.isShown == true || rows(R.id.ringtones_list).isNotEmpty() }
        return locks
    }

    /**
     * Returns the view's y position in the window.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun scrolledIntoView(view: View): Boolean {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(100)
        // The visible rect must cover the view's full height to count as on screen.
        return Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }
    }

    private fun unlockButton() = activity.findViewById<View>(R.id.ml_unlock_button)

    private fun rows(listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Only laid-out children are returned, sorted by top so that an index matches the
        // on-screen row order.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { allTexts(it.window!!.decorView) } ?: emptyList()

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Steps of 16 ms: idle(1000) runs 62 steps, and idle(10) still runs one. The 2 ms sleep gives
     * background threads real time to progress.
     */
    private fun idle(ms: Long) = repeat((ms / 16).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(2)
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The 30 s limit is wall-clock time, with the condition rechecked after every 100 ms of
        // looper time.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(100)
        }
    }

    private companion object {
        /**
         * Category order matches row order: Classic has lock_type_id 0, Nature 1 (opened as the
         * video-locked row) and Hits 2 (opened as the premium-locked row), each with one ringtone.
         */
        val LIST = """[
          {"internal_id": "c1", "image_url": "", "lock_type_id": 0, "number_of_items": 1, "order": 1, "catname": {"en": "Classic"},
           "contents": [${r("r1", "Morning Bell")}]},
          {"internal_id": "c2", "image_url": "", "lock_type_id": 1, "number_of_items": 1, "order": 2, "catname": {"en": "Nature"},
           "contents": [${r("r2", "Birdsong")}]},
          {"internal_id": "c3", "image_url": "", "lock_type_id": 2, "number_of_items": 1, "order": 3, "catname": {"en": "Hits"},
           "contents": [${r("r3", "Rain Drops")}]}]"""

        /**
         * Builds one ringtone entry whose audio path is derived from its id, e.g. "audio/r2.wav".
         */
        fun r(id: String, name: String) =
            """{"internal_id": "$id", "name": "$name", "additional_fields": {"ringtone_url": "audio/$id.wav", "duration": 5}}"""
    }
}
