package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

/** Native ads inside a list: one ad ID per list position. */
data class AdsListConfiguration (

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("adIDS")
    val adIDS: List<ListAd>
)
