/*
 * Hosts a native ad in a bare FrameLayout row; each bind swaps the container's content for the
 * given ad's view.
 */
package com.landetor.ringtones.ui.adapter.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.ads.nativeads.BaseNativeAd

/** A native ad row of a list: shows the ad's view once it has one. */
class NativeAdViewHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {

    fun bind(nativeAd: BaseNativeAd) {
        // Clears any ad left from the holder's previous use, so an ad without a view leaves an
        // empty row.
        container.removeAllViews()
        val adView = nativeAd.returnViewForInflating() ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The view was first detached from any old parent, since a view that already has a parent
        // cannot be added again.
        container.addView(adView)
    }

    companion object {
        fun create(parent: ViewGroup) = NativeAdViewHolder(
            FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
