/*
 * Gson-mapped resume ad settings: an on switch, frequency and capping numbers, and ad IDs nested
 * as AdIDSResume.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnResumeConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("capping")
    val capping: Int,

    @SerializedName("adIDS")
    val adIDS: AdIDSResume
)
