/*
 * Hilt module that builds the ringtones Room database, takes its CategoryDAO, and wraps that DAO
 * with the application Context in RingtonesRepository. Each is an application singleton, built in
 * that dependency order.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RingtonesDatabaseModule {

    /**
     * Room uses "ringtones_database" as the file name, so changing it makes Room open a different,
     * empty database.
     */
    @Provides
    @Singleton
    fun provideRingtonesDatabase(@ApplicationContext context: Context): RingtonesDatabase =
        Room.databaseBuilder(context, RingtonesDatabase::class.java, "ringtones_database").build()

    @Provides
    @Singleton
    fun provideCategoryDao(database: RingtonesDatabase): CategoryDAO = database.categoryDao()

    /**
     * The repository reaches the ringtones data only through the CategoryDAO it receives here.
     */
    @Provides
    @Singleton
    fun provideRingtonesRepository(
        @ApplicationContext context: Context,
        categoryDAO: CategoryDAO
    ): RingtonesRepository = RingtonesRepository(context, categoryDAO)
}
