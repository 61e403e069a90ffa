package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row exists only while the ringtone is a favorite.
 */
@Entity
data class RingtoneFavorites(
    @PrimaryKey val ringtone_id: String,
    val is_favorite: Boolean
)
