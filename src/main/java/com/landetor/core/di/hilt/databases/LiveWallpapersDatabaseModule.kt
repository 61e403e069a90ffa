/*
 * Tells Hilt how to build the live-wallpaper database, its DAO and its repository in the
 * application-wide component, each only once per component because of @Singleton. The repository
 * depends on the DAO and the DAO on the database, so the first request for the repository builds
 * all three in that order.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LiveWallpapersDatabaseModule {

    @Provides
    @Singleton
    fun provideLiveWallpapersDatabase(@ApplicationContext context: Context): LiveWallpaperDatabase =
        Room.databaseBuilder(context, LiveWallpaperDatabase::class.java, "live_wallpapers_database").build()

    /**
     * The method name says category DAO but the binding type is LiveWallpaperDAO, and Dagger
     * matches bindings only by that type.
     */
    @Provides
    @Singleton
    fun provideLiveWallpaperCategoryDao(database: LiveWallpaperDatabase): LiveWallpaperDAO =
        database.liveWallpaperDao()

    @Provides
    @Singleton
    fun provideLiveWallpapersRepository(
        @ApplicationContext context: Context,
        liveWallpaperDAO: LiveWallpaperDAO
    ): LiveWallpaperRepository = LiveWallpaperRepository(context, liveWallpaperDAO)
}
