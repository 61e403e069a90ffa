package com.landetor.ringtones.ui.viewstate

/** The section header's state; HomeViewModel keeps a LiveData of it. */
sealed class HeaderNavigationState
