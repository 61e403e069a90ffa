// Stand-in for Google Mobile Ads: interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Ad unit id and request go unused, unlike the real SDK.
 */
public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        fill(callback, new InterstitialAd());
    }

    public void show(Activity activity) { present(activity, null); }
}
