/*
 * Shows a titled dialog with a single OK button. The null listener means a tap only dismisses it.
 */
package com.landetor.classes.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.classes.R

/** Thanks the user for the completed purchase. */
class DialogUserSubscribed : DialogFragment() {

    /**
     * Built in onCreateDialog so the DialogFragment can rebuild it after recreation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.user_subscribed_title)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
}
