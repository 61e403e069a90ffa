/*
 * Builds one adaptive banner AdView and keeps it in bannerAdView once it has loaded. loadBannerAd
 * does nothing while a load is running, after a success, when bottom ads are off, or for premium
 * users. A failed load leaves bannerAdView null, so the next call tries again.
 */
package com.landetor.core.ads.banner

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The full-width banner of the bottom of the screens, loaded while the bottom ads are enabled. */
@Singleton
class BannerManager @Inject constructor(
    @ApplicationContext val context: Context,
    val remoteConfigHelper: RemoteConfigHelper,
    val appEventsHelper: AppEventsHelper,
    val adsRevenueHelper: AdsRevenueHelper
) {

    /** The loaded banner, for the screen that hosts it; null until one has loaded. */
    var bannerAdView: AdView? = null
        private set

    private var isLoading = false

    fun loadBannerAd() {
        if (isLoading || bannerAdView != null || !remoteConfigHelper.adsOnBottomScreenConfiguration.isEnabled || Utils.isUserPremium(context)) return
        isLoading = true
        val displayMetrics = context.resources.displayMetrics
        // Uses the current activity as the view's context when one is set, and the application
        // context otherwise.
        val adView = AdView(AdsManager.getActivity() ?: context)
        // The width is converted to dp: 1080 px at density 2.625 gives 411 dp. The adaptive size
        // is then computed for that width in the current orientation.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (displayMetrics.widthPixels / displayMetrics.density).toInt())
        adView.adUnitId = BANNER_AD_UNIT_ID
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                isLoading = false
                // Stored only on success, so every later caller gets this same view and no further
                // load starts.
                bannerAdView = adView
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                // The failed view is destroyed and never stored.
                adView.destroy()
            }
        }
        adView.setOnPaidEventListener { adValue ->
            adsRevenueHelper.logAdRevenue(context, adValue, BANNER_AD_UNIT_ID, adView.responseInfo.mediationAdapterClassName)
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        /** The remote config names no banner unit; this is the adaptive banner test unit. */
        private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741"
    }
}
