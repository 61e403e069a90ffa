package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.landetor.core.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.ui.customviews.listitems.CategoryNativeAdView

/**
 * A native ad shown over the app, in a parent view, until the user closes it (its close button or
 * back). Its view is built when it is shown, so the impression counts from then.
 */
abstract class OverlayNativeAd(
    context: Context,
    nativeAdScreenType: BaseNativeAd.NativeAdScreenType,
    override val overlayNativeAdSubType: BaseNativeAd.OverlayNativeAdSubType,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AppEventsHelper,
    private val layoutId: Int,
    private val viewHeight: Int
) : BaseNativeAd(context, nativeAdScreenType, nativeAdId, adsRevenueHelper, appEventsHelper),
    BaseNativeAd.OverlayScreenInterface {

    private var overlayView: CategoryNativeAdView? = null

    private var onClosed: () -> Unit = {}

    override var isVisible = false

    /** Shown once: a closed ad is destroyed rather than shown again. */
    override val allowReloadOnAdClosed = false

    override fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit) {
        populatingNativeAdViewFinished(true)
    }

    override fun returnViewForInflating(): View? = overlayView

    /** Shows the loaded ad in [parent]; [onClosed] runs when it is closed. */
    fun showAd(parent: ViewGroup, onClosed: () -> Unit) {
        val nativeAd = loadedNativeAd ?: return onClosed()
        this.onClosed = onClosed
        overlayView = CategoryNativeAdView(themedContext(), layoutId).also { view ->
            view.populateNativeUnifiedAdView(nativeAd) {}
            view.findViewById<View>(R.id.ad_close)?.setOnClickListener { ForceCloseAd() }
            parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        }
        isVisible = true
        setState(NativeAdState.OPENED)
    }

    override fun ForceCloseAd() {
        (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
        overlayView = null
        isVisible = false
        onClosed()
        onClosed = {}
    }
}
