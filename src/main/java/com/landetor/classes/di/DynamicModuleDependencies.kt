/*
 * SingletonC implements this interface, so any code holding the application context can call
 * EntryPointAccessors.fromApplication with it and read these instances without being injected
 * itself. Each method returns whatever binding SingletonComponent holds for its return type.
 */
package com.landetor.classes.di

import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.video.RewordedInterstitialHelper
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.download.DownloadManager
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.VideoService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.network.CallScreenDataProcessor
import com.landetor.core.network.LiveWallpaperDataProcessor
import com.landetor.core.network.NetworkService
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.RateHelper
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The singletons that fragments and dialogs (not injected themselves) take from the application. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DynamicModuleDependencies {
    /**
     * A new method here needs a binding for its type in SingletonComponent, or the component graph
     * does not build. Removing one breaks every caller that uses the accessor.
     */
    fun appEventsHelper(): AppEventsHelper
    fun remoteConfigHelper(): RemoteConfigHelper
    fun musicService(): MusicService
    fun sharedPrefsManager(): SharedPrefsManager
    fun adsManager(): AdsManager
    fun inAppHelper(): InAppHelper
    fun networkService(): NetworkService
    fun ringtonesRepository(): RingtonesRepository
    /**
     * The accessor is spelled rewardedVideoHelper although the type is RewordedVideoHelper, while
     * the next accessor keeps the Reworded spelling; callers must use these names exactly.
     */
    fun rewardedVideoHelper(): RewordedVideoHelper
    fun rewordedInterstitialHelper(): RewordedInterstitialHelper
    fun utils(): Utils
    fun rateHelper(): RateHelper
    fun permissionsManager(): PermissionsManager
    fun downloadManager(): DownloadManager
    fun userSettings(): UserSettings
    fun wallpapersRepository(): WallpapersRepository
    fun liveWallpaperRepository(): LiveWallpaperRepository
    fun liveWallpaperDataProcessor(): LiveWallpaperDataProcessor
    fun callScreenDataProcessor(): CallScreenDataProcessor
    fun callScreenRepository(): CallScreenRepository
    fun videoService(): VideoService
}
