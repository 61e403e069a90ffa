/*
 * Backs the favorites list: it holds the repository's favorites LiveData and the music service's
 * progress, state and error streams, and turns list item callbacks into one-shot view events.
 * initDependencies must run first because it fills the lateinit fields, and setFavLiveData must
 * run before data is read. A play/stop click only records the id and posts an event, while
 * playStopSounds decides whether to play or stop. That decision uses currentRingtone and isOnline,
 * which it shares with RetryPlayingLastUrl.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.common.ui.viewstate.FavoritesViewState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class FavoritesViewModel : ViewModel(), RingtoneInterfaces.RingtoneListItem {
    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var data : LiveData<List<RingtoneFullData>>
    lateinit var appEventsHelper : AppEventsHelper
    lateinit var utils: Utils
    var favViewState : MutableLiveData<FavoritesViewState> = MutableLiveData(FavoritesViewState.Empty)
    lateinit var durationProgress : MutableLiveData<String>
    lateinit var exoPlayerState   : MutableLiveData<ExoPlayerState>
    lateinit var exoPlayerStateError  : SingleLiveData<Boolean>



    fun initDependencies(rR: RingtonesRepository, mS : MusicService, aEH : AppEventsHelper, u : Utils) {
        this.ringtonesRepository = rR
        this.musicService = mS
        this.appEventsHelper = aEH
        this.utils = u
        // Progress, state and error are the service's own LiveData objects, so observers here see
        // the player's updates directly.
        this.durationProgress = musicService.getPlayerProgress()
        this.exoPlayerState   = musicService.getPlayerState() as MutableLiveData<ExoPlayerState>
        this.exoPlayerStateError = musicService.getPlayerStateError()

    }

    suspend fun setFavLiveData(){
        data = ringtonesRepository.getFavorites()
    }

    val event = SingleLiveData<RingtoneListViewEvent>()


    var currentRingtone: Ringtone? = null
    private var songProgress = ""
    var currentRingtoneid = ""
    /**
     * Read from the service on every access, so list items always see the live player state.
     */
    override val isSoundPlaying: Boolean get(){
        Timber.v("isSoundPlaying ${musicService.isPlayerPlayingSound()}")
        return musicService.isPlayerPlayingSound()
    }

    override val isSoundLoading: Boolean get(){
        Timber.v("isSoundLoading ${musicService.isPlayerBuffering()}")
        return musicService.isPlayerBuffering()
    }
    /**
     * The id is stored before the event is posted, so currentSongId already names the clicked item
     * when the event is handled.
     */
    override fun playStopSoundsClicked(ringtone: Ringtone, pos : Int) {
        currentRingtoneid = ringtone.id
        event.postValue(RingtoneListViewEvent.PlayStopSound(ringtone, pos))
    }

    /**
     * Offline, the ringtone is remembered for a retry and playback stops. A different URL restarts
     * playback with the new ringtone. The same URL toggles: loading or playing stops, and idle
     * plays. For example, clicking A starts it, clicking A again while it plays stops it, and a
     * third click plays it again.
     */
    fun playStopSounds(ringtone: Ringtone) {
        if(false == isOnline ){
            currentRingtone = ringtone
            musicService.stop()
            event.postValue(RingtoneListViewEvent.FireNoInternetDialog)
            return
        }


        // With no current ringtone the left side is null, so the first click takes this branch.
        if( currentRingtone?.ringtone_url != ringtone.ringtone_url){
            musicService.stop()
            musicService.play(ringtone)
            currentRingtone = ringtone
            return
        }

        if(  isSoundLoading ){
            musicService.stop()
        }else if ( isSoundPlaying ) {
            musicService.stop()
        } else  {
            musicService.play(ringtone)
        }
        currentRingtone = ringtone

    }

    /**
     * Writes the inverse of the item's current favorite flag for its favorite_ringtone_id.
     */
    override fun updateFavoriteStateRingtone(ringtone: RingtoneFullData) {
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                ringtonesRepository.updateFavRingtone(!ringtone.favorite_is_favorite, ringtone.favorite_ringtone_id)
                Timber.e("value changed")
            }
        }
    }

    fun stopPlayer(){
        musicService.stop()
    }


    override val currentSongId get() = this.currentRingtoneid

    override fun getSongProgress() = this.songProgress

    /**
     * An empty string means no song is marked current.
     */
    override fun resetCurrentSongId()  {
        this.currentRingtoneid = ""
    }

    override fun setSongProgress(songProgress: String) {
        this.songProgress = songProgress
    }


    /**
     * Reruns playStopSounds, including its online check, for the ringtone remembered by the
     * offline branch when its URL is non-empty.
     */
    fun RetryPlayingLastUrl(){
        if(false ==  currentRingtone?.ringtone_url?.isEmpty()!!){
            playStopSounds(currentRingtone!!)
        }
    }

    override fun RingtoneClickToSinglePage(ringtone: RingtoneFullData) {


        event.postValue(RingtoneListViewEvent.OpenSingleRingtone(ringtoneFullData=ringtone))
    }

    /**
     * Defaults to true. playStopSounds reads it before any playback.
     */
    var isOnline = true



}
