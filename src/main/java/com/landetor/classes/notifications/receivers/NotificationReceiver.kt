/*
 * Posts a local notification when a scheduled broadcast arrives, choosing its text and tap target
 * from the integer id in the NOTIF_BUNDLE_NOTIF_ID extra. When the Friday id arrives, the receiver
 * first resets the Friday-scheduled preference flag and asks NotificationsManager to schedule the
 * Friday and Saturday notifications again. The tap opens MainActivity with the id, and any premium
 * category id, as extras. After posting, an analytics event is logged for the 24-hour, Friday,
 * Saturday and premium category ids.
 */
package com.landetor.classes.notifications.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.core.events.AppEventsHelper

import timber.log.Timber

class NotificationReceiver: BroadcastReceiver() {

    init {
        Timber.tag(NotificationReceiver::class.java.name)
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        val notificationsManager = context?.let { NotificationsManager(it) }
        // A null context throws on this preferences lookup, so every step after it runs with a
        // non-null context.
        val prefs = context!!.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        // Broadcasts without the id extra are ignored, and nothing is posted or scheduled.
        if (intent != null && intent.hasExtra("NOTIF_BUNDLE_NOTIF_ID")) {
            // The -1 default is returned only if the extra is not an int.
            val notifId = intent.getIntExtra("NOTIF_BUNDLE_NOTIF_ID", -1)

            // The Friday delivery re-arms the weekly pair: the flag goes back to false, and then
            // Friday and Saturday are both scheduled again.
            if(notifId == NotificationsManager.FRIDAY_NOTIF_ID) {
                // schedule friday and saturday notifications again
                prefs.edit().putBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", false).apply()
                if (context != null && notificationsManager != null) {
                    notificationsManager.scheduleFridayNotif(context)
                }
                if (context != null && notificationsManager != null) {
                    notificationsManager.scheduleSaturdayNotif(context)
                }
            }

            // The 24-hour, Friday and Saturday ids share one text. Any other id, or a null context,
            // gives an empty body, but the notification is still posted.
            val body = if(context != null)
            when (notifId) {
                NotificationsManager.TWENTY_FOUR_HOUR_NOTIF_ID -> {
                    context.resources.getString(R.string.notif_text_1)
                }
                NotificationsManager.FRIDAY_NOTIF_ID -> {
                    context.resources.getString(R.string.notif_text_1)
                }
                NotificationsManager.SATURDAY_NOTIF_ID -> {
                    context.resources.getString(R.string.notif_text_1)
                }
                NotificationsManager.PREMIUM_CATEGORY_NOTIF_ID -> {
                    context.resources.getString(R.string.premium_category_unlock_notif)
                }
                NotificationsManager.SUBS_GRACE_PERIOD_NOTIF_ID -> {
                    context.resources.getString(R.string.subscription_update_payemnt_method)
                }
                else -> {
                    ""
                }
            } else ""
            // SINGLE_TOP makes an existing MainActivity at the top of the task receive this intent
            // through onNewIntent instead of a new instance being created.
            val notifIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // The extra's key is the id's own text, so the key itself names the notification; for
            // example, id 5 is stored under "5" with value 5.
            notifIntent.putExtra(notifId.toString(), notifId)
            // A missing extra gives an empty string and a non-string extra gives null. Both are
            // skipped below, so only a non-empty category id is forwarded.
            val sentPremiumCatID = if (intent.hasExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")) {
                intent.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")
            } else ""

            if(sentPremiumCatID.isNullOrEmpty().not()){
                notifIntent.putExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID", sentPremiumCatID)
            }

            // Using notifId as the request code keeps one PendingIntent per id.
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
            val pendingIntent = PendingIntent.getActivity(context, notifId, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            context?.let {
                // On Android 8 and later, this channel id must name a channel that already exists,
                // or the notification is not shown.
                val notificationBuilder =
                    NotificationCompat.Builder(it, "AI_RINGTONES_CHANNEL")
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.small_image)
                        .setColor(ContextCompat.getColor(it, R.color.green))
                        .setContentTitle(it.resources.getString(R.string.app_name))
                        .setContentText(body)
                        .setContentIntent(pendingIntent)

                // setSound only takes effect before Android 8; from then on the channel's own
                // sound settings apply.
                notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                val notificationManager =
                    it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Posting under notifId replaces any shown notification with the same id instead
                // of adding a second one.
                notificationManager.notify(notifId, notificationBuilder.build())
                // The grace-period id is posted but logs no event.
                when (notifId) {
                    // The three re-engagement ids share one event name, so the logged events do
                    // not tell them apart.
                    NotificationsManager.TWENTY_FOUR_HOUR_NOTIF_ID -> {
                        AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                    }
                    NotificationsManager.FRIDAY_NOTIF_ID -> {
                        AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                    }
                    NotificationsManager.SATURDAY_NOTIF_ID -> {
                        AppEventsHelper.logNotifEvent(it, "re_engage_notif_1_sent")
                    }
                    NotificationsManager.PREMIUM_CATEGORY_NOTIF_ID -> {
                        AppEventsHelper.logNotifEvent(it, "unlock_for_free_notif_sent")
                    }
                }

            }
        }
    }
}
