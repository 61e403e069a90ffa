/*
 * Runs the settings screen. It takes UserSettings and Utils from a Hilt entry point, hands them to
 * a SettingsViewModel, and wires each row to that view model. BaseFragment calls
 * onInitDependencyInjection and then onInitDataBinding while creating the view, so both fields are
 * set before onViewCreated uses them. The theme and cache labels refresh through LiveData observed
 * on the view lifecycle. The cache row posts a request instead of acting itself, and the consent
 * row appears only after an asynchronous check. The companion flag is cleared when the fragment is
 * removed.
 */
package com.landetor.classes.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.landetor.classes.BaseApplication
import com.landetor.classes.ConsentActivity
import com.landetor.classes.R
import com.landetor.classes.databinding.FragmentSettingsBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.SettingsViewModel
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoints

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {

    /**
     * Set in onInitDependencyInjection, which needs the attached activity's application, hence
     * lateinit.
     */
    lateinit var userSettings: UserSettings
    lateinit var utils: Utils

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    override fun onInitDependencyInjection() {
        val dependencies = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        userSettings = dependencies.userSettings()
        utils = dependencies.utils()
    }

    override fun onInitDataBinding() {
        // Reading the delegate's value right away sets viewModel before it is given its
        // dependencies and bound to the layout.
        viewModel = viewModels<SettingsViewModel>().value
        // Must come before any view model call in onViewCreated, which reads these dependencies.
        viewModel.initDependencies(userSettings, utils)
        viewBinding.setFragment(this)
        viewBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = requireActivity()

        viewBinding.backButton.setOnClickListener { act.onBackPressed() }

        // The state is set before the listener is attached, so the initial value is not written
        // back through setNotifsOn.
        viewBinding.notifSwitch.isChecked = viewModel.areNotifsOn()
        viewBinding.notifSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setNotifsOn(isChecked) }

        // The dialog posts the new choice here.
        viewModel.userThemeSelection.observe(viewLifecycleOwner) {
            // The theme's ordinal indexes the same string array the theme dialog lists.
            viewBinding.themeChoice.text = resources.getStringArray(R.array.system_theme_types)[it.ordinal]
        }
        viewBinding.themeWrap.setOnClickListener { viewModel.activateThemeSelection(this) }

        viewBinding.languageName.text = viewModel.returnCurrentLanguage()
        viewBinding.languageWrap.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_languagesFragment)
        }

        // Utils.clearCache posts here once the cache is gone.
        UserSettings.clearCacheRefresher.observe(viewLifecycleOwner) {
            viewBinding.clCacheLabel.text = viewModel.returnCurrentCacheSizeLabel(act)
        }
        // Also set directly, so the label is filled before any refresh is posted.
        viewBinding.clCacheLabel.text = viewModel.returnCurrentCacheSizeLabel(act)
        viewBinding.clCacheWrap.setOnClickListener {
            // Posts to the activity-scoped model, which handles the dialog, instead of showing it
            // here.
            communicationModel.moduleNavigation.postValue(NavigationUserEvents.ClearCacheDialog)
        }

        initManageConsent()

        viewBinding.rateWrap.setOnClickListener { viewModel.rateApp(act) }
        viewBinding.shareWrap.setOnClickListener { viewModel.shareApp(act) }
        viewBinding.moreAppsWrap.setOnClickListener { viewModel.moreApps(act) }
        viewBinding.privacyWrap.setOnClickListener { viewModel.privacyPolicy(act) }
        viewBinding.termsOfUseWrap.setOnClickListener { viewModel.termsOfUse(act) }

        viewBinding.appVersion.text = viewModel.returnCurrentAppVersion()
    }

    /**
     * Loads the consent form after the consent info update; the row shows only when a form was
     * obtained and consent applies to the user (BaseApplication.isManageConsentBtnRequired).
     */
    private fun initManageConsent() {
        val act = requireActivity()
        val consentInformation = UserMessagingPlatform.getConsentInformation(act)
        // Both error callbacks are empty, so any failure leaves the row at its layout visibility.
        consentInformation.requestConsentInfoUpdate(act, ConsentRequestParameters.Builder().build(), {
            if (consentInformation.isConsentFormAvailable) {
                UserMessagingPlatform.loadConsentForm(act, { form ->
                    BaseApplication.consentForm = form
                    // Any status other than NOT_REQUIRED counts as required, UNKNOWN included.
                    val geoRequired = consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED
                    if (BaseApplication.isManageConsentBtnRequired(geoRequired)) {
                        // Runs inside the asynchronous callbacks, after the form has loaded and
                        // the check has passed.
                        viewBinding.manageConsentWrap.visibility = View.VISIBLE
                    }
                }, {})
            }
        }, {})
        // Attached straight away, independent of the asynchronous check.
        viewBinding.manageConsentWrap.setOnClickListener {
            startActivity(Intent(act, ConsentActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared only when the screen closes, not when another screen covers it or the activity
        // is recreated, so MainActivity's settings button works again after back.
        if (isRemoving) {
            settingsClicked = false
        }
    }

    companion object {
        /** Set by MainActivity when it opens this screen, so a second tap does not open it twice. */
        var settingsClicked = false
    }
}
