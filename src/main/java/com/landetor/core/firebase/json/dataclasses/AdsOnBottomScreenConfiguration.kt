/*
 * Gson target for an enabled flag plus interstitial and native IDs, shaped like
 * AdsOnStartConfiguration.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnBottomScreenConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("adIDS")
    val adIDS: AdIDSSetAs
)
