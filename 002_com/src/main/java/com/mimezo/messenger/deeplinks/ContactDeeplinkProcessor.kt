/*
 * Turns a link containing the links.example/ marker into a resolved user or channel, then opens
 * its chat. check only tests the text. process parses it again, asks the server to resolve the
 * username, caches the returned users and chats, logs a scan event and reports success wrapping
 * the ResolvedPeer. doAction, run later through that success, opens the matching screen on the UI
 * thread.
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

class ContactDeeplinkProcessor(private val account: Int, private val baseFragment: BaseFragment) :
    DeeplinkProcessor<ResolvedPeer>() {
    private fun parseUsername(text: String): String? {
        return if (text.contains("links.example/", true)) {
            text.substring(text.lastIndexOf("links.example/", ignoreCase = true) + "links.example/".length)
        } else {
            null
        }
    }

    override fun check(link: String): CheckResult {
        // Only the text is examined here, with no network call; a match hands the real work to
        // process.
        parseUsername(link) ?: return failed()
        return needProcess()
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        // The username is parsed again because check keeps nothing between calls.
        val username = parseUsername(link) ?: return onResult(failed())
        ConnectionsManager.getInstance(account).sendRequest(ResolveUsername(username)) { r: ResolvedPeer?, err: RpcError? ->
            r?.let {
                // Users and chats go first into the in-memory controller, then into storage, which
                // receives only the entries that are User or Chat instances.
                MessagesController.getInstance(account).putUsers(r.users, false)
                MessagesController.getInstance(account).putChats(r.chats, false)
                MessagesStorage.getInstance(account).putUsersAndChats(
                    r.users.filterIsInstance<User>(),
                    r.chats.filterIsInstance<Chat>(),
                    true,
                    true
                )
                // Only user and channel peers log a scan event; any other peer type still reports
                // success.
                when (r.peer) {
                    is PeerUser -> {
                        Analytics.send(QrScanEvent(QrScanEvent.Type.Contact, link))
                    }

                    is PeerChannel -> {
                        Analytics.send(QrScanEvent(QrScanEvent.Type.Channel, link))
                    }

                    else -> {}
                }
                onResult(success(r))
            } ?: run {
                Toast.makeText(baseFragment.context, err?.message, Toast.LENGTH_SHORT).show()
                onResult(failed(errorMessage = err?.message))
            }
        }
    }

    override fun doAction(data: ResolvedPeer) {
        runOnUiThread {
            // Each branch asks the controller whether the chat or channel may be opened before
            // presenting it; other peer types do nothing.
            when (data.peer) {
                is PeerUser -> {
                    if (baseFragment.messagesController.checkCanOpenChat(
                            data.peer.getUserIdOrZero(),
                            baseFragment
                        )
                    ) {
                        val args = activityChat(
                            data.peer.getUserIdOrZero(),
                        )
                        baseFragment.presentFragment(args, true)
                    }
                }

                is PeerChannel -> {
                    if (baseFragment.messagesController.checkCanOpenChannel(
                            data.peer.getChannelIdOrZero(),
                            baseFragment
                        )
                    ) {
                        val args = activityChannel(
                            data.peer.getChannelIdOrZero()
                        )
                        baseFragment.presentFragment(args, true)
                    }
                }

                else -> {}
            }
        }
    }
}
