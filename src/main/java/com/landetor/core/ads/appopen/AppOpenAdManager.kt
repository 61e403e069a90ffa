/*
 * Holds at most one app open ad. loadAd fetches it when the resume ads are enabled and the user is
 * not premium. showAd hands it to the SDK once and clears it, and closing the ad triggers the next
 * load. lastImpressionTime feeds AdsManager's frequency check.
 */
package com.landetor.core.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/** The app open ad shown when the user comes back to the app; AdsManager decides when. */
@Singleton
class AppOpenAdManager @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val appEventsHelper: AppEventsHelper
) : BaseAd() {

    private var appOpenAd: AppOpenAd? = null

    private var isLoading = false

    var lastImpressionTime = 0L
        private set

    fun loadAd() {
        val configuration = remoteConfigHelper.adsOnResumeConfiguration
        // Skips while a load is in flight, while an unexpired ad is held, when resume ads are off,
        // or for premium users. An expired ad passes the guard, so it gets replaced.
        if (isLoading || (appOpenAd != null && !isExpired()) || !configuration.isEnabled || Utils.isUserPremium(context)) return
        isLoading = true
        // Read once per load and captured, so the revenue listener reports the unit that this ad
        // came from.
        val adUnitId = configuration.adIDS.appOpen
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoading = false
                setLoadTime(Date().time)
                appOpenAd = ad
                ad.setOnPaidEventListener { adValue ->
                    adsRevenueHelper.logAdRevenue(context, adValue, adUnitId, ad.responseInfo.mediationAdapterClassName)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                appOpenAd = null
            }
        })
    }

    /** Shows the loaded ad, then loads the next one when it closes. False when none is loaded. */
    fun showAd(activity: Activity): Boolean {
        val ad = appOpenAd
        // An expired ad is not shown. loadAd replaces it, because its guard lets an expired ad
        // through.
        if (ad == null || isExpired()) {
            loadAd()
            return false
        }
        // Cleared before showing, so the same ad cannot be shown twice. A new ad comes only from
        // the load on dismissal or from a later loadAd.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                lastImpressionTime = Date().time
            }

            override fun onAdDismissedFullScreenContent() {
                Utils.appOpenAdClosedSingleLiveData.postValue(true)
                loadAd()
            }
        }
        ad.show(activity)
        return true
    }
}
