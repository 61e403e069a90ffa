package com.landetor.core.database.ringtones.relations

import androidx.room.Embedded
import com.landetor.core.database.ringtones.entity.Ringtone
import java.io.Serializable

/**
 * A ringtone with its favorite state: favorite_ringtone_id is the ringtone's id and
 * favorite_is_favorite is false when no favorite row exists. Serializable, as it travels in
 * navigation arguments.
 */
data class RingtoneFullData(
    @Embedded val ringtone: Ringtone,
    val favorite_ringtone_id: String,
    val favorite_is_favorite: Boolean
) : Serializable
