package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One wallpaper category from the content list.
 */
@Entity
data class WallpaperCategory(
    @PrimaryKey val id: String,
    val image_url: String,
    val lock_type_id: Int,
    val number_of_wallpapers: Int,
    val color: String,
    val order: Int
)
