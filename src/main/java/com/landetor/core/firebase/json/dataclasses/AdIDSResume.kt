/*
 * Gson target for an adIDS object that carries only an appOpen ID.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdIDSResume (

    @SerializedName("appOpen")
    val appOpen: String
)
