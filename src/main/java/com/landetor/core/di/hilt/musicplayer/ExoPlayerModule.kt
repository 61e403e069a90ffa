/*
 * Hilt module with two provider methods, each building a SimpleExoPlayer from the application
 * Context.
 */
package com.landetor.core.di.hilt.musicplayer

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ExoPlayerModule {

    /**
     * Builder defaults apply, since no renderers, track selector or load control are set.
     */
    @Provides
    @Singleton
    fun provideExoPlayer(@ApplicationContext context: Context): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context).build()

    /**
     * Built the same way as provideExoPlayer, with nothing configured for video.
     */
    @Provides
    @Singleton
    fun provideExoPlayerForVideo(@ApplicationContext context: Context): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context).build()
}
