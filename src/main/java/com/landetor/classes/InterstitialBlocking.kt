package com.landetor.classes

import android.view.View
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.navigation.UserInteractionEnabledState
import kotlinx.coroutines.delay

/** How long the interstitial blocking screen covers the app before input is given back. */
const val INTERSTITIAL_BLOCKING_TIME_MS = 1000L

/**
 * Waits while the interstitial takes over the screen, then hides MainActivity's blocking screen
 * and enables user interaction again.
 */
suspend fun interstitialBlockingJob(activity: MainActivity) {
    delay(INTERSTITIAL_BLOCKING_TIME_MS)
    activity.findViewById<View>(R.id.interstitial_blocking_screen)?.visibility = View.GONE
    NavigationStateManager.userInteractionState.postValue(UserInteractionEnabledState.EnabledUserInteraction)
}
