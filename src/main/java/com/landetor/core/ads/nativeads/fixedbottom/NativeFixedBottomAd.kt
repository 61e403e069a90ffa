/*
 * Supplies the native ad view for the fixed-bottom placement: populateNativeAdView builds a
 * CategoryNativeAdView on the themed context and fills it with the loaded ad, and
 * returnViewForInflating then returns that view, or null before the first population.
 */
package com.landetor.core.ads.nativeads.fixedbottom

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.ui.customviews.listitems.CategoryNativeAdView

/** The native ad fixed at the bottom of the ringtones screens. */
class NativeFixedBottomAd(
    context: Context,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AppEventsHelper
) : BaseNativeAd(context, NativeAdScreenType.FIXED_BOTTOM_AD, nativeAdId, adsRevenueHelper, appEventsHelper) {

    private var nativeAdView: CategoryNativeAdView? = null

    /**
     * Clicks and impressions of this placement log nothing.
     */
    override fun AdClicked() {}

    override fun AdImpression() {}

    override fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit) {
        // Each population builds a new view, replacing the one from any earlier ad.
        nativeAdView = CategoryNativeAdView(themedContext())
        nativeAdView?.populateNativeUnifiedAdView(nativeAd, populatingNativeAdViewFinished)
    }

    override fun returnViewForInflating(): View? = nativeAdView
}
