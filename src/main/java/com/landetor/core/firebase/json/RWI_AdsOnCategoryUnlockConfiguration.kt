/*
 * Gson-mapped settings for category-unlock ads: an on switch, frequency and capping numbers, an
 * opt_out_time value and the nested ad ID object.
 */
package com.landetor.core.firebase.json

import com.google.gson.annotations.SerializedName

data class RWI_AdsOnCategoryUnlockConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

   @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("capping")
    val capping: Int,

    @SerializedName("opt_out_time")
    val opt_out_time: Int,

    @SerializedName("adIDS")
    val adIDS: AdIDSCategoryUnlock
)
