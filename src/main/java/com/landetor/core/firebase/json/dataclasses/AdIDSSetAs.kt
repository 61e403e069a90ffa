/*
 * Gson target for an adIDS object holding an interstitial and a native ID.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdIDSSetAs (

    @SerializedName("interstitial")
    val interstitial: String,

    @SerializedName("native")
    val native: String
)
