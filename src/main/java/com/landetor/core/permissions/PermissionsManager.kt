/*
 * Decides whether to show the notification permission prompt from the API level, a flag in the
 * app's preferences and the current grant, and shows it at most once.
 */
package com.landetor.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPrefsManager: SharedPrefsManager
) {
    /** Asks for POST_NOTIFICATIONS once per install, on API 33 and up, unless already granted. */
    fun requestNotificationPermissionIfRequired(activity: AppCompatActivity) {
        // Below API 33 there is no runtime notification permission to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val prefs = sharedPrefsManager.getSharedPreferences()
        if (prefs.getBoolean(NOTIFICATION_PERMISSION_ASKED, false) ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) return
        // The flag is saved before asking, so a denial or a dismissed dialog still counts and the
        // prompt is not repeated.
        prefs.edit().putBoolean(NOTIFICATION_PERMISSION_ASKED, true).apply()
        // The answer arrives in the activity's onRequestPermissionsResult with code 1001.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST)
    }

    private companion object {
        const val NOTIFICATION_PERMISSION_ASKED = "NOTIFICATION_PERMISSION_ASKED"
        const val NOTIFICATION_PERMISSION_REQUEST = 1001
    }
}
