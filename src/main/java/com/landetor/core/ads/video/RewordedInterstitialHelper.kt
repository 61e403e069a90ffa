/*
 * Loads, gates and shows a single rewarded interstitial ad, taking its ad unit, enable flag,
 * frequency and cap from the remote rewarded-interstitial configuration. loadRewordedInterstitial
 * stores the loaded ad in mRewardedInterstitial and moves currentRewradedVideoState through
 * Loading to Loaded or NoFill. Callers check isRewardedVideoAllowed and
 * isRewardedInterstitialVideoLoaded before calling showRewordedVideoAd, which installs the
 * full-screen callback, counts the impression against the cap and records its time. Dismissal
 * clears the ad reference, so another load is needed before the next show. Observers follow
 * videoAdState, which receives Reworded before Dismissed when the user earned the reward.
 */
package com.landetor.core.ads.video

import android.content.Context
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads and shows the rewarded interstitial ad used for unlocking categories
 */
@Singleton
class RewordedInterstitialHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val sharedPrefsManager: SharedPrefsManager,
    val appEventsHelper: AppEventsHelper
) : BaseAd() {
    /**
     * Holds the wall-clock time of the last load attempt that got past the throttle. It starts at
     * 0 so the first call always passes.
     */
    private var lastAdRequestTime = 0L
    fun destroyAd() {
        mRewardedInterstitial = null
    }

    /**
     * Allows at most one load request per second
     */
    private fun blockOnMinAdRequestTime(): Boolean {
        val currentTime = Date().time
        // Example: last request at 10,000 ms and now at 10,600 ms gives 600 < 1000, so the call is
        // blocked and the stored time stays the same. A blocked call never moves the window
        // forward.
        if ((currentTime - lastAdRequestTime) < 1000L)
            return true;
        lastAdRequestTime = Date().time
        return false
    }

    var invokeGrantedFromCategoriesFragment = false

    private var mRewardedInterstitial: RewardedInterstitialAd? = null

    fun loadRewordedInterstitial() {
        if (blockOnMinAdRequestTime()) return
        // Kotlin gives && higher precedence than ||, so a load starts when the state is neither
        // Loaded nor Loading, or when isExpired() reports true, even if an ad is already held.
        if (currentRewradedVideoState != RwInterstitialVideoState.Loaded &&
            currentRewradedVideoState != RwInterstitialVideoState.Loading || isExpired()
        ) {
            // The state is set to Loading before the premium and enabled checks, so it stays
            // Loading if either check returns early.
            currentRewradedVideoState = RwInterstitialVideoState.Loading

            val loadAdRequest: AdRequest = AdRequest.Builder().build()
            if (Utils.isUserPremium(context)) return

            if (!remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().isEnabled) return

            // The ad unit comes from the rwi_ringtones entry of the rewarded-interstitial
            // configuration, and the paid-event log below uses the same entry.
            RewardedInterstitialAd.load(
                context,
                remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().adIDS.rwi_ringtones,
                loadAdRequest,
                object : RewardedInterstitialAdLoadCallback() {

                    override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                        // Records the load time in BaseAd, which isExpired() can later compare
                        // against.
                        setLoadTime(Date().time)
                        this@RewordedInterstitialHelper.mRewardedInterstitial = rewardedInterstitialAd

                        // Each paid event overwrites both revenue fields on adsRevenueHelper with
                        // this one value, in micros.
                        mRewardedInterstitial?.setOnPaidEventListener { adValue ->
                            adsRevenueHelper.totalRevenueForUser = adValue.valueMicros
                            adsRevenueHelper.adsRevenue = adValue.valueMicros.toDouble()

                            // When no response info or adapter name is present, toString() on the
                            // null value sends the text "null" as the adapter argument.
                            appEventsHelper.logeEventWithParametersForFirebaseNeededForCompains(
                                adValue.valueMicros.toString(),
                                adValue.currencyCode,
                                adValue.precisionType.toString(),
                                remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().adIDS.rwi_ringtones,
                                mRewardedInterstitial?.responseInfo?.mediationAdapterClassName.toString()
                            )
                        }

                        currentRewradedVideoState = RwInterstitialVideoState.Loaded
                        // postValue lets this callback update observers without being on the main
                        // thread.
                        videoAdState.postValue(currentRewradedVideoState)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error
                        mRewardedInterstitial = null
                        // Only the state field changes on failure; videoAdState is not updated, so
                        // observers are not told about the no-fill.
                        currentRewradedVideoState = RwInterstitialVideoState.NoFill
                    }
                })
        }
    }

    /**
     * Returns the configured impression cap for the given ad cap type
     */
    fun getMaxNumOfImpressions(adsCapType: AdsCap.AdCapType): Int {
        // Maps each cap type to the capping of its own remote configuration. The when is used as
        // an expression, so it must cover every AdCapType.
        val capping = when (adsCapType) {
            AdsCap.AdCapType.SET_AS -> {
                remoteConfigHelper.adsOnSetAsConfiguration.capping
            }
            AdsCap.AdCapType.ON_RESUME -> {
                remoteConfigHelper.adsOnResumeConfiguration.capping
            }
            AdsCap.AdCapType.CATEGORY_UNLOCK -> {
                remoteConfigHelper.adsOnCategoryUnlockConfiguration.capping
            }
            AdsCap.AdCapType.SCREEN_CHANGE -> {
                remoteConfigHelper.adsOnScreenChangeConfiguration.capping
            }
            AdsCap.AdCapType.REWARDED_INTERSTITIAL -> {
                remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().capping
            }
        }
        return capping
    }

    private var lastImpressionTime: Long = 0L

    /**
     * The getter always returns lastImpressionTime, so reads never see this property's own backing
     * field.
     */
    var lastRWI_ImpressionTime: Long = 0L
        get() = lastImpressionTime

    fun getLastImpressionTime(): Long {
        return lastRWI_ImpressionTime
    }

    private fun setLastImpressionTime() {
        lastImpressionTime = Date().time
    }

    private fun getBlockOnAdFrequency(): Boolean {
        val currentTime = Date().time
        val timePassedAfterLastImpression =
            (currentTime - lastImpressionTime)

        // the frequency is in seconds so the seconds need to be converted into milliseconds
        val adFrequencyInMillis =
            (remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().frequency * 1000).toLong()
        // we make sure that there is enough time passed (it is the frequency time, defined from the JSON
        // configuration, aka frequency) between the current impression time and the last impression occurred
        // if the time passed between the two impression is less than frequency time, we are sure that
        // we should block the impression from occurring (as it breaks the ad frequency)
        return timePassedAfterLastImpression < adFrequencyInMillis
    }

    private var blockOnAdFrequency: Boolean = false

    private var blockOnAdCap: Boolean = false

    /**
     * True when the rewarded interstitial impression cap does not allow another impression
     */
    private fun getBlockOnAdCap(): Boolean {
        // A new AdsCap is built on each call, with the REWARDED_INTERSTITIAL cap looked up through
        // getMaxNumOfImpressions and shared prefs passed in.
        return !AdsCap(
            AdsCap.AdCapType.REWARDED_INTERSTITIAL,
            { getMaxNumOfImpressions(it) },
            sharedPrefsManager
        ).checkIfImpressionIsAllowed()
    }

    fun getOptOutTime(): Int {
        return remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().opt_out_time
    }

    fun isRewardedInterstitialVideoLoaded(): Boolean {
        return mRewardedInterstitial != null && currentRewradedVideoState == RwInterstitialVideoState.Loaded
    }

    fun isRewardedVideoAllowed(): Boolean {
        // All three checks must pass: the frequency window has elapsed, the cap still allows an
        // impression, and the configuration is enabled.
        return !getBlockOnAdFrequency() && !getBlockOnAdCap() && remoteConfigHelper.getRWI_AdsOnCategoryUnlockConfiguration().isEnabled
    }

    var userEarnedReward: Boolean = false

    fun showRewordedVideoAd() {

        // Reset before every show, so a reward from an earlier ad cannot carry over to this
        // dismissal.
        userEarnedReward = false

        // The callback is installed before show() is called, so it catches the show, failure and
        // dismiss events of this ad.
        mRewardedInterstitial?.setFullScreenContentCallback(object :
            FullScreenContentCallback() {

            override fun onAdShowedFullScreenContent() {
                Timber.v("onAdShowedFullScreenContent")
                // Called when ad is shown.
                currentRewradedVideoState = RwInterstitialVideoState.Started

                appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "rwi_ft_start")
                appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rwi_start")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show: the ad cannot be shown again, so it is dropped and
                // observers are told it closed without a reward.
                Timber.e("onAdFailedToShowFullScreenContent")
                // A failed ad is dropped and observers get Dismissed without a Reworded first, so
                // they treat it as closed with no reward.
                mRewardedInterstitial = null
                currentRewradedVideoState = RwInterstitialVideoState.Dismissed
                videoAdState.value = currentRewradedVideoState
            }

            override fun onAdDismissedFullScreenContent() {
                Timber.v("onAdDismissedFullScreenContent")
                // Called when ad is dismissed.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.        
                setLastImpressionTime()
                mRewardedInterstitial = null

                if (userEarnedReward) {
                    currentRewradedVideoState = RwInterstitialVideoState.Reworded
                    videoAdState.postValue(currentRewradedVideoState)

                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "rwi_ft_done")

                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rwi_done")

                    //rewarded_video_watched
                    appEventsHelper.logEvent(
                        listOf(
                            AppEventsHelper.AnalyticsType.Firebase,
                            AppEventsHelper.AnalyticsType.Flurry,
                            AppEventsHelper.AnalyticsType.AppsFlyer
                        ), false, "rewarded_video_watched"
                    )

                    //ad_click
                    appEventsHelper.logEvent(
                        listOf(
                            AppEventsHelper.AnalyticsType.Firebase,
                            AppEventsHelper.AnalyticsType.Flurry,
                            AppEventsHelper.AnalyticsType.AppsFlyer
                        ), false, "ad_click"
                    )

                    //store Num Of Watched Video Ads
                    utils.storeNumOfWatchedVideoAds()

                    // Both thresholds are checked each time, so a count of 6 logs
                    // categories_unlocked_2x and categories_unlocked_5x again.
                    if (utils.returnNumOfWatchedVideoAds() >= 2) {
                        //categories_unlocked_2x
                        appEventsHelper.logEvent(
                            listOf(
                                AppEventsHelper.AnalyticsType.Firebase,
                                AppEventsHelper.AnalyticsType.Flurry,
                                AppEventsHelper.AnalyticsType.AppsFlyer
                            ), true, "categories_unlocked_2x"
                        )
                    }

                    if (utils.returnNumOfWatchedVideoAds() >= 5) {
                        //categories_unlocked_5x
                        appEventsHelper.logEvent(
                            listOf(
                                AppEventsHelper.AnalyticsType.Firebase,
                                AppEventsHelper.AnalyticsType.Flurry,
                                AppEventsHelper.AnalyticsType.AppsFlyer
                            ), true, "categories_unlocked_5x"
                        )
                    }

                }

                // When a reward was earned, the 200 ms delay lets the posted Reworded value reach
                // observers before Dismissed is set on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    if (userEarnedReward) {
                        delay(200)
                    }

                    videoAdState.value = RwInterstitialVideoState.Dismissed
                }
            }
        })

        // The impression is counted and the time recorded before show(), so the cap and frequency
        // checks already see this attempt while the ad is on screen.
        val adsCapRewardedInterstitialUnlock = AdsCap(
            AdsCap.AdCapType.REWARDED_INTERSTITIAL,
            { getMaxNumOfImpressions(it) },
            sharedPrefsManager
        )
        if (mRewardedInterstitial != null) {
            setLastImpressionTime()
            adsCapRewardedInterstitialUnlock.incrementNumberOfImpressions()

            // The reward listener only sets a flag; the dismiss callback reads it to decide
            // between Reworded and a plain Dismissed.
            mRewardedInterstitial?.show(AdsManager.getActivity()!!, OnUserEarnedRewardListener {
                userEarnedReward = true
            })
        } else {
            // With no ad held, only the state changes to NoFill, and no callback fires or
            // videoAdState update is sent.
            currentRewradedVideoState = RwInterstitialVideoState.NoFill
            Timber.v("The rewarded ad wasn't ready yet.")
        }
    }

    fun grantRewardedInterstitialImpressionFromCategoriesFrag(grantImpression: Boolean) {
        // The flag is just stored here; the categories screen sets it and reads it back through
        // isRewardedInterstitialIInvokeGrantedFromCategoriesFrag.
        invokeGrantedFromCategoriesFragment = grantImpression
    }

    fun isRewardedInterstitialIInvokeGrantedFromCategoriesFrag(): Boolean {
        return invokeGrantedFromCategoriesFragment
    }

    /**
     * It starts at NoFill, so the first loadRewordedInterstitial call passes the state check.
     */
    var currentRewradedVideoState: RwInterstitialVideoState = RwInterstitialVideoState.NoFill

    val videoAdState: SingleLiveData<RwInterstitialVideoState> =
        SingleLiveData()
}
