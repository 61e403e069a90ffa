/*
 * Runs the premium purchase screen. Dependencies come from a Hilt entry point, and the view model
 * gets them and supplies the durable price and purchase calls. The layout calls back through
 * CommonInterfaces.GoProInterface. The selected subscription is kept here and resolved when a buy
 * flow fires.
 */
package com.landetor.ringtones.ui.fragments

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.databinding.ViewGoProV1Binding
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.interfaces.CommonInterfaces
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.viewmodels.GoProViewModel
import dagger.hilt.EntryPoints

/** The go-pro screen: the premium offers of view_go_pro_v1 and their purchase flows. */
class GoProFragment : BaseFragment<ViewGoProV1Binding, GoProViewModel>(com.landetor.common.R.layout.view_go_pro_v1),
    CommonInterfaces.GoProInterface {

    lateinit var inAppHelper: InAppHelper
    lateinit var utils: Utils

    /**
     * Used when fireBuyFlow gets SELECTED_SUBSCRIPTION; it stays yearly until setBuyFlowSelection
     * changes it.
     */
    private var selectedBuyFlow = CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION

    /**
     * Must run before onInitDataBinding, which passes these lateinit fields to the view model and
     * would otherwise throw.
     */
    override fun onInitDependencyInjection() {
        val hiltEntry = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        inAppHelper = hiltEntry.inAppHelper()
        utils = hiltEntry.utils()
    }

    override fun onInitDataBinding() {
        viewModel = viewModels<GoProViewModel>().value
        viewModel.initDependencies(inAppHelper, utils)
        viewBinding.fragment = this
        // Set once, when the binding is initialised.
        viewBinding.priceDurable.text = viewModel.getDurrablePrice()
        // The layout binds no action to its back button
        viewBinding.backButton.setOnClickListener { findNavController().navigateUp() }
    }

    override fun setBuyFlowSelection(buyFlow: CommonInterfaces.BuyFlow) {
        selectedBuyFlow = buyFlow
    }

    override fun openTermsOfUse() = viewModel.openTermsOfUse(requireActivity())

    override fun openPrivacyPolicy() = viewModel.openPrivacyPolicy(requireActivity())

    override fun fireBuyFlow(buyFlow: CommonInterfaces.BuyFlow) {
        // Example: after setBuyFlowSelection(MONTHLY_SUBSCRIPTION), SELECTED_SUBSCRIPTION becomes
        // monthly. Every value other than monthly or yearly ends in the durable purchase.
        val flow = if (buyFlow == CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION) selectedBuyFlow else buyFlow
        when (flow) {
            CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> viewModel.fireMonthlyBuyFlow(requireActivity())
            CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> viewModel.fireYearlyBuyFlow(requireActivity())
            else -> viewModel.fireDurrableInapp(requireActivity())
        }
    }
}
