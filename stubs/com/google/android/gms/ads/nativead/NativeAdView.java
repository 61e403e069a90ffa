// Stand-in for Google Mobile Ads: container of a native ad's views; showing the ad records its impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.FullScreenAd;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public MediaView getMediaView() { return mediaView; }

    /** Registers the asset views for clicks and records the impression on the next main looper turn. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        for (View asset : new View[] {headlineView, bodyView, callToActionView}) {
            if (asset != null) asset.setOnClickListener(v -> ad.recordClick());
        }
        FullScreenAd.onMain(ad::recordImpression);
    }

    public void destroy() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }
}
