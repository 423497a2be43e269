/*
 * Tracks whether the device has any network and announces changes on the global event bus. attach
 * registers a connectivity callback and, on API 23 and above, sets the connected flag from the
 * active network's internet capability. Callback events are handed to the UI thread. There the
 * callback updates its set of available networks and the connected flag, then posts
 * OnNetworkConnectionChanged.
 */
package com.mimezo.messenger.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnNetworkConnectionChanged
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.runOnUiThread

object NetworkManager : Loggable {

    override val tag: String
        get() = "NetworkManager"

    val eventBus = EventBus.globalInstance

    /**
     * Starts as true, so before attach, and on API levels below 23, the app counts as online until
     * a network is lost.
     */
    var connected = true
        private set

    fun attach(context: Context) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Attaching network manager...")
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Networks currently available to this callback; touched only on the UI thread.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Network is available.")
                }
                super.onAvailable(network)
                // Each new network sets connected and posts true, even if another network was
                // already up, so listeners can receive repeated true events.
                runOnUiThread {
                    availableNetworks.add(network)
                    connected = true
                    eventBus.post(OnNetworkConnectionChanged(true))
                }
            }

            override fun onLost(network: Network) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Network is lost.")
                }
                super.onLost(network)
                runOnUiThread {
                    availableNetworks.remove(network)
                    // Only losing the last network reported by onAvailable counts as a disconnect;
                    // if one of two networks drops, no event is posted.
                    if (availableNetworks.isEmpty()) {
                        connected = false
                        eventBus.post(OnNetworkConnectionChanged(false))
                    }
                }
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(), networkCallback
        )

        // This initial value is written directly and posts no event; updates from the callback
        // that reach the UI thread later can replace it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            connected =
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Current network state is $connected")
            }
        }
    }
}
