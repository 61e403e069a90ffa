/*
 * Hilt module that builds two application singletons. Utils comes from the shared-preferences
 * manager, the application Context, the events helper and the remote-config helper.
 * CurrencyConversionHelper comes from the Context alone.
 */
package com.landetor.core.di.hilt.utils

import android.content.Context
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    /**
     * The four dependencies go to the Utils constructor positionally in this order, so reordering
     * either side must keep the types lined up.
     */
    @Provides
    @Singleton
    fun provideUtils(
        sharedPrefsManager: SharedPrefsManager,
        @ApplicationContext context: Context,
        appEventsHelper: AppEventsHelper,
        remoteConfigHelper: RemoteConfigHelper
    ): Utils = Utils(sharedPrefsManager, context, appEventsHelper, remoteConfigHelper)

    /**
     * Needs only the Context, so it does not depend on the Utils binding.
     */
    @Provides
    @Singleton
    fun provideCurrencyConversionHelper(@ApplicationContext context: Context): CurrencyConversionHelper =
        CurrencyConversionHelper(context)
}
