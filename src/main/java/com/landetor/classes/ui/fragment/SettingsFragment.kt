package com.landetor.classes.ui.fragment

import androidx.fragment.app.Fragment

/** The settings screen (completed by the settings work). */
class SettingsFragment : Fragment() {
    companion object {
        /** Set by MainActivity when it opens this screen, so a second tap does not open it twice. */
        var settingsClicked = false
    }
}
