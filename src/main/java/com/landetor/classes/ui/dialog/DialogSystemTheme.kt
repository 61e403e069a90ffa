package com.landetor.classes.ui.dialog

import androidx.fragment.app.DialogFragment

/** The theme choice (completed by the settings work). */
class DialogSystemTheme : DialogFragment()
