/*
 * Launches MainActivity through the entry screen under Robolectric and drives the settings screen.
 * It covers the notifications switch, the night mode, cache clearing, consent, the outgoing links
 * and a language change. It then drives MainActivity's dialogs through events posted to the shared
 * InterFragmentCommunicationModel. Each started controller is kept so that teardown can destroy
 * the live ones, and time passes by idling the main looper in 100 ms steps.
 */
package com.landetor.classes.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Html
import android.text.format.Formatter
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.landetor.classes.BaseApplication
import com.landetor.classes.ConsentActivity
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.utils.Utils
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Settings (from MainActivity's settings button) and MainActivity's dialogs. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The cast relies on Robolectric creating the application class that the manifest names.
     */
    private val app: BaseApplication = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Filled by start(), so that endProcess can reach every activity a test built, including ones
     * replaced by a relaunch.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Statics outlive a test here (not the process): no activity may keep observing them. */
    @After
    fun endProcess() {
        // Already destroyed activities are skipped; the rest are walked down through pause, stop
        // and destroy in that order.
        started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // The static flag would otherwise carry into the next test and block its first opening of
        // settings.
        SettingsFragment.settingsClicked = false
    }

    @Test
    fun settingsScreenStoresChoicesAndStartsItsLinks() {
        // A 4000-byte file in picasso-cache makes the cache label non-zero before the clear, so
        // the later zero reading proves the deletion.
        File(app.cacheDir, "picasso-cache").apply { mkdirs() }.resolve("img").writeBytes(ByteArray(4000))
        var main = launch()
        var act = main.get()
        openSettings(act)
        // A second tap while open does nothing; back closes; the button works again.
        openSettings(act)
        // Back must leave settings and reset settingsClicked, otherwise the next openSettings
        // would find the button ignored.
        act.click(R.id.back_button)
        assertNotEquals(R.id.settingsFragment, act.findNavController(R.id.fragment).currentDestination!!.id)
        assertFalse(SettingsFragment.settingsClicked)
        openSettings(act)
        assertEquals("1.0.3", act.text(R.id.app_version))
        assertEquals("English", act.text(R.id.languageName))

        // Turns notifications off; the restart below checks that the choice was stored.
        act.findViewById<SwitchCompat>(R.id.notif_switch).performClick()
        // Item 2 of the theme dialog selects dark mode, and the one second of idling lets the mode
        // change take effect.
        act.click(R.id.theme_wrap)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2); idle(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night-mode change recreates the activity, so the controller's current instance is
        // fetched again before reading its views.
        act = main.get()
        assertEquals("Dark", act.text(R.id.theme_choice))

        // Cache: label, the clear-cache dialog, the new size.
        assertTrue(act.text(R.id.cl_cache_label) != Formatter.formatFileSize(act, 0))
        // The clear-cache row opens a dialog; its positive button deletes picasso-cache, sets the
        // label to the zero size and shows a toast.
        act.click(R.id.cl_cache_wrap)
        clickDialog(R.string.settings_clear_cache)
        assertFalse(File(app.cacheDir, "picasso-cache").exists())
        assertEquals(Formatter.formatFileSize(act, 0), act.text(R.id.cl_cache_label))
        assertEquals(act.getString(R.string.cache_cleared_massage), ShadowToast.getTextOfLatestToast())

        // Consent is required here (stand-in): the row opens ConsentActivity, which shows the form.
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.manage_consent_wrap).visibility)
        // Zero seconds of idling; the started intent is read at once.
        act.click(R.id.manage_consent_wrap, 0)
        val consentIntent = shadowOf(app).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, consentIntent.component!!.className)
        // Built from the captured intent, ConsentActivity shows the form and finishes once the
        // status becomes OBTAINED.
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, consentIntent).setup().get(); idle(1)
        assertTrue(consent.isFinishing)
        assertEquals(ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).consentStatus)

        // Each row is paired with the URI it must open. Null marks the share row, which only has
        // to start a chooser.
        mapOf(R.id.rate_wrap to "market://details?id=com.bestringtonesapps.airingtoneapp",
            R.id.share_wrap to null,
            R.id.more_apps_wrap to "https://play.google.com/store/apps/dev?id=8950393860599764952",
            R.id.privacy_wrap to Utils.PRIVACY_POLICY_LINK, R.id.terms_of_use_wrap to Utils.TERMS_OF_USE_LINK
        ).forEach { (row, uri) ->
            act.click(row, 0)
            // nextStartedActivity consumes the intent, so each row's check sees only the start
            // that its own click caused.
            val intent = shadowOf(app).nextStartedActivity
            if (uri == null) assertEquals(Intent.ACTION_CHOOSER, intent.action) else assertEquals(uri, intent.dataString)
        }
        act.click(R.id.back_button)

        // After a restart: notifications still off, night mode dark; consent not required: no row.
        main.pause().stop().destroy()
        // Resetting the mode first proves that the relaunch restores dark mode from storage rather
        // than keeping the value from the run before.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // commit() writes synchronously, so the next launch already reads NOT_REQUIRED and hides
        // the consent row.
        app.getSharedPreferences("ump_consent", 0).edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).commit()
        main = launch()
        act = main.get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        openSettings(act)
        assertFalse(act.findViewById<SwitchCompat>(R.id.notif_switch).isChecked)
        // The stored setting, read through the Hilt entry point, agrees with the unchecked switch.
        assertFalse(EntryPoints.get(app, DynamicModuleDependencies::class.java).userSettings().notificationsON)
        assertEquals(View.GONE, act.findViewById<View>(R.id.manage_consent_wrap).visibility)
    }

    @Test
    fun choosingALanguageRestartsMainActivityOnceInIt() {
        val main = launch()
        val old = main.get()
        openSettings(old)
        old.click(R.id.language_wrap)
        val list = old.findViewById<ListView>(R.id.languages_list)
        // Looks up the index whose adapter item is "Deutsch" instead of relying on a fixed
        // position in the list.
        val de = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Deutsch" }
        // Two seconds let the locale change recreate MainActivity.
        list.performItemClick(null, de, de.toLong()); idle(2)

        val restarted = main.get()
        // A new instance shows the German title and language name, so the restart happened.
        assertNotSame(old, restarted)
        assertEquals("Einstellungen", restarted.text(R.id.settings_title))
        assertEquals("Deutsch", restarted.text(R.id.languageName))
        idle(2)
        // After two more seconds the instance is still the same one, so the activity was restarted
        // only once.
        assertSame(restarted, main.get())
    }

    @Test
    fun mainActivityDialogsRunTheirActions() {
        // A local remote config with force_update_ver_number 7 makes the start show the
        // force-update dialog first; it stays open under the dialogs that follow.
        File(app.filesDir, "remote_config.json").writeText("""{"force_update_ver_number": 7}""")
        val act = start().get()
        val forceUpdate = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(act.getString(R.string.force_update_title), title(forceUpdate))
        // Values posted here reach MainActivity's observer, which shows the matching dialog.
        val events = ViewModelProvider(act)[InterFragmentCommunicationModel::class.java].moduleNavigation

        events.value = NavigationUserEvents.RateAppDialog; idle(1)
        clickDialog(R.string.rate_dialog_message)
        assertEquals("market://details?id=com.example.placeholder", shadowOf(app).nextStartedActivity.dataString)

        events.value = NavigationUserEvents.CreditsDialogEvent(Html.fromHtml("<a href=\"https://x.example\">Bell</a>", 0)); idle(1)
        // The credits dialog's positive button just closes it.
        assertFalse(clickDialog(R.string.dialog_credits_title).isShowing)

        val done = mutableListOf<String>()
        // done records which callbacks run, in order; the positive button of the error dialog runs
        // the retry callback.
        events.value = NavigationUserEvents.ErrorGettingDataEvent({ done += "retry" }, { done += "cancel" }, true); idle(1)
        clickDialog(R.string.dialog_error_getting_data_title)

        events.value = NavigationUserEvents.NoInternetConnection({ done += "wifi" }, { done += "cancel" }, { done += "online" }, true); idle(1)
        // The no-internet dialog's positive button runs the Wi-Fi callback but leaves the dialog
        // open until a network appears.
        val noInternet = clickDialog(R.string.dialog_no_internet_title)
        assertTrue(noInternet.isShowing)
        // Calling onAvailable on each registered network callback simulates a connection, which
        // closes the dialog and runs the online callback.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle(1)
        assertFalse(noInternet.isShowing)
        // Only the positive and online callbacks ran; neither cancel callback did.
        assertEquals(listOf("retry", "wifi", "online"), done)

        // The force-update positive button opens the store page and finishes MainActivity.
        forceUpdate.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle(1)
        assertEquals("market://details?id=com.example.placeholder", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(act.isFinishing)
    }

    /** From the launcher to the entry screen, then (launch) on to the ringtones section. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it; idle(6) }

    /**
     * Taps continue and idles three seconds so the ringtones section is showing before the test
     * goes on.
     */
    private fun launch() = start().also { it.get().click(R.id.continue_btn, 3) }

    private fun openSettings(act: MainActivity) {
        act.click(R.id.settings_button)
        val navController = act.findNavController(R.id.fragment)
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        // Settings must not sit on the back stack below itself, so a repeated tap cannot stack a
        // second copy.
        assertNotEquals(R.id.settingsFragment, navController.previousBackStackEntry!!.destination.id)
    }

    /** Checks the latest dialog's title and taps its positive button. */
    private fun clickDialog(titleRes: Int): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The expected title is resolved through the dialog's own context, so it follows the
        // active locale.
        assertEquals(dialog.context.getString(titleRes), title(dialog))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle(1)
        return dialog
    }

    private fun title(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Defaults to one second of looper time after the click.
     */
    private fun Activity.click(id: Int, seconds: Int = 1) = findViewById<View>(id).performClick().also { idle(seconds) }

    /**
     * seconds * 10 steps of 100 ms each; for example idle(6) makes 60 steps, six seconds of looper
     * time.
     */
    private fun idle(seconds: Int) =
        repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}
