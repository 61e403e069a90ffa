/*
 * Drives NotificationsManager under Robolectric through the shadow AlarmManager and
 * NotificationManager. The Friday alarm is scheduled, fired and set again. A pause marks the
 * twenty-four-hour notification as scheduled, and a resume clears a premium-category alarm that
 * was set through the private scheduleLocalNotification. The LTV receiver alarm is set once after
 * a remote config fetch. Alarms are found by their PendingIntent request code, and firing one also
 * drains the main looper so the receiver's work is finished before the asserts.
 */
package com.landetor.classes.notifications

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.notifications.NotificationsManager.Companion as N
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/** NotificationsManager and its receivers, doing what MainActivity's start and remote config fetch do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifManager = app.getSystemService(NotificationManager::class.java)
    private val settings = UserSettings(SharedPrefsManager(app), app)
    /**
     * One hour in milliseconds, used for the trigger-time windows below.
     */
    private val hour = 3_600_000L

    /**
     * single() fails if no alarm or more than one alarm carries the request code, so a reschedule
     * must replace the old alarm rather than add a second one.
     */
    private fun alarm(id: Int) = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == id }

    private fun fire(alarm: ScheduledAlarm) = alarms.fireAlarm(alarm).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertNextFriday(alarm: ScheduledAlarm) {
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(Calendar.FRIDAY, at[Calendar.DAY_OF_WEEK])
        assertTrue(at[Calendar.HOUR_OF_DAY] in 18..20) // 19, ±1 across a DST change
        assertTrue(at[Calendar.MINUTE] in 0..58)
        // The allowed window runs from 86,400,000 ms (one day) to 691,200,000 ms (eight days)
        // after now.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 24 * hour..8 * 24 * hour)
    }

    @Test
    fun fridayAlarmPostsWhateverTheSwitchSaysAndIsSetAgain() {
        // The channel is created before anything is posted to it; scheduling then sets the first
        // Friday alarm.
        NotificationsManager(app, null, settings).apply { createNotificationChanel(); scheduleFridayNotif(app) }
        val friday = alarm(N.FRIDAY_NOTIF_ID)
        assertNextFriday(friday)

        fire(friday)
        val posted = shadowOf(notifManager).allNotifications.single()
        assertEquals("AI_RINGTONES_CHANNEL", notifManager.getNotificationChannel(posted.channelId).id)
        assertEquals(R.drawable.small_image, posted.smallIcon.resId)
        assertEquals(app.getColor(R.color.green), posted.color)
        assertEquals(app.getString(R.string.notif_text_1), posted.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        val next = alarm(N.FRIDAY_NOTIF_ID)
        assertNextFriday(next)

        // With the earlier notification cancelled and the switch off, a count of 1 after firing
        // means the alarm still posts a new notification, and the alarm is set once more.
        notifManager.cancelAll()
        settings.setNotificationsON(false)
        fire(next)
        assertEquals(1, shadowOf(notifManager).allNotifications.size)
        assertNextFriday(alarm(N.FRIDAY_NOTIF_ID))
    }

    @Test
    fun pauseResumeAndThePremiumCategoryNotification() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        val manager = NotificationsManager(app, null, settings)
        // Constructing the manager adds exactly one observer to the real process lifecycle.
        assertEquals(observers + 1, process.observerCount)
        val lifecycle = LifecycleRegistry(ProcessLifecycleOwner.get()) // stands for the process lifecycle
        lifecycle.addObserver(manager)
        // Moving to RESUMED first makes the following ON_PAUSE a valid transition for the
        // registry.
        lifecycle.currentState = Lifecycle.State.RESUMED
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // The pause stores the flag saying that the twenty-four-hour notification is scheduled.
        assertTrue(manager.sharedPreferences.getBoolean(N.TWENTY_FOUR_HOUR_NOTIF_SCHEDULED_PREFS_KEY, false))

        // as schedulePremiumCatNotif with the category from the database (no Robolectric SQLite on Arm Linux)
        val schedule = NotificationsManager::class.java.getDeclaredMethod("scheduleLocalNotification",
            Calendar::class.java, Int::class.java, String::class.java).apply { isAccessible = true }
        // Reflection calls the private scheduler for now, with the premium-category id and
        // category "cat7", as schedulePremiumCatNotif would.
        schedule.invoke(manager, Calendar.getInstance(), N.PREMIUM_CATEGORY_NOTIF_ID, "cat7")
        // Resuming cancels the pending alarm, so no alarm is left.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // Scheduled again and fired, the alarm posts the unlock text. Its content intent carries
        // "cat7" back to MainActivity.
        schedule.invoke(manager, Calendar.getInstance(), N.PREMIUM_CATEGORY_NOTIF_ID, "cat7")
        fire(alarm(N.PREMIUM_CATEGORY_NOTIF_ID))
        val posted = shadowOf(notifManager).allNotifications.single()
        assertEquals(app.getString(R.string.premium_category_unlock_notif), posted.extras.getCharSequence(Notification.EXTRA_TEXT))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("cat7", opens.getStringExtra(N.NOTIF_BUNDLE_PREMIUM_CAT_ID))
    }

    @Test
    fun ltvReceiverScheduledOnceAfterFetchAndFiredOnce() {
        val manager = NotificationsManager(app, null, settings)
        val remoteConfig = RemoteConfigHelper(app)
        // Observed before the fetch starts, so the first fetchFinished value of true schedules the
        // receiver with the configured delay.
        remoteConfig.fetchFinished.observeForever { if (it) manager.scheduleSendingFirebaseLTVEventReceiver(remoteConfig.timeForSendingLtvOverallEvent) }
        remoteConfig.initRemoteConfig()
        idle()
        val ltv = alarm(N.FIREBASE_LTV_EVENT_NOTIFICAITON_ID)
        assertEquals(UserOverAllReceiver::class.java.name, shadowOf(ltv.operation).savedIntent.component!!.className)
        // With the default of 60 minutes, the trigger lies between 3,540,000 and 3,600,000 ms from
        // now; the one-minute slack covers the time already spent.
        assertTrue(ltv.triggerAtTime - System.currentTimeMillis() in 59 * 60_000L..hour) // default 60 minutes

        // A second fetch must leave the very same alarm in place, neither moving it nor adding
        // another.
        remoteConfig.makeNewFetch(true)
        idle()
        assertEquals(ltv, alarm(N.FIREBASE_LTV_EVENT_NOTIFICAITON_ID))
        fire(ltv)
        // Firing sends exactly one broadcast to UserOverAllReceiver, and afterwards no alarm
        // remains, so the event is not repeated.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.component?.className == UserOverAllReceiver::class.java.name })
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
