package com.mimezo.tgnet

import android.util.SparseArray
import com.mimezo.dns.DnsResultCallback
import com.mimezo.messenger.CaptchaController
import com.mimezo.messenger.DispatchQueue
import com.mimezo.net.RpcError
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.Updates
import com.mimezo.tasks2.Logger2
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.jni.ConnectionsManagerJni
import com.mimezo.tl2.TlMethod
import com.mimezo.tl2.TlObject
import com.mimezo.tl2.TlReader
import java.util.concurrent.atomic.AtomicInteger

/**
 * The account's connection: each request is encoded with its schema and handed under a token to
 * the network engine (tgnet.jni.ConnectionsManagerJni), which carries it to the server; the reply
 * is read by the request's own decoder and handed to its callback on the network thread, unless
 * the request was cancelled. Keeps which requests belong to which screen (by its class guid) so
 * that a closed screen's requests are cancelled. Updates the server pushes go to the account's
 * MessagesController.
 */
class ConnectionsManager private constructor(@JvmField val currentAccount: Int) {

    private val requestsByGuid = SparseArray<ArrayList<Int>>()

    /** A request sent and neither answered nor cancelled yet: its bytes, how its reply is read and where it goes. */
    private class Request(val bytes: ByteArray, val decode: (NativeByteBuffer) -> Any?, val deliver: (Any?, RpcError?) -> Unit)

    private val pendingRequests = HashMap<Int, Request>()

    /** The server chosen with [updateBackend]; null until one is chosen. */
    var serverInfo: ServerInfo? = null
        private set

    /** The signed-in user's id, 0 while none is. */
    var userId: Long = 0
        private set

    var isAppPaused = false
        private set

    /** [ConnectionStateConnected] once the server has answered the hello, else [ConnectionStateConnecting]. */
    @Volatile
    var connectionState: Int = ConnectionStateConnecting
        private set

    /** The server's clock in seconds. */
    val currentTime: Int
        get() = ConnectionsManagerJni.nativeGetCurrentTime(currentAccount)

    init {
        val server = ServerInfo.prod
        ConnectionsManagerJni.init(currentAccount, server.address.hostAddress, server.port, object : ConnectionsManagerJni.Listener {
            override fun onConnected() = setConnectionState(ConnectionStateConnected)

            override fun onDisconnected() = setConnectionState(ConnectionStateConnecting)

            override fun onReply(token: Int, reply: ByteArray) {
                networkQueue.postRunnable { onReplyReceived(token, reply) }
            }

            override fun onPush(updates: ByteArray) {
                networkQueue.postRunnable {
                    val decoded = try {
                        Updates.unsafeDecodeFull(NativeByteBuffer(updates))
                    } catch (e: Exception) {
                        Logger2.logException(e)
                        return@postRunnable
                    }
                    MessagesController.getInstance(currentAccount).processUpdates(decoded, false)
                }
            }
        })
    }

    private fun setConnectionState(state: Int) {
        if (connectionState != state) {
            connectionState = state
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didUpdateConnectionState)
        }
    }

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

    /**
     * Drops the request: it no longer belongs to any screen, its callback is not called, and one
     * still waiting for the connection is not sent.
     */
    fun cancelRequest(token: Int, notifyServer: Boolean) {
        synchronized(requestsByGuid) {
            for (i in 0 until requestsByGuid.size()) {
                requestsByGuid.valueAt(i).remove(token)
            }
        }
        synchronized(pendingRequests) {
            pendingRequests.remove(token)
        }
        ConnectionsManagerJni.nativeFailNotRunningRequest(currentAccount, token)
    }

    /**
     * Sends [request]: returns its token and calls [onComplete] once, on the network thread, with
     * the reply its own decoder reads or the server's error, unless the request is cancelled
     * first. [flags] are the engine's request flags; no file spells out their bits and the wire
     * carries none, so none of them changes how a request goes.
     */
    fun sendRequest(request: TlFunction, onComplete: (TlMessage?, RpcError?) -> Unit, flags: Int): Int {
        val buffer = NativeByteBuffer(request.encodedSize)
        request.encodeFull(buffer)
        return send(buffer.toByteArray(), { request.decodeResponseRaw(it) }) { response, error -> onComplete(response as TlMessage?, error) }
    }

    fun sendRequest(request: TlFunction, onComplete: (TlMessage?, RpcError?) -> Unit): Int =
        sendRequest(request, onComplete, 0)

    /** The same, for callers that name the response's type in their callback. */
    @JvmName("sendTypedRequest")
    @Suppress("UNCHECKED_CAST")
    fun <R : TlMessage> sendRequest(request: TlFunction, onComplete: (R?, RpcError?) -> Unit, flags: Int): Int =
        sendRequest(request, { response: TlMessage?, error: RpcError? -> onComplete(response as R?, error) }, flags)

    @JvmName("sendTypedRequest")
    fun <R : TlMessage> sendRequest(request: TlFunction, onComplete: (R?, RpcError?) -> Unit): Int =
        sendRequest(request, onComplete, 0)

    /**
     * The Java dialect: a legacy request, read back by its parseResponse (any other object by
     * tl2.TlReader), the error as a tl2.RpcError.
     */
    fun sendRequest(request: TlObject, callback: DnsResultCallback?, flags: Int): Int {
        val buffer = NativeByteBuffer(request.size)
        request.write(buffer)
        return send(buffer.toByteArray(), { if (request is TlMethod) request.parseResponse(it) else TlReader.readObject(it) }) { response, error ->
            callback?.onResult(response, error?.let { com.mimezo.tl2.RpcError().apply { code = it.code; message = it.message } })
        }
    }

    private fun send(bytes: ByteArray, decode: (NativeByteBuffer) -> Any?, deliver: (Any?, RpcError?) -> Unit): Int {
        val token = lastRequestToken.incrementAndGet()
        synchronized(pendingRequests) {
            pendingRequests[token] = Request(bytes, decode, deliver)
        }
        ConnectionsManagerJni.sendRequest(currentAccount, token, bytes)
        return token
    }

    /**
     * On the network thread: the reply goes to the request's callback unless it was cancelled. A
     * VERIFICATION_REQUIRED error runs the verification first: the request goes again under its
     * token when it passes, else the error is delivered.
     */
    private fun onReplyReceived(token: Int, reply: ByteArray) {
        val request = synchronized(pendingRequests) { pendingRequests[token] } ?: return
        val stream = NativeByteBuffer(reply)
        var response: Any? = null
        var error: RpcError? = null
        try {
            if (stream.readInt32(true) == RpcError.constructor) {
                error = RpcError.unsafeDecodeBody(stream)
            } else {
                stream.position(0)
                response = request.decode(stream)
            }
        } catch (e: Exception) {
            Logger2.logException(e)
            error = RpcError(-1, e.message ?: e.toString())
        }
        if (error?.message == "VERIFICATION_REQUIRED") {
            CaptchaController.getInstance(currentAccount).onVerificationRequired { passed ->
                if (passed) {
                    if (synchronized(pendingRequests) { pendingRequests.containsKey(token) }) {
                        ConnectionsManagerJni.sendRequest(currentAccount, token, request.bytes)
                    }
                } else {
                    networkQueue.postRunnable { deliver(token, null, error) }
                }
            }
            return
        }
        deliver(token, response, error)
    }

    private fun deliver(token: Int, response: Any?, error: RpcError?) {
        val request = synchronized(pendingRequests) { pendingRequests.remove(token) } ?: return
        request.deliver(response, error)
    }

    /**
     * Forgets every request in flight and the signed-in user: a new sign-in starts from here. With
     * [resetKeys] the device's key goes too: the next connection is a new authorization.
     */
    fun cleanup(resetKeys: Boolean) {
        synchronized(requestsByGuid) {
            requestsByGuid.clear()
        }
        synchronized(pendingRequests) {
            pendingRequests.clear()
        }
        ConnectionsManagerJni.nativeCleanUp(currentAccount, resetKeys)
        userId = 0
    }

    /** Whether a request sent is neither answered nor cancelled yet. */
    fun hasPendingRequests(): Boolean = synchronized(pendingRequests) { pendingRequests.isNotEmpty() }

    fun setUserId(id: Long) {
        userId = id
        ConnectionsManagerJni.nativeSetUserId(currentAccount, id)
    }

    fun setAppPaused(paused: Boolean, byScreenState: Boolean) {
        isAppPaused = paused
    }

    /**
     * Closes the account's connection until [resumeNetwork] (the engine stand-in closes it at once, whatever
     * [immediately] and [byScreenState] say); requests sent meanwhile wait for it.
     */
    fun pauseNetwork(immediately: Boolean, byScreenState: Boolean) {
        ConnectionsManagerJni.nativePauseNetwork(currentAccount)
    }

    /** Opens the account's connection again; the requests that waited go, the updates missed are fetched. */
    fun resumeNetwork() {
        ConnectionsManagerJni.nativeResumeNetwork(currentAccount)
    }

    /** Points the account's connection at [serverInfo]. */
    fun updateBackend(serverInfo: ServerInfo) {
        this.serverInfo = serverInfo
        ConnectionsManagerJni.nativeUpdateBackend(currentAccount, serverInfo.address.hostAddress, serverInfo.port)
    }

    /** Whether this account's connection and [account]'s point at the same server (none chosen: the production one). */
    fun isSameServer(account: Int): Boolean =
        (serverInfo ?: ServerInfo.prod) == (getInstance(account).serverInfo ?: ServerInfo.prod)

    fun updateDcSettings() {
        ConnectionsManagerJni.nativeUpdateDcSettings(currentAccount)
    }

    /** The engine talks to one server, datacenter 0. */
    fun getCurrentDatacenterId(): Int = 0

    /** The device's key for this account at the server (there is one server, whichever [datacenterId]). */
    fun getDatacenterAuthKeyId(datacenterId: Int): Long = ConnectionsManagerJni.authKeyId(currentAccount)

    companion object {
        const val ConnectionStateConnecting = 1
        const val ConnectionStateConnected = 3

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
