/*
 * Dagger Factory for the WallpapersCategoryDAO binding. get() resolves the WallpapersDatabase
 * through databaseProvider, and the static provideWallpaperCategoryDao asks the stored module for
 * the DAO. A null result is turned into an exception instead of being injected.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.WallpapersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WallpapersDatabaseModule.provideWallpaperCategoryDao.
 * The component calls the static method with the module instance it holds.
 */
public final class WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory implements Factory<WallpapersCategoryDAO> {
  private final WallpapersDatabaseModule module;

  /**
   * Only the provider is stored; the database itself is never held by this factory.
   */
  private final Provider<WallpapersDatabase> databaseProvider;

  public WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory(WallpapersDatabaseModule module, Provider<WallpapersDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WallpapersCategoryDAO get() {
    // The database is looked up again on every call, so this factory adds no caching of its own.
    return provideWallpaperCategoryDao(module, databaseProvider.get());
  }

  public static WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory create(WallpapersDatabaseModule module, Provider<WallpapersDatabase> databaseProvider) {
    return new WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory(module, databaseProvider);
  }

  public static WallpapersCategoryDAO provideWallpaperCategoryDao(WallpapersDatabaseModule instance, WallpapersDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWallpaperCategoryDao(database));
  }
}
