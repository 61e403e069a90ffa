package com.landetor.classes.ui.fragment

import androidx.fragment.app.Fragment

/** The language list (completed by the settings work). */
class LanguagesFragment : Fragment()
