/*
 * Receives the application context, utilities, decryption helper, live wallpaper parser and
 * repository through injection and keeps them as private fields.
 */
package com.landetor.core.network

import android.content.Context
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveWallpaperDataProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val utils: Utils,
    private val decryptionHelper: DecryptionHelper,
    private val liveWallpaperParser: LiveWallpaperParser,
    private val liveWallpaperRepository: LiveWallpaperRepository
)
