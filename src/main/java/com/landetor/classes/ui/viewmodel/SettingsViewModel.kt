/*
 * Backs a settings screen. It reads and writes notification and contact-photo preferences through
 * UserSettings, exposes the theme choice as LiveData, and launches store, share, policy and
 * theme-dialog actions from a passed Activity or Fragment. initDependencies must be called first,
 * since userSettings, utils and userThemeSelection are lateinit. The store helpers try the store
 * app and then fall back to a plain view intent, ignoring a second failure.
 */
package com.landetor.classes.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.landetor.classes.ui.dialog.DialogSystemTheme
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils

import javax.inject.Inject

class SettingsViewModel @Inject constructor()  : ViewModel() {

    lateinit var userSettings: UserSettings
    lateinit var utils: Utils
    lateinit var userThemeSelection: MutableLiveData<UserSettings.SystemThemeType>

    /**
     * Stores the collaborators and caches whatever LiveData getUserThemeSelectionLiveData returns
     * at this call, so observers of userThemeSelection attach to that instance.
     */
    fun initDependencies(
            uS: UserSettings,
            u: Utils
    ) {
        userSettings = uS
        utils = u
        userThemeSelection = userSettings.getUserThemeSelectionLiveData()
    }

    fun setNotifsOn(notifsOn: Boolean) = userSettings.setNotificationsON(notifsOn)

    fun setCsDefaultContactPhotoOn(defaultContactPhotoOn: Boolean) = userSettings.setCsDefaultContactPhotoON(defaultContactPhotoOn)

    fun areNotifsOn(): Boolean = userSettings.getNotificationsON()

    fun isDefaultCsContactPhotoOn(): Boolean = userSettings.getCsDefaultContactPhotoON()

    /**
     * Calls the static Utils helper, so this works even before initDependencies assigns utils.
     */
    fun returnCurrentCacheSizeLabel(context: Context): String = Utils.returnCurrentCacheSizeLabel(context)

    fun returnCurrentLanguage(): String = userSettings.returnCurrentLanguageName()


    /**
     * Pinning the intent to the store package makes startActivity throw when that app is absent.
     * The catch then retries with an unpinned web URL, and a failure there is swallowed, so the
     * call never propagates an exception.
     */
    fun rateApp(act: Activity) = try {
        act.startActivity(Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            data = Uri.parse("market://details?id=com.bestringtonesapps.airingtoneapp")
        })
    } catch (anfe: Exception) {
        try {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.bestringtonesapps.airingtoneapp")))
        } catch (d: Exception) { }
    }

    fun shareApp(act: Activity) = act.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "De beste app")
        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/dev?id=8950393860599764952")
    }, "Share De beste app :)"))

    /**
     * Uses the same fallback as rateApp, but both attempts open the same https URL; only the first
     * is pinned to the store package.
     */
    fun moreApps(act: Activity) = try {
        val uri = Uri.parse("https://play.google.com/store/apps/dev?id=8950393860599764952")
        act.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
        })
    } catch (anfe: Exception) {
        try {
            act.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=8950393860599764952"))
            )
        } catch (d: Exception) {
        }
    }

    fun privacyPolicy(act: Activity) {
        utils.openPrivacyPolicyLink(act)
    }

    fun termsOfUse(act: Activity) {
        utils.openTermsOfUseLink(act)
    }

    fun activateThemeSelection(frag: Fragment) {
        DialogSystemTheme().show(frag.childFragmentManager, BaseDialogClass.Companion.DialogTags.SystemThemeDialog.toString())
    }

    fun returnCurrentAppVersion(): String = "1.0.3"

}
