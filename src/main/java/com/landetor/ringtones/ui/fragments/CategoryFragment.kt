/*
 * Shows the category list screen. It fills its helper fields from a Hilt entry point, builds the
 * view model and the RecyclerView adapter, and then observes the view model's category data.
 * Native ads are merged into the sorted category list at configured positions before the list is
 * submitted. Tapping a list item opens that category's ringtone screen. A promo-notification event
 * loads one category and shows a rewarded video, and a later Reworded state unlocks that category
 * and shows a dialog. onInitDependencyInjection must run before onInitDataBinding and
 * onViewCreated, because both read the lateinit helpers.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.video.RewordedInterstitialHelper
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentCategoriesBinding
import com.landetor.ringtones.ui.adapter.CategoryListAdapter
import com.landetor.ringtones.ui.dialogs.DialogCategoryUnlocked
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import com.landetor.ringtones.ui.viewmodels.CategoryViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoryFragment :
    BaseFragment<FragmentCategoriesBinding, CategoryViewModel>(R.layout.fragment_categories) {

    init {
        // Timber.tag applies to the next log call on the same thread only, so this tag goes to
        // whichever Timber call follows it.
        Timber.tag(CategoryFragment::class.java.name)
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments. Here it is only
     * used to post the confetti navigation event after an unlock.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    /**
     * This field and the helper fields below are assigned only in onInitDependencyInjection, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var rewordedVideoManager: RewordedVideoHelper

    lateinit var rewordedInterstitialHelper: RewordedInterstitialHelper

    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AppEventsHelper

    lateinit var remoteConfigHelper: RemoteConfigHelper

    lateinit var inAppHelper: InAppHelper

    lateinit var permissionsManager: PermissionsManager

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Cached copy of the view model's premium flag, updated by the observer in onViewCreated.
     */
    var isPremium: Boolean = false
    /**
     * Holds the category loaded by goToCategoryUnlockFromPromoNotif until a Reworded video state
     * consumes it. While it is null, a Reworded state does nothing on this screen.
     */
    var promoNotifUnlockCategory : CategoryFullData?=null
    lateinit var viewAdapter: CategoryListAdapter

    /**
     * True from onViewCreated until onDestroyView. The data coroutine checks it before attaching
     * its observer.
     */
    private var isLifeCycleOwnerLive = false
    private var fragmentCategoriesBinding: FragmentCategoriesBinding? = null

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Each helper comes from the application-level entry point, and the let block returns Unit.
     */
    override fun onInitDependencyInjection() =
        EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        ).let {
            rewordedVideoManager = it.rewardedVideoHelper()
            rewordedInterstitialHelper = it.rewordedInterstitialHelper()

            adsManager = it.adsManager()
            appEventsHelper = it.appEventsHelper()

            remoteConfigHelper = it.remoteConfigHelper()
            ringtonesRepository = it.ringtonesRepository()
            inAppHelper = it.inAppHelper()

            permissionsManager = it.permissionsManager()
        }

    /**
     * The view model is scoped to this fragment and receives its repository, billing helper and
     * application context before it is bound to the layout or the adapter.
     */
    override fun onInitDataBinding() {
        val model: CategoryViewModel by viewModels()
        model.initDependencies(
            ringtonesRepository, inAppHelper, ctx = requireContext().applicationContext
        )
        viewModel = model
        viewBinding.viewModel = viewModel
        viewAdapter = CategoryListAdapter(
            requireContext().applicationContext, viewModel, adsManager,
        )
        // With PREVENT_WHEN_EMPTY, the RecyclerView waits until the adapter has items before
        // restoring scroll state. The saved position therefore survives the list arriving later.
        viewAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val recyclerView = viewBinding.includeList.categoriesList
        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = linearLayoutManager
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Runs on every start, so the ad requests are repeated each time the screen returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        adsManager.addCategoryListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewordedInterstitial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLifeCycleOwnerLive = true
        permissionsManager.requestNotificationPermissionIfRequired(requireCompatActivity(),)
        // The impression event is logged only when the app entry count is exactly 1.
        if (Utils.getAppEntryNum(requireContext()) == 1L)
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                showQueryParams = true,
                eventNamePrefix = "ftu2_7_categories_scr_imp"
            )
        viewBinding.includeInappnotif.setUpNotifView(lifecycle)

        // The data observer is attached only after setCategoriesData returns, and only if the view
        // still exists. If onDestroyView ran in between, the flag is false and nothing is
        // observed.
        this@CategoryFragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.let {
                it.setCategoriesData(requireContext().applicationContext)
                if (view != null && isLifeCycleOwnerLive) {
                    viewLifecycleOwner.observe(
                        it.data,
                        ::onViewDataChange
                    )
                }
            }
        }


        viewLifecycleOwner.observe(viewModel.event, ::onViewEvent)
        // On a premium change, every row is rebound.
        viewLifecycleOwner.observe(viewModel.isUserPremium, ::UserPremiumStateChanged)
        viewLifecycleOwner.observe(adsManager.nativeAdStateChanges, ::nativeAdStateChanges)
        viewLifecycleOwner.observe(InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification, ::goToCategoryUnlockFromPromoNotif)
        viewLifecycleOwner.observe(rewordedVideoManager.videoAdState, ::rewordedVideoStateChanged)
        // Caches the premium flag only while the view exists. The observer registered above
        // rebinds the adapter.
        viewModel.isUserPremium.observe(viewLifecycleOwner){
            Timber.v("isUserPremium observe fired $it")
            isPremium=it
        }
        handleOnBackPressed()
    }

    /**
     * Rebinds all rows so that each item can redraw for the new premium state.
     */
    private fun UserPremiumStateChanged(userIsPremium : Boolean){
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * Only configured ad positions inside the current list are refreshed. For example, with 10
     * items and ad positions 3 and 12, only row 3 is notified.
     */
    private fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges){

        remoteConfigHelper.adsCategoryListConfiguration.adIDS.forEach {
            if(it.position >=0 && it.position<viewAdapter.currentList.size) {
                viewAdapter.notifyItemChanged(it.position)
            }
        }
    }

    private fun handleOnBackPressed(){
        // The callback is enabled from creation and tied to the view lifecycle, so it is removed
        // when the view is destroyed. Back finishes the whole activity instead of popping the
        // navigation stack.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(
            true
        )
        {
            override fun handleOnBackPressed() {
                // Handle the back button event
                requireCompatActivity().finish()
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,  // LifecycleOwner
            callback
        )
    }

    override fun onDestroyView() {
        // The flag is cleared first so that a data coroutine still running skips attaching its
        // observer.
        isLifeCycleOwnerLive = false
        fragmentCategoriesBinding = null
        super.onDestroyView()
    }

    /**
     * Categories are sorted by their natural order, then ads are inserted in the order they are
     * returned. Each insert shifts the later rows. For example, with 5 categories and ad positions
     * 2 and 4, the list becomes C0 C1 A C2 C3 C4 and then C0 C1 A C2 A' C3 C4. The bound is
     * compared with the category count, so a position of 5 or more is dropped.
     */
    private fun onViewDataChange(categoryFullDataList: List<CategoryFullData>) {
        Timber.i("neki_tag categpry onViewDataChange ")

        val categoryList: MutableList<Any> = mutableListOf()
        categoryList.addAll(categoryFullDataList.sorted())

        val catListSize = categoryFullDataList.size
        val adsList =
            adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.CATEGORY_LIST_NATIVE)
        Timber.i("adsList size is---> ${adsList.size}")

        adsList.forEach { adInterface ->
            if (adInterface is BaseNativeAd.ListNativeInterface) {
                val position = adInterface.positionInList
                if (position < catListSize) {
                    categoryList.add(position, adInterface)
                }
            }
        }

        // submitList diffs against the current list asynchronously, so currentList changes only
        // after the diff finishes.
        viewAdapter.submitList(categoryList)
    }

    private fun onViewEvent(viewEvent: CategoryListViewEvent) {
        when (viewEvent) {
            is CategoryListViewEvent.OpenCategoryRingtones -> {
                openCategory(viewEvent.category)
            }
        }
    }

    private fun openCategory(categoryFullData: CategoryFullData) {
        // The rewarded-interstitial grant for this screen is set before navigating to the ringtone
        // list.
        rewordedInterstitialHelper.grantRewardedInterstitialImpressionFromCategoriesFrag(true)
        // The category id, display name, ringtone count and image URL are passed as navigation
        // arguments.
        findNavController().navigate(
            CategoryFragmentDirections.actionCategoryFragment2ToRingtonesFragment(
                categoryId = categoryFullData.category.id,
                categoryName = categoryFullData.catName.catName.toString(),
                numberOfRingtones = categoryFullData.category.number_of_ringtones,
                categoryImageUrl = categoryFullData.category.image_url
            )
        )
    }

    /**
     * Event types other than UnlockCategoryOnRvPromoNotification are ignored, and so is a null or
     * empty category id.
     */
    fun goToCategoryUnlockFromPromoNotif(premiumUserEvents: PremiumUserEvents){
        if(premiumUserEvents is PremiumUserEvents.UnlockCategoryOnRvPromoNotification){
            val catID = premiumUserEvents.catID
            if(!catID.isNullOrEmpty()){
                // Runs in the fragment's lifecycleScope, not the view's. The category is loaded by
                // id for the current locale before the rewarded video is shown.
                lifecycleScope.launch {
                    promoNotifUnlockCategory = viewModel.ringtonesRepository.getCategoryById(categoryID = catID, appLocalization = Utils.GetCurrentLocale(requireContext()))
                    rewordedVideoManager.showRewordedVideoAd(addCoinsToUser = true)
                }
            }
        }
    }

    /**
     * Only the Reworded and Loaded states are handled, and every other state is ignored.
     */
    private fun rewordedVideoStateChanged(rewordedVideoStates: RewordedVideoUIStates){
        Timber.v("rewordedVideoStateChanged called")
        when(rewordedVideoStates){
            RewordedVideoUIStates.Reworded -> {
                if(this.promoNotifUnlockCategory !=null) {

                    viewModel.updateCategoryLockState(
                        promoNotifUnlockCategory?.category?.id ?: "-1",
                        lockState = false
                    )
                    // The dialog reads promoNotifUnlockCategory, so the field must still be set at
                    // this point and is cleared only afterwards.
                    fireCategoryUnlockedDialog()
                    // Clearing the field stops a later Reworded state from unlocking the category
                    // or showing the dialog again.
                    promoNotifUnlockCategory = null
                }
            }

            RewordedVideoUIStates.Loaded -> {
                // Once a rewarded video is loaded, the in-app notification view is asked to show
                // its premium notification if one is needed.
                viewBinding.includeInappnotif.tryToShowPremiumNotifIfNeeded()
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * The dialog receives the category name and image through its arguments bundle under the keys
     * categoryName and categoryImage. It is shown on the child fragment manager under the
     * CategoryUnlockedDialog tag.
     */
    private fun fireCategoryUnlockedDialog() {
        if (promoNotifUnlockCategory != null) {
            val dialogCategoryUnlocked = DialogCategoryUnlocked()
            val bundle = Bundle()
            bundle.putString(
                "categoryName", promoNotifUnlockCategory?.catName?.catName.toString()
            )
            bundle.putString("categoryImage", promoNotifUnlockCategory?.category?.image_url)
            dialogCategoryUnlocked.arguments = bundle
            dialogCategoryUnlocked.show(
                childFragmentManager,
                BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString()
            )
            // postValue delivers the confetti event on the main thread later, so observers receive
            // it after this method returns.
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.CategoryUnlockedKonfetti)
        }
    }

}
