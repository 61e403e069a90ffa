/*
 * Shows the user's favorite ringtones as a list with list-type native ads mixed in, and lets each
 * row start or stop a sound preview through FavoritesViewModel. onInitDependencyInjection must
 * fill the lateinit services before onInitDataBinding, because that method passes them to the view
 * model and the adapter. onViewCreated connects the observers: the view model's data list goes
 * through onViewDataChange into the adapter, and player state, progress and ad state changes each
 * redraw rows. Navigation and dialogs are posted to the activity-scoped
 * InterFragmentCommunicationModel. Swiping a ringtone row left opens its single-ringtone screen,
 * the same route an OpenSingleRingtone event takes.
 */
package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseFragment
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.common.ui.viewstate.FavoritesViewState
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentFavoritesBinding
import com.landetor.ringtones.ui.adapter.RingtonesListAdapter
import com.landetor.ringtones.ui.adapter.holder.RingtoneViewHolder
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import com.landetor.ringtones.ui.viewmodels.FavoritesViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

class FavoritesFragment : BaseFragment<FragmentFavoritesBinding, FavoritesViewModel>(R.layout.fragment_favorites) {

    /**
     * Shared with the activity and other fragments, so values posted to goHomeEvent or
     * moduleNavigation are handled by whoever observes them there.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()


    /**
     * Set in onInitDependencyInjection, like the other lateinit services below. Reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AdsManager

    lateinit var remoteConfigHelper: RemoteConfigHelper

    lateinit var utils: Utils

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var musicService: MusicService

    lateinit var appEventsHelper: AppEventsHelper

    /**
     * True from onViewCreated until onDestroyView. The coroutine that subscribes to viewModel.data
     * checks it, so no subscription is made after the view is gone.
     */
    private var isLifeCycleOwnerLive = false
    /**
     * Adapter position of the row whose play/stop was last tapped. songProgressChanged redraws
     * only this row.
     */
    var positionInList: Int = 0
    lateinit var viewAdapter: RingtonesListAdapter
    /**
     * Created in onViewCreated. onChildDraw dereferences it with !!, so it must exist before any
     * swipe is drawn.
     */
    private var swipeBackground: ColorDrawable? = null
    /**
     * Empty until the first PlayStopSound event sets it.
     */
    var lastTappedRingtoneId: String= ""

    override fun onInitDataBinding() {
        // The viewModels delegate is scoped to this fragment. initDependencies receives the
        // services read in onInitDependencyInjection, so that method must have run first.
        val favoritesViewModel: FavoritesViewModel by viewModels()
        favoritesViewModel.initDependencies(
            ringtonesRepository,
            musicService,
            appEventsHelper,
            utils
        )
        viewModel = favoritesViewModel


        viewAdapter = RingtonesListAdapter(viewModel, requireContext().applicationContext, adsManager)
        viewBinding.includeListFavorites.favoriteList.also { recyclerView ->
            recyclerView.adapter = viewAdapter
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Attaches itemTouchCallback, so left swipes on ringtone rows are handled.
        ItemTouchHelper(itemTouchCallback)
            .attachToRecyclerView(viewBinding.includeListFavorites.favoriteList)

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen asks the ads manager again for list,
        // bottom, banner, rewarded and interstitial ads.
        adsManager.addRingtoneListAds()
        adsManager.addFixBottomAd()
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        adsManager.loadScreenChangeInterstitialIfNeeded()
    }

    override fun onInitDependencyInjection() {
        // Reads the services through a Hilt entry point on the application, not by field
        // injection, and copies each one into its lateinit field.
        val entryPoint = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        adsManager = entryPoint.adsManager()
        remoteConfigHelper = entryPoint.remoteConfigHelper()
        utils = entryPoint.utils()
        ringtonesRepository = entryPoint.ringtonesRepository()
        musicService = entryPoint.musicService()
        appEventsHelper = entryPoint.appEventsHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLifeCycleOwnerLive = true


        // Clears the view model's current song id each time the view is created, before any
        // observer is attached.
        viewModel.resetCurrentSongId()

        // Null connection values are skipped, so isOnline keeps its last known value.
        ConnectionLiveData(requireCompatActivity()).also { connectionLiveData ->
            connectionLiveData.observe(viewLifecycleOwner) { isConnected ->
                isConnected?.let {
                    viewModel.isOnline = isConnected
                }
            }
        }

        // executePendingBindings applies each state change at once, so the empty and listed
        // layouts switch without waiting for the next frame.
        viewLifecycleOwner.observe(viewModel.favViewState) { favViewState ->
            viewBinding.favViewState = favViewState
            viewBinding.executePendingBindings()
        }
        // setFavLiveData finishes before viewModel.data is observed. The flag check skips
        // subscribing if the view was destroyed during that call.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setFavLiveData()
            if (view != null) {
                if (isLifeCycleOwnerLive) {
                    viewLifecycleOwner.observe(viewModel.data) { ringtonesList ->
                        onViewDataChange(ringtonesList)
                    }
                }
            }
        }
        //  FragList Observers
        viewLifecycleOwner.observe(viewModel.event, ::onViewEvent)

        viewLifecycleOwner.observe(viewModel.durationProgress, ::songProgressChanged)

        viewLifecycleOwner.observe(adsManager.nativeAdStateChanges, ::nativeAdStateChanges)

        // Any player state change redraws the whole list, so each row's play/stop display follows
        // the player.
        viewModel.exoPlayerState.observe(viewLifecycleOwner){state ->
            Timber.v("ringtone list refresh on exoPlayer state change (Play, Stop, Buffering")
            viewAdapter.notifyDataSetChanged()

        }

        // Every emission opens the player error dialog, whose retry replays the last URL.
        viewModel.exoPlayerStateError.observe(viewLifecycleOwner){ isError ->
            Timber.e("Favorites ringtone ---> , exoPlayerStateError")
                fireErrorDialogMusicPlayer()
        }
        swipeBackground = ColorDrawable(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))

        // Button of the empty-state layout. It asks the host to go to the home root.
        viewBinding.includeListFavoritesEmpty.browseBtn.setOnClickListener {
            communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeRootFromFavorites)
        }

        handleOnBackPressed()

    }


    /*
     *********************************** Observing the result of view model calls ****************
     */

    private fun onViewDataChange(ringtonesList: List<RingtoneFullData>) {
        // An empty list switches the binding to the empty layout. Any ringtone switches it to the
        // list.
        viewModel.favViewState.value = if (ringtonesList.isEmpty()) {
            FavoritesViewState.Empty
        } else {
            FavoritesViewState.Listed
        }

        // Holds ringtones and ads together. The adapter sees a List<Any> and tells rows apart by
        // type.
        val mergedList: MutableList<Any> = mutableListOf()
        mergedList.addAll(ringtonesList)
        ringtonesList.forEachIndexed { index, ringtoneFullData ->
            ringtoneFullData.ringtone.apply {
                // Numbers are 1-based and count ringtones only, so inserted ads do not shift them.
                // They are set on the same objects already added to mergedList.
                listNumberIndicator = index + 1
            }
        }
        Timber.v("ringtonesList " + ringtonesList.size)
        val ringtonesListSize: Int = ringtonesList.size

        val adsList = adsManager.ReturnAllAdsFromType(BaseNativeAd.NativeAdScreenType.RINGTONE_LIST_NATIVE)

        Timber.i("adsList size is---> ${adsList.size}")

        // Example with 5 ringtones and ads at positions 2 and 4: inserting at 2 gives
        // r1,r2,ad,r3,r4,r5, then inserting at 4 gives r1,r2,ad,r3,ad,r4,r5. Each position indexes
        // the growing merged list. The bound is the ringtone count, so an ad at position 5 or
        // higher is dropped. Only ads with ListNativeInterface carry a position.
        adsList.forEach { native ->
            if (native is BaseNativeAd.ListNativeInterface) {
                val position = native.positionInList
                if (position < ringtonesListSize) {
                    mergedList.add(position, native)
                }
            }
        }

        viewAdapter.submitList(mergedList)
    }


    /**
     * Redraws every row. The passed state holder is not read.
     */
    private fun onStateOfPlayerChanged(viewData: MutableLiveData<ExoPlayerState>) {
        viewAdapter.notifyDataSetChanged()
    }


    /**
     * Stores the progress text in the view model, then redraws only the row set by the last
     * PlayStopSound event.
     */
    fun songProgressChanged(progress: String) {
        viewModel.setSongProgress(progress)
        viewAdapter.notifyItemChanged(positionInList)

    }

    private fun onViewEvent(viewEvent: RingtoneListViewEvent) {
        when (viewEvent) {
            is RingtoneListViewEvent.OpenSingleRingtone -> {
                navigateToSingleRingtone(viewEvent.ringtoneFullData)
            }
            is RingtoneListViewEvent.PlayStopSound -> {
                // Playback is toggled first. The tapped position and id are then recorded, so
                // later progress updates target that row.
                viewModel.playStopSounds(viewEvent.ringtone)
                positionInList = viewEvent.position
                lastTappedRingtoneId = viewEvent.ringtone.id
            }
            is RingtoneListViewEvent.FireNoInternetDialog -> {
                fireNoInternetDialog()
                // Redraws all rows after posting the dialog, so row state drawn during the tap is
                // refreshed.
                viewAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun navigateToSingleRingtone(ringtoneFullData: RingtoneFullData) {
        // Playback keeps running only when the opened ringtone is the current one.
        if (viewModel.currentRingtoneid != ringtoneFullData.ringtone.id) {
            viewModel.stopPlayer()
        }
        // Passes the whole RingtoneFullData as the navigation argument. onDestroyView checks this
        // destination to decide whether playback keeps running.
        findNavController().navigate(
            FavoritesFragmentDirections.actionFavoritesFragmentToSingleRingtoneFragment2(
                ringtoneFullData
            )
        )
    }

    private fun handleOnBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back stops
        // playback and asks the host to go home instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.stopPlayer()
                    communicationModel.goHomeEvent.postValue(NavigationUserEvents.GoToHomeFromFavorites)
                }
            })
    }


    private fun nativeAdStateChanges(nativeAdStateChanges: BaseNativeAd.NativeAdStateChanges) {
        Timber.i(
            "***** CategoryFragment--> state changed for ad %s to %s %s",
            nativeAdStateChanges.nativeAd.nativeAdScreenType,
            nativeAdStateChanges.nativeAdState,
            (if (nativeAdStateChanges.nativeAd is BaseNativeAd.ListNativeInterface) "This is list type native ad and it's position in list is ${nativeAdStateChanges.nativeAd.positionInList}" else "and This is list type native")
        )
        // Does not use which ad changed. It redraws every configured ad position that falls inside
        // the current merged list, and skips negative or out-of-range positions.
        remoteConfigHelper.adsRingtoneListConfiguration.adIDS.forEach { eachNative ->
            if (eachNative.position >= 0 && eachNative.position < viewAdapter.currentList.size) {
                viewAdapter.notifyItemChanged(eachNative.position)
            }
        }
    }

    /*
    *********************************************************** Error Handling dialogs and retry functions *****************
     */

    private fun goToWifiSettings() {
        // Opens the system Wi-Fi settings screen, offered by the no-internet dialog.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    private fun fireNoInternetDialog() {
        // The dialog receives function references, so its handler calls back into this fragment
        // for settings, cancel and reconnection.
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.NoInternetConnection(
                ::goToWifiSettings,
                ::cancelFunctionNoInternet,
                ::onInternetConnected,
                true
            )
        )
    }

    private fun fireErrorDialogMusicPlayer() {
        // Retry replays the last URL through the view model. Cancel does nothing.
        communicationModel.moduleNavigation.postValue(
            NavigationUserEvents.ErrorGettingDataEvent(
                ::retryFunctionMusicPlayer,
                ::cancelFunctionMusicPlayer,true
            )
        )
    }


    private fun retryFunctionMusicPlayer() {
        viewModel.RetryPlayingLastUrl()
    }

    /**
     * These callbacks take no action when the dialog is cancelled or the connection returns.
     */
    private fun cancelFunctionMusicPlayer() {
    }

    private fun onInternetConnected() {
    }

    private fun cancelFunctionNoInternet() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first, so a setFavLiveData call still running will not subscribe to data.
        isLifeCycleOwnerLive = false
        // Playback stops when this view is destroyed, so sound does not continue after leaving
        // favorites, unless its ringtone's single screen was opened.
        if (findNavController().currentDestination?.id != R.id.singleRingtoneFragment2) viewModel.stopPlayer()
    }

    /**
     * Drag directions are 0 and the swipe direction is left only, so rows can be swiped but not
     * dragged.
     */
    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT
    ) {
        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows of any other holder type return 0, so they cannot be swiped.
            return if (viewHolder is RingtoneViewHolder) {
                super.getSwipeDirs(recyclerView, viewHolder)
            } else {
                return 0
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // With no drag directions, no drag starts, so this result is never used for a move.
            return true

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The swiped item opens its single screen rather than being removed. Items that are
            // not RingtoneFullData are ignored.
            val position = viewHolder.layoutPosition
            val item = viewAdapter.getItemAtPosition(position)
            if (item is RingtoneFullData)
                navigateToSingleRingtone(item)


        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            val itemView = viewHolder.itemView
            // Example: with itemView.right = 1080 and dX = -200, the bounds span 860 to 1080. That
            // is 20 pixels wider than the revealed gap, reaching under the row's moving edge.
            if (dX < 0) {
                swipeBackground!!.setBounds(
                    itemView.right + dX.toInt() - 20,
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )
            } else { // view is unSwiped
                // Zero bounds make the draw call below paint nothing when the row is not swiped
                // left.
                swipeBackground!!.setBounds(0, 0, 0, 0)
            }
            swipeBackground!!.draw(c)
        }
    }
}
