/*
 * Shows a one-button alert whose title is the category name from the arguments.
 */
package com.landetor.ringtones.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.ringtones.R

/** Says that a category is unlocked; argument "categoryName". */
class DialogCategoryUnlocked : DialogFragment() {

    /**
     * requireArguments throws if the dialog was shown without arguments, and a missing name gives
     * a null title. The null button listener just dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString("categoryName"))
            .setMessage(R.string.ringtones_category_unlocked)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
}
