package com.landetor.core.exoplayer

/** What the ringtone preview player is doing. */
enum class ExoPlayerState { IDLE, BUFFERING, PLAYING }
