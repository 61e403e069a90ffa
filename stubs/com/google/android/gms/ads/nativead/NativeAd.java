// Stand-in for Google Mobile Ads: native ad with plain texts; impressions and clicks go to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    public NativeAd(AdListener adListener) { this.adListener = adListener; }

    public String getHeadline() { return "Test Ad"; }
    public String getBody() { return "This is a test ad."; }
    public String getCallToAction() { return "Learn more"; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    /** The first display of the ad is its impression, with its paid event. */
    void recordImpression() {
        if (impressionRecorded) return;
        impressionRecorded = true;
        if (adListener != null) adListener.onAdImpression();
        FullScreenAd.paid(onPaidEventListener);
    }

    void recordClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
