/*
 * Dagger Factory for the WallpapersRepository binding, the last link of the wallpapers chain.
 * get() resolves the Context and the WallpapersCategoryDAO from their providers. The static method
 * then has the module construct the repository, refusing null. Since the DAO arrives through a
 * provider, it is resolved only when get() runs, not when the factory is built.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WallpapersDatabaseModule.provideWallpapersRepository.
 * The component calls the static method with the module instance it holds.
 */
public final class WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory implements Factory<WallpapersRepository> {
  private final WallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider;

  public WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory(WallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wallpapersCategoryDAOProvider = wallpapersCategoryDAOProvider;
  }

  @Override
  public WallpapersRepository get() {
    // Arguments resolve left to right, Context first, and a provider that throws stops
    // construction before the module is called.
    return provideWallpapersRepository(module, contextProvider.get(), wallpapersCategoryDAOProvider.get());
  }

  public static WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory create(WallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider) {
    return new WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory(module, contextProvider, wallpapersCategoryDAOProvider);
  }

  public static WallpapersRepository provideWallpapersRepository(WallpapersDatabaseModule instance, Context context, WallpapersCategoryDAO wallpapersCategoryDAO) {
    // A null from the module raises NullPointerException here, before it could be injected
    // anywhere.
    return Preconditions.checkNotNullFromProvides(instance.provideWallpapersRepository(context, wallpapersCategoryDAO));
  }
}
