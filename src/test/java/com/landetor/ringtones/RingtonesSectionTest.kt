/*
 * Walks through the ringtones section of MainActivity, fed by a local ContentServer with three
 * categories. It covers listing categories and a category's ringtones, playing and stopping
 * previews, the no-internet and error dialogs, favorites, the single ringtone screen, and back
 * navigation until the activity finishes. Every test calls openCategories() first to start the
 * activity and pass the entry screen, so controller is set before tearDown uses it. Views are read
 * through rows(), which orders a list's laid-out children by position, and idleUntil() polls while
 * advancing the main looper in 16 ms frames. PacedAudioTrack shadows the audio track so preview
 * progress moves with looper time.
 */
package com.landetor.ringtones

import android.app.Dialog
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landetor.classes.MainActivity
import com.landetor.classes.di.DynamicModuleDependencies
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The ringtones section from the launcher, on the content stand-in: categories, a category's
 * ringtones and their previews (ExoPlayer on the served WAVs), the no-internet and error dialogs,
 * favorites, the single ringtone screen and back.
 */
@RunWith(RobolectricTestRunner::class)
// a screen tall enough for every ringtone row above the bottom ad
@Config(shadows = [RingtonesSectionTest.PacedAudioTrack::class], qualifiers = "h640dp")
class RingtonesSectionTest {

    /**
     * Built with each test instance; the content.host property is set here and cleared in
     * tearDown.
     */
    private val server = ContentServer("DECRYPTION_KEY_PLACEHOLDER").apply {
        put("list-a.txt", LIST)
        System.setProperty("content.host", url())
    }
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // The app's process-wide events would otherwise still reach this activity in the next test.
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("content.host")
    }

    @Test
    fun categoriesOpenTheirRingtonesWhosePreviewsPlayAndStop() {
        openCategories()
        // Categories come in their order field, 1 to 3, not in the list's order c2, c1, c3; only
        // the category with lock type 0 hides its lock icon.
        assertEquals(listOf("Classic", "Nature", "Hits"), texts(R.id.categories_list, R.id.category_name))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), rows(R.id.categories_list).map { it.findViewById<View>(R.id.lock_icon).visibility })

        openClassic()
        assertEquals("Classic", text(R.id.header_category_name))
        assertEquals(listOf("1", "2", "3"), texts(R.id.ringtones_list, R.id.ringtone_number))
        assertEquals(listOf("Morning Bell", "Old Phone", "Harp Call"), texts(R.id.ringtones_list, R.id.ringtone_name))
        // Durations are shown as mm:ss from the seconds given, so 65 shows as 01:05.
        assertEquals(listOf("00:30", "00:12", "01:05"), texts(R.id.ringtones_list, R.id.ringtone_duration))

        tapPlay(0)
        // Waits until the button's description turns to Stop and at least one second of progress
        // shows.
        idleUntil { playState(0) == "Stop" && progress(0) >= 1 }
        val first = progress(0)
        // Two more seconds of looper time move the paced track, so the shown progress grows.
        idle(2000)
        assertTrue(progress(0) > first)
        tapPlay(0)
        idleUntil { playState(0) == "Play" }
        // Once stopped, the row shows no progress text, which progress() reads as -1.
        assertEquals(-1, progress(0))

        // connection gone: the no-internet dialog; back from the Wi-Fi settings with it, the preview plays
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The active network goes away and each registered callback hears of the loss; toList()
        // copies the callbacks, so the loop is not disturbed if one of them unregisters.
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.toList().forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle(500)
        tapPlay(1)
        idleUntil { dialogShows(R.string.dialog_no_internet_title) }
        // The preview does not start while offline.
        assertEquals("Play", playState(1))
        val dialog = ShadowDialog.getLatestDialog()
        // Wi-Fi comes back, then the activity is stopped and restarted as after a visit to the
        // settings; the pending preview then starts and the dialog closes.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        controller.pause().stop().restart().start().resume()
        idleUntil { playState(1) == "Stop" }
        assertFalse(dialog.isShowing)

        // a preview that fails
        server.status = 500
        // With the server answering 500, the third preview cannot load: the error dialog shows and
        // the row stays on Play.
        tapPlay(2)
        idleUntil { dialogShows(R.string.dialog_error_getting_data_title) }
        assertEquals("Play", playState(2))
    }

    @Test
    fun favoritesListTheMarkedRingtones() {
        openCategories()
        openClassic()
        tapFavorite(0)
        tapFavorite(2)
        // Waits until both marked rows show their favorite button selected.
        idleUntil { rows(R.id.ringtones_list).count { it.findViewById<View>(R.id.favorite_button).isSelected } == 2 }

        activity.findViewById<View>(R.id.nav_favorites).performClick()
        idleUntil { texts(R.id.favorite_list, R.id.ringtone_name) == listOf("Morning Bell", "Harp Call") }
        // Favorites are numbered by their place in this list, so Harp Call, third in Classic, is 2
        // here.
        assertEquals(listOf("1", "2"), texts(R.id.favorite_list, R.id.ringtone_number))
        tapFavorite(0, R.id.favorite_list)
        idleUntil { texts(R.id.favorite_list, R.id.ringtone_name) == listOf("Harp Call") }
        // The browse button stays hidden while any favorite is left.
        assertFalse(activity.findViewById<View>(R.id.browse_btn).isShown)
        tapFavorite(0, R.id.favorite_list)
        // Removing the last favorite shows the browse button in place of the list.
        idleUntil { activity.findViewById<View>(R.id.browse_btn).isShown }
        assertFalse(activity.findViewById<View>(R.id.favorite_list).isShown)
    }

    @Test
    fun aTapOrALeftSwipeOpensTheRingtoneAndBackGoesBackUntilTheAppCloses() {
        openCategories()
        // There is no back button on the categories screen; it appears once a category is open.
        assertFalse(activity.findViewById<View>(R.id.back_button).isShown)
        openClassic()
        assertTrue(activity.findViewById<View>(R.id.back_button).isShown)

        rows(R.id.ringtones_list)[1].performClick()
        idleUntil { text(R.id.single_ringtone_name) == "Old Phone" }
        // The single screen shows the ringtone's duration of 12 seconds as 00:12.
        assertEquals("00:12", text(R.id.player_duration))
        activity.findViewById<View>(R.id.back_button).performClick()
        idleUntil { texts(R.id.ringtones_list, R.id.ringtone_name).size == 3 }
        // the list's view, made anew on the return, refreshes the playing row once per progress step
        var refreshes = 0
        // Registered on the current adapter, so only refreshes from the list shown now are
        // counted.
        activity.findViewById<RecyclerView>(R.id.ringtones_list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { refreshes++ }
        })
        // The progress is set directly, and the count is checked without idling, so the refresh
        // has to happen within this assignment.
        EntryPoints.get(activity.application, DynamicModuleDependencies::class.java).musicService().playerProgress.value = "00:01"
        assertEquals(1, refreshes)

        // A left swipe on the third row opens Harp Call.
        swipeLeft(rows(R.id.ringtones_list)[2])
        idleUntil { text(R.id.single_ringtone_name) == "Harp Call" }
        // Each back press goes one screen back: to the ringtones, to the categories, then the
        // activity finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { texts(R.id.ringtones_list, R.id.ringtone_name).size == 3 }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { texts(R.id.categories_list, R.id.category_name).size == 3 }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Assigns controller, idles six seconds on the entry screen, leaves it through continue and
     * waits for the three categories.
     */
    private fun openCategories() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(6000)
        activity.findViewById<View>(com.landetor.classes.R.id.continue_btn).performClick()
        idleUntil { texts(R.id.categories_list, R.id.category_name).size == 3 }
    }

    private fun openClassic() {
        // Row 0 is Classic, since rows are sorted by position and Classic has order 1.
        rows(R.id.categories_list)[0].performClick()
        idleUntil { texts(R.id.ringtones_list, R.id.ringtone_name).size == 3 }
    }

    private fun rows(listId: Int): List<View> {
        // Returns an empty list while the list is not on screen, so idleUntil conditions can ask
        // before it exists. Only laid-out children count, and they are sorted by top, since child
        // order need not match screen order.
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
    }

    private fun texts(listId: Int, textId: Int) = rows(listId).map { it.findViewById<TextView>(textId).text.toString() }

    /**
     * Returns null when the view is absent, so a comparison with a name is false until the screen
     * shows.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun tapPlay(row: Int) = rows(R.id.ringtones_list)[row].findViewById<View>(R.id.play_stop_button).performClick()

    private fun tapFavorite(row: Int, listId: Int = R.id.ringtones_list) =
        rows(listId)[row].findViewById<View>(R.id.favorite_button).performClick()

    /**
     * The play/stop button's content description, Play or Stop, gives the row's state.
     */
    private fun playState(row: Int) = rows(R.id.ringtones_list)[row].findViewById<View>(R.id.play_stop_button).contentDescription

    /** The shown preview progress ("mm:ss") in seconds, -1 while none shows. */
    private fun progress(row: Int): Int {
        // 00:07 gives 7 and 01:05 gives 65; text without exactly one colon, such as empty text,
        // gives -1.
        val shown = rows(R.id.ringtones_list)[row].findViewById<TextView>(R.id.ringtone_progress).text.split(":")
        return if (shown.size == 2) shown[0].toInt() * 60 + shown[1].toInt() else -1
    }

    private fun dialogShows(titleId: Int): Boolean {
        // True only when the latest dialog is showing and some TextView in its window has the
        // title's text.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return false
        return dialog.isShowing && allTexts(dialog.window!!.decorView).contains(activity.getString(titleId))
    }

    /**
     * Collects the text of every TextView under the given view, depth first, including buttons
     * because they extend TextView.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun swipeLeft(row: View) {
        // Events go to the RecyclerView, so y is the row's vertical middle in the list's
        // coordinates.
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and is followed by 16 ms of looper time.
        fun send(action: Int, x: Float, t: Long) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, list.width * 0.9f, 0)
        // Ten moves of 8 % of the width each, 16 ms apart, take the touch from 90 % at 0 ms to 10
        // % at 160 ms; the release follows at 176 ms.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, list.width * (0.9f - 0.08f * step), 16L * step)
        send(MotionEvent.ACTION_UP, list.width * 0.1f, 176)
    }

    /** Runs the main looper for the given time, leaving time to the network, database and player threads. */
    private fun idle(ms: Long) {
        // Runs at least one frame: idle(100) runs six 16 ms frames, 96 ms of looper time, each
        // followed by a 2 ms real sleep.
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is 30 s of real time, after which check throws IllegalStateException with
        // the message timed out.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(100)
        }
    }

    /** Robolectric's AudioTrack takes all audio at once (a preview would end as it starts): this one plays in time. */
    @Implements(AudioTrack::class)
    class PacedAudioTrack : ShadowAudioTrack() {
        @RealObject
        lateinit var track: AudioTrack
        /**
         * written counts the frames accepted so far, played the frames played up to the last
         * pause, and playStart holds the clock time playback last started, or -1 while paused.
         */
        private var written = 0L
        private var played = 0L
        private var playStart = -1L

        /**
         * The head is played plus the frames due since playStart at the track's sample rate, never
         * past what was written; at 44100 Hz, 500 ms of playing adds 22050 frames. Under
         * Robolectric, uptimeMillis follows the looper clock, so the head moves as tests idle.
         */
        private fun head() = minOf(written, played + if (playStart < 0) 0 else (SystemClock.uptimeMillis() - playStart) * track.sampleRate / 1000)

        @Implementation
        override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
            // Accepts nothing while more than half a second of frames is queued ahead of the head
            // (22050 at 44100 Hz), so the player has to keep feeding the track as it plays.
            if (written - head() > track.sampleRate / 2) return 0
            return super.native_write_native_bytes(buffer, position, size, format, blocking).also {
                // Converts bytes to frames at 2 bytes per sample, so 4096 bytes in stereo are 1024
                // frames.
                if (it > 0) written += it / (2 * track.channelCount)
            }
        }

        @Implementation
        override fun play() {
            super.play()
            // The clock starts after the shadow's own play().
            playStart = SystemClock.uptimeMillis()
        }

        @Implementation
        protected fun native_pause() {
            // Freezes the head, so a paused track holds its position.
            played = head()
            playStart = -1
        }

        @Implementation
        override fun flush() {
            super.flush()
            // Flushed frames are gone, so both counts restart at zero; a track that is playing
            // restarts its clock from now.
            written = 0
            played = 0
            if (playStart >= 0) playStart = SystemClock.uptimeMillis()
        }

        @Implementation
        override fun getPlaybackHeadPosition() = head().toInt()
    }

    private companion object {
        /** Three categories out of order, the first with three ringtones (their WAVs last as long as said). */
        val LIST = """[
          {"internal_id": "c2", "image_url": "", "lock_type_id": 1, "number_of_items": 1, "order": 2, "catname": {"en": "Nature"},
           "contents": [${r("r4", "Birdsong", 8)}]},
          {"internal_id": "c1", "image_url": "", "lock_type_id": 0, "number_of_items": 3, "order": 1, "catname": {"en": "Classic"},
           "contents": [${r("r1", "Morning Bell", 30)}, ${r("r2", "Old Phone", 12)}, ${r("r3", "Harp Call", 65)}]},
          {"internal_id": "c3", "image_url": "", "lock_type_id": 2, "number_of_items": 1, "order": 3, "catname": {"en": "Hits"},
           "contents": [${r("r5", "Rain Drops", 30)}]}]"""

        /**
         * Builds one ringtone entry whose audio path is audio/<id>.wav and whose duration is the
         * given number of seconds.
         */
        fun r(id: String, name: String, seconds: Int) =
            """{"internal_id": "$id", "name": "$name", "additional_fields": {"ringtone_url": "audio/$id.wav", "duration": $seconds}}"""
    }
}
