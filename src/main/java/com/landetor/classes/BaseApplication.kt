/*
 * Sets the app's day/night mode from the stored theme choice when the process starts, then starts
 * AppsFlyer with TCF data collection on. A companion holds a consent form that other code can
 * read.
 */
package com.landetor.classes

import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.landetor.core.usersettings.UserSettings
import com.google.android.ump.ConsentForm
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    companion object {

        var consentForm: ConsentForm? = null

        /**
         * True only when a consent form has been stored and the caller's geographic flag also asks
         * for the button.
         */
        fun isManageConsentBtnRequired(btnRequiredByGeoConsent: Boolean): Boolean {
            return consentForm != null && btnRequiredByGeoConsent
        }

    }

    override fun onCreate() {
        super.onCreate()

        val activeTheme = UserSettings.GetUserActiveTheme(this)
        // Any theme value other than SystemDefault or Dark falls through to light mode.
        when (activeTheme) {
            UserSettings.SystemThemeType.SystemDefault -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            UserSettings.SystemThemeType.Dark -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        initTimber()
        initAppsFlyer()
    }

    private fun initTimber() {
    }

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)

        AppsFlyerLib.getInstance().enableTCFDataCollection(true);
    }
}
