/*
 * Builds a single-choice dialog whose checked row is the stored theme. Picking a row turns its
 * index back into a SystemThemeType, stores it, publishes it on a UserSettings LiveData, dismisses
 * the dialog, and then sets AppCompat's default night mode.
 */
package com.landetor.classes.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.classes.R
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import dagger.hilt.EntryPoints

/** The theme choice: system default, light or dark; the choice is stored and applied at once. */
class DialogSystemTheme : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This fragment is not Hilt-injected, so UserSettings comes from an entry point on the
        // application.
        val userSettings = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        ).userSettings()
        val current = UserSettings.GetUserActiveTheme(requireContext())

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_theme)
            .setSingleChoiceItems(R.array.system_theme_types, current.ordinal) { _, which ->
                val theme = SystemThemeType.values()[which]
                UserSettings.SetUserActiveTheme(requireContext(), theme)
                // Assigning value rather than posting it delivers the change at once, since the
                // click runs on the main thread.
                userSettings.getUserThemeSelectionLiveData().value = theme
                dismiss()
                // The night mode is applied last, because changing it can recreate running
                // activities.
                AppCompatDelegate.setDefaultNightMode(
                    when (theme) {
                        // Any type other than SystemDefault and Dark falls to MODE_NIGHT_NO.
                        SystemThemeType.SystemDefault -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        SystemThemeType.Dark -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_NO
                    }
                )
            }
            .create()
    }
}
