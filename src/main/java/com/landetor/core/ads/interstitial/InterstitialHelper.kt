/*
 * Keeps two interstitial placements. Each is a Placement that loads one ad from its unit id and
 * shows it once over AdsManager's current activity. A placement reads its unit id through a lambda
 * at each load, and after the shared impression event it runs its own impression hook. A show
 * clears the held ad, so a new load must happen before the next show can succeed.
 */
package com.landetor.core.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The interstitials: the one on entry and the one on going back from a screen. AdsManager decides
 * when each may be shown.
 */
@Singleton
class InterstitialHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val remoteConfigHelper: RemoteConfigHelper,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AppEventsHelper
) {

    /**
     * On impression, logs one of two event names chosen by Utils.isFirstEntryInApp, then calls
     * utils.storeStartIntImpCount.
     */
    val entryInterstitial = Placement({ remoteConfigHelper.adsOnStartConfiguration.adIDS.interstitial }) {
        val eventName = if (Utils.isFirstEntryInApp(context)) EventNames.Interst_ulaz_prvi_put_Impres else EventNames.Interst_ulaz_sl_put_Impres
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
        utils.storeStartIntImpCount()
    }

    val screenChangeInterstitial = Placement({ remoteConfigHelper.adsOnScreenChangeConfiguration.adID }) {
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, EventNames.Interst_screen_change_Impres)
    }

    /** One interstitial ad unit: at most one ad loaded at a time, shown once. */
    inner class Placement(private val adUnitId: () -> String, private val onImpression: () -> Unit) : BaseAd() {

        private var interstitialAd: InterstitialAd? = null

        private var isLoading = false

        /**
         * Set on impression, not on show. AdsManager compares it with the screen change frequency.
         */
        var lastImpressionTime = 0L
            private set

        /**
         * A held ad older than an hour counts as not loaded, so load fetches a new one and show
         * refuses the old one.
         */
        fun isLoaded() = interstitialAd != null && !isExpired()

        fun load() {
            // Repeated calls during one load start only one request, because isLoading stays true
            // until a callback clears it.
            if (isLoading || isLoaded() || Utils.isUserPremium(context)) return
            isLoading = true
            // Evaluated here so a remote config change applies to the next load. The value is also
            // captured for the revenue listener.
            val adUnitId = adUnitId()
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    setLoadTime(Date().time)
                    interstitialAd = ad
                    ad.setOnPaidEventListener { adValue ->
                        adsRevenueHelper.logAdRevenue(context, adValue, adUnitId, ad.responseInfo.mediationAdapterClassName)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    interstitialAd = null
                }
            })
        }

        /**
         * Shows the loaded ad over the current activity, with MainActivity's blocking screen behind
         * it; [onDismissed] runs when it closes. False when no ad could be shown.
         */
        fun show(onDismissed: () -> Unit = {}): Boolean {
            val activity = AdsManager.getActivity()
            val ad = interstitialAd
            // Without an activity nothing is shown, and the held ad is kept for a later call.
            if (activity == null || ad == null || !isLoaded()) return false
            // Cleared first, so a second show before the next load returns false.
            interstitialAd = null
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdImpression() {
                    lastImpressionTime = Date().time
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, EventNames.Interstitial_all_Impression)
                    onImpression()
                }

                override fun onAdClicked() {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, EventNames.Interstitial_all_Click)
                }

                // The caller's callback runs both when showing fails and when the ad closes, so a
                // flow waiting on it continues in either case.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onDismissed()
                }

                override fun onAdDismissedFullScreenContent() {
                    onDismissed()
                }
            }
            // Requested on each successful show, before the SDK displays the ad.
            InterFragmentCommunicationModel.activateBlackInterstitialBlockingScreen.postValue(true)
            ad.show(activity)
            return true
        }
    }
}
