/*
 * Calls UtilsModule.provideUtils with the four dependencies the component has resolved, in the
 * module's parameter order, and keeps no providers of its own.
 */
package com.landetor.core.di.hilt.utils;

import android.content.Context;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.utils.Utils;

import dagger.internal.Preconditions;

/**
 * Dagger factory for UtilsModule.provideUtils; the component calls the static method directly.
 */
public final class UtilsModule_ProvideUtilsFactory {
  private UtilsModule_ProvideUtilsFactory() {
  }

  public static Utils provideUtils(UtilsModule instance, SharedPrefsManager sharedPrefsManager, Context context, AppEventsHelper appEventsHelper, RemoteConfigHelper remoteConfigHelper) {
    // A null Utils from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUtils(sharedPrefsManager, context, appEventsHelper, remoteConfigHelper));
  }
}
