/*
 * Supplies a native ad row for a ringtone list at a fixed position: populateNativeAdView builds a
 * CategoryNativeAdView on the themed context and fills it with the loaded ad, and
 * returnViewForInflating hands that view out, or null before the first population. The position
 * given to the constructor is reported through getPositionInList and appended to the click event
 * name.
 */
package com.landetor.core.ads.nativeads.list

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.ui.customviews.listitems.CategoryNativeAdView

/** A native ad row of the ringtones lists (a category's ringtones, favorites) at its position. */
class NativeRingtoneListAd(
    context: Context, nativeAdId: String,
    private val listPosition: Int,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper
) : BaseNativeAd(
    context,
    NativeAdScreenType.RINGTONE_LIST_NATIVE,
    nativeAdId,
    adsRevenueHelper,
    appEventsHelper
), BaseNativeAd.ListNativeInterface {

    private var nativeAdView: CategoryNativeAdView? = null

    override fun AdClicked() {
        // The event name is the constant with the position appended, so the ad at position 3 logs
        // that prefix followed by 3; impressions log nothing.
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "${EventNames.Ntv_category_rngt_list_Click_}$listPosition")
    }

    override fun AdImpression() {}

    override fun getPositionInList(): Int = listPosition

    override fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit) {
        nativeAdView = CategoryNativeAdView(themedContext())
        nativeAdView?.populateNativeUnifiedAdView(nativeAd, populatingNativeAdViewFinished)
    }

    override fun returnViewForInflating(): View? = nativeAdView
}
