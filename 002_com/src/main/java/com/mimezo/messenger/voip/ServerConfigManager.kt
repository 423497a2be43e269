/*
 * Keeps the VoIP server config JSON for an account in that account's main settings, along with the
 * time it was fetched in seconds. It puts the config into Instance.globalServerConfig and hands it
 * to the callback. A stored config younger than FETCH_DELAY_SECONDS is returned at once. Otherwise
 * a GetCallConfig request runs, and its reply is moved onto the UI thread before the settings and
 * the global value are updated. Debug builds check that callers are on the UI thread.
 */
package com.mimezo.messenger.voip

import androidx.core.content.edit
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.net.RpcError
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.phone.GetCallConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.runOnUiThread

object ServerConfigManager : Loggable {
    override val tag = "ServerConfigManager"

    /**
     * A stored config younger than this many seconds is returned without a network request.
     */
    private const val FETCH_DELAY_SECONDS = 600 // 10 minutes.

    fun fetch(account: Int, callback: (String) -> Unit) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        val prefs = MessagesController.getMainSettings(account)
        val isStored = prefs.contains("voip_server_config")
        // The stored value reaches the global before any request, and it is "{}" when nothing is
        // stored.
        Instance.globalServerConfig = prefs.getString("voip_server_config", "{}") ?: "{}"
        val fetchedAt = prefs.getInt("voip_server_config_fetched_at", 0)
        val now = System.currentTimeMillis() / 1000
        // fetchedAt is 0 when the config was never fetched, so the first call always takes the
        // request path. With fetchedAt 1000 and now 1500, the age is 500, which is below 600, so
        // the cached value is used.
        if (now - fetchedAt >= FETCH_DELAY_SECONDS) {
            // A stale config that is stored is handed over at once. The later reply only refreshes
            // the settings and the global, and never calls back a second time.
            if (isStored) {
                callback(Instance.globalServerConfig)
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Fetching call config...")
            }
            val connManager = ConnectionsManager.getInstance(account)
            connManager.sendRequest(GetCallConfig) { response: DataJSON?, error: RpcError? ->
                runOnUiThread {
                    if (response != null) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Call config fetched successfully!")
                        }
                        prefs.edit {
                            // The time is kept as an Int so that the getInt read above can use it.
                            putInt("voip_server_config_fetched_at", (System.currentTimeMillis() / 1000).toInt())
                            putString("voip_server_config", response.data)
                        }
                        Instance.globalServerConfig = response.data
                    } else if (error != null) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("Unable to fetch call config: $error")
                        }
                    }
                    // With nothing stored, the caller waits for the reply. If the request fails,
                    // it gets "{}".
                    if (!isStored) {
                        callback(Instance.globalServerConfig)
                    }
                }
            }
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Call config already fetched!")
            }
            callback(Instance.globalServerConfig)
        }
    }
}
