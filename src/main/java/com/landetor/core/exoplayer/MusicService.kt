package com.landetor.core.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.Utils
import javax.inject.Inject
import javax.inject.Singleton

/** Plays the ringtone previews (completed by the ringtones section's work). */
@Singleton
class MusicService @Inject constructor(
    private val player: SimpleExoPlayer,
    private val utils: Utils,
    private val ringtonesRepository: RingtonesRepository,
    private val appEventsHelper: AppEventsHelper
)
