/*
 * Declares the Room database that holds the three wallpaper tables at schema version 1, without
 * exporting the schema to a file, and exposes the one DAO that reads and writes them.
 */
package com.landetor.core.database.wallpapers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName

@Database(
    entities = [WallpaperCategory::class, WallpaperCategoryName::class, Wallpaper::class],
    version = 1,
    exportSchema = false
)
abstract class WallpapersDatabase : RoomDatabase() {
    abstract fun wallpapersCategoryDao(): WallpapersCategoryDAO
}
