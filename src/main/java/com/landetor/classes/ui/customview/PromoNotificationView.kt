package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import javax.inject.Inject

/** The promo for a locked category on the categories screen (completed by the promo work). */
class PromoNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @Inject lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject lateinit var inAppHelper: InAppHelper
    @Inject lateinit var ringtonesRepository: RingtonesRepository
    @Inject lateinit var wallpapersRepository: WallpapersRepository
    @Inject lateinit var callScreenRepository: CallScreenRepository
    @Inject lateinit var liveWallpapersRepository: LiveWallpaperRepository
    @Inject lateinit var rewardedVideoHelper: RewordedVideoHelper
    @Inject lateinit var appEventsHelper: AppEventsHelper
    @Inject lateinit var utils: Utils

    /** Called by the categories screen with its lifecycle; the promo work fills it in. */
    fun setUpNotifView(lifecycle: Lifecycle) {}

    /** Called once a rewarded video is loaded; the promo work fills it in. */
    fun tryToShowPremiumNotifIfNeeded() {}
}
