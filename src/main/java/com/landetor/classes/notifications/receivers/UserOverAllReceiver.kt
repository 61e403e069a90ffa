package com.landetor.classes.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.landetor.core.firebase.FirebaseManager

/** Sends the LTV device to Firebase when the alarm set after remote config's fetch fires. */
class UserOverAllReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        FirebaseManager(context).AddNewLtvDeviceIfNeeded()
    }
}
