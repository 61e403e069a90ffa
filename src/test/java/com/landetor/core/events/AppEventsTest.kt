package com.landetor.core.events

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
    private val deps = EntryPoints.get(app, DynamicModuleDependencies::class.java)

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /** The app's process-wide events would otherwise still reach these activities in the next test class. */
    @org.junit.After
    fun destroyActivities() = started.forEach { it.pause().stop().destroy() }

    private fun count(name: String) = FirebaseAnalytics.getInstance(app).loggedEvents.count { it == name }

    @Test
    fun firstTimeEventIsSentOnceAcrossTwoStarts() {
        val before = count(EventNames.categories_unlocked_2x)
        deps.appEventsHelper().logEvent(listOf(AnalyticsType.Firebase), true, EventNames.categories_unlocked_2x)
        // A second start builds a new helper on the same preferences.
        AppEventsHelper(deps.sharedPrefsManager(), app)
            .logEvent(listOf(AnalyticsType.Firebase), showQueryParams = true, eventNamePrefix = EventNames.categories_unlocked_2x)
        assertEquals(before + 1, count(EventNames.categories_unlocked_2x))

        val plain = count(EventNames.rewarded_video_watched)
        repeat(2) { deps.appEventsHelper().logEvent(listOf(AnalyticsType.Firebase), false, EventNames.rewarded_video_watched) }
        assertEquals(plain + 2, count(EventNames.rewarded_video_watched))
    }

    @Test
    fun notificationPermissionIsAskedOnce() {
        val first = start()
        deps.permissionsManager().requestNotificationPermissionIfRequired(first)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(first).lastRequestedPermission.requestedPermissions)

        val second = start()
        deps.permissionsManager().requestNotificationPermissionIfRequired(second)
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun promoShowsForALockedCategoryWithALoadedVideoAndItsTapAsksForTheUnlock() {
        val activity = start()
        runBlocking { deps.ringtonesRepository().insertAllData(arrayListOf(Category("cat7", "", 1, 3, "", 0)), arrayListOf(), arrayListOf()) }
        deps.rewardedVideoHelper().loadRewordedVideo()
        idleUntil { deps.rewardedVideoHelper().currentRewradedVideoState == RewordedVideoState.Loaded }

        val promo = PromoNotificationView(activity)
        activity.addContentView(promo, android.view.ViewGroup.LayoutParams(-1, -2))
        promo.setUpNotifView(activity.lifecycle)
        idleUntil { promo.visibility == View.VISIBLE }

        var posted: PremiumUserEvents? = null
        InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification.observe(activity) { posted = it }
        promo.performClick()
        idleUntil { posted != null }
        assertEquals("cat7", (posted as PremiumUserEvents.UnlockCategoryOnRvPromoNotification).catID)
        assertEquals(View.GONE, promo.visibility)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(true, done())
    }
}
