/*
 * Keeps one rewarded ad for unlocking categories, gated by premium status and the remote unlock
 * configuration. loadRewordedVideo fetches an ad into rewardedAd and moves
 * currentRewradedVideoState through Loading to Loaded, or back to NoFill on failure.
 * showRewordedVideoAd takes that ad, records the impression time and cap count, and shows it.
 * Screens watch videoAdState for Loaded, and for Reworded or Dismissed when the ad closes, and can
 * check isRewardedVideoAllowed before showing.
 */
package com.landetor.core.ads.video

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/** Loads and shows the rewarded video that unlocks a category. */
@Singleton
class RewordedVideoHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val sharedPrefsManager: SharedPrefsManager,
    val appEventsHelper: AppEventsHelper
) : BaseAd() {

    private var rewardedAd: RewardedAd? = null

    /**
     * NoFill is also set when a shown ad closes, which lets a new load start.
     */
    var currentRewradedVideoState = RewordedVideoState.NoFill

    /** Loaded when an ad arrives; Reworded or Dismissed when a shown ad closes. */
    val videoAdState = SingleLiveData<RewordedVideoUIStates>()

    /**
     * Held in memory only, so it is 0 after each process start and the first frequency check
     * passes.
     */
    private var lastImpressionTime = 0L

    fun loadRewordedVideo() {
        val configuration = remoteConfigHelper.adsOnCategoryUnlockConfiguration
        if (Utils.isUserPremium(context) || !configuration.isEnabled) return
        // A second request is not made while one is in flight, and a Loaded ad is kept until
        // isExpired() returns true.
        if (currentRewradedVideoState == RewordedVideoState.Loading ||
            currentRewradedVideoState == RewordedVideoState.Loaded && !isExpired()
        ) return
        currentRewradedVideoState = RewordedVideoState.Loading
        val adUnitId = configuration.adIDS.rwi_ringtones
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                setLoadTime(Date().time)
                rewardedAd = ad
                // Each paid event of this ad goes to AdsRevenueHelper with the ad unit and the
                // mediation adapter that served it.
                ad.setOnPaidEventListener { adValue ->
                    adsRevenueHelper.logAdRevenue(context, adValue, adUnitId, ad.responseInfo.mediationAdapterClassName)
                }
                currentRewradedVideoState = RewordedVideoState.Loaded
                videoAdState.value = RewordedVideoUIStates.Loaded
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Dropping the ad and returning to NoFill lets the next loadRewordedVideo call try
                // again.
                rewardedAd = null
                currentRewradedVideoState = RewordedVideoState.NoFill
            }
        })
    }

    /**
     * A new AdsCap is built on each call, with the capping passed as a lambda over the remote
     * configuration rather than as a value.
     */
    private fun adsCapCategoryUnlock() = AdsCap(
        AdsCap.AdCapType.CATEGORY_UNLOCK,
        { remoteConfigHelper.adsOnCategoryUnlockConfiguration.capping },
        sharedPrefsManager
    )

    /** Enabled, [frequency] seconds after the last impression, and within the hourly cap. */
    val isRewardedVideoAllowed: Boolean
        get() {
            val configuration = remoteConfigHelper.adsOnCategoryUnlockConfiguration
            return configuration.isEnabled &&
                Date().time - lastImpressionTime >= configuration.frequency * 1000L &&
                adsCapCategoryUnlock().checkIfImpressionIsAllowed()
        }

    /**
     * Shows the loaded video; a reward is reported when it closes. [addCoinsToUser]: the app keeps
     * no coins, so the reward is the same either way.
     */
    fun showRewordedVideoAd(addCoinsToUser: Boolean) {
        val activity = AdsManager.getActivity()
        val ad = rewardedAd
        if (activity == null || ad == null) return
        // The field is cleared before showing, so one loaded ad is shown at most once and a
        // further call does nothing until a new ad loads.
        rewardedAd = null
        // Set by the reward callback passed to show and read only when the ad is dismissed.
        var userEarnedReward = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                currentRewradedVideoState = RewordedVideoState.Started
            }

            override fun onAdDismissedFullScreenContent() {
                currentRewradedVideoState = RewordedVideoState.NoFill
                if (userEarnedReward) {
                    appEventsHelper.logEvent(
                        listOf(
                            AppEventsHelper.AnalyticsType.Firebase,
                            AppEventsHelper.AnalyticsType.Flurry,
                            AppEventsHelper.AnalyticsType.AppsFlyer
                        ), false, EventNames.rewarded_video_watched
                    )
                    utils.storeNumOfWatchedVideoAds()
                }
                // One value per show, so an observer that comes back later still gets the reward.
                videoAdState.value = if (userEarnedReward) RewordedVideoUIStates.Reworded else RewordedVideoUIStates.Dismissed
            }
        }
        // The impression time and cap count are recorded when show is called, before the ad
        // appears.
        lastImpressionTime = Date().time
        adsCapCategoryUnlock().incrementNumberOfImpressions()
        ad.show(activity) { userEarnedReward = true }
    }
}
