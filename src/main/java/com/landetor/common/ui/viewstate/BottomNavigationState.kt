package com.landetor.common.ui.viewstate

/** Whether a section shows its bottom navigation. */
sealed class BottomNavigationState {
    object Visible : BottomNavigationState()
    object Hidden : BottomNavigationState()

    fun isVisible() = this is Visible
}
