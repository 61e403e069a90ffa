/*
 * Tells Hilt how to build the call-screen database, its DAO and its repository in the
 * application-wide component, each only once per component because of @Singleton. The repository
 * needs the DAO and the DAO needs the database, so the first request for the repository builds all
 * three in that order.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.callscreen.CallScreenDAO
import com.landetor.core.database.callscreen.CallScreenDatabase
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CallScreenDatabaseModule {

    @Provides
    @Singleton
    fun provideCallScreenDatabase(@ApplicationContext context: Context): CallScreenDatabase =
        Room.databaseBuilder(context, CallScreenDatabase::class.java, "call_screen_database").build()

    @Provides
    @Singleton
    fun provideCallScreenDao(database: CallScreenDatabase): CallScreenDAO = database.callScreenDao()

    @Provides
    @Singleton
    fun provideCallScreenRepository(
        @ApplicationContext context: Context,
        callScreenDAO: CallScreenDAO
    ): CallScreenRepository = CallScreenRepository(context, callScreenDAO)
}
