/*
 * Hilt singleton that keeps the preferences manager and application context, shared by every
 * injection site.
 */
package com.landetor.core.utils

import android.content.Context
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RateHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext private val context: Context
)
