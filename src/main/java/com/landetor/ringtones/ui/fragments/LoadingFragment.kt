package com.landetor.ringtones.ui.fragments

import androidx.fragment.app.Fragment
import com.landetor.ringtones.R

/** The ringtones section's first screen, shown while its content loads. */
class LoadingFragment : Fragment(R.layout.fragment_loading)
