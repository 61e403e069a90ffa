/*
 * Connects a ringtone list screen to a music service, an in-app billing helper and a ringtone
 * repository, and turns list item actions into one-shot view events. The fragment must call
 * initDependencies first, then setRingtonesDataAndCategoryLockState, and only then observe the
 * LiveData fields. A tap on a list item only records the id and posts an event. The UI then calls
 * playStopSounds, which uses isOnline, currentRingtone and the service's loading and playing flags
 * to choose between stopping and playing.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.dialogs.DialogGoPremium
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Provides the callbacks that list items use, reading the playback state straight from the music
 * service.
 */
class RingtonesViewModel : ViewModel(), RingtoneInterfaces.RingtoneListItem {
    init {
        Timber.tag(RingtonesViewModel::class.java.name)
    }

    /**
     * These five fields stay unset until initDependencies runs, and any member that uses them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var inAppHelper: InAppHelper
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var utils: Utils

    /**
     * setRingtonesDataAndCategoryLockState replaces this object and the next one, so an observer
     * attached before that call stays on the empty placeholder.
     */
    var data: LiveData<List<RingtoneFullData>> = MutableLiveData()
    var isCategoryUnlocked: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays 1 until the repository's lock type for the category is loaded.
     */
    var lockType = 1;
    val event = SingleLiveData<RingtoneListViewEvent>()
    var currentRingtone: Ringtone? = null

    lateinit var exoPlayerState: MutableLiveData<ExoPlayerState>
    lateinit var durationProgress: MutableLiveData<String>

    lateinit var exoPlayerStateError: SingleLiveData<Boolean>
    lateinit var isUserPremium: LiveData<Boolean>
    /**
     * An empty string means no song is selected, and resetCurrentSongId returns it to that state.
     */
    var currentRingtoneid: String = ""

    /**
     * When this is false, playStopSounds never starts playback and shows the no-internet dialog
     * instead.
     */
    var isOnline = true

    fun initDependencies(
        rR: RingtonesRepository,
        mS: MusicService,
        inH: InAppHelper,
        aEH: AppEventsHelper,
        u: Utils,

        ) {

        this.ringtonesRepository = rR
        this.musicService = mS
        this.inAppHelper = inH
        this.appEventsHelper = aEH
        this.utils = u

        // From here on, these fields are the music service's own LiveData objects, so its updates
        // reach observers directly.
        durationProgress = musicService.playerProgress
        exoPlayerState = musicService.playerState as MutableLiveData<ExoPlayerState>
        exoPlayerStateError = musicService.playerStateError
        isUserPremium = inAppHelper.isUserPremium
    }

    override val isSoundPlaying get() = musicService.isPlayerPlayingSound

    override val isSoundLoading: Boolean
        get(){
            Timber.v("isSoundLoading %s", musicService.isPlayerBuffering)
            return musicService.isPlayerBuffering
        }

    /**
     * Only records the id and posts an event, and the observer decides whether to call
     * playStopSounds.
     */
    override fun playStopSoundsClicked(ringtone: Ringtone, pos: Int) {
        this.currentRingtoneid = ringtone.id
        event.postValue(RingtoneListViewEvent.PlayStopSound(ringtone,pos))
    }

    /**
     * Replays the remembered ringtone through playStopSounds, for example after the no-internet
     * dialog, and does nothing when its url is empty.
     */
    fun RetryPlayingLastUrl() {
        if (currentRingtone?.ringtone_url?.isEmpty()!!)
            return
        playStopSounds(currentRingtone!!)
    }

    /**
     * Tapping ringtone A once plays it, because the url differs from the current one. Tapping it
     * again while it plays stops it, and a third tap plays it again.
     */
    fun playStopSounds(ringtone: Ringtone) {
        // offline: remember the ringtone, stop playback and show the no-internet dialog

        if ( !isOnline) {
            currentRingtone = ringtone
            musicService.stop()
            event.postValue(RingtoneListViewEvent.FireNoInternetDialog)
            return
        }

        // a different url than the current one: start playing it
        if (currentRingtone?.ringtone_url != ringtone.ringtone_url) {
            musicService.stop()
            musicService.play(ringtone)
            currentRingtone = ringtone
            return
        }

        // same ringtone: stop it while loading or playing, otherwise play it again
        if (isSoundLoading)
            musicService.stop()
        else if (isSoundPlaying) {
            musicService.stop()

        } else
            musicService.play(ringtone)
        // Stored on every online path, so the next call compares against this ringtone's url.
        currentRingtone = ringtone

    }

    fun stopPlayer() {
        musicService.stop()
    }

    override fun RingtoneClickToSinglePage(ringtone: RingtoneFullData) {
        event.postValue(RingtoneListViewEvent.OpenSingleRingtone(ringtone))
    }

    override fun updateFavoriteStateRingtone(ringtone: RingtoneFullData) {
        // Runs in viewModelScope, so the update is cancelled if the view model is cleared first.
        viewModelScope.launch { updateFavoriteState(ringtone, this@RingtonesViewModel) }
    }

    /**
     * Opens the go-premium dialog for the given category
     */
    fun OpenGoPremiumDialog(
        frag: Fragment,
        categoryName: String,
        categoryImage: String,
        ringtoneNumber: String
    ) {
        val goPremiumDialog = DialogGoPremium()
        val bundle = Bundle()

        bundle.putString("categoryName", categoryName)
        bundle.putString("categoryImage", categoryImage)
        bundle.putString("itemNum", ringtoneNumber)
        goPremiumDialog.arguments = bundle

        // The tag comes from the shared dialog tags, so the dialog can be found in the child
        // fragment manager by that tag.
        goPremiumDialog.show(
            frag.childFragmentManager,
            BaseDialogClass.Companion.DialogTags.GoPremium.toString()
        )
    }

    suspend fun setRingtonesDataAndCategoryLockState(
        categoryId: String,
        context: Context
    ) {
        // Returns only after the repository queries finish, and the fragment must re-read data and
        // isCategoryUnlocked afterwards.
        data = ringtonesRepository.getAllRingtonesById(categoryId)
        isCategoryUnlocked = ringtonesRepository.isCategoryUnlocked(categoryId = categoryId)
        lockType = ringtonesRepository.getCategoryLockType(categoryId = categoryId)
    }

    /**
     * Updates the stored lock state of the category
     */
    fun updateCategoryLockState(categoryId: String, lockState: Boolean) {
        // The call returns at once, and the stored state changes later inside viewModelScope.
        viewModelScope.launch {
            ringtonesRepository.updateCategoryLockState(categoryId, lockState)
        }
    }

    /**
     * @param categoryId
     * @return category name in English
     */
    suspend fun getCategoryNameInEnglish(categoryId: String): LiveData<String?>? {
        return ringtonesRepository.getCategoryNameInEnglishLiveData(categoryId)
    }

    /**
     * @param categoryId category id
     * @return boolean to unlocked state
     */
    suspend fun isCategoryUnlockedBooleanType(categoryId: String): Boolean {
        return ringtonesRepository.isCategoryUnlockedBooleanType(categoryId = categoryId)
    }

    override val currentSongId: String
        get() = currentRingtoneid

    override fun resetCurrentSongId() {
        currentRingtoneid = ""
    }


    /**
     * Kept only in memory here, and it holds whatever text the last setSongProgress call gave it.
     */
    private var songProgress: String = ""
    override fun getSongProgress() = songProgress
    override fun setSongProgress(songProgress: String) { this.songProgress = songProgress }


}
