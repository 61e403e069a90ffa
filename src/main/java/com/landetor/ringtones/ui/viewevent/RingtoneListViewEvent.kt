/*
 * Closed set of one-off requests a ringtone list screen sends to its view: show the no-internet
 * dialog, play or stop a sound, or open a single ringtone.
 */
package com.landetor.ringtones.ui.viewevent

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData

sealed class RingtoneListViewEvent {
    object FireNoInternetDialog: RingtoneListViewEvent()
    data class PlayStopSound(val ringtone: Ringtone, val position: Int) : RingtoneListViewEvent()
    data class OpenSingleRingtone(val ringtoneFullData: RingtoneFullData) : RingtoneListViewEvent()
}
