/*
 * Wraps a loaded native ad as one item in the category list, drawn with a themed view and tagged
 * with its list position. BaseNativeAd handles loading and calls populateNativeAdView, which
 * builds the view and keeps it in a field. returnViewForInflating hands that view to the list and
 * returns null until population has run. Clicks log an analytics event whose name joins the active
 * app section and the list position.
 */
package com.landetor.core.ads.nativeads.list

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.landetor.common.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.ui.customviews.listitems.CategoryNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

/**
 * category list ad responsible for the categories list ads
 */
class NativeCategoryListAd(
    context: Context, nativeAdId: String,
    private val listPosition: Int,
    adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AppEventsHelper
) : BaseNativeAd(
    context,
    NativeAdScreenType.CATEGORY_LIST_NATIVE,
    nativeAdId,
    adsRevenueHelper,
    appEventsHelper
), BaseNativeAd.ListNativeInterface {

    /**
     * category list item
     */
    private var categoryNativeAdView: CategoryNativeAdView? = null

    /**
     * Logs the click event for the currently active section
     */
    override fun AdClicked() {
        // Example: a click on the ad at position 3 while the wallpapers section is active gives
        // "Ntv_all_wllp_categories_list_Click_3".
        var eventName = ""
        when (appEventsHelper.currentlyActiveSection) {
            AppEventsHelper.CurrentlyActiveSection.WALLPAPERS_SECTION -> {
                eventName = "Ntv_all_wllp_categories_list_Click_$listPosition"
            }
            AppEventsHelper.CurrentlyActiveSection.RINGTONES_SECTION -> {
                eventName = "Ntv_all_rngt_categories_list_Click_$listPosition"
            }
            AppEventsHelper.CurrentlyActiveSection.CALLSCREEN_SECTION -> {
                eventName = "Ntv_all_cs_categories_list_Click_$listPosition"
            }
            AppEventsHelper.CurrentlyActiveSection.LIVEWALLPAPER_SECTION -> {
                eventName = "Ntv_all_lw_categories_list_Click_$listPosition"
            }
            else -> {

            }
        }

        // The event goes to Firebase alone, with false as the second argument.
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, eventName)
    }

    override fun AdImpression() {

    }

    /**
     * The list adapter uses this position to place the ad, and the click event names use it too.
     */
    override fun getPositionInList(): Int {
        return listPosition
    }

    init {
        Timber.tag(NativeCategoryListAd::class.java.name)
    }

    /**
     * Creates the category ad view and fills it with the loaded native ad
     */
    override fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (Boolean) -> Unit) {
        // The view is built on the activity from AdsManager, not on the constructor context, and
        // is wrapped in the app theme so that themed attributes in the item layout can resolve.
        val contextThemeWrapper =
            ContextThemeWrapper(AdsManager.getActivity(), R.style.Theme_FreeRingtonesForAndroid_NoActionBar)
        categoryNativeAdView = CategoryNativeAdView(contextThemeWrapper)
        // The completion callback is passed through unchanged, so BaseNativeAd learns whether the
        // view was filled.
        categoryNativeAdView?.populateNativeUnifiedAdView(nativeAd, populatingNativeAdViewFinished)
    }

    /**
     * returnViewForInflating to add it to the item
     */
    override fun returnViewForInflating(): View? {
        // This stays null until populateNativeAdView has created the view.
        return categoryNativeAdView
    }
}
