/*
 * Forwards already-resolved dependencies to NetworkServiceModule.provideNetworkService. Unlike the
 * Factory classes in this package, it holds no providers and has no instances, so it never
 * resolves a dependency itself.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.network.NetworkService;
import com.landetor.core.utils.Utils;

import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkServiceModule.provideNetworkService; the component calls the static method directly.
 */
public final class NetworkServiceModule_ProvideNetworkServiceFactory {
  /**
   * Private, so the class only carries its static method and is never instantiated.
   */
  private NetworkServiceModule_ProvideNetworkServiceFactory() {
  }

  public static NetworkService provideNetworkService(NetworkServiceModule instance, Context context, RingtonesRepository ringtonesRepository, WallpapersRepository wallpapersRepository, LiveWallpaperRepository liveWallpaperRepository, Utils utils, DecryptionHelper decryptionHelper, AppEventsHelper appEventsHelper) {
    // All seven arguments go through unchanged, and a null from the module method makes
    // checkNotNullFromProvides throw instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(context, ringtonesRepository, wallpapersRepository, liveWallpaperRepository, utils, decryptionHelper, appEventsHelper));
  }
}
