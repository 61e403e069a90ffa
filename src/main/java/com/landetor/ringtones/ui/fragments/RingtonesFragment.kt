/*
 * Shows the ringtones of one category, named by the navigation arguments, as a list with native
 * ads mixed in, and lets the user play a ringtone, open it by tap or swipe, or unlock a locked
 * category. onInitDependencyInjection fills the helpers from a Hilt entry point, and
 * onInitDataBinding then builds the view model, adapter and swipe helper; onViewCreated loads the
 * category in a coroutine and wires observers on the view model, ads manager and both rewarded
 * helpers. Lock state flows from the view model's premium and unlock LiveData into
 * setHeaderLockState and refreshCatLockState, and a reward from either rewarded helper marks the
 * category unlocked. The oneTimeSwitchActive latch is shared by navigateToSingleRingtone and
 * onDestroyView, so one view navigates at most once and decides whether playback stops.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.video.RewordedInterstitialHelper
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.ads.video.RwInterstitialVideoState
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.ListAd
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentRingtonesBinding
import com.landetor.ringtones.ui.adapter.RingtonesListAdapter
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.dialogs.DialogCategoryUnlocked
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import com.landetor.ringtones.ui.viewmodels.RingtonesViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * viewModel is assigned in onInitDataBinding, so that call must come before onViewCreated, which
 * reads viewModel throughout.
 */
class RingtonesFragment : BaseFragment<FragmentRingtonesBinding, RingtonesViewModel>(R.layout.fragment_ringtones) {

    /**
     * This and the other lateinit helpers are set in onInitDependencyInjection; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rewordedVideoManager: RewordedVideoHelper
    lateinit var rewordedInterstitialHelper: RewordedInterstitialHelper
    lateinit var adsManager: AdsManager
    /**
     * Activity-scoped, so events posted to moduleNavigation or goProEvent reach whatever observes
     * this same model in the host activity.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()
    /**
     * Holds a mixed list of RingtoneFullData rows and native ad objects, built in
     * onViewDataChange.
     */
    lateinit var viewAdapter: RingtonesListAdapter
    var parcable: Parcelable? = null
    /**
     * Set in onPause to the first visible row; findFirstVisibleItemPosition gives
     * RecyclerView.NO_POSITION (-1) when no row is laid out.
     */
    private var savedPositionInList = 0
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Supplies categoryId, categoryName and categoryImageUrl; navArgs reads the fragment's
     * arguments lazily on first access.
     */
    private val args: RingtonesFragmentArgs by navArgs()

    /**
     * Local copy of isUserPremium, written by userPremiumStateChanged and read by
     * CheckRewardedInterstitialAutoActivation.
     */
    var premiumUser = false
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var inAppHelper: InAppHelper
    lateinit var utils: Utils

    /**
     * Fetches each helper from the DynamicModuleDependencies entry point on the application;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun onInitDependencyInjection() {
        val hiltEntry = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        rewordedVideoManager = hiltEntry.rewardedVideoHelper()
        adsManager = hiltEntry.adsManager()
        appEventsHelper = hiltEntry.appEventsHelper()
        remoteConfigHelper = hiltEntry.remoteConfigHelper()
        ringtonesRepository = hiltEntry.ringtonesRepository()
        musicService = hiltEntry.musicService()
        inAppHelper = hiltEntry.inAppHelper()
        utils = hiltEntry.utils()
        rewordedInterstitialHelper = hiltEntry.rewordedInterstitialHelper()
    }

    override fun onInitDataBinding() {
        // Kept in a field so onPause can ask it for the first visible position.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        // initDependencies hands the view model the injected helpers, so it depends on
        // onInitDependencyInjection having already run.
        viewModel = viewModels<RingtonesViewModel>().value
        viewModel.initDependencies(ringtonesRepository, musicService, inAppHelper, appEventsHelper, utils)
        viewBinding.viewModel = viewModel

        // The adapter gets the application context, which outlives this fragment's view.
        viewAdapter = RingtonesListAdapter(
            viewModel = viewModel,
            context = requireContext().applicationContext,
            adsManager = adsManager
        )

        // Change animations are turned off, so the frequent notifyItemChanged calls from
        // songProgressChanged redraw the playing row in place; the cast throws ClassCastException
        // if the item animator is not a SimpleItemAnimator.
        viewBinding.includeRingonesList.ringtonesList.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // itemTouchCallback is a property initialised when the fragment is constructed, so it is
        // ready here even though it is declared below.
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(viewBinding.includeRingonesList.ringtonesList)
    }

    // Swiping a ringtone row to the left opens its single ringtone screen
    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        // Only RingtoneViewHolder rows can be swiped; returning 0 turns swiping off for ad rows
        // and any other holder type.
        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return when (viewHolder) {
                is RingtoneViewHolder -> super.getSwipeDirs(recyclerView, viewHolder)
                else -> 0
            }
        }

        // Drag directions are 0 in the SimpleCallback constructor, so no drag starts and this
        // result has no effect.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = true

        // The swiped position may hold an ad, hence the type check; repeated swipes still navigate
        // at most once per view because navigateToSingleRingtone checks oneTimeSwitchActive.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val ringtones = viewAdapter.getItemAtPosition(viewHolder.layoutPosition)
            if (ringtones is RingtoneFullData) {
                navigateToSingleRingtone(ringtones)
            }
        }

        // Draws a coloured strip and an arrow behind the row while it moves; super first offsets
        // the row by dX, then the background and icon are painted on the same canvas.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean,
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            val itemView = viewHolder.itemView

            // Drawables are fetched on every draw frame of the swipe; the !! throws if the
            // drawable resource cannot be loaded.
            val icon = ContextCompat.getDrawable(requireContext(), com.landetor.core.R.drawable.ic_arrow_right)!!
            var background = ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))

            // Example: a 120 px row with a 48 px icon gives (120 - 48) / 2 = 36, so the icon sits
            // 36 px from the top and 36 px from the row edge, spanning top+36 to top+84.
            val iconMarginVertical = (itemView.height - icon.intrinsicHeight) / 2
            val iconMarginStart = iconMarginVertical

            val iconTop = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
            val iconBottom = iconTop + icon.intrinsicHeight
            if (dX > 0) {
                icon.setBounds(
                    itemView.left + iconMarginStart + icon.intrinsicWidth,
                    iconTop,
                    itemView.left + iconMarginStart,
                    iconBottom
                )
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)
            } else if (dX < 0) {
                // On a left swipe of a row with right = 1080, the icon spans x = 1080 - 36 - 48 =
                // 996 to 1044.
                icon.setBounds(
                    itemView.right - iconMarginStart - icon.intrinsicWidth,
                    iconTop,
                    itemView.right - iconMarginStart,
                    iconBottom
                )
                // For a row starting at x = 0 the strip is gray until dX passes minus half the row
                // width (for example -540 on a 1080 px row) and green beyond it, which lines up
                // with ItemTouchHelper's default 0.5 swipe threshold.
                background = if (dX > -(itemView.right / 2)) {
                    ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_700))
                } else {
                    ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
                }
                // The strip starts 20 px beyond the row's moving edge and reaches the row's right
                // side.
                background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            } else {
                // With the row at rest, empty bounds make background.draw paint nothing.
                background.setBounds(0, 0, 0, 0)
            }

            background.draw(c)
            icon.draw(c)
        }
    }

    /**
     * Shared retry action for both the no-internet and the player error dialogs.
     */
    private fun retryFunctionMusicPlayer() {
        viewModel.RetryPlayingLastUrl()
    }

    private fun cancelFunctionNoInternet() {
        // Nothing to do
    }

    /**
     * startActivity throws ActivityNotFoundException if no app handles ACTION_WIFI_SETTINGS.
     */
    private fun goToWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * The lambdas capture this fragment, so when the host runs them it calls back into this
     * instance: Wi-Fi settings, cancel, then retry.
     */
    private fun fireNoInternetDialog() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.NoInternetConnection(
                { goToWifiSettings() },
                { cancelFunctionNoInternet() },
                { retryFunctionMusicPlayer() },
                true
            )
        )
    }

    private fun cancelFunctionMusicPlayer() {
        // Nothing to do
    }

    private fun onInternetConnected() {
        // Nothing to do
    }

    /**
     * Fired from the exoPlayerStateError observer, offering retry and cancel.
     */
    private fun fireErrorDialogMusicPlayer() {
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.ErrorGettingDataEvent(
                { retryFunctionMusicPlayer() },
                { cancelFunctionMusicPlayer() },
                true
            )
        )
    }

    /**
     * Runs on each start, so these ad requests repeat when the user returns to this screen from
     * another one.
     */
    override fun onStart() {
        super.onStart()
        adsManager.addRingtoneListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        adsManager.loadScreenChangeInterstitialIfNeeded()
    }

    /**
     * True between onViewCreated and onDestroyView; the coroutine in onViewCreated checks it after
     * its suspend call returns.
     */
    private var isLifeCycleOwnerLive = false
    var categoryIsLocked = false

    /**
     * Item count as text, filled by onViewDataChange and passed to the go-premium dialog; it stays
     * empty until data arrives.
     */
    var numOfItemsLabel = ""

    /**
     * One-shot latch reset for each new view; navigateToSingleRingtone clears it and onDestroyView
     * reads it.
     */
    private var oneTimeSwitchActive = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLifeCycleOwnerLive = true
        oneTimeSwitchActive = true
        // A translationZ of 100 draws this view above sibling views with a lower z.
        ViewCompat.setTranslationZ(requireView(), 100f)

        viewModel.resetCurrentSongId()

        // Null connectivity values are ignored, so isOnline keeps its last known value.
        ConnectionLiveData(requireCompatActivity()).observe(viewLifecycleOwner) {
            it?.let { online -> viewModel.isOnline = online }
        }

        // Data, English name and unlock observers are attached only after
        // setRingtonesDataAndCategoryLockState returns, so they read state prepared for
        // args.categoryId.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setRingtonesDataAndCategoryLockState(args.categoryId, requireContext())

            view?.let { view ->
                if (isLifeCycleOwnerLive) {
                    observe(viewLifecycleOwner, viewModel.getCategoryNameInEnglish(args.categoryId), ::onCatEngNameReceived)
                    observe(viewLifecycleOwner, viewModel.data, ::onViewDataChange)
                    // Each unlock change redraws the header and may start the rewarded
                    // interstitial offer.
                    observe(viewLifecycleOwner, viewModel.isCategoryUnlocked) { setHeaderLockState(); refreshCatLockState(it) }
                }
            }
        }

        observe(viewLifecycleOwner, viewModel.event, ::onViewEvent)
        observe(viewLifecycleOwner, viewModel.isUserPremium, ::userPremiumStateChanged)
        observe(viewLifecycleOwner, viewModel.durationProgress, ::songProgressChanged)
        observe(viewLifecycleOwner, adsManager.nativeAdStateChanges, ::nativeAdStateChanges)
        viewModel.exoPlayerStateError.observe(viewLifecycleOwner) {
            fireErrorDialogMusicPlayer()
        }

        // Every player state change rebinds all rows so their play and stop indicators follow the
        // player.
        viewModel.exoPlayerState.observe(viewLifecycleOwner) {
            viewAdapter.notifyDataSetChanged()
        }

        // Called before the unlock state loads; a null isCategoryUnlocked counts as locked, so a
        // non-premium user briefly sees the locked header.
        setHeaderLockState()
        viewBinding.mlUnlockButton.setOnClickListener {
            unlockCategory()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        handleOnBackPressed()
        observe(viewLifecycleOwner, rewordedVideoManager.videoAdState, ::rewordedVideoStateChanged)
        observe(viewLifecycleOwner, rewordedInterstitialHelper.videoAdState, ::rewordedInterstitialVideoStateChanged)
        // Closing the rewarded interstitial dialog restores the unlock button that
        // CheckRewardedInterstitialAutoActivation masked.
        observe(viewLifecycleOwner, InterFragmentCommunicationModel.dialogRwiClosed) { MaskUnlockBtn(false) }
        setCategoryUIDetails()
        MaskUnlockBtn(false)
    }

    /**
     * Masking uses alpha and isEnabled and leaves visibility alone, which setHeaderLockState
     * controls; the button works only when it is both visible and unmasked.
     */
    private fun MaskUnlockBtn(mask: Boolean) {
        if (mask) {
            viewBinding.mlUnlockButton.alpha = 0f
            viewBinding.adLabelForUnlockBtn.alpha = 0f
            viewBinding.mlUnlockButton.isEnabled = false
        } else {
            viewBinding.mlUnlockButton.alpha = 1f
            viewBinding.adLabelForUnlockBtn.alpha = 1f
            viewBinding.mlUnlockButton.isEnabled = true
        }
    }

    /**
     * A reward shows the unlocked dialog and stores the category as unlocked; Loaded is only
     * logged.
     */
    private fun rewordedInterstitialVideoStateChanged(rewordedVideoStates: RwInterstitialVideoState) {
        when (rewordedVideoStates) {
            RwInterstitialVideoState.Reworded -> {
                Timber.v("Video interstitial Reworded")
                fireCategoryUnlockedDialog(args.categoryName, args.categoryImageUrl)
                viewModel.updateCategoryLockState(args.categoryId, false)
            }
            RwInterstitialVideoState.Loaded -> {
                Timber.v("Video interstitial Loaded")
            }
            else -> {}
        }
    }

    /**
     * Only the Reworded state is acted on; it unlocks the category exactly as the interstitial
     * path does.
     */
    private fun rewordedVideoStateChanged(rewordedVideoStates: RewordedVideoUIStates) {
        if (rewordedVideoStates == RewordedVideoUIStates.Reworded) {
            fireCategoryUnlockedDialog(args.categoryName, args.categoryImageUrl)
            viewModel.updateCategoryLockState(args.categoryId, false)
        }
    }

    /**
     * categoryIsLocked is updated first because CheckRewardedInterstitialAutoActivation reads it.
     */
    private fun refreshCatLockState(categoryIsUnlocked: Boolean) {
        this.categoryIsLocked = !categoryIsUnlocked
        CheckRewardedInterstitialAutoActivation()
    }

    /**
     * setHeaderLockState reads the LiveData, not premiumUser; the field matters to
     * CheckRewardedInterstitialAutoActivation.
     */
    private fun userPremiumStateChanged(userIsPremium: Boolean) {
        this.premiumUser = userIsPremium
        setHeaderLockState()
        Timber.e("UserPremiumStateChanged fired %s", userIsPremium)
    }

    /**
     * The grant from the categories screen is consumed before any other check, so the offer is
     * considered once per grant. The dialog is posted only when the ad is loaded and allowed, the
     * lock type is VIDEO_LOCK, the user is not premium and the category is locked; every other
     * path unmasks the button.
     */
    private fun CheckRewardedInterstitialAutoActivation() {
        if (!rewordedInterstitialHelper.isRewardedInterstitialIInvokeGrantedFromCategoriesFrag()) return
        rewordedInterstitialHelper.grantRewardedInterstitialImpressionFromCategoriesFrag(false)
        if (rewordedInterstitialHelper.isRewardedInterstitialVideoLoaded() && rewordedInterstitialHelper.isRewardedVideoAllowed() && viewModel.lockType == CategoryLockTypeEnum.VIDEO_LOCK.value) {
            if (!premiumUser) {
                if (categoryIsLocked) {
                    MaskUnlockBtn(true)
                    val stringToDis =
                        requireActivity().resources
                            .getString(com.landetor.core.R.string.unlock_all_ringtones_label_new)
                    // If the resource string has no {CATEGORY_NAME} placeholder, replace returns
                    // it unchanged.
                    val str = stringToDis.replace("{CATEGORY_NAME}", args.categoryName)
                    communicationModel.moduleNavigation.postValue(
                        NavigationUserEvents.RWIVideoDialog(
                            str,
                            args.categoryImageUrl
                        )
                    )
                } else {
                    MaskUnlockBtn(false)
                }
            } else {
                MaskUnlockBtn(false)
            }
        } else {
            MaskUnlockBtn(false)
        }
    }

    /**
     * If the user is premium or the category is unlocked, the button and ad label are hidden and
     * the list padding removed. Otherwise VIDEO_LOCK shows the button, and the ad label only when
     * unlockWithChoice is off, and pads the list; PREMIUM shows the button without the label and
     * leaves the padding as it was; any other type hides both.
     */
    private fun setHeaderLockState() {
        val isLocked = viewModel.isUserPremium.value != true && viewModel.isCategoryUnlocked.value != true
        if (!isLocked) {
            viewBinding.mlUnlockButton.visibility = View.INVISIBLE
            viewBinding.adLabelForUnlockBtn.visibility = View.INVISIBLE
            setItemsListPadding(false)
        } else {
            when (viewModel.lockType) {
                CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                    viewBinding.mlUnlockButton.visibility = View.VISIBLE
                    viewBinding.mlUnlockButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    if (remoteConfigHelper.unlockWithChoice) {
                        viewBinding.adLabelForUnlockBtn.visibility = View.INVISIBLE
                    } else {
                        viewBinding.adLabelForUnlockBtn.visibility = View.VISIBLE
                    }
                    setItemsListPadding(true)
                }
                CategoryLockTypeEnum.PREMIUM.value -> {
                    viewBinding.mlUnlockButton.visibility = View.VISIBLE
                    viewBinding.adLabelForUnlockBtn.visibility = View.INVISIBLE
                }
                else -> {
                    viewBinding.mlUnlockButton.visibility = View.INVISIBLE
                    viewBinding.adLabelForUnlockBtn.visibility = View.INVISIBLE
                    setItemsListPadding(false)
                }
            }
        }
    }

    /**
     * When locked, the list gets a top padding of Utils.getPx(28) and scrolls back to position 0.
     */
    private fun setItemsListPadding(locked: Boolean) {
        if (locked) {
            viewBinding.includeRingonesList.ringtonesList.setPadding(
                0,
                Utils.getPx(28), 0, 0
            )
            viewBinding.includeRingonesList.ringtonesList.scrollToPosition(0)
        } else {
            viewBinding.includeRingonesList.ringtonesList.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Set from PlayStopSound events; it starts at 0, so progress before any tap redraws row 0.
     */
    var positionInList = 0
    /**
     * Each progress tick stores the text in the view model and redraws only the playing row.
     */
    fun songProgressChanged(progress: String) {
        viewModel.setSongProgress(progress)
        viewAdapter.notifyItemChanged(positionInList)
    }

    /**
     * Example: a normalised name of AnimalSoundsAndNature (21 characters) is cut to
     * AnimalSoundsAndNatur, giving the event ringtones_AnimalSoundsAndNatur_opened.
     */
    private fun onCatEngNameReceived(catEngName: String) {
        Timber.i("onCatEngNameReceived---> $catEngName")
        var normalizedCatEngName = Utils.specialCharactersRemover(catEngName)
        if (normalizedCatEngName.length > 20) normalizedCatEngName = normalizedCatEngName.subSequence(0, 20).toString()
        val message = "ringtones_${normalizedCatEngName}_opened"
        appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, message)
    }

    /**
     * Hides the loading bar as soon as any list arrives, including an empty one.
     */
    private fun onViewDataChange(ringtonesList: List<RingtoneFullData>) {
        viewBinding.progressBarLoading.visibility = View.INVISIBLE

        val mutableList = mutableListOf<Any>()
        mutableList.addAll(ringtonesList)

        // Numbers are 1-based and assigned before ads are inserted, so ads never shift them; the
        // RingtoneFullData objects are changed in place.
        ringtonesList.forEachIndexed { index, ringtoneFullData ->
            ringtoneFullData.ringtone.listNumberIndicator = index + 1
        }

        numOfItemsLabel = ringtonesList.size.toString()

        // Ads are inserted in the order returned, and each insert shifts the later rows. Example:
        // with 5 ringtones and ads at positions 2 and 10, the first ad lands at index 2 and
        // ringtone 3 moves to index 3, while 10 is skipped because it is not below 5.
        val adsList = adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE)
        for (ad in adsList) {
            if (ad is BaseNativeAd.ListNativeInterface) {
                val position: Int = ad.positionInList
                if (position < ringtonesList.size) {
                    mutableList.add(position, ad)
                }
            }
        }
        // A new list is handed over on each data change, so the adapter compares it against the
        // previous one.
        viewAdapter.submitList(mutableList)
    }

    private fun setCategoryUIDetails() {
        viewBinding.headerCategoryName.text = args.categoryName
        // Applies the pending binding at once so the header shows the category name without
        // waiting a frame.
        viewBinding.executePendingBindings()
    }

    /**
     * PlayStopSound records the row position that songProgressChanged later redraws;
     * FireNoInternetDialog also rebinds every row.
     */
    private fun onViewEvent(viewEvent: RingtoneListViewEvent) {
        when (viewEvent) {
            is RingtoneListViewEvent.PlayStopSound -> {
                viewModel.playStopSounds(viewEvent.ringtone)
                positionInList = viewEvent.position
            }
            is RingtoneListViewEvent.OpenSingleRingtone -> {
                navigateToSingleRingtone(viewEvent.ringtoneFullData)
            }
            is RingtoneListViewEvent.FireNoInternetDialog -> {
                fireNoInternetDialog()
                viewAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    /**
     * The latch stops a second tap or swipe from navigating again before this view is destroyed.
     */
    private fun navigateToSingleRingtone(ringtoneFullData: RingtoneFullData) {
        if (!oneTimeSwitchActive) return
        else oneTimeSwitchActive = false

        // Playback stops only when another ringtone is opened, so the one already playing keeps
        // going into the single ringtone screen.
        if (viewModel.currentRingtoneid != ringtoneFullData.ringtone.id) viewModel.stopPlayer()
        try {
            // Exceptions from navigate are swallowed, for example the IllegalArgumentException
            // thrown when the current destination has no such action.
            findNavController().navigate(RingtonesFragmentDirections.actionRingtonesFragmentToSingleRingtoneFragment(ringtoneFullData))
        } catch (e: Exception) {
            // Nothing to do
        }
    }

    /**
     * Playback always stops first. VIDEO_LOCK plays the rewarded video only when unlockWithChoice
     * is off and the ad is loaded and allowed, and otherwise opens the go-premium dialog; PREMIUM
     * posts GoProFromDialog; FREE does nothing; any other type opens the go-premium dialog.
     */
    private fun unlockCategory() {
        viewModel.stopPlayer()
        when (viewModel.lockType) {
            CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                if (!remoteConfigHelper.unlockWithChoice) {
                    if (rewordedVideoManager.currentRewradedVideoState == RewordedVideoState.Loaded && rewordedVideoManager.isRewardedVideoAllowed) {
                        rewordedVideoManager.showRewordedVideoAd(false)
                    } else {
                        FireGoPremiumDialog()
                    } // End of rewarded Video is loaded and Allowed
                } else {
                    FireGoPremiumDialog()
                }
            }
            CategoryLockTypeEnum.PREMIUM.value -> {
                communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)
            }
            CategoryLockTypeEnum.FREE.value -> {
                // Nothing to do
            }
            else -> {
                FireGoPremiumDialog()
            }
        }
    }

    /**
     * numOfItemsLabel is still empty if the data has not arrived yet.
     */
    fun FireGoPremiumDialog() {
        viewModel.OpenGoPremiumDialog(this@RingtonesFragment, args.categoryName, args.categoryImageUrl, numOfItemsLabel)
    }

    /**
     * The bundle keys are what DialogCategoryUnlocked receives; the confetti event is posted to
     * the host together with the dialog.
     */
    private fun fireCategoryUnlockedDialog(categoryName: String, categoryImageUrl: String) {
        val unlockedDialog = DialogCategoryUnlocked()
        val bundle = Bundle()
        bundle.putString("categoryName", categoryName)
        bundle.putString("categoryImage", categoryImageUrl)
        unlockedDialog.arguments = bundle
        unlockedDialog.show(childFragmentManager, BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString())
        communicationModel.moduleNavigation.postValue(NavigationUserEvents.CategoryUnlockedKonfetti)
    }

    /**
     * The state argument is ignored; only configured ad positions inside the current list are
     * redrawn. Example: with 8 rows and ads configured at 3 and 12, only row 3 is notified.
     */
    private fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges?) {
        for (ad: ListAd in remoteConfigHelper.adsRingtoneListConfiguration.adIDS) {
            if (ad.position >= 0 && ad.position < viewAdapter.currentList.size) {
                viewAdapter.notifyItemChanged(ad.position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the coroutine in onViewCreated skips subscribing if it resumes after the view
        // is gone.
        isLifeCycleOwnerLive = false
        // Playback must not continue once the list view is gone, unless navigateToSingleRingtone
        // kept it for the single ringtone screen.
        if (oneTimeSwitchActive) viewModel.stopPlayer()
    }

    /**
     * While the view exists this intercepts every back press: it shows the screen-change ad, stops
     * playback and navigates up.
     */
    private fun handleOnBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    adsManager.showAdOnScreenChange()
                    viewModel.stopPlayer()
                    findNavController().navigateUp()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause and overwrites the previous value.
        savedPositionInList = linearLayoutManager.findFirstVisibleItemPosition()
    }
}
