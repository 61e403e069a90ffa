package com.landetor.common.ui.viewstate

/** Whether the favorites screen shows its list or the empty view. */
enum class FavoritesViewState { Empty, Listed }
