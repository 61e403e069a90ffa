/*
 * Serves the purchase screen. After initDependencies stores the billing helper and utilities and
 * copies the helper's premium LiveData, the one-time purchase and its price go through
 * InAppHelper. The privacy and terms links go through Utils.
 */
package com.landetor.ringtones.ui.viewmodels

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils

import timber.log.Timber

class GoProViewModel : ViewModel() {


    init {
        // Timber applies an explicit tag only to the next log call on this thread.
        Timber.tag(GoProViewModel::class.java.name)
    }

    lateinit var inAppHelper: InAppHelper
    lateinit var utils: Utils
    lateinit var isUserPremium: LiveData<Boolean>

    fun initDependencies(iAH: InAppHelper, u : Utils) {
        this.inAppHelper = iAH
        this.utils = u
        isUserPremium = inAppHelper.isUserPremium
    }



    /**
     * Starts the one-time billing flow on the given activity.
     */
    fun fireDurrableInapp(activity: Activity){
        inAppHelper.launchRegularOneTimeBillingFlow(activity)
    }

    fun openPrivacyPolicy(act : Activity){
        utils.openPrivacyPolicyLink(act)
    }

    fun openTermsOfUse(act : Activity){
        utils.openTermsOfUseLink(act)
    }

    fun getDurrablePrice(): String {
        return inAppHelper.getDurableProductPrice()
    }


    fun fireMonthlyBuyFlow(activity: Activity) {
    }

    fun fireYearlyBuyFlow(activity: Activity) {
    }

    fun getMonthlySubsPrice(): String {
        return ""
    }

    fun getYearlySubsPrice(): String {
        return ""
    }


}
