/*
 * Runs the entry splash: it fades in the icon and app name, shows a loader, waits a fixed 5000 ms,
 * then picks the next step from remote config. That step is a white screen, a force-update
 * navigation, an in-app purchase offer, a continue button leading to the entry ad, or an immediate
 * end-of-sequence signal. Dependencies come from a Hilt entry point and must be set before the
 * view model and lifecycle callbacks use them. Results are reported by posting to LiveData on
 * InterFragmentCommunicationModel (entryInterstitialFired, entryAdSequenceFinished) or to the
 * activity-scoped model's moduleNavigation. The isPremium flag, fed by the view model, decides
 * between showing an ad and posting the interstitial-fired signal directly.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.landetor.classes.R
import com.landetor.classes.databinding.FragmentEntryActivityBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.EntryFragmentViewModel
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.bindings.setAllEnabled
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Firebase
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import com.landetor.core.utils.language.LanguageUtils
import dagger.hilt.EntryPoints
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EntryActivityFragment :
    BaseFragment<FragmentEntryActivityBinding, EntryFragmentViewModel>(
        R.layout.fragment_entry_activity
    ) {

    /**
     * All six lateinit fields are filled in onInitDependencyInjection; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AdsManager
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var sharedPrefsManager: SharedPrefsManager
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var inappHelper: InAppHelper
    lateinit var utils: Utils
    /**
     * Starts false and is overwritten by each isUserPremium emission; if none has arrived when the
     * offer or continue logic runs, the user is handled as non-premium.
     */
    private var isPremium = false
    /**
     * Milliseconds between view creation and ContinueFlowAfterLoader; the wait is fixed and does
     * not check whether the entry ad has loaded.
     */
    val minWaitingTimeForEntryAd: Long = 5000
    /**
     * Holds the last non-null value from ConnectionLiveData and stays true until the first such
     * value arrives.
     */
    var userIsOnline = true
    var adsManagerInitSystemTime: Long = 0

    /**
     * Scoped to the host activity, so it is shared with the activity's other fragments; in this
     * class it is used to post ForceUpdate navigation.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    /**
     * Runs at construction, before the fragment is attached, so every new instance, including one
     * recreated by the system, initialises the supported languages again.
     */
    init {
        initSupportedAppLanguages()
    }

    /**
     * Needs an attached activity to reach the application; onInitDataBinding reads inappHelper, so
     * this must run before it.
     */
    override fun onInitDependencyInjection() {
        val dependencies = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        adsManager = dependencies.adsManager()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        sharedPrefsManager = dependencies.sharedPrefsManager()
        appEventsHelper = dependencies.appEventsHelper()
        inappHelper = dependencies.inAppHelper()
        utils = dependencies.utils()

        appEventsHelper.TestLog("EntryPoints.get success for loading fragment")
    }

    override fun onInitDataBinding() {
        // Reading the viewModels() delegate here yields the fragment-scoped instance, which
        // survives configuration changes.
        viewModel = viewModels<EntryFragmentViewModel>().value
        viewModel.initDependencies(inappHelper)
    }

    private fun initSupportedAppLanguages() {
        LanguageUtils.initSupportedAppLanguages()
    }

    /**
     * Runs on every start, including a return from the background, so both ad calls repeat each
     * time.
     */
    override fun onStart() {
        super.onStart()
        adsManager.addFullScreenOnStart()
        adsManager.loadEntryInterstitial()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // First-entry funnel events are logged only when getAppEntryNum reports 1.
        if (Utils.getAppEntryNum(context) == 1L) {
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), true, "ftu2_3_loading_scr_imp"
            )
        }

        setUpSplashAnimation()

        // Null connectivity values are skipped, so userIsOnline keeps its previous state.
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) {
            if (it != null) {
                userIsOnline = it
            }
        }

        // The continue button, loader and offer all start hidden; ContinueFlowAfterLoader reveals
        // whichever applies.
        viewBinding.continueBtn.visibility = View.INVISIBLE
        viewBinding.progressBarLoading.visibility = View.INVISIBLE
        viewBinding.goProView.goProViewWrapper.visibility = View.INVISIBLE

        viewModel.isUserPremium.observe(viewLifecycleOwner) {
            isPremium = it
        }

        // The emitted value is not read, so any emission counts as a decline and resumes the flow;
        // LiveData also delivers a value it already holds when the observer is added.
        inappHelper.isUserCanceled.observe(viewLifecycleOwner) {
            continueWithAdsClickedOrUserCanceledInAppOffer()
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), false, "in_app_offer_onStart_decline_iap"
            )
        }

        // Any emission is treated as a completed purchase: both accept events are logged and the
        // interstitial-fired signal is posted without showing an ad.
        inappHelper.isUserCompletePurchase.observe(viewLifecycleOwner) {
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), false, "in_app_offer_onStart_accept_iap"
            )
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), false, "in_app_offer_onStart_accept"
            )
            InterFragmentCommunicationModel.entryInterstitialFired.postValue(true)
        }

        setOnClickListeners()

        InitializeExternalManagers()

        WaitForAdToLoad()

        handleOnBackPressed()

    }

    /**
     * The wait follows the view: it is cancelled when the view is destroyed, and a new view
     * starts its own.
     */
    fun WaitForAdToLoad() {
        // When the delay ends, the flow continues whether or not the ad is ready.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(minWaitingTimeForEntryAd)

            ContinueFlowAfterLoader()
        }
    }

    /**
     * Every splash zone leads to continueClicked; splashWrapper's zones stay switched off by
     * setAllEnabled(false) until enableAllClickZones runs, which happens when the continue button
     * or the offer is shown.
     */
    private fun setOnClickListeners() {
        viewBinding.continueBtn.setOnClickListener {
            continueClicked()
        }
        viewBinding.splashWrapper.setOnClickListener {
            continueClicked()
        }
        viewBinding.appNameTxt.setOnClickListener {
            continueClicked()
        }
        viewBinding.splashIcon.setOnClickListener {
            continueClicked()
        }
        viewBinding.appNameTxt.setOnClickListener {
            continueClicked()
        }
    }

    /**
     * Non-premium users get the entry ad from adsManager, while premium users skip it and the
     * interstitial-fired signal is posted directly. The click zones are then switched off again.
     */
    private fun continueClicked() {
        val context = requireContext()
        if (Utils.getAppEntryNum(context) == 1L) {
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), true, "ftu2_5_continue_btn_click"
            )
        }
        if (!isPremium) {
            adsManager.showAdOnEntry()
        } else {
            InterFragmentCommunicationModel.entryInterstitialFired.postValue(true)
        }
        disableAllClickZones()
    }

    /**
     * The callback is always enabled and is removed with the view: back finishes the activity only
     * in white-screen mode, and in any other state the press is consumed with no effect.
     */
    private fun handleOnBackPressed() {
        val callback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.whiteScreen.visibility == View.VISIBLE) {
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Timeline from view creation: the icon fades in over 0–300 ms, the app name over 300–600 ms,
     * and the loader appears at 900 ms (600 plus activateLoader's 300), well before
     * ContinueFlowAfterLoader runs at 5000 ms.
     */
    private fun setUpSplashAnimation() {
        disableAllClickZones()
        viewBinding.splashIcon.alpha = 0f
        viewBinding.splashIcon.visibility = View.VISIBLE
        viewBinding.splashIcon.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)

        lifecycleScope.launch {
            delay(300)
            viewBinding.appNameTxt.alpha = 0f
            viewBinding.appNameTxt.visibility = View.VISIBLE
            viewBinding.appNameTxt.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        }

        lifecycleScope.launch {
            delay(600)
            activateLoader()
        }
    }

    private fun activateLoader() {
        lifecycleScope.launch {
            delay(300)
            // Any exception while touching the binding is swallowed, leaving the loader hidden.
            try {
                viewBinding.progressBarLoading.visibility = View.VISIBLE
            } catch (_: Exception) { }
        }
    }

    private fun disableAllClickZones() {
        viewBinding.splashWrapper.setAllEnabled(false)
    }

    private fun enableAllClickZones() {
        viewBinding.splashWrapper.setAllEnabled(true)
    }

    /**
     * Chooses one outcome, checked in order: white screen, then forceUpdateVerNumber above 6 (7
     * navigates to ForceUpdate, 6 does not), then the in-app offer, then the continue button if
     * ads on start are enabled, otherwise the sequence-finished signal.
     */
    fun ContinueFlowAfterLoader() {
        if (remoteConfigHelper.isWhiteScreenOnStartNeedToShow()) {
            // White screen mode
            viewBinding.whiteScreen.visibility = View.VISIBLE
        } else {
            viewBinding.whiteScreen.visibility = View.INVISIBLE
            if (remoteConfigHelper.forceUpdateVerNumber > 6) {
                viewBinding.progressBarLoading.visibility = View.INVISIBLE
                communicationModel.moduleNavigation.postValue(NavigationUserEvents.ForceUpdate)
            } else {
                if (!showInAppOffer()) { // true means the in-app offer was shown
                    if (remoteConfigHelper.adsOnStartConfiguration.isEnabled) {
                        viewBinding.goProView.goProViewWrapper.visibility = View.INVISIBLE
                        viewBinding.progressBarLoading.visibility = View.INVISIBLE
                        // Alpha is zeroed before the button is made visible, so it fades in over
                        // 300 ms instead of appearing at once.
                        viewBinding.continueBtn.alpha = 0f
                        viewBinding.continueBtn.visibility = View.VISIBLE
                        viewBinding.continueBtn.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setListener(null)

                        val context = requireContext()
                        if (Utils.getAppEntryNum(context) == 1L) {
                            appEventsHelper.logEvent(
                                listOf(
                                    Firebase
                                ), true, "ftu2_4_continue_btn_imp"
                            )
                        }

                        lifecycleScope.launch {
                            enableAllClickZones()
                        }
                    } else {
                        // With ads on start disabled there is no button to tap, so the sequence is
                        // reported finished right away.
                        InterFragmentCommunicationModel.entryAdSequenceFinished.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the offer overlay was shown. The in_app_offer_on_start event is
     * logged for every non-premium user whose in-app type is not NO_INAPP, even when remote config
     * keeps the offer hidden.
     */
    private fun showInAppOffer(): Boolean {

        if (remoteConfigHelper.getInAppType() != RemoteConfigHelper.InAppType.NO_INAPP && !isPremium) {
            appEventsHelper.logEvent(
                listOf(
                    Firebase
                ), false, "in_app_offer_on_start"
            )
        }

        if (remoteConfigHelper.isInAppOfferNeedToShowOnStart() &&
            remoteConfigHelper.getInAppType() != RemoteConfigHelper.InAppType.NO_INAPP &&
            !isPremium
        ) {
            lifecycleScope.launch {
                enableAllClickZones()
            }
            viewBinding.progressBarLoading.visibility = View.INVISIBLE
            viewBinding.splashIcon.visibility = View.INVISIBLE

            // The {PRICE} token in the label is replaced by the durable price; for example, "Get
            // it for {PRICE}" with "$4.99" gives "Get it for $4.99".
            viewBinding.goProView.buyFullAppPrice.text = requireContext().resources.getString(R.string.go_vip_price_label).replace("{PRICE}", viewModel.getDurablePrice())

            // Launching billing does not move the flow on; it continues from the isUserCanceled or
            // isUserCompletePurchase observers set in onViewCreated.
            viewBinding.goProView.inappCtaLabelWrap.setOnClickListener {
                inappHelper.launchRegularOneTimeBillingFlow(requireCompatActivity())
                appEventsHelper.logEvent(
                    listOf(
                        Firebase
                    ), false, "in_app_offer_onStart_click_iap"
                )
            }
            viewBinding.goProView.continueWithAdsBtn.setOnClickListener {
                continueWithAdsClickedOrUserCanceledInAppOffer()
                appEventsHelper.logEvent(
                    listOf(
                        Firebase
                    ), false, "in_app_offer_onStart_click_ads"
                )
            }

            viewBinding.goProView.termsBtn.setOnClickListener {
                utils.openTermsOfUseLink(requireCompatActivity())
            }

            // Consume taps so they don't reach the views below the offer
            viewBinding.goProView.goProViewWrapper.setOnClickListener {
            }

            viewBinding.goProView.goProViewWrapper.visibility = View.VISIBLE
            appEventsHelper.logEvent(listOf(Firebase), false, "in_app_offer_onStart_imp")
            appEventsHelper.logEvent(listOf(Firebase), false, "in_app_offer_onStart_imp_iap")
            appEventsHelper.logEvent(listOf(Firebase), false, "inapp_offer_imp")
            return true
        }
        return false
    }

    /**
     * Used by both the offer's continue-with-ads button and billing cancellation: with ads on
     * start enabled it goes through continueClicked (ad or premium skip), otherwise it only posts
     * sequence-finished.
     */
    private fun continueWithAdsClickedOrUserCanceledInAppOffer() {
        if (remoteConfigHelper.adsOnStartConfiguration.isEnabled) {
            continueClicked()
        } else {
            InterFragmentCommunicationModel.entryAdSequenceFinished.postValue(true)
        }
    }

    private fun InitializeExternalManagers() {
        // Stores the current wall-clock time in milliseconds; nothing else is initialised here.
        adsManagerInitSystemTime = System.currentTimeMillis()
    }
}
