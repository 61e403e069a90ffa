package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity

/**
 * A wallpaper category's name in one language.
 */
@Entity(primaryKeys = ["language", "catId"])
data class WallpaperCategoryName(
    val language: String,
    val catId: String,
    val catName: String
)
