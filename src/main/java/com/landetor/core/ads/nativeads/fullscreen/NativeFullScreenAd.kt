/*
 * Reports clicks and impressions of the full-screen start native ad, while OverlayNativeAd is
 * given the full-screen layout and MATCH_PARENT sizing for drawing it. Each callback picks its
 * Firebase event by whether this is the app's first entry, logs it, and then updates the matching
 * start-native counter kept by Utils.
 */
package com.landetor.core.ads.nativeads.fullscreen

import android.content.Context
import android.view.ViewGroup
import com.landetor.core.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.OverlayNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils

/**
 * The full-screen native ad on start, shown in MainActivity's full-screen parent when the entry
 * interstitial is not there.
 */
class NativeFullScreenAd(
    overlayNativeAdSubType: BaseNativeAd.OverlayNativeAdSubType,
    private val context: Context,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper,
    private val utils: Utils,
    remoteConfigHelper: RemoteConfigHelper
) : OverlayNativeAd(
    context, BaseNativeAd.NativeAdScreenType.FULLSCREEN_NATIVE, overlayNativeAdSubType, nativeAdId, adsRevenueHelper, appEventsHelper,
    R.layout.native_ad_fullscreen, ViewGroup.LayoutParams.MATCH_PARENT
) {

    override fun AdClicked() {
        // Utils.isFirstEntryInApp chooses between the first-time and later click event; the
        // impression callback makes the same test, so both events of one visit fall on the same
        // side.
        val eventName = if (Utils.isFirstEntryInApp(context)) EventNames.Interst_ulaz_prvi_put_ntv_Click else EventNames.Interst_ulaz_sl_put_ntv_Click
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
        utils.storeStartNativeClickCount()
    }

    override fun AdImpression() {
        val eventName = if (Utils.isFirstEntryInApp(context)) EventNames.Interst_ulaz_prvi_put_ntv_Impres else EventNames.Interst_ulaz_sl_put_ntv_Impres
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
        // The counter is stored after logging, whichever event name was chosen.
        utils.storeStartNativeImpCount()
    }
}
