/*
 * Groups the purchase flow kinds with the callbacks a go-pro screen calls on its host: choose a
 * flow, start it, or open terms or privacy.
 */
package com.landetor.common.ui.interfaces

interface CommonInterfaces {

    enum class BuyFlow { MONTHLY_SUBSCRIPTION, YEARLY_SUBSCRIPTION, SELECTED_SUBSCRIPTION, DURABLE_INAPP }

    interface GoProInterface {
        fun setBuyFlowSelection(buyFlow: BuyFlow)
        fun openTermsOfUse()
        fun openPrivacyPolicy()
        fun fireBuyFlow(buyFlow: BuyFlow)
    }
}
