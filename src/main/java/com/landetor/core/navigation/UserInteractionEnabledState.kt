/*
 * Two singleton states for whether user input is enabled, each with an is-check true only for
 * itself.
 */
package com.landetor.core.navigation

sealed class UserInteractionEnabledState {
    object EnabledUserInteraction : UserInteractionEnabledState()
    object DisabledUserInteraction : UserInteractionEnabledState()

    fun isEnabledUserInteraction() = this is EnabledUserInteraction
    fun isDisabledUserInteraction() = this is DisabledUserInteraction
}
