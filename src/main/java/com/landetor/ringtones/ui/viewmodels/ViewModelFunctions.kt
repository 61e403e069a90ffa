package com.landetor.ringtones.ui.viewmodels

import com.landetor.common.ui.viewstate.BottomNavigationState
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.navigation.NavigationState

/** The bottom navigation shows on the categories and on the back-button screens (lists, favorites). */
val stateOfBottomNavMapper: (NavigationState) -> BottomNavigationState = { state ->
    if (state is NavigationState.FeatureNavigation || state is NavigationState.BackButton) BottomNavigationState.Visible
    else BottomNavigationState.Hidden
}

/** Stores the opposite of the row's favorite flag. */
suspend fun updateFavoriteState(ringtone: RingtoneFullData, viewModel: RingtonesViewModel) {
    viewModel.ringtonesRepository.updateFavRingtone(!ringtone.favorite_is_favorite, ringtone.favorite_ringtone_id)
}
