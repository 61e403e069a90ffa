package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One wallpaper of a category; listNumberIndicator is the running index from the list.
 */
@Entity
data class Wallpaper(
    @PrimaryKey val id: String,
    val cat_id: String,
    val name: String,
    val small_image_url: String,
    val big_image_url: String,
    val licence: String,
    val licence_url: String,
    val author: String,
    val author_url: String,
    val listNumberIndicator: Int
)
