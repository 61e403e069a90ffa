/*
 * Checks the premium state and the remote config switches before the ad loads and shows that the
 * screens ask for, then passes them to the interstitial, app open, native, banner and rewarded
 * helpers. Construction publishes the native manager in the companion, mirrors purchases into
 * Utils, starts foreground tracking and begins loading the app open ad. The companion holds the
 * current activity and the parent views that full-screen ads need, so screens must set these
 * before they ask for a show. Capped shows go through showCapped, which checks frequency and cap
 * and counts only shows that happened.
 */
package com.landetor.core.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.appopen.AppOpenAdManager
import com.landetor.core.ads.banner.BannerManager
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.NativeAdManager
import com.landetor.core.ads.video.RewordedInterstitialHelper
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one entry to the ads: the screens ask it to load and show, it applies the remote config,
 * the caps and the premium state (premium users see no ads).
 */
@Singleton
class AdsManager @Inject constructor(
    @ApplicationContext val context: Context,
    val interstitialHelper: InterstitialHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val appOpenAdManager: AppOpenAdManager,
    val nativeAdManager: NativeAdManager,
    val rewordedVideoHelper: RewordedVideoHelper,
    val inAppHelper: InAppHelper,
    val utils: Utils,
    val bannerManager: BannerManager,
    val sharedPrefsManager: SharedPrefsManager,
    val appEventsHelper: AppEventsHelper,
    val rewordedInterstitialHelper: RewordedInterstitialHelper
) {

    companion object {
        /**
         * Held weakly, so this static field does not keep a finished activity alive. getActivity
         * returns null before setActivity is called and after the activity is collected.
         */
        private var currentActivity: WeakReference<Activity>? = null
        /**
         * While this is null, showAdOnEntry cannot show the full-screen native and finishes
         * without it.
         */
        private var fullscreenNativeParrent: ViewGroup? = null
        private var bottomSetAsNativeParrent: ViewGroup? = null

        /** Set once AdsManager exists, for MainActivity's back handling. */
        var nativeAdsManagerCompanion: NativeAdManager? = null

        /** The activity that full-screen ads are shown over. */
        fun setActivity(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        fun getActivity(): Activity? = currentActivity?.get()

        fun setFullscreenNativeParrent(parent: ViewGroup?) {
            fullscreenNativeParrent = parent
        }

        fun setBottomSetAsNativeParrent(parent: ViewGroup?) {
            bottomSetAsNativeParrent = parent
        }
    }

    init {
        nativeAdsManagerCompanion = nativeAdManager
        // Utils.isUserPremium, which every ad helper checks, follows the purchases.
        inAppHelper.isUserPremium.observeForever { utils.setUserIsPremium(it) }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(AppForegroundCallbacks())
        // Loading here lets an app open ad be ready for the first return from the background.
        // AppOpenAdManager skips the load itself when the ad is disabled or the user is premium.
        appOpenAdManager.loadAd()
    }

    val nativeAdStateChanges: LiveData<BaseNativeAd.NativeAdStateChanges> get() = nativeAdManager.nativeAdStateChanges

    private fun isUserPremium() = Utils.isUserPremium(context)

    fun addFullScreenOnStart() {
        if (!isUserPremium() && remoteConfigHelper.adsOnStartConfiguration.isEnabled) nativeAdManager.addFullScreenOnStart()
    }

    fun loadEntryInterstitial() {
        if (!isUserPremium() && remoteConfigHelper.adsOnStartConfiguration.isEnabled) interstitialHelper.entryInterstitial.load()
    }

    /**
     * Shows the entry interstitial, or else the full-screen native, and posts entryInterstitialFired
     * when it closes; at once when there is no ad to show.
     */
    fun showAdOnEntry() {
        // Each path below ends in this post, either now or from the ad's close callback, so the
        // entry flow only waits for this signal.
        val entryAdFinished = { InterFragmentCommunicationModel.entryInterstitialFired.postValue(true) }
        if (isUserPremium() || !remoteConfigHelper.adsOnStartConfiguration.isEnabled) return entryAdFinished()
        // show returns true only when an ad was handed to the SDK. Its dismiss or show-failure
        // callback then posts the signal, so nothing more happens here.
        if (interstitialHelper.entryInterstitial.show(entryAdFinished)) return
        val fullScreenNative = nativeAdManager.returnFullScreenNative(BaseNativeAd.OverlayNativeAdSubType.FULLSCREEN_ON_START)
        val parent = fullscreenNativeParrent
        // The native ad is used only if it exists, has loaded and a parent view has been set.
        // Otherwise the flow finishes without an ad.
        if (fullScreenNative != null && parent != null && nativeAdManager.isNativeAdLoaded(fullScreenNative)) {
            fullScreenNative.showAd(parent, entryAdFinished)
        } else {
            entryAdFinished()
        }
    }

    fun destroyNativeAdsOnSectionChange() = nativeAdManager.destroyNativeAdsOnSectionChange()

    fun addCategoryListAds() {
        if (!isUserPremium()) nativeAdManager.addCategoryListAds()
    }

    fun addRingtoneListAds() {
        if (!isUserPremium()) nativeAdManager.addRingtoneListAds()
    }

    fun addFixBottomAd() {
        if (!isUserPremium() && remoteConfigHelper.adsOnBottomScreenConfiguration.isEnabled) nativeAdManager.addFixBottomAd()
    }

    fun ReturnAllAdsFromType(adScreenType: BaseNativeAd.NativeAdScreenType) = nativeAdManager.ReturnAllAdsFromType(adScreenType)

    fun loadBannerAd() {
        if (!isUserPremium()) bannerManager.loadBannerAd()
    }

    fun loadRewardedAd() {
        if (!isUserPremium()) rewordedVideoHelper.loadRewordedVideo()
    }

    fun loadRewordedInterstitial() {
        if (!isUserPremium()) rewordedInterstitialHelper.loadRewordedInterstitial()
    }

    fun loadScreenChangeInterstitialIfNeeded() {
        if (!isUserPremium() && remoteConfigHelper.adsOnScreenChangeConfiguration.isEnabled) {
            interstitialHelper.screenChangeInterstitial.load()
        }
    }

    fun showAdOnScreenChange() {
        val configuration = remoteConfigHelper.adsOnScreenChangeConfiguration
        showCapped(AdsCap.AdCapType.SCREEN_CHANGE, configuration.isEnabled, configuration.frequency, configuration.capping,
            interstitialHelper.screenChangeInterstitial.lastImpressionTime) {
            interstitialHelper.screenChangeInterstitial.show()
        }
    }

    /**
     * Shows an ad when it is enabled, the user is not premium, [frequency] seconds have passed since
     * its last impression and its hourly cap allows one more; a shown ad counts toward the cap.
     */
    private fun showCapped(
        adCapType: AdsCap.AdCapType, isEnabled: Boolean, frequency: Int, capping: Int, lastImpressionTime: Long, show: () -> Boolean
    ) {
        val adsCap = AdsCap(adCapType, { capping }, sharedPrefsManager)
        // Frequency is in seconds. With frequency 30 and the last impression 20 000 ms ago, 20 000
        // < 30 000, so nothing is shown. A lastImpressionTime of 0, before any impression, passes
        // this check for any realistic frequency.
        if (isUserPremium() || !isEnabled || Date().time - lastImpressionTime < frequency * 1000L || !adsCap.checkIfImpressionIsAllowed()) return
        // The cap is counted only when show reports a shown ad, so a call with nothing loaded uses
        // up no impression.
        if (show()) adsCap.incrementNumberOfImpressions()
    }

    /** Shows the app open ad when the app comes back from the background (not on its first start). */
    private inner class AppForegroundCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Counts started minus stopped activities and reaches 0 only when no activity is started.
         * Moving from A to B keeps it above 0, because B starts before A stops.
         */
        private var startedActivities = 0
        /**
         * Stays false until the app first goes to the background, so the first start shows no app
         * open ad. Once set, it stays true.
         */
        private var wasInBackground = false

        override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0 && wasInBackground) {
                val configuration = remoteConfigHelper.adsOnResumeConfiguration
                showCapped(AdsCap.AdCapType.ON_RESUME, configuration.isEnabled, configuration.frequency, configuration.capping,
                    appOpenAdManager.lastImpressionTime) {
                    // showAd returns false and starts a load when no unexpired ad is held, so such
                    // a call neither shows nor counts.
                    appOpenAdManager.showAd(activity)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // The > 0 guard keeps the count from going negative when a stop arrives for an
            // activity whose start was not counted, such as one started before these callbacks
            // were registered.
            if (startedActivities > 0 && --startedActivities == 0) wasInBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
