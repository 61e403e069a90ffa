package com.landetor.core.ads.ltv

import android.content.Context
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import com.google.android.gms.ads.AdValue
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.sharedprefs.SharedPrefsManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's lifetime value: the revenue of ads and purchases, in USD micros, kept in the
 * preferences. Each LTV threshold logs its event once, when the total first reaches it.
 */
@Singleton
class AdsRevenueHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper: AppEventsHelper
) {

    /** Reads the total; setting it adds one revenue (USD micros) to the total. */
    var totalRevenueForUser: Long
        get() = sharedPrefsManager.getSharedPreferences().getLong(TOTAL_REVENUE_PREFS_KEY, 0L)
        set(revenueMicros) = setTotalRevenueForUser(revenueMicros.toDouble())

    /** Adds one revenue (USD micros) to the total and logs the thresholds it reaches. */
    fun setTotalRevenueForUser(revenueMicros: Double) {
        val total = totalRevenueForUser + revenueMicros.toLong()
        sharedPrefsManager.getSharedPreferences().edit().putLong(TOTAL_REVENUE_PREFS_KEY, total).apply()
        // ltv_0005 is 5 US cents, ltv_5000 is 50 dollars
        for (cents in LTV_THRESHOLDS_IN_CENTS) {
            if (total >= cents * MICROS_PER_CENT) {
                appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ltv_%04d".format(cents))
            }
        }
    }

    /** The last ad revenue (USD micros); setting it logs the ad revenue event. */
    var adsRevenue: Double = 0.0
        set(revenueMicros) {
            field = revenueMicros
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, EventNames.ltv_adrevenue,
                AppEventsHelper.ParameterObject("value", revenueMicros / MICROS_PER_DOLLAR),
                AppEventsHelper.ParameterObject("currency", "USD")
            )
        }

    /** The paid event of one ad impression: its revenue in USD, and the campaign event. */
    fun logAdRevenue(context: Context, adValue: AdValue, adUnitId: String, mediationAdapterClassName: String?) {
        val revenueMicros = if (adValue.currencyCode == "USD") adValue.valueMicros.toDouble()
        else CurrencyConversionHelper(context).GetRevenueInUSD(adValue.currencyCode, adValue.valueMicros.toDouble())
        totalRevenueForUser = revenueMicros.toLong()
        adsRevenue = revenueMicros
        appEventsHelper.logeEventWithParametersForFirebaseNeededForCompains(
            adValue.valueMicros.toString(),
            adValue.currencyCode,
            adValue.precisionType.toString(),
            adUnitId,
            mediationAdapterClassName.toString()
        )
    }

    companion object {
        private const val TOTAL_REVENUE_PREFS_KEY = "TOTAL_REVENUE_FOR_USER_MICROS"
        private const val MICROS_PER_CENT = 10_000L
        private const val MICROS_PER_DOLLAR = 1_000_000.0
        private val LTV_THRESHOLDS_IN_CENTS = listOf(5, 10, 50, 100, 500, 1000, 2000, 3000, 5000)
    }
}
