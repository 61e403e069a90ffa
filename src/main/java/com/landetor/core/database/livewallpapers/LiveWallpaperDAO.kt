/*
 * Room DAO for the live-wallpaper database; it declares no queries.
 */
package com.landetor.core.database.livewallpapers

import androidx.room.Dao

@Dao
interface LiveWallpaperDAO
