/*
 * Routes analytics calls to Firebase Analytics and AppsFlyer, and writes a Timber log line for the
 * Flurry type. logEvent sends one event to every requested service and can gate it through a
 * shared-preferences flag so it fires at most once. The other methods go straight to Firebase. The
 * helper also holds two public mutable values, the active section and a list of ringtone ids, for
 * other classes to use.
 */
package com.landetor.core.events

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/** Sends the app's events to the analytics services each call names. */
@Singleton
class AppEventsHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext private val context: Context
) {

    enum class AnalyticsType { Firebase, Flurry, AppsFlyer }

    enum class UserPropertyType { NumOfRVRewards }

    enum class CurrentlyActiveSection { NONE, RINGTONES_SECTION, WALLPAPERS_SECTION, CALLSCREEN_SECTION, LIVEWALLPAPER_SECTION }

    /**
     * value reaches Firebase as its toString() text and reaches AppsFlyer as the object itself.
     */
    class ParameterObject(val name: String, val value: Any)

    /**
     * Starts at NONE, and nothing in this class changes it.
     */
    var currentlyActiveSection = CurrentlyActiveSection.NONE

    /** Ids of the ringtones whose preview files are hosted outside the content server. */
    var listOfExternalRingtonesIDs: ArrayList<String> = ArrayList()

    /** [showQueryParams]: a first-time event, sent once per install. */
    fun logEvent(types: List<AnalyticsType>, showQueryParams: Boolean, eventNamePrefix: String, vararg params: ParameterObject) {
        val prefs = sharedPrefsManager.getSharedPreferences()
        if (showQueryParams) {
            // The preference key is the prefix plus the event name, e.g. "open" gives
            // FIRST_TIME_EVENT_open. Once that flag is true, later calls return before any service
            // is contacted.
            if (prefs.getBoolean(FIRST_TIME_EVENT_PREFIX + eventNamePrefix, false)) return
            // The flag is written with apply() before the event is sent, so a service call that
            // fails below still counts as sent.
            prefs.edit().putBoolean(FIRST_TIME_EVENT_PREFIX + eventNamePrefix, true).apply()
        }
        // Services are called in list order, and a type listed twice sends the event twice.
        types.forEach { type ->
            when (type) {
                AnalyticsType.Firebase -> FirebaseAnalytics.getInstance(context).logEvent(eventNamePrefix, Bundle().apply {
                    // Every value becomes a string, so a number 3 arrives as "3", and a repeated
                    // name keeps only the last value.
                    params.forEach { putString(it.name, it.value.toString()) }
                })
                // associate also keeps the last pair for a repeated name, but values keep their
                // original types here.
                AnalyticsType.AppsFlyer -> AppsFlyerLib.getInstance().logEvent(context, eventNamePrefix, params.associate { it.name to it.value })
                // No service call for Flurry: only the event name is logged under the tag flurry,
                // without its parameters.
                AnalyticsType.Flurry -> Timber.tag("flurry").d(eventNamePrefix)
            }
        }
    }

    fun logeEventWithParametersForFirebaseNeededForCompains(
        valueMicros: String,
        currencyCode: String,
        precisionType: String,
        adUnitId: String,
        mediationAdapterClassName: String
    ) {
        // Bypasses logEvent, so this event is never gated by the first-time flag and goes only to
        // Firebase.
        FirebaseAnalytics.getInstance(context).logEvent(EventNames.paid_ad_impression, Bundle().apply {
            putString("valuemicros", valueMicros)
            putString("currency", currencyCode)
            putString("precision", precisionType)
            putString("adunitid", adUnitId)
            putString("network", mediationAdapterClassName)
        })
    }

    fun setFirebaseUserProperty(type: UserPropertyType, value: String) {
        // The enum constant's name is the property key, e.g. NumOfRVRewards.
        FirebaseAnalytics.getInstance(context).setUserProperty(type.name, value)
    }

    fun TestLog(message: String) {
        Timber.tag("test_log").d(message)
    }

    companion object {
        private const val FIRST_TIME_EVENT_PREFIX = "FIRST_TIME_EVENT_"

        fun logNotifEvent(context: Context, eventName: String) {
            // Static, so it works with any Context and without the injected instance; the event
            // carries no parameters.
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
        }
    }
}
