/*
 * Keeps one registry of native ads, builds them from remote-config ad IDs and spaces out their
 * load requests. Each add method creates ad objects and hands them to addNativeAds, which skips
 * IDs already registered, pipes each new ad's state LiveData into the shared nativeAdStateChanges
 * stream and then runs checkAndReload. checkAndReload starts a load only when at least 2000 ms
 * have passed since the last request. Otherwise it queues the ad and schedules a retry 3000 ms
 * later on the main scope. The lookup methods filter the same registry by screen type.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.fixedbottom.NativeFixedBottomAd
import com.landetor.core.ads.nativeads.fullscreen.NativeFullScreenAd
import com.landetor.core.ads.nativeads.list.NativeCategoryListAd
import com.landetor.core.ads.nativeads.list.NativeRingtoneListAd
import com.landetor.core.ads.nativeads.setas.NativeSetAsBottomAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class NativeAdManager @Inject constructor(
    @ApplicationContext  val context: Context,
    val remoteConfigHelper: RemoteConfigHelper,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper : AppEventsHelper,
    val utils: Utils
) {

    companion object {
        /**
         * Minimum gap in ms between load requests. For example, if the last request was at t=10000
         * and an ad is checked at t=11500, then 10000 + 2000 > 11500, so the ad is queued.
         */
        const val minTimeBetweenNativeAdRequests = 2000L
    }

    private val listOfNativeAds: MutableList<BaseNativeAd> = mutableListOf()

    /**
     * Every registered ad's state changes arrive here as (ad, state) pairs. Because they are sent
     * with postValue, several changes posted before the main thread runs may reach observers only
     * as the latest one.
     */
    var nativeAdStateChanges = MutableLiveData<BaseNativeAd.NativeAdStateChanges>()

    /**
     * Holds ads held back by the request gap. checkAndReload adds each ad only once and removes it
     * when its load starts.
     */
    val listOfAdsWaitingForLoad : MutableList<BaseNativeAd> = mutableListOf()

    /**
     * Starts 3000 ms in the past, which is more than the 2000 ms gap, so the first request is
     * never held back.
     */
    var lastNativeLoadingTime: Long = System.currentTimeMillis() - 3000

    fun addFullScreenOnStart() {
        val listOfAdsToAdd = listOf(
            NativeFullScreenAd(
                overlayNativeAdSubType = BaseNativeAd.OverlayNativeAdSubType.FULLSCREEN_ON_START,
                context = context,
                nativeAdId = remoteConfigHelper.adsOnStartConfiguration.adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper,
                utils = utils,
                remoteConfigHelper = remoteConfigHelper
            )
        )
        // If an ad with the same ID is already registered, the new object is dropped, but the
        // registered ad with that ID still goes through the reload check.
        addNativeAds(listOfAdsToAdd)
    }

    fun addBottomSetAs() {
        val listOfAdsToAdd = listOf(
            NativeSetAsBottomAd(
                overlayNativeAdSubType = BaseNativeAd.OverlayNativeAdSubType.BOTTOM_SET_AS,
                context = context,
                nativeAdId = remoteConfigHelper.adsOnSetAsConfiguration.adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper,
                utils = utils
            )
        )
        addNativeAds(listOfAdsToAdd)

    }

    fun addFixBottomAd() {
        val listOfAdsToAdd = listOf(
            NativeFixedBottomAd(
                context = context,
                nativeAdId = remoteConfigHelper.adsOnBottomScreenConfiguration.adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper
            )
        )
        addNativeAds(listOfAdsToAdd)
    }

    fun addCategoryListAds() {
        val listOfAdsToAdd = mutableListOf<BaseNativeAd>()
        val adsCategoryListConfiguration = remoteConfigHelper.adsCategoryListConfiguration
        // When the list is disabled, nothing is created and no reload check runs.
        if (!adsCategoryListConfiguration.isEnabled) {
            return
        }
        // Creates one ad per configured entry, carrying its list position. Entries that repeat an
        // adID are collapsed by addNativeAds.
        for (i in adsCategoryListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeCategoryListAd(
                    context,
                    i.adID,
                    i.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addRingtoneListAds() {
        val listOfAdsToAdd = mutableListOf<BaseNativeAd>()
        val adsRingtoneListConfiguration = remoteConfigHelper.adsRingtoneListConfiguration
        if (!adsRingtoneListConfiguration.isEnabled) {
            return
        }
        for (i in adsRingtoneListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeRingtoneListAd(
                    context,
                    i.adID,
                    i.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }




    private fun addNativeAds(baseNativeAdList: List<BaseNativeAd>) {

        baseNativeAdList.let {nativeAds ->
            for (ad in nativeAds){
                var skipAddingBecauseExist = false
                for (listAd in listOfNativeAds) {
                    // Duplicates are detected by ID, not by object identity.
                    if (listAd.nativeAdId == ad.nativeAdId) {
                        skipAddingBecauseExist = true
                        break
                    }
                }
                if (skipAddingBecauseExist) continue
                // The observer wraps every new state with its ad. observeForever needs no
                // lifecycle owner, so it stays attached while the ad lives.
                ad.nativeAdStateLiveData.observeForever { newState ->
                    nativeAdStateChanges.postValue(
                        BaseNativeAd.NativeAdStateChanges(
                            ad,
                            newState
                        )
                    )
                }
                this.listOfNativeAds.add(ad)
            }



            // Checks the whole input list, including duplicates that were skipped. They match the
            // registered ads by ID.
            checkAndReload(baseNativeAdList)
        }
    }

    private fun checkAndReload(listOfAdsForCheck : List<BaseNativeAd>){

        listOfNativeAds.apply {
            for(nativeAd in this){
                // Only registered ads whose ID appears in the input are considered. The branches
                // run in order: loading, then valid loaded, then opened, then throttled, then
                // load.
                if(listOfAdsForCheck.any { it.nativeAdId == nativeAd.nativeAdId }){
                    //checking is this ad requested for load
                    if(nativeAd.nativeAdCurrentState == BaseNativeAd.NativeAdState.IN_PROCESS_OF_LOADING){
                        //if in process of loading skip
                        continue
                    }
                    if(nativeAd.nativeAdCurrentState == BaseNativeAd.NativeAdState.LOADED && !nativeAd.isExpired()){
                        //ad loaded successfully and not expired
                        continue
                    }

                    // An opened ad that must not reload on close is destroyed rather than loaded,
                    // and it is not queued.
                    if(!nativeAd.allowReloadOnAdClosed && nativeAd.nativeAdCurrentState == BaseNativeAd.NativeAdState.OPENED){
                        //if we don't need to reload on close and state is open then destroy the ad to free up memory space
                        nativeAd.destroyNativeAd()
                    }else if(lastNativeLoadingTime + minTimeBetweenNativeAdRequests > System.currentTimeMillis()){
                        Log.i("test_optimization","loading request blocked by min request time delay")
                        // contains() keeps the queue free of repeats when the same ad is held back
                        // more than once.
                        if(!listOfAdsWaitingForLoad.contains(nativeAd)) listOfAdsWaitingForLoad.add(nativeAd)
                        continue
                    }else{

                        // The timestamp is set before the load call. The remaining ads in this
                        // same pass then normally fall inside the 2000 ms gap and are queued, so a
                        // pass starts about one load.
                        lastNativeLoadingTime = System.currentTimeMillis()

                        try {
                            // remove() returns false when the ad is not queued. Ads loaded on
                            // their first check are not in the queue.
                            listOfAdsWaitingForLoad.remove(nativeAd)
                        }catch (e :Exception){

                        }

                        //should be loaded condition
                        nativeAd.loadNativeAd()
                    }



                }
            }
        }


        try {
            // Cancels any earlier retry so that at most one delayed retry is pending.
            jobForAdsWaitingToLoad?.cancel()
            if(listOfAdsWaitingForLoad.size > 0  ) {
                // The 3000 ms wait exceeds the 2000 ms gap, so the first queued ad can load.
                // toList() passes a snapshot, because checkAndReload removes entries from the live
                // queue while it runs.
                jobForAdsWaitingToLoad = MainScope().launch {
                    delay(3000)
                    checkAndReload(listOfAdsWaitingForLoad.toList())
                }
            }
        }catch (e:Exception){

        }

    }

    /**
     * Handle of the pending delayed retry, or null before the first one is scheduled.
     */
    var jobForAdsWaitingToLoad : Job? = null

    /**
     * Destroys the ad first, then drops it from the registry, so later reload checks and lookups
     * no longer see it.
     */
    fun removeNativeAd(baseNativeAd: BaseNativeAd){
        baseNativeAd.destroyNativeAd()
        listOfNativeAds.remove(baseNativeAd)
    }


    fun repopulateAdsIfNeeded(){
        listOfNativeAds.apply {
            for (ad in this){
                // Delegates to each registered ad. Whether anything is repopulated is decided by
                // the ad itself.
                ad.repopulateAD()
            }
        }
    }

    /**
     * Destroys every ad but keeps them all registered, so lookups and reload checks still find
     * them afterwards.
     */
    fun destroyAd(){
        listOfNativeAds.apply {
            for (ad in this){
                ad.destroyNativeAd()
            }
        }
    }

    /**
     * Removes only list and view-pager ad types. Full-screen, set-as and fixed-bottom ads stay
     * registered.
     */
    fun destroyNativeAdsOnSectionChange(){

        val listOfTypesToRemove = listOf(
            BaseNativeAd.NativeAdScreenType.CATEGORY_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.LIVE_WALLPAPER_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.LIVE_WALLPAPER_VIEWPAGER_NATIVE,
            BaseNativeAd.NativeAdScreenType.WALLPAPER_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE,
            BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.CALL_SCREEN_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.CALL_SCREEN_VIEWPAGER_NATIVE,
            BaseNativeAd.NativeAdScreenType.UNIT_CONVERTER_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.STICKER_LIST_NATIVE,
            BaseNativeAd.NativeAdScreenType.CLASSICAL_MUSIC_LIST_NATIVE
        )


        // Ads are gathered from filtered copies first, so removing them never modifies a list that
        // is being iterated.
        val listOfAdsToRemove = mutableListOf<BaseNativeAd>()

        for (adType in listOfTypesToRemove){
            for (ad in ReturnAllAdsFromType(adType)){
                listOfAdsToRemove.add(ad)
            }
        }

        for (ad in listOfAdsToRemove){
            if(listOfNativeAds.contains(ad))  removeNativeAd(ad)
        }

    }

    fun isNativeAdLoaded(nativeAd: BaseNativeAd): Boolean {
        // Counts only the LOADED state. Unlike checkAndReload, it does not check isExpired().
        return nativeAd.nativeAdCurrentState == BaseNativeAd.NativeAdState.LOADED
    }


    fun ReturnAllAdsFromType(adScreenType: BaseNativeAd.NativeAdScreenType): List<BaseNativeAd> {
        // Returns a new list in registration order. It is empty when no ad has that type.
        return listOfNativeAds.filter { it.nativeAdScreenType == adScreenType }
    }


    fun returnFullScreenNative(fullScreenNativeAdAdSubType : BaseNativeAd.OverlayNativeAdSubType) : NativeFullScreenAd?{
        // Returns the first full-screen ad whose overlay subtype matches, or null if there is
        // none.
        return ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.FULLSCREEN_NATIVE).firstOrNull {
            ((it as? BaseNativeAd.OverlayScreenInterface)?.overlayNativeAdSubType == fullScreenNativeAdAdSubType)
        } as NativeFullScreenAd?
    }
    fun returnBottomSetAsNative() : NativeSetAsBottomAd?{
        // Returns the first registered set-as bottom ad, or null when none was added.
        return ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.SET_AS_BOTTOM).firstOrNull() as NativeSetAsBottomAd?
    }

    fun HideOverlayNativeIfNeeded() : Boolean{
        // Only the first visible overlay ad is force-closed, even if more than one is visible.
        val overlayAd = listOfNativeAds.firstOrNull{it is BaseNativeAd.OverlayScreenInterface && it.isVisible}
        return if(overlayAd!=null){
            (overlayAd as BaseNativeAd.OverlayScreenInterface).ForceCloseAd()
            true
        }else false
    }

    fun returnNativeBannerIfLoaded(): BaseNativeAd? {
        val nativeBannerAd = returnNativeBannerAd()
        // Returns null both when no fixed-bottom ad is registered and when one exists but is not
        // LOADED.
        return if(nativeBannerAd!=null && isNativeAdLoaded(nativeBannerAd)){
            nativeBannerAd
        }else {
            null
        }

    }

    private fun returnNativeBannerAd(): BaseNativeAd? {
        return ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.FIXED_BOTTOM_AD).firstOrNull()
    }


}
