/*
 * Handles links.example/contact/ links by importing the token that follows, caching the returned
 * user and opening a chat with them. check only matches the text. process sends ImportContactToken
 * and reports either success with the UserItem or a failure, and doAction later opens the chat on
 * the UI thread.
 */
package com.mimezo.messenger.deeplinks

import android.widget.Toast
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.analytics.QrScanEvent
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.contacts.ImportContactToken
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.framework.utils.runOnUiThread

open class ContactTokenDeeplinkProcessor(
    private val account: Int,
    private val baseFragment: BaseFragment
) :
    DeeplinkProcessor<UserItem>() {
    /**
     * For links.example/contact/XYZ the token is XYZ, taken after the last case-insensitive match;
     * no match gives null.
     */
    private fun parseContactToken(text: String): String? {
        return if (text.contains("links.example/contact/", true)) {
            text.substring(text.lastIndexOf("links.example/contact/", ignoreCase = true) + "links.example/contact/".length)
        } else {
            null
        }
    }

    override fun check(link: String): CheckResult {
        parseContactToken(link) ?: return failed()
        return needProcess()
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        val contactToken = parseContactToken(link) ?: return onResult(failed())
        ConnectionsManager.getInstance(account)
            .sendRequest(ImportContactToken(contactToken)) { r, err ->
                if (r is UserItem) {
                    MessagesController.getInstance(account).putUser(r, false)
                    Analytics.send(QrScanEvent(QrScanEvent.Type.Contact, link))
                    onResult(success(r))
                } else {
                    Toast.makeText(baseFragment.context, err?.message, Toast.LENGTH_SHORT).show()
                    onResult(failed(errorMessage = err?.message))
                }
            }
    }

    override fun doAction(data: UserItem) {
        runOnUiThread {
            // The chat opens only if the controller allows it for this user id.
            if (baseFragment.messagesController.checkCanOpenChat(
                    data.id,
                    baseFragment
                )
            ) {
                val args = activityChat(data.id)
                baseFragment.presentFragment(args, true)
            }
        }
    }
}
