/*
 * Process-wide LiveData holders for the header state and the user-interaction state.
 */
package com.landetor.core.navigation

import androidx.lifecycle.MutableLiveData

object NavigationStateManager {
    val navigationState = MutableLiveData<NavigationState>()
    val userInteractionState = MutableLiveData<UserInteractionEnabledState>()
}
