/*
 * Keeps the application context; without a scope, Hilt builds a new instance per injection.
 */
package com.landetor.core.network.parser.livewallpaper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LiveWallpaperParser @Inject constructor(@ApplicationContext private val context: Context)
