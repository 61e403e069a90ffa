package com.landetor.core.ui.customviews.listitems

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.landetor.core.R

/**
 * The view of a native ad: a list row by default, or the given layout (a NativeAdView with the
 * ids ad_headline, ad_body and ad_call_to_action).
 */
class CategoryNativeAdView(context: Context, layoutId: Int = R.layout.native_ad_list_item) : FrameLayout(context) {

    private val nativeAdView = LayoutInflater.from(context).inflate(layoutId, this, false) as NativeAdView

    init {
        addView(nativeAdView)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
    }

    /** Fills the views with the ad's texts and registers the ad with them. */
    fun populateNativeUnifiedAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit) {
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
        (nativeAdView.bodyView as TextView).text = nativeAd.body
        (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
        nativeAdView.setNativeAd(nativeAd)
        populatingNativeAdViewFinished(true)
    }
}
