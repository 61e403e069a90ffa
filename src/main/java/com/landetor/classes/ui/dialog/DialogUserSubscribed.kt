package com.landetor.classes.ui.dialog

import androidx.fragment.app.DialogFragment

/** Thanks the user for the purchase (completed by the premium work). */
class DialogUserSubscribed : DialogFragment()
