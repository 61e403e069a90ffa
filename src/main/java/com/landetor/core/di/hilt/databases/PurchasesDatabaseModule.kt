/*
 * Hilt module that chains three application singletons: the purchases Room database feeds the
 * PurchaseDao, which the PurchasesRepository wraps together with the application Context.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.inapp.billing.db.PurchaseDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import db.PurchasesDatabase
import db.PurchasesRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PurchasesDatabaseModule {

    /**
     * Room uses "purchases_database" as the database file name, so renaming it leaves stored
     * purchases behind in the old file.
     */
    @Provides
    @Singleton
    fun providePurchasesDatabase(@ApplicationContext context: Context): PurchasesDatabase =
        Room.databaseBuilder(context, PurchasesDatabase::class.java, "purchases_database").build()

    /**
     * The DAO comes from the singleton database, so all its users share that one database object.
     */
    @Provides
    @Singleton
    fun providePurchaseDao(database: PurchasesDatabase): PurchaseDao = database.purchaseDao()

    @Provides
    @Singleton
    fun providePurchasesRepository(
        @ApplicationContext context: Context,
        purchaseDao: PurchaseDao
    ): PurchasesRepository = PurchasesRepository(context, purchaseDao)
}
