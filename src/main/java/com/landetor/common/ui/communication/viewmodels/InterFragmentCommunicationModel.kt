package com.landetor.common.ui.communication.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.livedata.SingleLiveData

/**
 * Shared by MainActivity and its fragments (activity scope). The companion events are process-wide
 * one-off events, so a recreated activity does not receive them again.
 */
class InterFragmentCommunicationModel : ViewModel() {

    val moduleNavigation = SingleLiveData<NavigationUserEvents>()
    val goHomeEvent = SingleLiveData<NavigationUserEvents>()
    val goProEvent = SingleLiveData<PremiumUserEvents>()

    companion object {
        val entryAdSequenceFinished = SingleLiveData<Boolean>()
        val entryInterstitialFired = SingleLiveData<Boolean>()
        val activateBlackInterstitialBlockingScreen = SingleLiveData<Boolean>()
        val openSectionChooserFromBackPressed = SingleLiveData<Boolean>()
        val navigationBetweenModules = SingleLiveData<NavigationUserEvents>()
        val goToCategoryUnlockFromPromoNotification = SingleLiveData<PremiumUserEvents>()
        val dialogRwiClosed = SingleLiveData<Boolean>()
    }
}
