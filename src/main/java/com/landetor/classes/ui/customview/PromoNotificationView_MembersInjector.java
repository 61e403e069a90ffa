/*
 * Static setters that write each dependency into the matching field of a PromoNotificationView,
 * called while the view is injected. The class holds no state and cannot be instantiated. Each
 * method only assigns one field, so their order does not matter. Until all of them have run, the
 * view's lateinit fields throw when read.
 */
package com.landetor.classes.ui.customview;

import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.utils.Utils;

public final class PromoNotificationView_MembersInjector {
  /**
   * Private, so the class serves only as a holder of static methods.
   */
  private PromoNotificationView_MembersInjector() {
  }

  /**
   * Java can assign the field directly because a Kotlin lateinit property exposes its backing
   * field with the visibility of its setter.
   */
  public static void injectRemoteConfigHelper(PromoNotificationView instance, RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectInAppHelper(PromoNotificationView instance, InAppHelper inAppHelper) {
    instance.inAppHelper = inAppHelper;
  }

  public static void injectRingtonesRepository(PromoNotificationView instance, RingtonesRepository ringtonesRepository) {
    instance.ringtonesRepository = ringtonesRepository;
  }

  public static void injectWallpapersRepository(PromoNotificationView instance, WallpapersRepository wallpapersRepository) {
    instance.wallpapersRepository = wallpapersRepository;
  }

  public static void injectCallScreenRepository(PromoNotificationView instance, CallScreenRepository callScreenRepository) {
    instance.callScreenRepository = callScreenRepository;
  }

  public static void injectLiveWallpapersRepository(PromoNotificationView instance, LiveWallpaperRepository liveWallpapersRepository) {
    instance.liveWallpapersRepository = liveWallpapersRepository;
  }

  public static void injectRewardedVideoHelper(PromoNotificationView instance, RewordedVideoHelper rewardedVideoHelper) {
    instance.rewardedVideoHelper = rewardedVideoHelper;
  }

  public static void injectAppEventsHelper(PromoNotificationView instance, AppEventsHelper appEventsHelper) {
    instance.appEventsHelper = appEventsHelper;
  }

  public static void injectUtils(PromoNotificationView instance, Utils utils) {
    instance.utils = utils;
  }
}
