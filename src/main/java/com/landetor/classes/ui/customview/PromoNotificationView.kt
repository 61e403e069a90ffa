/*
 * Shows a tappable banner offering to unlock a category with a rewarded video. The view starts
 * hidden. setUpNotifView must store a lifecycle first, because tryToShowPremiumNotifIfNeeded
 * returns early without one. When the user is not premium and the video state is Loaded, a
 * coroutine on that lifecycle fetches a category id from the ringtones repository and shows the
 * view if the id is non-empty. A tap hides the view again and posts that id on a process-wide
 * one-off event.
 */
package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.landetor.classes.R
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The promo for a video-locked category: shown while a rewarded video is loaded and the user is
 * not premium; a tap asks the categories screen to unlock that category with the video.
 */
@AndroidEntryPoint
class PromoNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_PromoNotificationView(context, attrs) {
    /**
     * Hilt fills these fields through PromoNotificationView_MembersInjector while the view is
     * injected, so they must not be read earlier.
     */
    @Inject lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject lateinit var inAppHelper: InAppHelper
    @Inject lateinit var ringtonesRepository: RingtonesRepository
    @Inject lateinit var wallpapersRepository: WallpapersRepository
    @Inject lateinit var callScreenRepository: CallScreenRepository
    @Inject lateinit var liveWallpapersRepository: LiveWallpaperRepository
    @Inject lateinit var rewardedVideoHelper: RewordedVideoHelper
    @Inject lateinit var appEventsHelper: AppEventsHelper
    @Inject lateinit var utils: Utils

    private var lifecycle: Lifecycle? = null
    /**
     * Written by the fetch in tryToShowPremiumNotifIfNeeded and read by the click listener, so a
     * tap posts the last id found.
     */
    private var catID: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_promo_notification, this, true)
        visibility = GONE
        setOnClickListener {
            // Hiding before posting keeps a second tap from sending the same unlock request again.
            visibility = GONE
            InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification
                .postValue(PremiumUserEvents.UnlockCategoryOnRvPromoNotification(catID))
        }
    }

    fun setUpNotifView(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // The lambda turns the given lifecycle into a LifecycleOwner. Becoming premium hides the
        // view, but losing premium never shows it again.
        inAppHelper.isUserPremium.observe(LifecycleOwner { lifecycle }) { if (it) visibility = GONE }
        tryToShowPremiumNotifIfNeeded()
    }

    fun tryToShowPremiumNotifIfNeeded() {
        // Before setUpNotifView has run this is null, and the call does nothing.
        val lifecycle = lifecycle ?: return
        // Both checks run before any coroutine starts, so a premium user or a video that is not
        // Loaded leaves visibility unchanged.
        if (Utils.isUserPremium(context) ||
            rewardedVideoHelper.currentRewradedVideoState != RewordedVideoState.Loaded
        ) return
        lifecycle.coroutineScope.launch {
            catID = ringtonesRepository.getFirstCatIDForUnlockingOnVideo()
            // A null or empty id leaves the view hidden.
            if (!catID.isNullOrEmpty()) visibility = VISIBLE
        }
    }
}
