/*
 * Base for native ad placements. loadNativeAd requests an ad for nativeAdId, keeps it in
 * loadedNativeAd and hands it to the subclass's populateNativeAdView, whose result decides between
 * LOADED and FAILED_TO_LOAD. Each state change is written both to nativeAdCurrentState, for direct
 * reads, and to a LiveData for observers. Clicks and impressions are passed on to the subclass
 * hooks. destroyNativeAd frees the ad and returns the state to NOT_LOADED.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.landetor.core.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.BaseAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.EventNames
import com.landetor.core.utils.Utils
import java.util.Date

/**
 * One native ad placement: loads its ad, builds its view through the subclass and reports its
 * state. NativeAdManager keeps one per nativeAdId.
 */
abstract class BaseNativeAd(
    private val context: Context,
    val nativeAdScreenType: NativeAdScreenType,
    val nativeAdId: String,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper
) : BaseAd() {

    /**
     * NOT_LOADED is both the starting state and the state after destroy. OPENED comes from the
     * SDK's open callback or from a subclass that shows the ad itself.
     */
    enum class NativeAdState { NOT_LOADED, IN_PROCESS_OF_LOADING, LOADED, FAILED_TO_LOAD, OPENED }

    enum class NativeAdScreenType {
        CATEGORY_LIST_NATIVE, LIVE_WALLPAPER_LIST_NATIVE, LIVE_WALLPAPER_VIEWPAGER_NATIVE, WALLPAPER_LIST_NATIVE,
        WALLPAPER_VIEWPAGER_NATIVE, RINGTONE_LIST_NATIVE, CALL_SCREEN_LIST_NATIVE, CALL_SCREEN_VIEWPAGER_NATIVE,
        UNIT_CONVERTER_LIST_NATIVE, STICKER_LIST_NATIVE, CLASSICAL_MUSIC_LIST_NATIVE, FULLSCREEN_NATIVE, SET_AS_BOTTOM,
        FIXED_BOTTOM_AD
    }

    enum class OverlayNativeAdSubType { FULLSCREEN_ON_START, BOTTOM_SET_AS }

    /**
     * Pairs an ad with its new state. This is the element type of AdsManager.nativeAdStateChanges.
     */
    data class NativeAdStateChanges(val nativeAd: BaseNativeAd, val nativeAdState: NativeAdState)

    /** A native ad shown over the app until it is closed. */
    interface OverlayScreenInterface {
        val overlayNativeAdSubType: OverlayNativeAdSubType
        val isVisible: Boolean
        fun ForceCloseAd()
    }

    /** A native ad inside a list, at its position. */
    interface ListNativeInterface : PositionInList

    private val _nativeAdStateLiveData = MutableLiveData<NativeAdState>()
    val nativeAdStateLiveData: LiveData<NativeAdState> = _nativeAdStateLiveData

    var nativeAdCurrentState = NativeAdState.NOT_LOADED
        private set

    /** False: an opened ad is destroyed instead of being loaded again. */
    open val allowReloadOnAdClosed = true

    protected var loadedNativeAd: NativeAd? = null
        private set

    /**
     * setValue must run on the main thread, so this is for main-thread callers only. Both fields
     * are set together so they never disagree.
     */
    protected fun setState(state: NativeAdState) {
        nativeAdCurrentState = state
        _nativeAdStateLiveData.value = state
    }

    fun loadNativeAd() {
        // For a premium user no request is made and the state stays as it was.
        if (Utils.isUserPremium(context)) return
        setState(NativeAdState.IN_PROCESS_OF_LOADING)
        AdLoader.Builder(context, nativeAdId)
            .forNativeAd { nativeAd ->
                loadedNativeAd?.destroy()
                loadedNativeAd = nativeAd
                // Set when the ad arrives, before population, so isExpired counts from receipt.
                setLoadTime(Date().time)
                nativeAd.setOnPaidEventListener { adValue ->
                    adsRevenueHelper.logAdRevenue(context, adValue, nativeAdId, nativeAd.responseInfo.mediationAdapterClassName)
                }
                // The state reaches LOADED only when the subclass reports its view as populated.
                populateNativeAdView(nativeAd) { populated ->
                    setState(if (populated) NativeAdState.LOADED else NativeAdState.FAILED_TO_LOAD)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    setState(NativeAdState.FAILED_TO_LOAD)
                }

                override fun onAdClicked() {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, EventNames.Native_all_Click)
                    // The shared click event is logged before the subclass hook runs.
                    AdClicked()
                }

                override fun onAdImpression() {
                    AdImpression()
                }

                override fun onAdOpened() {
                    setState(NativeAdState.OPENED)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Builds the view again from the loaded ad, e.g. for a new activity. */
    fun repopulateAD() {
        // The completion result is ignored, so repopulating never changes the state.
        loadedNativeAd?.let { populateNativeAdView(it) {} }
    }

    fun destroyNativeAd() {
        loadedNativeAd?.destroy()
        // Clearing the field makes a later repopulateAD do nothing.
        loadedNativeAd = null
        setState(NativeAdState.NOT_LOADED)
    }

    /** The current activity in the app theme, for building ad views. */
    protected fun themedContext() =
        ContextThemeWrapper(AdsManager.getActivity() ?: context, R.style.Theme_FreeRingtonesForAndroid_NoActionBar)

    abstract fun AdClicked()

    abstract fun AdImpression()

    abstract fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit)

    abstract fun returnViewForInflating(): View?
}
