/*
 * Drives the ringtones section's shell. The nested NavController is handed to the view model,
 * whose back-button and bottom-nav LiveData set their visibility. Bottom-nav taps, the shared
 * goHome and goPro events and the back button all act on that controller or on the activity's back
 * dispatcher. The bottom ad container is rebuilt whenever the view model's blocking flag or the ad
 * manager's native ad state changes.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.ads.AdsManager
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentHomeBinding
import com.landetor.ringtones.ui.viewmodels.HomeViewModel
import dagger.hilt.EntryPoints

/**
 * The ringtones section: hosts its screens (ringtones_nav_graph) between the back button and the
 * bottom navigation, which follow the header state each screen's destination posts. The bottom ad
 * lies between the screens and the bottom navigation.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var inAppHelper: InAppHelper
    lateinit var adsManager: AdsManager

    /**
     * Must run before onInitDataBinding, which passes inAppHelper on, and before onViewCreated,
     * which uses adsManager.
     */
    override fun onInitDependencyInjection() {
        val hiltEntry = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        inAppHelper = hiltEntry.inAppHelper()
        adsManager = hiltEntry.adsManager()
    }

    override fun onInitDataBinding() {
        viewModel = viewModels<HomeViewModel>().value
        viewModel.initDependencies(inAppHelper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = viewBinding.homeNavHost.getFragment<NavHostFragment>().navController
        viewModel.navigationControllerChanged(navController)

        viewLifecycleOwner.observe(viewModel.backBtnVisible) { viewBinding.backButton.isVisible = it }
        viewLifecycleOwner.observe(viewModel.stateOfBottomNav) { viewBinding.bottomNav.isVisible = it.isVisible() }
        // The screens' own back handling (stop the player, leave favorites) runs for this button too.
        viewBinding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Pops back down to the categories screen, keeping it; if that screen is not on the back
        // stack nothing is popped.
        viewBinding.navCategories.setOnClickListener { navController.popBackStack(R.id.categoryFragment2, false) }
        viewBinding.navFavorites.setOnClickListener { navController.navigate(R.id.action_global_favoritesFragment) }

        viewLifecycleOwner.observe(communicationModel.goHomeEvent) { navController.popBackStack(R.id.categoryFragment2, false) }
        // Posted, for example, by the premium dialog's go-premium button.
        viewLifecycleOwner.observe(communicationModel.goProEvent) { navController.navigate(R.id.action_global_goProFragment) }
        // Both sources rebuild the ad, since either can change whether the container shows or what
        // it holds.
        viewLifecycleOwner.observe(viewModel.blockingBottomAdActive) { refreshBottomAd() }
        viewLifecycleOwner.observe(adsManager.nativeAdStateChanges) { refreshBottomAd() }
    }

    /** The loaded fixed-bottom native ad, or else the loaded banner; none while the screen blocks it. */
    private fun refreshBottomAd() {
        viewBinding.bottomAd.removeAllViews()
        // Hidden only when blocking is true; a value not yet set counts as not blocking.
        viewBinding.bottomAd.isVisible = viewModel.blockingBottomAdActive.value != true
        // The native banner wins. With neither loaded the container stays empty, and it is still
        // visible unless blocked.
        val adView = adsManager.nativeAdManager.returnNativeBannerIfLoaded()?.returnViewForInflating()
            ?: adsManager.bannerManager.bannerAdView ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The ad view was first detached from any earlier parent, as a view can have only one.
        viewBinding.bottomAd.addView(adView)
    }
}
