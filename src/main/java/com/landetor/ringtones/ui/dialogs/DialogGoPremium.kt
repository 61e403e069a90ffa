package com.landetor.ringtones.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.ringtones.R
import com.landetor.ringtones.ui.fragments.RingtonesFragment

/** Offers premium (and the rewarded video, where one is loaded) for a locked category; arguments "categoryName" and "itemNum" (its ringtones). */
class DialogGoPremium : DialogFragment() {

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shown on the ringtones list's child manager; the list unlocks the category on the reward
        val video = (requireParentFragment() as RingtonesFragment).rewordedVideoManager
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString("categoryName"))
            .setMessage(getString(R.string.ringtones_go_premium_message, requireArguments().getString("itemNum")))
            .setPositiveButton(R.string.in_app_go_premium) { _, _ ->
                communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
        if (video.currentRewradedVideoState == RewordedVideoState.Loaded && video.isRewardedVideoAllowed) {
            builder.setNeutralButton(R.string.ringtones_watch_video) { _, _ -> video.showRewordedVideoAd(false) }
        }
        return builder.create()
    }
}
