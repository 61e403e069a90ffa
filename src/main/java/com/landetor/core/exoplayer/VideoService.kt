/*
 * One Hilt singleton that keeps the injected SimpleExoPlayer for the app.
 */
package com.landetor.core.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoService @Inject constructor(private val player: SimpleExoPlayer)
