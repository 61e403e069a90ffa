package com.landetor.core.database.livewallpapers

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Holds no tables yet: nothing in the app queries it.
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class LiveWallpaperDatabase : RoomDatabase() {
    abstract fun liveWallpaperDao(): LiveWallpaperDAO
}
