/*
 * Holds the ad ID string read from the JSON key rwi_ringtones.
 */
package com.landetor.core.firebase.json

import com.google.gson.annotations.SerializedName

data class AdIDSCategoryUnlock (

    @SerializedName("rwi_ringtones")
    val rwi_ringtones: String
)
