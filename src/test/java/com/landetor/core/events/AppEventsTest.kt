/*
 * Checks three app behaviours through objects taken from the app's Hilt component: one-time
 * analytics events, the notification permission request, and the promo that unlocks a category
 * after a rewarded ad. Event counts are taken before and after each step, so events logged earlier
 * in the process do not matter. Activities started through start() are recorded and torn down
 * after each test. The promo test points the content.host property at a local ContentServer only
 * for its own duration.
 */
package com.landetor.core.events

import contentserver.ContentServer
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.classes.MainActivity
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.customview.PromoNotificationView
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Events, the notification permission and the promo view, through the app's component. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Reads the app's helpers, managers and repository from its application-level Hilt component.
     */
    private val deps = EntryPoints.get(app, DynamicModuleDependencies::class.java)

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    /**
     * Builds MainActivity, takes it through setup() to resumed and visible, and keeps its
     * controller for destroyActivities.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /** The app's process-wide events would otherwise still reach these activities in the next test class. */
    @org.junit.After
    fun destroyActivities() = started.forEach { it.pause().stop().destroy() }

    /**
     * Counts how many times the given name appears in the analytics instance's logged events;
     * tests compare it with a count taken before, not with zero.
     */
    private fun count(name: String) = FirebaseAnalytics.getInstance(app).loggedEvents.count { it == name }

    @Test
    fun firstTimeEventIsSentOnceAcrossTwoStarts() {
        val before = count(EventNames.categories_unlocked_2x)
        // With the second argument true, this call and the one on the fresh helper below add only
        // one to the count between them, so the second helper must not send the event again on the
        // same stored preferences.
        deps.appEventsHelper().logEvent(listOf(AnalyticsType.Firebase), true, EventNames.categories_unlocked_2x)
        // A second start builds a new helper on the same preferences.
        AppEventsHelper(deps.sharedPrefsManager(), app)
            .logEvent(listOf(AnalyticsType.Firebase), showQueryParams = true, eventNamePrefix = EventNames.categories_unlocked_2x)
        assertEquals(before + 1, count(EventNames.categories_unlocked_2x))

        // With the argument false there is no such guard, and two calls add two.
        val plain = count(EventNames.rewarded_video_watched)
        repeat(2) { deps.appEventsHelper().logEvent(listOf(AnalyticsType.Firebase), false, EventNames.rewarded_video_watched) }
        assertEquals(plain + 2, count(EventNames.rewarded_video_watched))
    }

    @Test
    fun notificationPermissionIsAskedOnce() {
        val first = start()
        deps.permissionsManager().requestNotificationPermissionIfRequired(first)
        // The first activity triggers a request for POST_NOTIFICATIONS only.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(first).lastRequestedPermission.requestedPermissions)

        val second = start()
        deps.permissionsManager().requestNotificationPermissionIfRequired(second)
        // A second activity in the same app gets no request at all, so what stops a repeat
        // outlives the first activity.
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun promoOnTheCategoriesScreenUnlocksItsCategoryAfterTheRewardedAd() {
        val server = ContentServer("DECRYPTION_KEY_PLACEHOLDER")
        server.put("list-a.txt", javaClass.getResource("/contentserver/list-a.json")!!.readText())
        // The property is cleared in finally, so later tests do not reach a stopped server.
        System.setProperty("content.host", server.url())
        try {
            // Attaches Picasso's provider, from which Picasso takes its context, before the
            // activity loads images.
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val activity = start()
            deps.adsManager().loadRewardedAd() // as a visit to a ringtones list does
            // Runs six seconds of main-looper time in 100 ms steps before the entry screen is
            // left.
            repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            activity.findViewById<View>(com.landetor.classes.R.id.continue_btn).performClick()
            // A lambda, so each call looks the view up again; the view may not be there yet when
            // first asked.
            val promo = { activity.findViewById<PromoNotificationView>(com.landetor.ringtones.R.id.include_inappnotif) }
            idleUntil { promo()?.visibility == View.VISIBLE }

            promo()!!.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The reward from the promo's ad leaves category c2 unlocked in the repository.
            assertTrue(runBlocking { deps.ringtonesRepository().isCategoryUnlockedBooleanType("c2") })

            // a later reward on this screen, from another flow, unlocks nothing again
            val unlocked = ShadowDialog.getLatestDialog()
            unlocked.dismiss()
            val video = deps.rewardedVideoHelper()
            deps.adsManager().loadRewardedAd()
            idleUntil { video.currentRewradedVideoState == RewordedVideoState.Loaded }
            video.showRewordedVideoAd(false)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            // After one more second of looper time, no newer dialog exists.
            assertSame(unlocked, ShadowDialog.getLatestDialog())
        } finally {
            server.stop()
            System.clearProperty("content.host")
        }
    }

    /**
     * Polls done() up to 200 times, sleeping 20 ms of real time and running 100 ms of main-looper
     * time between checks, so at most 20 s of looper time pass. The return inside the inline
     * repeat leaves idleUntil at once; if done() never holds, the final assertion fails the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(true, done())
    }
}
