package com.landetor.classes.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Sends the LTV event (completed by the notifications work). */
class UserOverAllReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
