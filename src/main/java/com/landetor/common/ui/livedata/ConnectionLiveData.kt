/*
 * Reports connectivity as a Boolean only while observed. onActive reads the current state and
 * registers a callback for networks with internet capability, and onInactive unregisters that same
 * callback, so registration follows the observed and unobserved cycle.
 */
package com.landetor.common.ui.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Whether the device has a connected network, updated while observed.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue is used because these callbacks may arrive off the main thread. A lost network
        // posts a fresh check, since another network may still be connected.
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(isConnected())
    }

    private fun isConnected(): Boolean {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    override fun onActive() {
        value = isConnected()
        connectivityManager.registerNetworkCallback(
            android.net.NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
