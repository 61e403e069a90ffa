/*
 * Schedules and cancels local reminder alarms, plus a one-time analytics broadcast, through
 * AlarmManager, and uses SharedPreferences flags to stop some of them from being set more than
 * once. The process lifecycle drives it: when the whole app goes to the background, onPause arms a
 * 24-hour reminder and a 48-hour category reminder, and onResume withdraws both. Every reminder
 * goes through scheduleLocalNotification, whose PendingIntent request code is the notification ID,
 * so a later schedule or cancel with the same ID targets the same slot. Friday and Saturday
 * reminders come from public methods, and onResume leaves them in place.
 */
package com.landetor.classes.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.classes.notifications.receivers.NotificationReceiver
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both collaborators are optional: with no repository the category lookup yields null and nothing
 * is scheduled, and with no settings onPause treats notifications as on.
 */
class NotificationsManager(
    private val context: Context,
    val ringtonesRepository: RingtonesRepository? = null,
    val userSettings: UserSettings? = null
) : LifecycleObserver {

    companion object {
        /**
         * SharedPreferences keys for the once-only flags, stored in the preferences file named
         * after the package.
         */
        const val TWENTY_FOUR_HOUR_NOTIF_SCHEDULED_PREFS_KEY =
            "TWENTY_FOUR_HOUR_NOTIF_SCHEDULED_PREFS_KEY"
        const val FRIDAY_NOTIF_SCHEDULED_PREFS_KEY = "FRIDAY_NOTIF_SCHEDULED_PREFS_KEY"
        const val SATURDAY_NOTIF_SCHEDULED_PREFS_KEY = "SATURDAY_NOTIF_SCHEDULED_PREFS_KEY"
        const val FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY =
            "FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY"
        const val PREMIUM_NOTIF_SHOWN_PREFS_KEY = "PREMIUM_NOTIF_SHOWN_PREFS_KEY"

        const val GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID = "GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID"
        const val GO_PRO_WITH_MUSIC_SERVICE_CLASSICAL = 656129
        const val GO_PRO_WITH_MUSIC_SERVICE_BIRD_SOUNDS = 656130

        const val FIREBASE_LTV_EVENT_NOTIFICAITON_ID = 656128

        /**
         * Each ID is also the PendingIntent request code, so the values must stay distinct to keep
         * alarms of different kinds from replacing each other.
         */
        const val TWENTY_FOUR_HOUR_NOTIF_ID = 65123
        const val FRIDAY_NOTIF_ID = 65124
        const val SATURDAY_NOTIF_ID = 65125
        const val PREMIUM_CATEGORY_NOTIF_ID = 65126
        const val SUBS_GRACE_PERIOD_NOTIF_ID = 65127

        /**
         * Extras keys under which scheduleLocalNotification stores the notification ID and the
         * optional category ID for the receiver.
         */
        const val NOTIF_BUNDLE_NOTIF_ID = "NOTIF_BUNDLE_NOTIF_ID"
        const val NOTIF_BUNDLE_PREMIUM_CAT_ID = "NOTIF_BUNDLE_PREMIUM_CAT_ID"
    }

    var sharedPreferences: SharedPreferences

    init {
        Timber.tag("NotificationsManager")
        // Observing the process lifecycle means onPause and onResume follow the app as a whole
        // moving to and from the background, not a single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // This callback may run during registration, before sharedPreferences is assigned; the
        // grace path only builds an alarm and never reads that field.
        UtilsSubscriptions.scheduleGracePeriodNotification.observeForever { schedule ->
            if (schedule) {
                scheduleGracePeriodNotification()
            }
        }

        sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    private fun scheduleGracePeriodNotification() {
        // A calendar at the current time makes the grace-period alarm due at once.
        val calendar = Calendar.getInstance()

        scheduleLocalNotification(calendar, SUBS_GRACE_PERIOD_NOTIF_ID)
    }

    /**
     * Channels exist only on API 26 and above; creating one that already exists does not reset the
     * importance the user chose.
     */
    fun createNotificationChanel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelID = "AI_RINGTONES_CHANNEL"
            val name: CharSequence = "AI_RINGTONES_CHANNEL"
            val channel = NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Notification channel for AI ringtones"
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun scheduleSendingFirebaseLTVEventReceiver(timeForSendingEvent: Int) {
        // The flag is written before the alarm is set, so a second call returns here even if the
        // first alarm has not fired yet.
        if (isHighLTVUserScheduled()) {
            return
        }
        setHighValueUserSentScheduled()
        val intent = Intent(context, UserOverAllReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            FIREBASE_LTV_EVENT_NOTIFICAITON_ID,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Example: timeForSendingEvent 30 at 12:00 gives a trigger at 12:30.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, timeForSendingEvent)
        val triggerTime = calendar.timeInMillis
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // send the intent timeForSendingEvent minutes from now
        alarmManager[AlarmManager.RTC_WAKEUP, triggerTime] = pendingIntent
    }

    private fun isHighLTVUserScheduled(): Boolean {
        return sharedPreferences.getBoolean(FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY, false)
    }

    private fun setHighValueUserSentScheduled() {
        sharedPreferences.edit().putBoolean(FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY, true)
            .apply()
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code, so the new
     * extras take effect and the alarm replaces any one already set for the same ID.
     */
    private fun scheduleLocalNotification(
        date: Calendar,
        notificationID: Int,
        premiumCatID: String? = null
    ) {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra(NOTIF_BUNDLE_NOTIF_ID, notificationID)
        if (premiumCatID != null) {
            intent.putExtra(NOTIF_BUNDLE_PREMIUM_CAT_ID, premiumCatID)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationID,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager[AlarmManager.RTC_WAKEUP, date.timeInMillis] = pendingIntent
    }

    fun unScheduleLocalNotification(notificationID: Int) {
        // Failures are swallowed, so callers get no signal when a cancel could not be made.
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // PendingIntent matching ignores extras and uses the component and request code, so
            // the category ID does not need to be rebuilt to cancel.
            val intent = Intent(context, NotificationReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        } catch (ignored: Exception) {
        }
    }

    fun scheduleFridayNotif(context: Context) {
        if (Utils.isUserPremium(context)) {
            return
        }
        // Once this flag is set, later calls return early, so only the first call that gets past
        // the premium check arms a Friday reminder.
        if (sharedPreferences.getBoolean(FRIDAY_NOTIF_SCHEDULED_PREFS_KEY, false)) {
            return
        }
        try {
            unScheduleLocalNotification(FRIDAY_NOTIF_ID)
        } catch (ignored: Exception) {
        }
        sharedPreferences.edit().putBoolean(FRIDAY_NOTIF_SCHEDULED_PREFS_KEY, true).apply()

        val calendar = Calendar.getInstance()
        // Setting DAY_OF_WEEK stays within the current week, so the result can lie in the past; a
        // negative difference is also below one day and is pushed a week ahead.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
        val hour = Random().nextInt(1) + 19 // always 19
        val minute = Random().nextInt(59) // 0 to 58
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        val timeDifference = calendar.timeInMillis - Calendar.getInstance().timeInMillis
        // Example: on Friday at 10:00 a 19:30 target is 9.5 hours away, so it moves to next Friday.
        if (timeDifference < DateUtils.DAY_IN_MILLIS) { //if time difference is less than 1 day then add 1 week as friday might already gone.
            calendar.timeInMillis = calendar.timeInMillis + DateUtils.WEEK_IN_MILLIS
        }
        scheduleLocalNotification(calendar, FRIDAY_NOTIF_ID)
    }

    /**
     * Unlike Friday there is no once-only flag, so each call recomputes the time and replaces any
     * pending Saturday alarm.
     */
    fun scheduleSaturdayNotif(context: Context) {
        if (Utils.isUserPremium(context)) {
            return
        }
        try {
            unScheduleLocalNotification(SATURDAY_NOTIF_ID)
        } catch (ignored: Exception) {
        }
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
        val hour = Random().nextInt(1) + 19 // always 19
        val minute = Random().nextInt(59) // 0 to 58
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        val timeDifference = calendar.timeInMillis - Calendar.getInstance().timeInMillis
        // Example: on Saturday at 19:10 a 19:20 target is only 10 minutes away, so it moves a
        // week ahead.
        if (timeDifference < AlarmManager.INTERVAL_HALF_HOUR) { //if time difference is less than 30 minutes then add 1 week as saturday might already gone.
            calendar.timeInMillis = calendar.timeInMillis + DateUtils.WEEK_IN_MILLIS
        }
        scheduleLocalNotification(calendar, SATURDAY_NOTIF_ID)
    }

    private fun scheduleTwentyFourHourNotification() {
        if (Utils.isUserPremium(context)) {
            return
        }
        if (sharedPreferences.getBoolean(TWENTY_FOUR_HOUR_NOTIF_SCHEDULED_PREFS_KEY, false)) {
            return
        }
        // The flag is set before the Thursday check, so if the first pause falls on a Thursday
        // this method never sets a 24-hour reminder.
        sharedPreferences.edit().putBoolean(TWENTY_FOUR_HOUR_NOTIF_SCHEDULED_PREFS_KEY, true)
            .apply()
        val calendar = Calendar.getInstance()
        // No 24-hour reminder is set when the app is paused on a Thursday.
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.THURSDAY) {
            return
        }
        // Example: a pause on Monday at 14:00 arms the reminder for Tuesday at 14:00.
        calendar.add(Calendar.HOUR, 24)
        scheduleLocalNotification(calendar, TWENTY_FOUR_HOUR_NOTIF_ID)
    }

    /**
     * Handle to the running category lookup, kept so that onResume can cancel it.
     */
    private var premiumCatNotifJob: Job? = null

    private fun schedulePremiumCatNotif() {
        if (Utils.isUserPremium(context)) {
            return
        }
        Timber.v("schedulePremiumCatNotif called")
        // The fire time is fixed here, 48 hours after the pause, not measured from when the lookup
        // finishes.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 48)

        // Launched in GlobalScope on the IO dispatcher, the lookup belongs to no screen and runs
        // until it finishes or is cancelled.
        premiumCatNotifJob = GlobalScope.launch(Dispatchers.IO) {
            val categoryID = ringtonesRepository?.getFirstCatIDForUnlockingOnVideo()
            // A resume in the meantime cancels this lookup, so nothing is scheduled after it.
            if (!categoryID.isNullOrEmpty() && isActive) {
                scheduleLocalNotification(calendar, PREMIUM_CATEGORY_NOTIF_ID, categoryID)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.v("userSettings.notificationsON -> " + userSettings?.notificationsON)
        // A null userSettings counts as notifications on; only an explicit off skips both
        // reminders.
        if (userSettings != null && !userSettings.notificationsON) return

        scheduleTwentyFourHourNotification()
        schedulePremiumCatNotif()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Cancelling the job first stops a lookup that is still running from arming the category
        // alarm after the cancels below.
        premiumCatNotifJob?.cancel()
        unScheduleLocalNotification(TWENTY_FOUR_HOUR_NOTIF_ID)
        unScheduleLocalNotification(PREMIUM_CATEGORY_NOTIF_ID)
    }
}
