/*
 * Wraps the injected SimpleExoPlayer for ringtone previews and publishes three LiveData values:
 * the progress text, a PLAYING, BUFFERING or IDLE state, and an error flag. play() loads a URL,
 * starts playback and starts the progress loop on the main looper. stop() tears both down and
 * clears the text. A listener registered in the constructor keeps the state in step with the
 * player and calls stop() on end or error. LiveData setValue must run on the main thread, so every
 * caller must be on it too.
 */
package com.landetor.core.exoplayer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.landetor.common.ui.livedata.SingleLiveData;
import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.utils.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plays one ringtone preview at a time. Java, so its callers read the state both as properties
 * (playerState) and through the getters (getPlayerState()). The progress is the played time as
 * Utils.formatTime text, posted every 200 ms while playing.
 */
@Singleton
public class MusicService {
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final SimpleExoPlayer player;
    private final Utils utils;
    /**
     * Has no value until the first play() or stop(), so observers see no text before then.
     */
    private final MutableLiveData<String> playerProgress = new MutableLiveData<>();
    /**
     * Starts at IDLE so observers have a state before any playback.
     */
    private final MutableLiveData<ExoPlayerState> playerState = new MutableLiveData<>(ExoPlayerState.IDLE);
    private final SingleLiveData<Boolean> playerStateError = new SingleLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so the loop ends only when removeCallbacks drops the pending
     * post.
     */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            // The position is in milliseconds, e.g. 1500 a second and a half into the preview.
            playerProgress.setValue(utils.formatTime(player.getCurrentPosition()));
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /** The repository and the events helper come with the injected graph; playback needs neither. */
    @Inject
    public MusicService(SimpleExoPlayer player, Utils utils, RingtonesRepository ringtonesRepository,
            AppEventsHelper appEventsHelper) {
        this.player = player;
        this.utils = utils;
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // A finished preview is stopped, so its row shows play again.
                if (playbackState == Player.STATE_ENDED) {
                    stop();
                } else {
                    // Any other transition, such as READY or BUFFERING, recomputes the published
                    // state.
                    updateState();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Pausing or resuming changes isPlaying without a playback-state change, so this
                // callback is needed as well.
                updateState();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Stopping first means the state is IDLE and the progress empty when observers see
                // the error.
                stop();
                // true is the only value this flag is ever given.
                playerStateError.setValue(true);
            }
        });
    }

    public MutableLiveData<String> getPlayerProgress() {
        return playerProgress;
    }

    public LiveData<ExoPlayerState> getPlayerState() {
        return playerState;
    }

    public SingleLiveData<Boolean> getPlayerStateError() {
        return playerStateError;
    }

    public boolean isPlayerPlayingSound() {
        return player.isPlaying();
    }

    public boolean isPlayerBuffering() {
        // A player that buffers with playWhenReady false, for example while paused, does not count
        // as buffering, so the state falls to IDLE.
        return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public void play(Ringtone ringtone) {
        // Replaces whatever was loaded, so starting a second preview ends the first without a
        // separate stop().
        player.setMediaItem(MediaItem.fromUri(ringtone.getRingtone_url()));
        player.prepare();
        player.setPlayWhenReady(true);
        // Dropping any pending run first keeps a single progress loop even when play() is called
        // twice in a row.
        handler.removeCallbacks(progressUpdate);
        // post rather than postDelayed, so the first progress text appears at once and then every
        // interval.
        handler.post(progressUpdate);
    }

    public void stop() {
        // Removing the loop before clearing the text keeps a queued run from overwriting the empty
        // string.
        handler.removeCallbacks(progressUpdate);
        player.stop();
        player.clearMediaItems();
        // Empty text, not null, marks that no preview is running.
        playerProgress.setValue("");
        // Also reached from the listener's ended and error paths, so the state goes to IDLE in
        // those cases too.
        updateState();
    }

    private void updateState() {
        // PLAYING takes priority over BUFFERING. isPlaying true gives PLAYING; isPlaying false
        // with playWhenReady true and STATE_BUFFERING gives BUFFERING; anything else gives IDLE.
        ExoPlayerState state = isPlayerPlayingSound() ? ExoPlayerState.PLAYING
                : isPlayerBuffering() ? ExoPlayerState.BUFFERING : ExoPlayerState.IDLE;
        // Setting only on a change keeps observers from being notified again by callbacks that
        // leave the state as it was.
        if (state != playerState.getValue()) {
            playerState.setValue(state);
        }
    }
}
