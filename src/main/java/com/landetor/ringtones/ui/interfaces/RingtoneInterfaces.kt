package com.landetor.ringtones.ui.interfaces

import androidx.lifecycle.LiveData
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/** What the list adapters need from the view models behind them. */
interface RingtoneInterfaces {

    interface CategoryListItem {
        var isUserPremium: LiveData<Boolean>
        fun openCategory(category: CategoryFullData)
    }

    interface RingtoneListItem {
        val isSoundPlaying: Boolean
        val isSoundLoading: Boolean
        /** The id of the ringtone last tapped for play/stop, empty when none. */
        val currentSongId: String
        fun getSongProgress(): String
        fun setSongProgress(songProgress: String)
        fun playStopSoundsClicked(ringtone: Ringtone, pos: Int)
        fun updateFavoriteStateRingtone(ringtone: RingtoneFullData)
        fun resetCurrentSongId()
        fun RingtoneClickToSinglePage(ringtone: RingtoneFullData)
    }
}
