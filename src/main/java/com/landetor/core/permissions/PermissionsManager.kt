package com.landetor.core.permissions

import android.content.Context
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPrefsManager: SharedPrefsManager
)
