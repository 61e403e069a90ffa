/*
 * Lets the Dagger graph build a LiveWallpaperRepository on demand. get() takes a Context and a
 * LiveWallpaperDAO from their providers on every call. It passes them, with the stored module, to
 * the static method, which delegates to the module and rejects a null result.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LiveWallpapersDatabaseModule.provideLiveWallpapersRepository.
 * The component calls the static method with the module instance it holds.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory implements Factory<LiveWallpaperRepository> {
  private final LiveWallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LiveWallpaperDAO> liveWallpaperDAOProvider;

  public LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<LiveWallpaperDAO> liveWallpaperDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.liveWallpaperDAOProvider = liveWallpaperDAOProvider;
  }

  @Override
  public LiveWallpaperRepository get() {
    // Nothing is cached here: each get() resolves both dependencies again and calls the module
    // method again.
    return provideLiveWallpapersRepository(module, contextProvider.get(), liveWallpaperDAOProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory create(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<LiveWallpaperDAO> liveWallpaperDAOProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory(module, contextProvider, liveWallpaperDAOProvider);
  }

  public static LiveWallpaperRepository provideLiveWallpapersRepository(LiveWallpapersDatabaseModule instance, Context context, LiveWallpaperDAO liveWallpaperDAO) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpapersRepository(context, liveWallpaperDAO));
  }
}
