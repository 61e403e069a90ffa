/*
 * Gson-mapped category-unlock ad settings with the keys of RWI_AdsOnCategoryUnlockConfiguration
 * except opt_out_time, reusing AdIDSCategoryUnlock for the ad IDs.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName
import com.landetor.core.firebase.json.AdIDSCategoryUnlock

data class AdsOnCategoryUnlockConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("capping")
    val capping: Int,

    @SerializedName("adIDS")
    val adIDS: AdIDSCategoryUnlock
)
