package com.landetor.ringtones.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.ringtones.R

/** Offers premium for a locked category; arguments "categoryName" and "itemNum" (its ringtones). */
class DialogGoPremium : DialogFragment() {

    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString("categoryName"))
            .setMessage(getString(R.string.ringtones_go_premium_message, requireArguments().getString("itemNum")))
            .setPositiveButton(R.string.in_app_go_premium) { _, _ ->
                communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
}
