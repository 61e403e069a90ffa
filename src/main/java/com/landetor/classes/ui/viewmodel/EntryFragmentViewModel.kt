/*
 * Exposes premium status and the durable product price from an InAppHelper. initDependencies must
 * run before isUserPremium or getDurablePrice is used, because both read lateinit fields that
 * throw until they are assigned.
 */
package com.landetor.classes.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.landetor.core.inapp.billing.InAppHelper

class EntryFragmentViewModel: ViewModel() {

    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium: LiveData<Boolean>

    fun initDependencies(
            iH: InAppHelper
    ) {
        inAppHelper = iH
        isUserPremium = inAppHelper.isUserPremium
    }

    fun getDurablePrice(): String = inAppHelper.getDurableProductPrice()

}
