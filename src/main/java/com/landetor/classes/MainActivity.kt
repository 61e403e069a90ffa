/*
 * Hosts the app's single screen: it picks the interface language and night mode, inflates the
 * layout, then routes events from shared LiveData sources into navigation, dialogs, header updates
 * and a touch-blocking switch. The companion's lastActiveAdModule is the shared state: it is
 * restored in onCreate, updated when the user switches module, and read to choose the navigation
 * graph's start destination and the header label. The first section is opened only after one of
 * the entry-ad events fires, and GoToAppropriateSection lets only the first of them set the graph.
 * Subscription-state dialogs are checked once at the end of onCreate, and each is gated by a
 * shown-flag kept by UtilsSubscriptions.
 */
package com.landetor.classes

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.appsflyer.AppsFlyerLib
import com.landetor.classes.databinding.ActivityMainBinding
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.ui.dialog.DialogRewardedVideoInterstitial
import com.landetor.classes.ui.dialog.DialogUserSubscribed
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.classes.utils.ContextWrapper
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.navigation.UserInteractionEnabledState
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.LastActiveModule
import com.landetor.core.utils.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var userSettings: UserSettings

    @Inject
    lateinit var ringtonesRepository: RingtonesRepository

    @Inject
    lateinit var inAppHelper: InAppHelper

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var sharedPrefsManager: SharedPrefsManager

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var appEventsHelper: AppEventsHelper

    @Inject
    lateinit var utilsSubscriptions: UtilsSubscriptions

    /**
     * Each subscription dialog field holds its dialog only while it exists; the dismiss listener
     * sets it back to null, so a non-null value means that dialog is currently created or shown.
     */
    var subsCancelDialog: AlertDialog? = null
    var onHoldDialog: AlertDialog? = null
    var gracePeriodDialog: AlertDialog? = null
    var recoveredDialog: AlertDialog? = null

    private lateinit var binding: ActivityMainBinding

    private val communicationModel: InterFragmentCommunicationModel by viewModels()

    /**
     * Shared with every other observer of NavigationStateManager, so a value posted here also
     * reaches those observers, not only this activity.
     */
    val navigationState: MutableLiveData<NavigationState> = NavigationStateManager.navigationState

    private var notificationManager : NotificationsManager? = null

    /**
     * Non-null only while the no-internet dialog exists; the connectivity observer in onCreate
     * uses this to decide whether to dismiss the dialog and run onConnected.
     */
    var noInternetDialog: AlertDialog? = null
    private var clearCacheDialog: AlertDialog? = null
    /**
     * Assigned in FireNoInternetDialog before noInternetDialog is set, so the connectivity
     * observer, which first checks that the dialog is non-null, never reads it uninitialized.
     */
    private lateinit var onConnected: () -> Unit

    /**
     * Every post to this shared state reaches onUserInteractionStateChanged, which turns the value
     * into the userInteractionEnabled flag used by touch and back handling.
     */
    private val userInteractionState: MutableLiveData<UserInteractionEnabledState> =
        NavigationStateManager.userInteractionState

    private val last_active_module_key = "last_active_module_key"

    val TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY = "TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY"

    val AUTO_NAV_DRAWER_COUNT_PREFS_KEY = "AUTO_NAV_DRAWER_COUNT_PREFS_KEY"

    private val TIME_SPENT_IN_APP_FOR_POP_UP_TUTORIAL = 300
    private val MAX_NUMBER_OF_SHOW_TUTORIAL = 2 //max number of tutorial show pop up

    /**
     * Saving the module in the bundle lets onCreate restore it after the process is killed, when
     * the companion value would be back at its default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(last_active_module_key, lastActiveAdModule)

        super.onSaveInstanceState(outState)
    }

    fun processCatIdForFreeUnlock(intent: Intent?){
        val catId = intent?.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")

        if (catId == null || catId.isEmpty()) {
            return
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        processCatIdForFreeUnlock(intent)
    }

    /**
     * Runs before onCreate, so the language is read straight from the package-named preferences,
     * and the base context is wrapped to make every resource lookup use that locale.
     */
    override fun attachBaseContext(newBase: android.content.Context?) {
        val prefs: SharedPreferences = newBase!!.getSharedPreferences(newBase.getPackageName(), Context.MODE_PRIVATE)
        // The device locale is the fallback; a stored CHOSEN_LANGUAGE_KEY overrides it, and "en"
        // is used only when the key exists but holds null.
        var lang = Utils.GetCurrentLocale(newBase)

        if (prefs.contains("CHOSEN_LANGUAGE_KEY")) {
           lang = prefs.getString("CHOSEN_LANGUAGE_KEY", "en").toString()
        }
        val locale = Locale(lang)
        super.attachBaseContext(ContextWrapper.wrap(newBase, locale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppsFlyerLib.getInstance().start(this)

        // InAppHelper's onCreate, onResume and onDestroy calls follow this activity's own
        // lifecycle callbacks.
        inAppHelper.onCreate()

        // On a restore, the saved module is cast back and input is re-enabled, in case it was
        // disabled when the old instance went away; first-entry timing and remote config setup run
        // only on a fresh start.
        if (savedInstanceState != null) {
            lastActiveAdModule = savedInstanceState.getSerializable(last_active_module_key) as LastActiveModule
            userInteractionState.postValue(UserInteractionEnabledState.EnabledUserInteraction)
        } else {
            lastActiveAdModule = utils.returnLastActiveModule()

            utils.setTimeOfFirstEntry(this)

            remoteConfigHelper.initRemoteConfig()
        }


        Utils.singleWallpaperFragmentWasActive = false


        // The native ad containers are handed over only after setContentView, because findViewById
        // needs the inflated layout.
        AdsManager.setActivity(this)


        // Reconnecting acts only while the no-internet dialog exists: the dialog is dismissed and
        // then the callback stored by FireNoInternetDialog runs. With no dialog, a change in
        // connectivity does nothing.
        ConnectionLiveData(this).observe(this) { isNetworkAvailable ->
            if (noInternetDialog != null) {
                if (isNetworkAvailable) {
                    noInternetDialog?.dismiss()
                    onConnected()
                }
            }
        }

        // Night mode is set before the layout is inflated, so the views resolve with the chosen
        // mode; any theme value other than SystemDefault or Dark falls through to light mode.
        val activeTheme = UserSettings.GetUserActiveTheme(this)
        when (activeTheme) {
            UserSettings.SystemThemeType.SystemDefault -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            UserSettings.SystemThemeType.Dark -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }


        binding = ActivityMainBinding.inflate(layoutInflater)
        val view: View = binding.getRoot()
        setContentView(view)


        Timber.tag("main_act_tag")


        navigationState.postValue(NavigationState.NoButtonInHeader)


        AdsManager.setFullscreenNativeParrent(
            findViewById<ViewGroup>(R.id.fullscreen_native_parrent)
        )
        AdsManager.setBottomSetAsNativeParrent(
            findViewById<ViewGroup>(R.id.bottom_set_as__native_parrent)
        )

        // These observers are registered here, but LiveData delivers values only once the activity
        // is started, which is after initNotifications has run later in this method.
        observe(navigationState, ::onNavigationStateChanged)

        observe(userInteractionState, ::onUserInteractionStateChanged)

        observe(
            UserSettings.userLanguageSelectionLiveData,
            ::onUserLanguageChanged
        )

        observe(
            remoteConfigHelper.fetchFinished,
            ::remoteConfigFetchFinished
        )


        binding.includeNavDynamicFeature.featureOptionsMenu.setOnClickListener {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "section_chooser_click")
        }


        binding.settingsButton.setOnClickListener {
            navigateToSettingsFragment()
        }


        // Both entry events call GoToAppropriateSection, and its flag lets only the first one set
        // the graph. The auto-open drawer sequence is started only while its stored counter is
        // still zero.
        observe(InterFragmentCommunicationModel.entryAdSequenceFinished){
            if(checkIfAutoNavDrawerNeedsToBeShow()){
                activateAutoOpenJobNawDrawer()
            }

            GoToAppropriateSection()
        }


        observe(InterFragmentCommunicationModel.entryInterstitialFired){
            GoToAppropriateSection()
        }

        // Cover the screen and block input while the interstitial is shown
        observe(InterFragmentCommunicationModel.activateBlackInterstitialBlockingScreen){
            binding.interstitialBlockingScreen.visibility = View.VISIBLE

            userInteractionState.postValue(UserInteractionEnabledState.DisabledUserInteraction)

            lifecycleScope.launch {
                interstitialBlockingJob(this@MainActivity)
            }
        }

        observe(InterFragmentCommunicationModel.openSectionChooserFromBackPressed) {

        }


        // Native ads are destroyed before every module switch, whatever the event type, and the
        // header label is refreshed after it.
        InterFragmentCommunicationModel.navigationBetweenModules.observe(this) { navEvent ->
            adsManager.destroyNativeAdsOnSectionChange()

            when (navEvent) {

                is NavigationUserEvents.GoToRingtones -> {
                    appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  true, "section_rngt_first_time")
                    appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "section_rngt_every_time")
                    appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "section_rngt_click")

                    // The new module is written to the companion, for this process, and persisted
                    // through utils, so both a restore and a cold start reopen it.
                    lastActiveAdModule = LastActiveModule.RINGTONE_MODULE


                    utils.storeLastActiveModule(lastActiveAdModule)

                    findNavController(R.id.fragment).navigate(R.id.ringtonesNavGraph)

                    appEventsHelper.currentlyActiveSection = AppEventsHelper.CurrentlyActiveSection.RINGTONES_SECTION

                }
            }


            binding.includeNavDynamicFeature.featureName.text = ReturnCurrentSectionLabel()
        }

        // Routes each module event to its dialog or effect; the header label is refreshed after
        // every event, including ones that match no branch.
        communicationModel.moduleNavigation.observe(this) { navEvent ->
            when (navEvent) {
                is NavigationUserEvents.NoInternetConnection -> FireNoInternetDialog(
                    navEvent.openWifi,
                    navEvent.cancelAction,
                    navEvent.onInternetConnectedAction,
                    navEvent.cancelable
                )

                is NavigationUserEvents.ErrorGettingDataEvent -> FireErrorDialog(
                    navEvent.retryAction,
                    navEvent.cancelAction,
                    navEvent.cancelable
                )

                is NavigationUserEvents.CategoryUnlockedKonfetti -> fireCategoryUnlockKonfetti()

                is NavigationUserEvents.CreditsDialogEvent -> fireCreditsDialog(navEvent.creditsText)

                is NavigationUserEvents.RateAppDialog -> {
                    Timber.i("RateAppDialog called from main function")
                    fireRateDialog()
                }

                is NavigationUserEvents.ClearCacheDialog -> {
                    fireClearCacheDialog()
                }

                is NavigationUserEvents.UserSubscribed -> {
                    fireUserSubscribedDialog()
                }

                is NavigationUserEvents.ForceUpdate -> {
                    fireForceUpdateDialog()
                }

                is NavigationUserEvents.RWIVideoDialog -> {
                    activateRWIVideoDialog(navEvent.unlockLabel, navEvent.categoryImageUrl)
                }
            }

            binding.includeNavDynamicFeature.featureName.text = ReturnCurrentSectionLabel()
        }


        binding.includeNavDynamicFeature.featureName.text = ReturnCurrentSectionLabel()


        initNotifications()


        binding.popUpTxt.text = resources.getString(R.string.popup_change_sections)

        binding.popUpColliderForClick.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
            }

            dismissTutorialPopUp()

            return@setOnTouchListener false
        }

        processCatIdForFreeUnlock(getIntent())

        checkSubscriptionsStates()
    }

    /**
     * Guards GoToAppropriateSection so the graph is set at most once per activity instance; a
     * recreated activity starts again with false.
     */
    var goToAppropriateScetionFired = false

    /**
     * Inflates a fresh navigation graph and, when the last module is RINGTONE_MODULE, makes the
     * ringtones graph its start destination. Assigning the graph to the controller then shows that
     * start destination, replacing whatever was displayed.
     */
    private fun GoToAppropriateSection() {
        if(goToAppropriateScetionFired){
            return
        }

        goToAppropriateScetionFired = true


        val navController = findNavController(R.id.fragment)
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_graph)

        if (lastActiveAdModule == LastActiveModule.RINGTONE_MODULE) {
            navGraph.setStartDestination(R.id.ringtonesNavGraph)
        }

        navController.graph = navGraph
    }

    /**
     * The shared settingsClicked flag stops repeated taps from pushing the settings screen more
     * than once; while the flag stays set, taps here do nothing.
     */
    private fun navigateToSettingsFragment() {
        if (!SettingsFragment.settingsClicked) {
            SettingsFragment.settingsClicked = true

            findNavController(R.id.fragment).navigate(R.id.action_global_settingsFragment)
        }
    }

    /**
     * recreate() is only scheduled, so onBackPressed still runs on every call, and it still stops
     * early when input is disabled or the tutorial popup is open.
     */
    private fun onUserLanguageChanged(needToRestart: Boolean) {
        if (needToRestart) {
            recreate()
        }

        onBackPressed()
    }

    //SUBSCRIPTION
    private var subsState = ""
    /**
     * The saved state string is compared with each SubscriptionState value in turn, and only the
     * first match shows a dialog. A missing key returns the default, and a value matching none of
     * the four states shows nothing.
     */
    private fun checkSubscriptionsStates() {
        val savedSubsState = sharedPrefsManager.sharedPreferences.getString(
            "CURRENT_SUBS_STATE_PREFS_KEY",
            ""
        ).toString()

        subsState = savedSubsState

        if (savedSubsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_CANCELED.value.toString()) {
            fireSubscriptionCancelDialog()
        } else if (savedSubsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_RECOVERED.value.toString()) {
            fireSubscriptionRecoveredDialog()
        } else if (savedSubsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD.value.toString()) {
            fireSubscriptionGracePeriodDialog()
        } else if (savedSubsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_ON_HOLD.value.toString()) {
            fireSubscriptionOnHoldDialog()
        }
    }

    /**
     * A null listener on the positive button lets the OnShowListener attach its own click handler.
     * The button can only be fetched once the dialog is shown, and a handler set this way leaves
     * the dialog open after the click.
     */
    private fun fireSubscriptionOnHoldDialog() {
        if (utilsSubscriptions.isSubscriptionOnHoldShown()) {
            return
        }

        this.onHoldDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_on_hold)
            .setMessage(R.string.subscription_regain_status)
            .setIcon(R.drawable.ic_card_error)
            .setNegativeButton(
                R.string.subscription_not_now_txt
            ) { dialog, which ->

            }
            .setPositiveButton(
                R.string.subscription_fix_txt,
                null
            )
            .setOnCancelListener {
                onHoldDialog?.dismiss()
            }
            .setCancelable(true)
            .create()

        this.onHoldDialog?.setOnShowListener {
            val positiveButton = onHoldDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(View.OnClickListener {
                openPaymentSettingInGooglePlay()
            })
        }

        this.onHoldDialog?.setOnDismissListener {
            this.onHoldDialog = null
        }

        // The shown-flag is set right after show(), so a later call returns at the top for as long
        // as isSubscriptionOnHoldShown reports true.
        this.onHoldDialog?.show()

        utilsSubscriptions.setSubscriptionOnHoldDialogShown()
    }

    /**
     * If starting the first intent throws, one more attempt is made with an equivalent intent. A
     * second exception is ignored, so with no app to handle the link nothing opens and the
     * activity keeps running.
     */
    private fun openPaymentSettingInGooglePlay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(LINK_TO_PAYMENT_SETTINGS))
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LINK_TO_PAYMENT_SETTINGS)))
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Follows the same pattern as the on-hold dialog: it returns early when already shown,
     * replaces the positive button's handler so it opens payment settings, clears the field on
     * dismiss and records that it was shown.
     */
    private fun fireSubscriptionGracePeriodDialog() {
        if (utilsSubscriptions.isSubscriptionGracePeriodShown()) {
            return
        }

        this.gracePeriodDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_payment_declined)
            .setMessage(R.string.subscription_update_payemnt_method)
            .setIcon(R.drawable.ic_card_warning)
            .setNegativeButton(
                R.string.subscription_not_now_txt
            ) { dialog, which -> gracePeriodDialog?.dismiss() }
            .setPositiveButton(
                R.string.subscription_fix_txt,
                null
            )
            .setOnCancelListener {
                gracePeriodDialog?.dismiss()
            }
            .setCancelable(true)
            .create()


        this.gracePeriodDialog?.setOnShowListener {
            val positiveButton = gracePeriodDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(View.OnClickListener {
                openPaymentSettingInGooglePlay()
            })
        }

        this.gracePeriodDialog?.setOnDismissListener {
            this.gracePeriodDialog = null
        }

        this.gracePeriodDialog?.show()


        utilsSubscriptions.setSubscriptionGracePeriodDialogShown()
    }

    /**
     * Two gates apply: the time check from UtilsSubscriptions must allow it, and it must not have
     * been shown before. Either failing check returns without creating a dialog.
     */
    private fun fireSubscriptionRecoveredDialog() {
        if (!utilsSubscriptions.isTimeForShowingSubscriptionRecoveredDialog()) {
            return
        }

        if (utilsSubscriptions.isSubscriptionRecoveresShown()) {
            return
        }

        this.recoveredDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_success)
            .setMessage(R.string.subscription_payment_fixed)
            .setIcon(R.drawable.ic_card_success)
            .setPositiveButton(
                R.string.dialog_ok,
                null
            )
            .setCancelable(true)
            .create()

        this.recoveredDialog?.setOnShowListener {
            // Here the positive button's handler dismisses the dialog itself, because the null
            // builder listener means a tap would not close it on its own.
            val positiveButton = recoveredDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(View.OnClickListener {
                recoveredDialog?.dismiss()
            })
        }

        this.recoveredDialog?.setOnDismissListener {
            this.recoveredDialog = null
        }

        this.recoveredDialog?.show()

        utilsSubscriptions.setSubscriptionRecoveredDialogShown()
    }

    private fun fireSubscriptionCancelDialog() {
        if (utilsSubscriptions.isSubscriptionCancelShown()) {
            return
        }

        // When no subscription id is stored, the literal "default" is used both in the deep link's
        // sku parameter and in the renewal-date lookup.
        val subsId = sharedPrefsManager.sharedPreferences.getString(
            "CURRENT_SUBS_ID_PREFS_KEY",
            "default"
        ).toString()

        val deepLinkToSubs =
            "https://play.google.com/store/account/subscriptions?sku=" + subsId + "&package=com.example.placeholder"
        val dateTillRunning = utilsSubscriptions.getSubscriptionRenewingDate(subsId)

        // Only the renewal date is wrapped in a red font tag, and Html.fromHtml turns the combined
        // string into styled text for the message.
        val htmlPart = "<font color='red'>$dateTillRunning</font>."
        val message =
            resources.getString(R.string.subscription_expire_txt) + System.getProperty("line.separator") + htmlPart

        this.subsCancelDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_restore)
            .setMessage(Html.fromHtml(message))
            .setNegativeButton(
                R.string.subscription_not_now_txt
            ) { dialog, which -> subsCancelDialog?.dismiss() }
            .setPositiveButton(
                R.string.subscription_restore_txt,
                null
            )
            .setOnCancelListener {
                subsCancelDialog?.dismiss()
            }
            .setCancelable(true)
            .create()

        this.subsCancelDialog?.setOnShowListener {
            val positiveButton = subsCancelDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(View.OnClickListener {
                // The deep link is built once, outside the listener, and captured by it, so a tap
                // uses the subscription id that was read when the dialog was created.
                openSubscriptionSettingsOnGooglePlay(deepLinkToSubs)
            })
        }

        this.subsCancelDialog?.setOnDismissListener {
            this.subsCancelDialog = null
        }

        subsCancelDialog?.show()

        utilsSubscriptions.setSubscriptionCancelDialogShown()
    }

    /**
     * Has the same two-attempt shape as openPaymentSettingInGooglePlay, but opens the link passed
     * in; failures are swallowed.
     */
    private fun openSubscriptionSettingsOnGooglePlay(deepLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(deepLink))
            startActivity(intent)
        } catch (e: Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            } catch (ex: Exception) {
            }
        }
    }

    private fun fireUserSubscribedDialog() {
        DialogUserSubscribed().show(
            supportFragmentManager,
            BaseDialogClass.Companion.DialogTags.UserSubscribedDialog.toString()
        )
    }

    private fun showPopUpTutorial() {
    }

    /**
     * The count lives in the package-named preferences. It is raised from 0 to 1 before
     * showPopUpTutorial is called, so this branch runs at most once per install, unless those
     * preferences are cleared.
     */
    private fun checkIfPopUpTutorialNeedToShow() {
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        var howManyTimesShown = prefs.getInt(TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY, 0)

        if (howManyTimesShown == 0) {
            prefs.edit().putInt(TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY, ++howManyTimesShown).apply()

            showPopUpTutorial()
        }
    }

    /**
     * Both views are hidden together, because the collider captures taps over the popup and would
     * otherwise keep intercepting touches.
     */
    private fun dismissTutorialPopUp() {
        binding.popUpColliderForClick.visibility = View.GONE
        binding.sectionTutorialPopup.visibility = View.GONE
    }

    /**
     * The manager is kept in a field so remoteConfigFetchFinished can later schedule the LTV
     * receiver on the same instance; the channel is created before any notification is scheduled.
     */
    private fun initNotifications() {
        val notificationsManager = NotificationsManager(this, ringtonesRepository, userSettings)

        notificationManager = notificationsManager

        notificationsManager.createNotificationChanel()
        notificationsManager.scheduleFridayNotif(this)
    }

    /**
     * Cancel, back and outside taps all run cancelAction, and back or outside only works when
     * cancelable is true. The positive button runs goToWifi and leaves the dialog open, so the
     * connectivity observer can dismiss it and run onInternetConnectedAction once the network
     * returns.
     */
    private fun FireNoInternetDialog(
        goToWifi: () -> Unit,
        cancelAction: () -> Unit,
        onInternetConnectedAction: () -> Unit,
        cancelable: Boolean
    ) {
        onConnected = onInternetConnectedAction;
        noInternetDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_no_internet_title)
            .setMessage(R.string.dialog_no_internet_message)
            .setNegativeButton(
                R.string.dialog_cancel
            ) { dialog, which -> cancelAction() }
            .setPositiveButton(
                R.string.dialog_no_internet_turn_on,
                null
            )
            .setOnCancelListener {
                cancelAction()
            }
            .setCancelable(cancelable)
            .create()

        noInternetDialog?.setOnShowListener {
            val positiveButton = noInternetDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(View.OnClickListener {
                goToWifi()
            })
        }

        // Clearing the field makes a connectivity change after a manual dismissal do nothing, so
        // onConnected does not run for a dialog the user already closed.
        noInternetDialog?.setOnDismissListener {
            noInternetDialog = null
        }

        noInternetDialog?.show()
    }


    /**
     * The label and image URL are passed as fragment arguments under the keys unlockLabel and
     * categoryImage, so they stay available if the dialog is recreated.
     */
    private fun activateRWIVideoDialog(catLabel : String, imageToLoadUrl : String){
        val dialog = DialogRewardedVideoInterstitial()

        val bundle = Bundle()
        bundle.putString("unlockLabel", catLabel)
        bundle.putString("categoryImage", imageToLoadUrl)

        dialog.arguments = bundle

        dialog.show(supportFragmentManager, BaseDialogClass.Companion.DialogTags.SystemThemeDialog.toString())
    }

    /**
     * Unlike the no-internet dialog, both buttons here close the dialog after running their
     * action, and the dialog is not kept in a field.
     */
    private fun FireErrorDialog(
        retryAction: () -> Unit,
        cancelAction: () -> Unit,
        cancelable: Boolean
    ) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_error_getting_data_title)
            .setMessage(R.string.dialog_error_getting_data_massage)
            .setNegativeButton(
                R.string.dialog_cancel
            ) { dialog, which -> cancelAction() }
            .setPositiveButton(
                R.string.dialog_retry
            ) { dialog, which -> retryAction() }
            .setOnCancelListener {
                cancelAction()
            }
            .setCancelable(cancelable)
            .show()
    }

    private fun fireCategoryUnlockKonfetti() {
        val colors = intArrayOf(Color.YELLOW, Color.GREEN, Color.MAGENTA)

        val particleSystem = binding.viewKonfetti.build()
            .addColors(*colors)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(750L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .setPosition(
                -50f, binding.viewKonfetti.getWidth() + 50f, -50f, -50f
            )

        // Emits 300 particles per second for 750 ms, about 225 in total, and each fades out within
        // its 750 ms lifetime.
        particleSystem.streamFor(300, 750L)
    }

    private fun fireCreditsDialog(creditsText: Spanned) {
        val creditsTextView = TextView(this)
        creditsTextView.text = creditsText
        creditsTextView.autoLinkMask = -1
        creditsTextView.movementMethod = LinkMovementMethod.getInstance()

        val creditsDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_credits_title)
            .setMessage(creditsText)
            .setPositiveButton(R.string.dialog_ok) { dialog, which -> }
            .setCancelable(true)
            .show()

        // The dialog's message view exists only after show(), so links in the credits become
        // clickable only once it has been looked up here and given a movement method.
        val messageView = creditsDialog.findViewById<TextView?>(android.R.id.message)
        messageView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons, and each
     * button logs its own event; only the positive one opens the store.
     */
    private fun fireRateDialog() {
        appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "rate_do_you_like_dialog_prikazan")

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.rate_dialog_message)
            .setNegativeButton(
                R.string.rate_dialog_no
            ) { dialog, which -> appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "rate_do_you_like_dialog_no") }
            .setPositiveButton(
                R.string.rate_dialog_yes
            ) { dialog, which ->
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase) ,  false, "rate_do_you_like_dialog_yes")

                rateApp()
            }
            .setCancelable(false)
            .show()
    }

    private fun fireClearCacheDialog() {
        clearCacheDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.settings_clear_cache)
            .setMessage(R.string.dialog_clear_cache_message)
            .setNegativeButton(
                R.string.dialog_cancel
            ) { dialog, which -> }
            .setPositiveButton(
                R.string.dialog_clear_btn
            ) { dialog, which -> clearCache() }
            .setOnDismissListener {
                clearCacheDialog?.dismiss()
            }
            .show()
    }

    /**
     * The dialog cannot be cancelled, and its only button opens the store listing and then
     * finishes the activity, so the user cannot continue in this screen.
     */
    private fun fireForceUpdateDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.force_update_title)
            .setMessage(R.string.force_update_subtitle)
            .setPositiveButton(
                R.string.install_txt
            ) { dialog, which ->
                rateApp()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun clearCache() {
        Utils.clearCache(this)
    }


    /**
     * The first intent is tied to the Play Store app package. If that app is missing and starting
     * it throws, the web listing is opened instead, and a failure there is ignored.
     */
    private fun rateApp() {
        try {
            val rateIntent = Intent(Intent.ACTION_VIEW)
            rateIntent.setPackage("com.android.vending")
            rateIntent.setData(Uri.parse("market://details?id=com.example.placeholder"))
            startActivity(rateIntent)
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.placeholder")
                    )
                )
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Runs only when a true value is posted. The safe call skips scheduling if the notifications
     * manager has not been created yet.
     */
    private fun remoteConfigFetchFinished(finished: Boolean) {
        if (finished) {
            notificationManager?.scheduleSendingFirebaseLTVEventReceiver(remoteConfigHelper.timeForSendingLtvOverallEvent)
        }
    }

    /**
     * Maps the shared navigation state onto the header. A dynamic-feature state shows both the
     * section menu and settings and may trigger the one-time tutorial; the no-button and
     * back-without-settings states hide both; any other state shows only settings. INVISIBLE keeps
     * the views' space, so the header layout does not shift.
     */
    private fun onNavigationStateChanged(
        navigationState: NavigationState
    ) {
        val dynamicFeatureVisibility = navigationState.isDynamicFeatureNavigation()

        if (dynamicFeatureVisibility) {
            binding.includeNavDynamicFeature.featureOptionsMenu.visibility = View.VISIBLE
            binding.settingsButton.visibility = View.VISIBLE

            checkIfPopUpTutorialNeedToShow()
        } else if (navigationState.isNoButtonInHeader()) {
            binding.settingsButton.visibility = View.INVISIBLE
            binding.includeNavDynamicFeature.featureOptionsMenu.visibility = View.INVISIBLE
        } else if (navigationState.isBackButtonNoSettings()) {
            binding.settingsButton.visibility = View.INVISIBLE
            binding.includeNavDynamicFeature.featureOptionsMenu.visibility = View.INVISIBLE
        } else {
            binding.includeNavDynamicFeature.featureOptionsMenu.visibility = View.INVISIBLE
            binding.settingsButton.visibility = View.VISIBLE
        }
    }

    var userInteractionEnabled = true
    /**
     * Input counts as enabled when the state reports enabled, or whenever it does not report
     * disabled; only a state that reports disabled and not enabled turns touches and back presses
     * off.
     */
    private fun onUserInteractionStateChanged(userInteractionEnabledState: UserInteractionEnabledState) {
        userInteractionEnabled =
            (userInteractionEnabledState.isEnabledUserInteraction() || !userInteractionEnabledState.isDisabledUserInteraction())
    }

    /**
     * Returning false without calling super drops the event before any view sees it, which is how
     * the blocking screen and the drawer sequence suppress taps.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (userInteractionEnabled) {
            return super.dispatchTouchEvent(ev)
        }

        return false
    }

    /**
     * The checks run in a fixed order, and each one that applies ends the method: input disabled,
     * then an open tutorial popup, then a native overlay that HideOverlayNativeIfNeeded hides.
     * Only when none apply does the default back handling run, and exceptions from the overlay
     * check are ignored.
     */
    override fun onBackPressed() {
        if (!userInteractionEnabled) {
            return
        }

        if (binding.sectionTutorialPopup.visibility == View.VISIBLE) {
            dismissTutorialPopUp()
            return
        }

        if (AdsManager.nativeAdsManagerCompanion != null) {
            try {

                if (AdsManager.nativeAdsManagerCompanion!!.HideOverlayNativeIfNeeded()) {
                    return
                }
            } catch (ex: Exception) {
            }
        }

        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()

        // Records when the user leaves the app, each time the activity pauses.
        utilsSubscriptions.setTimeWhenUserLeaveTheApp()
    }

    override fun onResume() {
        super.onResume()

        inAppHelper.onResume()
    }


    /**
     * Both branches resolve to the same string resource, so the returned label is the ringtones
     * title for every module value.
     */
    fun ReturnCurrentSectionLabel(): String {
        val label = when(lastActiveAdModule){
            LastActiveModule.RINGTONE_MODULE -> resources.getString(R.string.title_ringtones)
            else -> resources.getString(R.string.title_ringtones)
        }

        return label
    }

    private var showAutoDrawerJob: Job? = null

    /**
     * Input is disabled right away and re-enabled after the 200 ms delay and the counter update.
     * If lifecycleScope is cancelled during the delay, the enable step never runs; a recreated
     * activity restored from saved state posts enabled itself in onCreate.
     */
    fun activateAutoOpenJobNawDrawer(){
        userInteractionState.postValue(UserInteractionEnabledState.DisabledUserInteraction)

        showAutoDrawerJob = lifecycleScope.launch {
            delay(200)
            AutoOpenNavDrawer()
            userInteractionState.postValue(UserInteractionEnabledState.EnabledUserInteraction)

            cancelAutoOpenNavDrawerJob()
        }
    }

    /**
     * Runs in a separate coroutine so cancelAndJoin can wait for the job even when called from
     * inside it, and the field is cleared only after that job has completed.
     */
    fun cancelAutoOpenNavDrawerJob(){
        lifecycleScope.launch {
            showAutoDrawerJob?.cancelAndJoin()
            showAutoDrawerJob = null
        }
    }

    /**
     * Returns true only while the stored counter is 0; AutoOpenNavDrawer raises it to 1 on the
     * first run, so later entry sequences skip the drawer step.
     */
    private fun checkIfAutoNavDrawerNeedsToBeShow(): Boolean{
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        var howManyTimesShown = prefs.getInt(AUTO_NAV_DRAWER_COUNT_PREFS_KEY, 0)

        if(howManyTimesShown == 0){
            return true
        }


        return false
    }

    /**
     * A read-then-write on the package-named preferences; apply() saves asynchronously, but the
     * new value is visible to the next read in this process.
     */
    private fun incrementAutoNavDrawerShows(){
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        var howManyTimesShown = prefs.getInt(AUTO_NAV_DRAWER_COUNT_PREFS_KEY, 0)

        prefs.edit().putInt(AUTO_NAV_DRAWER_COUNT_PREFS_KEY, howManyTimesShown + 1).apply()
    }

    fun AutoOpenNavDrawer(){
        incrementAutoNavDrawerShows()
    }

    override fun onDestroy() {
        super.onDestroy()

        inAppHelper.onDestroy()
    }

    companion object {
        /**
         * Held in the companion, so it outlives activity recreation within one process. It starts
         * as RINGTONE_MODULE until onCreate restores or loads the stored value.
         */
        var lastActiveAdModule = LastActiveModule.RINGTONE_MODULE

        public const val LINK_TO_PAYMENT_SETTINGS =
            "https://play.google.com/store/paymentmethods"
    }
}
