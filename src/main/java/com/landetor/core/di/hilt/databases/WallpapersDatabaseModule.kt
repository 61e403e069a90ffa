/*
 * Hilt module that chains the wallpapers Room database, its WallpapersCategoryDAO and the
 * WallpapersRepository as application singletons. Each is built from the one before, and the
 * repository also gets the application Context.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.WallpapersDatabase
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WallpapersDatabaseModule {

    /**
     * Room uses "wallpapers_database" as the file name, so renaming it leaves existing wallpaper
     * data in the old file.
     */
    @Provides
    @Singleton
    fun provideWallpapersDatabase(@ApplicationContext context: Context): WallpapersDatabase =
        Room.databaseBuilder(context, WallpapersDatabase::class.java, "wallpapers_database").build()

    /**
     * The DAO is taken from the singleton database, so every user of this DAO shares one database
     * object.
     */
    @Provides
    @Singleton
    fun provideWallpaperCategoryDao(database: WallpapersDatabase): WallpapersCategoryDAO =
        database.wallpapersCategoryDao()

    @Provides
    @Singleton
    fun provideWallpapersRepository(
        @ApplicationContext context: Context,
        wallpapersCategoryDAO: WallpapersCategoryDAO
    ): WallpapersRepository = WallpapersRepository(context, wallpapersCategoryDAO)
}
