/*
 * Resolves chat invite links of the form links.example/joinchat/TOKEN or links.example/+TOKEN,
 * then either offers to join or opens the chat. check only parses the token. process asks the
 * server about the invite: a ChatInviteItem reply reports success at once, while a reply naming a
 * chat leads to caching that chat, checking access and loading its messages before reporting.
 * doAction then shows the join dialog or opens the channel screen on the UI thread, and the Pair
 * carries the token that the dialog needs.
 */
package com.mimezo.messenger.deeplinks

import android.telephony.PhoneNumberUtils
import android.widget.Toast
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.ChatObject
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.MessagesStorage
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.QrScanEvent
import com.mimezo.net.RpcError
import com.mimezo.net.extensions.chat
import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatInvite
import com.mimezo.net.schema.ChatInviteItem
import com.mimezo.net.schema.ChatItem
import com.mimezo.net.schema.messages.CheckChatInvite
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.Components.JoinGroupAlert
import com.mimezo.ui.framework.navigation.activityChannel
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import java.util.ArrayList

class JoinChatDeeplinkProcessor(private val account: Int, val baseFragment: BaseFragment) :
    DeeplinkProcessor<Pair<ChatInvite, String>>() {
    /**
     * The joinchat form is tried first, and the text after the last case-insensitive match becomes
     * the token; for example, links.example/joinchat/AbC gives AbC. Without either marker the
     * result is null.
     */
    private fun parseChatToken(text: String): String? {
        return if (text.contains("links.example/joinchat/", true)) {
            text.substring(text.lastIndexOf("links.example/joinchat/", ignoreCase = true) + "links.example/joinchat/".length)
        } else if (text.contains("links.example/+", true)) {
            // For links.example/+AbC the token is AbC, while links.example/+15551234567 passes the
            // phone check and yields null.
            val token = text.substring(text.lastIndexOf("links.example/+", ignoreCase = true) + "links.example/+".length)
            // A "+" link holding a phone number is not a chat invite
            if (PhoneNumberUtils.isGlobalPhoneNumber(token)) {
                null
            } else {
                token
            }
        } else {
            null
        }
    }

    override fun check(link: String): CheckResult {
        // Parsing alone decides the result here; any parsed token moves on to process.
        parseChatToken(text = link) ?: return failed()
        return needProcess()
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        // The token is parsed again because check keeps no state, and it is kept for the Pair
        // handed to doAction.
        val chatToken = parseChatToken(text = link) ?: return onResult(failed())
        ConnectionsManager.getInstance(account).sendRequest(CheckChatInvite(chatToken)) { r: ChatInvite?, err: RpcError? ->
            if (r != null) {
                // A ChatInviteItem reports success directly, with the Channel or Chat event type
                // chosen from its channel flag; no chat is cached on this path.
                if (r is ChatInviteItem) {
                    val eventType = if (r.channel) {
                        QrScanEvent.Type.Channel
                    } else {
                        QrScanEvent.Type.Chat
                    }
                    Analytics.send(QrScanEvent(eventType, link))
                    onResult(success(Pair(r, chatToken)))
                    return@sendRequest
                }
                val chat = r.chat
                if (chat != null) {
                    // A chat the user has left or been kicked from fails with a fixed message
                    // instead of being opened.
                    if (!ChatObject.isLeftFromChat(chat) && !ChatObject.isKicked(chat)) {
                        // The chat is written to the in-memory controller and to storage, with no
                        // users, before access is checked.
                        MessagesController.getInstance(account).putChat(chat, false)
                        val chats = ArrayList<Chat>()
                        chats.add(chat)
                        MessagesStorage.getInstance(account).putUsersAndChats(null, chats, false, true)
                        // When the controller refuses the channel, the localized not-exist message
                        // is shown and returned as the failure.
                        if (baseFragment.messagesController.checkCanOpenChannel(
                                chat.id,
                                baseFragment
                            )
                        ) {
                            runOnUiThread {
                                // Messages are loaded for the negated chat id on the UI thread.
                                // Success is reported only after they load, and a load error
                                // becomes the same not-exist failure.
                                MessagesController.getInstance(account).ensureMessagesLoaded(
                                    -chat.id,
                                    0,
                                    object : MessagesController.MessagesLoadedCallback {
                                        override fun onMessagesLoaded(fromCache: Boolean) {
                                            // The event type follows the chat's class, Channel or
                                            // ChatItem; other classes log nothing but still
                                            // succeed.
                                            when (chat) {
                                                is Channel -> {
                                                    Analytics.send(QrScanEvent(QrScanEvent.Type.Channel, link))
                                                }

                                                is ChatItem -> {
                                                    Analytics.send(QrScanEvent(QrScanEvent.Type.Chat, link))
                                                }

                                                else -> {}
                                            }
                                            onResult(success(Pair(r, chatToken)))
                                        }

                                        override fun onError() {
                                            val message = getString(R.string.JoinToGroupErrorNotExist)
                                            // The toast is skipped for an empty string, but the
                                            // failure is reported regardless.
                                            if (!message.isNullOrEmpty()) {
                                                Toast.makeText(
                                                    baseFragment.context,
                                                    message,
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            onResult(failed(errorMessage = message))
                                        }
                                    })
                            }
                        } else {
                            val message = getString(R.string.JoinToGroupErrorNotExist)
                            if (!message.isNullOrEmpty()) {
                                Toast.makeText(
                                    baseFragment.context,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            onResult(failed(errorMessage = message))
                        }
                    } else {
                        Toast.makeText(
                            baseFragment.context,
                            "Unable to open chat",
                            Toast.LENGTH_SHORT
                        ).show()
                        onResult(failed(errorMessage = "Unable to open chat"))
                    }
                }
                return@sendRequest
            }

            // A null response ends up here: the server error is toasted if it has a message, and
            // passed on.
            val message = err?.message
            if (!message.isNullOrEmpty()) {
                Toast.makeText(baseFragment.context, message, Toast.LENGTH_SHORT).show()
            }
            onResult(failed(errorMessage = message))
        }
    }

    override fun doAction(data: Pair<ChatInvite, String>) {
        // The pair splits into the invite and the token used by the join dialog.
        val (invite, chatToken) = data
        runOnUiThread {
            if (data.first is ChatInviteItem) {
                // The current screen (the scanner over the fragment) closes before the dialog is
                // shown on the fragment; a link opened in the app has the fragment itself on top.
                if (baseFragment.parentLayout?.lastFragment !== baseFragment) baseFragment.parentLayout?.closeLastFragment(false)
                baseFragment.showDialog(
                    JoinGroupAlert(
                        baseFragment.context,
                        invite,
                        chatToken,
                        baseFragment
                    )
                )
            } else {
                // Any other invite opens the channel screen for its chat; with no chat, nothing
                // happens.
                val chat = invite.chat
                if (chat != null) {
                    val args = activityChannel(chat.id)
                    baseFragment.presentFragment(args, true)
                }
            }
        }
    }
}
