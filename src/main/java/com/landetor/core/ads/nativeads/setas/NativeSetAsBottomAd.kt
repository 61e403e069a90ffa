/*
 * Reports clicks and impressions of the native ad at the bottom of the set-as screen, which
 * OverlayNativeAd draws from the list-item layout at WRAP_CONTENT height. Each callback logs a
 * first-time or later Firebase event, chosen from a count kept in Utils, and then updates that
 * count.
 */
package com.landetor.core.ads.nativeads.setas

import android.content.Context
import android.view.ViewGroup
import com.landetor.core.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.OverlayNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.utils.Utils

/** The native ad at the bottom of the set-as screen. */
class NativeSetAsBottomAd(
    overlayNativeAdSubType: BaseNativeAd.OverlayNativeAdSubType,
    context: Context,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper,
    private val utils: Utils
) : OverlayNativeAd(
    context, BaseNativeAd.NativeAdScreenType.SET_AS_BOTTOM, overlayNativeAdSubType, nativeAdId, adsRevenueHelper, appEventsHelper,
    R.layout.native_ad_list_item, ViewGroup.LayoutParams.WRAP_CONTENT
) {

    override fun AdClicked() {
        // The stored click count is read before storeSetAsNativeClickCount runs, so the click that
        // finds 0 logs the first-time event and later clicks log the other one.
        val eventName = if (utils.returnSetAsNativeClickCount() == 0) EventNames.Interst_set_as_rngt_prvi_put_ntv_Click else EventNames.Interst_set_as_rngt_sl_put_ntv_Click
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
        utils.storeSetAsNativeClickCount()
    }

    override fun AdImpression() {
        // Impressions keep a counter of their own, so a first impression and a first click are
        // judged apart.
        val eventName = if (utils.returnSetAsNativeImpCount() == 0) EventNames.Interst_set_as_rngt_prvi_put_ntv_Impres else EventNames.Interst_set_as_rngt_sl_put_ntv_Impres
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
        utils.storeSetAsNativeImpCount()
    }
}
