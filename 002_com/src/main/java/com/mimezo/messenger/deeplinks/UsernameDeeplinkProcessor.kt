/*
 * Resolves a username from a resolve link and opens the matching chat or channel. check only tests
 * for the resolve prefix, and process sends ResolveUsername, stores the returned users and chats
 * in memory and storage, logs an analytics event and reports the ResolvedPeer. doAction then opens
 * a screen for that peer on the UI thread.
 */
package com.mimezo.messenger.deeplinks

import android.widget.Toast

import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.MessagesStorage
import com.mimezo.messenger.analytics.QrScanEvent
import com.mimezo.net.RpcError
import com.mimezo.net.getChannelIdOrZero
import com.mimezo.net.getUserIdOrZero
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.PeerChannel
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.User
import com.mimezo.net.schema.contacts.ResolveUsername
import com.mimezo.net.schema.contacts.ResolvedPeer
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.framework.navigation.activityChannel
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.framework.utils.runOnUiThread

class UsernameDeeplinkProcessor(
    private val account: Int,
    private val baseFragment: BaseFragment,
) : DeeplinkProcessor<ResolvedPeer>() {
    override fun doAction(data: ResolvedPeer) {
        // Runs on the UI thread because it presents fragments, and it may be called from a network
        // callback.
        runOnUiThread {
            // Only user and channel peers open a screen, and any other peer type does nothing.
            if (data.peer is PeerUser) {
                if (baseFragment.getMessagesController().checkCanOpenChat(data.peer!!.getUserIdOrZero(), baseFragment)) {
                    baseFragment.presentFragment(activityChat(data.peer!!.getUserIdOrZero()), true)
                }
            } else if (data.peer is PeerChannel) {
                if (baseFragment.getMessagesController().checkCanOpenChat(data.peer!!.getChannelIdOrZero(), baseFragment)) {
                    baseFragment.presentFragment(activityChannel(data.peer!!.getChannelIdOrZero()), true)
                }
            }
        }
    }

    private fun parseUsername(url: String): String? {
        if (!url.contains("messenger.example/resolve?domain=", true)) {
            return null
        }
        // Uses the text after the last occurrence of the prefix, matched ignoring case, so "x
        // messenger.example/resolve?domain=bob" gives "bob". Any query text after the name is kept
        // in the result.
        return url.substring(url.lastIndexOf("messenger.example/resolve?domain=", ignoreCase = true) + "messenger.example/resolve?domain=".length)
    }

    /**
     * Performs no network call, so a link with the prefix passes here even if the name cannot be
     * resolved later.
     */
    override fun check(link: String): CheckResult {
        parseUsername(link) ?: return failed()
        return needProcess()
    }

    override fun process(link: String, onResult: (CheckResult) -> Unit) {
        val parsed = parseUsername(link)
        if (parsed == null) {
            onResult(failed())
            return
        }
        val req = ResolveUsername(parsed)
        ConnectionsManager.getInstance(account).sendRequest(req) { response: ResolvedPeer?, error: RpcError? ->
            if (response != null) {
                // The users and chats are cached before onResult runs, so the controller already
                // knows the peer when doAction later checks whether the chat can be opened.
                MessagesController.getInstance(account).putUsers(response.users, false)
                MessagesController.getInstance(account).putChats(response.chats, false)
                // Keeps only entries that really are User and Chat objects, since storage takes
                // typed lists.
                MessagesStorage.getInstance(account).putUsersAndChats(response.users.filterIsInstance<User>(), response.chats.filterIsInstance<Chat>(), true, true)
                when(response.peer) {
                    is PeerUser -> Analytics.send(QrScanEvent(QrScanEvent.Type.Contact, link))
                    is PeerChannel -> Analytics.send(QrScanEvent(QrScanEvent.Type.Channel, link))
                    else -> {}
                }
                onResult(success(response))
            } else {
                Toast.makeText(baseFragment.context, error?.message, Toast.LENGTH_SHORT).show()
                onResult(failed(error?.message))
            }
        }
    }
}
