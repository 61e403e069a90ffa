package com.landetor.ringtones.ui.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.ringtones.R
import dagger.hilt.EntryPoints

/**
 * The ringtones section's first screen: fetches and stores the ringtones list, then goes on to the
 * categories. A failure asks MainActivity for the no-internet or the error dialog, both retrying.
 */
class LoadingFragment : Fragment(R.layout.fragment_loading) {

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetch()
    }

    private fun fetch() {
        EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
            .networkService().fetchAndStoreRingtonesData { success ->
                // The result may come on an IO thread; it is acted on once the screen is resumed.
                lifecycleScope.launchWhenResumed { onFetched(success) }
            }
    }

    private fun onFetched(success: Boolean) {
        if (success) {
            findNavController().navigate(R.id.action_loadingFragment_to_categoryFragment2)
        } else if (isOnline()) {
            communicationModel.moduleNavigation.postValue(
                NavigationUserEvents.ErrorGettingDataEvent(::fetch, {}, true)
            )
        } else {
            communicationModel.moduleNavigation.postValue(
                NavigationUserEvents.NoInternetConnection(
                    { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }, {}, ::fetch, true
                )
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun isOnline() = requireContext().getSystemService(ConnectivityManager::class.java)
        .activeNetworkInfo?.isConnected == true
}
