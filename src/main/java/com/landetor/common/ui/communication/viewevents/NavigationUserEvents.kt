/*
 * One event type per request. Requests without arguments are singleton objects matched by
 * identity; the classes carry the callbacks and data a dialog needs. The base is abstract rather
 * than sealed, so a when expression over these events needs an else branch.
 */
package com.landetor.common.ui.communication.viewevents

import android.text.Spanned

/** Navigation and dialog requests that fragments post for MainActivity. */
abstract class NavigationUserEvents {
    object GoToRingtones : NavigationUserEvents()
    object GoToHomeRootFromFavorites : NavigationUserEvents()
    object GoToHomeFromFavorites : NavigationUserEvents()
    object CategoryUnlockedKonfetti : NavigationUserEvents()
    object RateAppDialog : NavigationUserEvents()
    object ClearCacheDialog : NavigationUserEvents()
    object UserSubscribed : NavigationUserEvents()
    object ForceUpdate : NavigationUserEvents()

    /**
     * Carries an action for each of the dialog's outcomes, plus whether it may be cancelled.
     */
    class NoInternetConnection(
        val openWifi: () -> Unit,
        val cancelAction: () -> Unit,
        val onInternetConnectedAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    class ErrorGettingDataEvent(
        val retryAction: () -> Unit,
        val cancelAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    class CreditsDialogEvent(val creditsText: Spanned) : NavigationUserEvents()

    class RWIVideoDialog(val unlockLabel: String, val categoryImageUrl: String) : NavigationUserEvents()
}
