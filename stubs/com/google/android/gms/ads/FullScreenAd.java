// Stand-in for Google Mobile Ads: what the full-screen formats share (fill on load, callback sequence on show).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    /** Every callback of the stand-in arrives on the main looper. */
    public static void onMain(Runnable step) { new Handler(Looper.getMainLooper()).post(step); }

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    /** Fills the request, as test ads are filled: the ad arrives with the next main looper turn. */
    protected static <T> void fill(AdLoadCallback<T> callback, T ad) {
        onMain(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * Shown, impression, reward (rewarded formats), paid event, dismissed: one step per main looper turn.
     * An ad shows once: a second show fails to show (error code 1).
     */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            onMain(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")); });
            return;
        }
        shown = true;
        onMain(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent(); });
        onMain(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression(); });
        if (rewardListener != null) onMain(() -> rewardListener.onUserEarnedReward(new RewardItem(1, "reward")));
        onMain(() -> paid(onPaidEventListener));
        onMain(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent(); });
    }

    /** Reports the paid event of one impression (1000 micros USD, estimated) to the listener, if one is set. */
    public static void paid(OnPaidEventListener listener) {
        if (listener != null) listener.onPaidEvent(new AdValue(1, "USD", 1000L));
    }
}
