/*
 * Drives the home screen chrome from navigation. A destination listener maps each destination to a
 * NavigationState in the shared NavigationStateManager, and the bottom navigation, back button and
 * credits LiveData are all derived from that shared state. The listener also sets
 * blockingBottomAdActive, which is true only on goProFragment. initDependencies must be called
 * before isUserPremium is read.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.landetor.common.ui.viewstate.BottomNavigationState
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.ringtones.R
import com.landetor.ringtones.ui.viewstate.HeaderNavigationState

import timber.log.Timber

class HomeViewModel : ViewModel() {
    lateinit var inAppHelper: InAppHelper

    init {
        Timber.tag(HomeViewModel::class.java.name)
    }

    lateinit var isUserPremium: LiveData<Boolean>
    fun initDependencies(iH: InAppHelper) {
        inAppHelper = iH
        isUserPremium = inAppHelper.isUserPremium
    }


    /**
     * Each call adds one more listener, so calling it again for the same controller posts twice
     * per destination change.
     */
    fun navigationControllerChanged(navController: NavController) {
        navController.addOnDestinationChangedListener { controller, destination, bundle ->
            blockingBottomAdActive.postValue( R.id.goProFragment == destination.id)

            if (destination.id == R.id.categoryFragment2) {
                // Only the last value posted before the main thread dispatches reaches observers.
                // Favorites gets BackButton, the same as the default branch.
                NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
            } else if (destination.id == R.id.favoritesFragment) {
                NavigationStateManager.navigationState.postValue(NavigationState.BackButton)
            } else if (destination.id == R.id.singleRingtoneFragment ||
                destination.id == R.id.singleRingtoneFragment2
            ) {
                NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
            } else if (destination.id == R.id.searchFragment) {
                NavigationStateManager.navigationState.postValue(NavigationState.BackButtonNoSettings)
            } else {
                NavigationStateManager.navigationState.postValue(NavigationState.BackButton)
            }
        }
    }

    private val state: MutableLiveData<HeaderNavigationState> = MutableLiveData()


    val blockingBottomAdActive : MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Recomputed whenever the shared navigation state changes.
     */
    val stateOfBottomNav : LiveData<BottomNavigationState> = Transformations.map(
        NavigationStateManager.navigationState,stateOfBottomNavMapper
    )

    /**
     * True for any back-style state. For example, opening searchFragment posts
     * BackButtonNoSettings, so the back button shows.
     */
    val backBtnVisible = Transformations.map(NavigationStateManager.navigationState){
        Timber.i(" back button state $it")
        it.isBackWithCredits() || it.isBackButton() || it.isBackButtonNoSettings()  || it.isBackWithOutCredits()
    }

    // The credits button is currently never shown.
    val creditsBtnVisible = Transformations.map(NavigationStateManager.navigationState){
        Timber.i(" creditsBtnVisible state ${NavigationStateManager.navigationState.value.toString()}")
        it.isBackWithCredits()
        false
    }


}
