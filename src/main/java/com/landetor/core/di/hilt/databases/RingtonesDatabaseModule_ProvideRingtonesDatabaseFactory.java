/*
 * Dagger Factory for the RingtonesDatabase binding. get() resolves the application Context, and
 * the static provideRingtonesDatabase has the module build the Room database, throwing if the
 * module returns null.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.ringtones.RingtonesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RingtonesDatabaseModule.provideRingtonesDatabase.
 * The component calls the static method with the module instance it holds.
 */
public final class RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory implements Factory<RingtonesDatabase> {
  private final RingtonesDatabaseModule module;

  private final Provider<Context> contextProvider;

  public RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(RingtonesDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonesDatabase get() {
    // No caching here: two get() calls build two database objects, so a single instance per app
    // depends on the @Singleton scope on the module method.
    return provideRingtonesDatabase(module, contextProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory create(RingtonesDatabaseModule module, Provider<Context> contextProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(module, contextProvider);
  }

  public static RingtonesDatabase provideRingtonesDatabase(RingtonesDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingtonesDatabase(context));
  }
}
