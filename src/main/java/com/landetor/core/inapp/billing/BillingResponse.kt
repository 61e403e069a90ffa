/*
 * Checks a Play Billing response code against fixed groups; a code in no group leaves all five
 * checks false, and isOk is the only check true for OK.
 */
package com.landetor.core.inapp.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Sorts a billing response code into what the caller can do about it. */
class BillingResponse(val code: Int) {
    val isOk get() = code == BillingResponseCode.OK
    /**
     * ITEM_ALREADY_OWNED is not OK, yet counts as a graceful outcome.
     */
    val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED
    /**
     * Each set is rebuilt on every read.
     */
    val isRecoverableError
        get() = code in setOf(BillingResponseCode.ERROR, BillingResponseCode.SERVICE_DISCONNECTED)
    val isNonrecoverableError
        get() = code in setOf(
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR
        )
    val isTerribleFailure
        get() = code in setOf(
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_NOT_OWNED,
            BillingResponseCode.USER_CANCELED
        )
}
