/*
 * Stores one-time dialog flags, the moment the user left, and per-subscription renewal dates in
 * the preferences from SharedPrefsManager. Each shown flag reads false until its setter runs and
 * nothing here clears it, so each dialog counts as shown for good once marked. The
 * recovered-dialog check turns true after the first setTimeWhenUserLeaveTheApp call and stays
 * true.
 */
package com.landetor.core.inapp

import androidx.lifecycle.MutableLiveData
import com.landetor.core.sharedprefs.SharedPrefsManager
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The stored subscription state (CURRENT_SUBS_STATE_PREFS_KEY, CURRENT_SUBS_ID_PREFS_KEY) and which
 * of its dialogs were already shown.
 */
@Singleton
class UtilsSubscriptions @Inject constructor(private val sharedPrefsManager: SharedPrefsManager) {

    /**
     * Each value equals the constant's ordinal, from 0 to 4.
     */
    enum class SubscriptionState(val value: Int) {
        SUBSCRIPTION_ACTIVE(0),
        SUBSCRIPTION_CANCELED(1),
        SUBSCRIPTION_RECOVERED(2),
        SUBSCRIPTION_IN_GRACE_PERIOD(3),
        SUBSCRIPTION_ON_HOLD(4)
    }

    private val prefs get() = sharedPrefsManager.getSharedPreferences()

    private fun isShown(key: String) = prefs.getBoolean(key, false)
    /**
     * apply writes to disk in the background but updates memory at once, so isShown sees true
     * right after.
     */
    private fun setShown(key: String) = prefs.edit().putBoolean(key, true).apply()

    fun isSubscriptionOnHoldShown() = isShown(ON_HOLD_SHOWN_PREFS_KEY)
    fun setSubscriptionOnHoldDialogShown() = setShown(ON_HOLD_SHOWN_PREFS_KEY)
    fun isSubscriptionGracePeriodShown() = isShown(GRACE_PERIOD_SHOWN_PREFS_KEY)
    fun setSubscriptionGracePeriodDialogShown() = setShown(GRACE_PERIOD_SHOWN_PREFS_KEY)
    fun isSubscriptionRecoveresShown() = isShown(RECOVERED_SHOWN_PREFS_KEY)
    fun setSubscriptionRecoveredDialogShown() = setShown(RECOVERED_SHOWN_PREFS_KEY)
    fun isSubscriptionCancelShown() = isShown(CANCEL_SHOWN_PREFS_KEY)
    fun setSubscriptionCancelDialogShown() = setShown(CANCEL_SHOWN_PREFS_KEY)

    /** The recovered dialog waits until the user comes back after having left the app. */
    fun isTimeForShowingSubscriptionRecoveredDialog() = prefs.getLong(TIME_USER_LEFT_PREFS_KEY, 0L) > 0L

    /**
     * Milliseconds since the epoch; any stored value above zero satisfies
     * isTimeForShowingSubscriptionRecoveredDialog.
     */
    fun setTimeWhenUserLeaveTheApp() = prefs.edit().putLong(TIME_USER_LEFT_PREFS_KEY, Date().time).apply()

    /** The stored renewal date of [subsId], as a date text; empty when none is stored. */
    fun getSubscriptionRenewingDate(subsId: String): String {
        // One key per subscription: subsId "premium" reads "SUBS_RENEWAL_DATE_PREFS_KEY_premium";
        // 0 stands for nothing stored.
        val time = prefs.getLong(RENEWAL_DATE_PREFS_KEY + subsId, 0L)
        // Formats with the default date style of the device locale.
        return if (time == 0L) "" else DateFormat.getDateInstance().format(Date(time))
    }

    companion object {
        private const val ON_HOLD_SHOWN_PREFS_KEY = "SUBS_ON_HOLD_SHOWN_PREFS_KEY"
        private const val GRACE_PERIOD_SHOWN_PREFS_KEY = "SUBS_GRACE_PERIOD_SHOWN_PREFS_KEY"
        private const val RECOVERED_SHOWN_PREFS_KEY = "SUBS_RECOVERED_SHOWN_PREFS_KEY"
        private const val CANCEL_SHOWN_PREFS_KEY = "SUBS_CANCEL_SHOWN_PREFS_KEY"
        private const val TIME_USER_LEFT_PREFS_KEY = "TIME_USER_LEFT_PREFS_KEY"
        private const val RENEWAL_DATE_PREFS_KEY = "SUBS_RENEWAL_DATE_PREFS_KEY_"

        /**
         * One LiveData for the whole process, shared by every instance and caller.
         */
        val scheduleGracePeriodNotification = MutableLiveData<Boolean>()
    }
}
