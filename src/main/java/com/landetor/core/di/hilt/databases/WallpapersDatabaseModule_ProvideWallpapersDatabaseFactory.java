/*
 * Dagger Factory for the WallpapersDatabase binding. get() asks contextProvider for the
 * application Context and passes it, with the module, to the static method. That method runs the
 * module's Room builder and rejects null.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.wallpapers.WallpapersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WallpapersDatabaseModule.provideWallpapersDatabase.
 * The component calls the static method with the module instance it holds.
 */
public final class WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory implements Factory<WallpapersDatabase> {
  private final WallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  public WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory(WallpapersDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WallpapersDatabase get() {
    // Each call builds a fresh database object; one instance per app comes from the module
    // method's @Singleton scope, not from here.
    return provideWallpapersDatabase(module, contextProvider.get());
  }

  /**
   * Taking a provider lets the graph wire this factory before any Context is resolved.
   */
  public static WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory create(WallpapersDatabaseModule module, Provider<Context> contextProvider) {
    return new WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory(module, contextProvider);
  }

  public static WallpapersDatabase provideWallpapersDatabase(WallpapersDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWallpapersDatabase(context));
  }
}
