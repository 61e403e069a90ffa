/*
 * Takes the module and an already-resolved Context and returns the player built by
 * provideExoPlayerForVideo.
 */
package com.landetor.core.di.hilt.musicplayer;

import android.content.Context;
import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Preconditions;

/**
 * Dagger factory for ExoPlayerModule.provideExoPlayerForVideo; the component calls the static method directly.
 */
public final class ExoPlayerModule_ProvideExoPlayerForVideoFactory {
  private ExoPlayerModule_ProvideExoPlayerForVideoFactory() {
  }

  public static SimpleExoPlayer provideExoPlayerForVideo(ExoPlayerModule instance, Context context) {
    // A null player from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayerForVideo(context));
  }
}
