/*
 * Shows one ringtone from the navigation arguments and controls its preview through the shared
 * MusicService. The button toggles play and stop, and its icon and description follow the player
 * state. The progress text follows the player's progress, and leaving the view stops playback.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.core.exoplayer.MusicService
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FragmentSingleRingtoneBinding
import dagger.hilt.EntryPoints

/** One ringtone, opened from a list, with its preview's play/stop and progress. */
class SingleRingtoneFragment : Fragment() {

    private val args: SingleRingtoneFragmentArgs by navArgs()

    private lateinit var viewBinding: FragmentSingleRingtoneBinding

    private lateinit var musicService: MusicService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSingleRingtoneBinding.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout updates while the view is alive.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.ringtone = args.ringtoneFullData
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any listener or observer below uses it; onDestroyView relies on it too.
        musicService = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java).musicService()
        val player = viewBinding.includePlayer
        player.playerPlayStop.setOnClickListener {
            // Buffering counts as playing, so a tap while buffering stops playback instead of
            // starting it again.
            if (isPreviewOn()) musicService.stop() else musicService.play(args.ringtoneFullData.ringtone)
        }
        musicService.playerState.observe(viewLifecycleOwner) {
            // The icon is derived from the service flags, not from the emitted state value.
            val on = isPreviewOn()
            player.playerPlayStop.setImageResource(if (on) R.drawable.ic_stop else R.drawable.ic_play)
            player.playerPlayStop.contentDescription = getString(if (on) R.string.ringtones_stop else R.string.ringtones_play)
        }
        musicService.playerProgress.observe(viewLifecycleOwner) { player.playerProgress.text = it }
    }

    private fun isPreviewOn() = musicService.isPlayerPlayingSound || musicService.isPlayerBuffering

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops whatever the service is playing, so the preview does not outlive this screen.
        musicService.stop()
    }
}
