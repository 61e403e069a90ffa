package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row exists once the ringtone has been played.
 */
@Entity
data class PlayedRingtone(
    @PrimaryKey val ringtone_id: String
)
