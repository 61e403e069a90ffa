package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One ringtone of a category. listNumberIndicator is the running index from the list, which the
 * lists overwrite with the row number they show. Serializable, as it travels in navigation arguments.
 */
@Entity
data class Ringtone(
    @PrimaryKey val id: String,
    val cat_id: String,
    val name: String,
    val ringtone_url: String,
    val image_url: String,
    val artistName: String,
    val artistImageUrl: String,
    val albumName: String,
    val albumImageUrl: String,
    val ringtoneDuration: String,
    var listNumberIndicator: Int
) : Serializable
