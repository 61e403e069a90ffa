// Stand-in for Google Mobile Ads: app open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Ad unit id and request go unused here, unlike the real SDK's load.
 */
public final class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        fill(callback, new AppOpenAd());
    }

    public void show(Activity activity) { present(activity, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
