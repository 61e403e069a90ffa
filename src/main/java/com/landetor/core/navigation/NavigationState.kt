/*
 * Six singleton header states, each paired with an is-check that is true for that object only.
 */
package com.landetor.core.navigation

/** Which header buttons MainActivity shows for the current screen. */
sealed class NavigationState {
    /**
     * Objects, so states compare by identity and each exists once.
     */
    object NoButtonInHeader : NavigationState()
    object FeatureNavigation : NavigationState()
    object BackButton : NavigationState()
    object BackWithCredits : NavigationState()
    object BackButtonNoSettings : NavigationState()
    object BackWithOutCredits : NavigationState()

    /**
     * Despite its name, this checks for FeatureNavigation.
     */
    fun isDynamicFeatureNavigation() = this is FeatureNavigation
    fun isNoButtonInHeader() = this is NoButtonInHeader
    fun isBackButtonNoSettings() = this is BackButtonNoSettings
    fun isBackButton() = this is BackButton
    fun isBackWithCredits() = this is BackWithCredits
    fun isBackWithOutCredits() = this is BackWithOutCredits
}
