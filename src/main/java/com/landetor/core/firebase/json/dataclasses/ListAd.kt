/*
 * Pairs a list position number with an ad ID read from JSON.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class ListAd(

    @SerializedName("position")
    val position: Int,

    @SerializedName("adID")
    val adID: String
)
