/*
 * Supplies LiveWallpaperDAO to Dagger. get() resolves LiveWallpaperDatabase from its provider and
 * passes it, with the stored module, to provideLiveWallpaperCategoryDao. The factory keeps no
 * result, so every get() calls the module method again; this class does not hold the single
 * instance the @Singleton binding promises.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LiveWallpapersDatabaseModule.provideLiveWallpaperCategoryDao.
 * The component calls the static method with the module instance it holds.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory implements Factory<LiveWallpaperDAO> {
  private final LiveWallpapersDatabaseModule module;

  private final Provider<LiveWallpaperDatabase> databaseProvider;

  public LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory(LiveWallpapersDatabaseModule module, Provider<LiveWallpaperDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LiveWallpaperDAO get() {
    // databaseProvider.get() is evaluated first, so asking for the DAO can cause the database to
    // be built.
    return provideLiveWallpaperCategoryDao(module, databaseProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory create(LiveWallpapersDatabaseModule module, Provider<LiveWallpaperDatabase> databaseProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory(module, databaseProvider);
  }

  public static LiveWallpaperDAO provideLiveWallpaperCategoryDao(LiveWallpapersDatabaseModule instance, LiveWallpaperDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpaperCategoryDao(database));
  }
}
