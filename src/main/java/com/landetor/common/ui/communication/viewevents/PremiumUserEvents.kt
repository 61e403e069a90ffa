package com.landetor.common.ui.communication.viewevents

/**
 * Sealed, so a when over these events can cover both kinds without an else branch.
 */
sealed class PremiumUserEvents {
    /**
     * catID is nullable because the promo view posts whatever it last fetched.
     */
    class UnlockCategoryOnRvPromoNotification(val catID: String?) : PremiumUserEvents()
    object GoProFromDialog : PremiumUserEvents()
}
