/*
 * Provides the application context and the live wallpaper DAO to callers as one Hilt-managed
 * shared instance.
 */
package com.landetor.core.database.livewallpapers.repository

import android.content.Context
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveWallpaperRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val liveWallpaperDAO: LiveWallpaperDAO
)
