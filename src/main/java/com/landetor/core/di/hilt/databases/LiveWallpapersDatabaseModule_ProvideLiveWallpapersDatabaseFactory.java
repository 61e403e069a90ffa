/*
 * Supplies LiveWallpaperDatabase to Dagger. get() resolves the application Context from its
 * provider and passes it, with the stored module, to provideLiveWallpapersDatabase. No instance is
 * kept here, so each get() would build a new Room database; the @Singleton single instance is not
 * held by this class.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LiveWallpapersDatabaseModule.provideLiveWallpapersDatabase.
 * The component calls the static method with the module instance it holds.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory implements Factory<LiveWallpaperDatabase> {
  private final LiveWallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  public LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveWallpaperDatabase get() {
    // The Context is read from contextProvider on every call instead of being stored in the
    // factory.
    return provideLiveWallpapersDatabase(module, contextProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory create(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory(module, contextProvider);
  }

  public static LiveWallpaperDatabase provideLiveWallpapersDatabase(LiveWallpapersDatabaseModule instance, Context context) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // code that uses the database.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpapersDatabase(context));
  }
}
