/*
 * Gson-mapped screen-change ad settings, carrying a single ad ID string under the key adID rather
 * than a nested ID object.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnScreenChangeConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("frequency")
    val frequency: Int,

    @SerializedName("capping")
    val capping: Int,

    @SerializedName("adID")
    val adID: String
)
