// Stand-in for Google Mobile Ads: rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Ad unit id and request go unused, unlike the real SDK's load.
 */
public final class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        fill(callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { present(activity, listener); }
}
