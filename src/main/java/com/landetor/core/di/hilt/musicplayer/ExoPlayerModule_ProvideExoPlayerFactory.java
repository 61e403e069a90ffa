package com.landetor.core.di.hilt.musicplayer;

import android.content.Context;
import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Preconditions;

/**
 * Dagger factory for ExoPlayerModule.provideExoPlayer; the component calls the static method directly.
 */
public final class ExoPlayerModule_ProvideExoPlayerFactory {
  private ExoPlayerModule_ProvideExoPlayerFactory() {
  }

  public static SimpleExoPlayer provideExoPlayer(ExoPlayerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context));
  }
}
