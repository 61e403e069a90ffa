/*
 * Gson-mapped set-as ad settings, with a nativeFirst flag beside the on switch, frequency, capping
 * and the AdIDSSetAs ad IDs.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnSetAsConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("nativeFirst")
    val nativeFirst: Boolean,

    @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("capping")
    val capping: Int,

    @SerializedName("adIDS")
    val adIDS: AdIDSSetAs
)
