package com.mimezo.tgnet

import android.util.SparseArray
import com.mimezo.messenger.DispatchQueue
import com.mimezo.net.RpcError
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.tasks2.UserConfig
import java.util.concurrent.atomic.AtomicInteger

/**
 * The account's connection: keeps which requests belong to which screen (by its class guid) so
 * that a closed screen's requests are cancelled.
 *
 * STAND-IN: the messenger's server and its native network engine can't be had, so [sendRequest]
 * sends nothing. It hands out a request token, keeps it like a real request until it is answered
 * or cancelled, and answers every request on its network thread with no response and
 * [serverUnreachable]. No socket is opened, no answer is made up.
 */
class ConnectionsManager private constructor(@JvmField val currentAccount: Int) {

    private val requestsByGuid = SparseArray<ArrayList<Int>>()

    /** Tokens of the requests sent and neither answered nor cancelled yet. */
    private val pendingRequests = HashSet<Int>()

    /** The server chosen with [updateBackend]; null until one is chosen. */
    var serverInfo: ServerInfo? = null
        private set

    /** The signed-in user's id, 0 while none is. */
    var userId: Long = 0
        private set

    var isAppPaused = false
        private set

    /** There is no engine to connect, so the state is always "waiting for network" (3 would be connected). */
    val connectionState: Int
        get() = ConnectionStateWaitingForNetwork

    /** The current time in seconds; no connection has told the server's clock yet, so it is the device's. */
    val currentTime: Int
        get() = (System.currentTimeMillis() / 1000).toInt()

    fun bindRequestToGuid(requestToken: Int, guid: Int) {
        synchronized(requestsByGuid) {
            var requests = requestsByGuid.get(guid)
            if (requests == null) {
                requests = ArrayList()
                requestsByGuid.put(guid, requests)
            }
            requests.add(requestToken)
        }
    }

    fun cancelRequestsForGuid(guid: Int) {
        val requests: ArrayList<Int>?
        synchronized(requestsByGuid) {
            requests = requestsByGuid.get(guid)
            requestsByGuid.remove(guid)
        }
        requests?.forEach { cancelRequest(it, true) }
    }

    /** Drops the request: it no longer belongs to any screen and its callback is not called. */
    fun cancelRequest(token: Int, notifyServer: Boolean) {
        synchronized(requestsByGuid) {
            for (i in 0 until requestsByGuid.size()) {
                requestsByGuid.valueAt(i).remove(token)
            }
        }
        synchronized(pendingRequests) {
            pendingRequests.remove(token)
        }
    }

    /**
     * Sends [request] (stand-in, see the class comment): returns its token and calls [onComplete]
     * once, on the network thread, unless the request is cancelled first. [flags] are the
     * engine's request flags; with no engine none of them changes anything.
     */
    fun sendRequest(request: TlFunction, onComplete: (TlMessage?, RpcError?) -> Unit, flags: Int): Int =
        answerUnreachable(onComplete)

    fun sendRequest(request: TlFunction, onComplete: (TlMessage?, RpcError?) -> Unit): Int =
        answerUnreachable(onComplete)

    /** The same, for callers that name the response's type in their callback. */
    @JvmName("sendTypedRequest")
    @Suppress("UNCHECKED_CAST")
    fun <R : TlMessage> sendRequest(request: TlFunction, onComplete: (R?, RpcError?) -> Unit, flags: Int): Int =
        answerUnreachable { response, error -> onComplete(response as R?, error) }

    @JvmName("sendTypedRequest")
    fun <R : TlMessage> sendRequest(request: TlFunction, onComplete: (R?, RpcError?) -> Unit): Int =
        sendRequest(request, onComplete, 0)

    private fun answerUnreachable(onComplete: (TlMessage?, RpcError?) -> Unit): Int {
        val token = lastRequestToken.incrementAndGet()
        synchronized(pendingRequests) {
            pendingRequests.add(token)
        }
        networkQueue.postRunnable {
            val answered = synchronized(pendingRequests) { pendingRequests.remove(token) }
            if (answered) {
                onComplete(null, serverUnreachable())
            }
        }
        return token
    }

    /** Forgets every request in flight and the signed-in user: a new sign-in starts from here. */
    fun cleanup(resetKeys: Boolean) {
        synchronized(requestsByGuid) {
            requestsByGuid.clear()
        }
        synchronized(pendingRequests) {
            pendingRequests.clear()
        }
        userId = 0
    }

    fun setUserId(id: Long) {
        userId = id
    }

    fun setAppPaused(paused: Boolean, byScreenState: Boolean) {
        isAppPaused = paused
    }

    /** Points the account's connection at [serverInfo]. */
    fun updateBackend(serverInfo: ServerInfo) {
        this.serverInfo = serverInfo
    }

    /** Whether this account's connection and [account]'s point at the same server (none chosen: the production one). */
    fun isSameServer(account: Int): Boolean =
        (serverInfo ?: ServerInfo.prod) == (getInstance(account).serverInfo ?: ServerInfo.prod)

    /** The engine would fetch the datacenter list from the server; with none there is nothing to fetch. */
    fun updateDcSettings() {
    }

    /** No engine has picked a datacenter: 0. */
    fun getCurrentDatacenterId(): Int = 0

    /** No engine has made an auth key with any datacenter: 0. */
    fun getDatacenterAuthKeyId(datacenterId: Int): Long = 0L

    companion object {
        const val ConnectionStateWaitingForNetwork = 2

        /** The error every request gets: no server can be reached from here. */
        private fun serverUnreachable() = RpcError(code = -1, message = "SERVER_UNREACHABLE")

        private val instances = arrayOfNulls<ConnectionsManager>(UserConfig.MAX_ACCOUNT_COUNT)
        private val lastRequestToken = AtomicInteger()
        private val lastClassGuid = AtomicInteger()

        /** The thread the engine answers on. */
        private val networkQueue by lazy { DispatchQueue("networkQueue") }

        @JvmStatic
        fun getInstance(account: Int): ConnectionsManager {
            synchronized(instances) {
                return instances[account] ?: ConnectionsManager(account).also { instances[account] = it }
            }
        }

        @JvmStatic
        fun generateClassGuid(): Int = lastClassGuid.incrementAndGet()
    }
}
