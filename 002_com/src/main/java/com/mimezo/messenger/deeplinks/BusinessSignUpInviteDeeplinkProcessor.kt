/*
 * Recognises company sign-up invite links, checks the invite with the server, and opens the
 * business sign-up screen for it. check only looks at the link text and, for a matching link,
 * defers to process. process sends the invite request on the fragment's current account and
 * reports success with an Info, or a failure, through onResult. doAction then presents the screen
 * on the UI thread using the stored company data.
 */
package com.mimezo.messenger.deeplinks

import android.widget.Toast
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.net.schema.Company
import com.mimezo.net.schema.auth.CheckSignUpInvite
import com.mimezo.net.schema.auth.SignUpInviteAvailable
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.framework.navigation.activityBusinessSignUp
import com.mimezo.ui.framework.utils.runOnUiThread

open class BusinessSignUpInviteDeeplinkProcessor(val baseFragment: BaseFragment) : DeeplinkProcessor<BusinessSignUpInviteDeeplinkProcessor.Info>() {

    /**
     * Example: a link ending in "joincompany?invite=+abc" yields "abc". If the link has the word
     * but no "invite=+", substringAfterLast returns the whole link, so null comes only from links
     * without "joincompany".
     */
    fun parseInviteToken(link: String): String? {
        if (link.contains("joincompany", ignoreCase = true)) {
            return link.substringAfterLast("invite=+")
        }
        return null
    }

    override fun check(link: String): CheckResult {
        if (parseInviteToken(link) == null) {
            return failed()
        }
        return needProcess()
    }

    override fun process(link: String, onResult: (CheckResult) -> Unit) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.d("processing link $link")
        }
        val inviteToken = parseInviteToken(link)
        // Only reached when the link lacks "joincompany".
        if (inviteToken == null) {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.w("invalid link $link")
            }
            onResult(failed("INVITE_HASH_EXPIRED"))
            return
        }


        val req = CheckSignUpInvite(inviteToken)
        val reqId = ConnectionsManager.getInstance(baseFragment.currentAccount).sendRequest(req, { invite, error ->
            when (invite) {
                is SignUpInviteAvailable -> {
                    if (invite.company != null) {
                        onResult(success(Info(inviteToken, invite, invite.company!!)))
                    } else {
                        onResult(failed("Unknown invite"))
                    }
                }

                else -> {
                    // A server error is also shown as a toast before the failure is reported.
                    if (error != null) {
                        Toast.makeText(baseFragment.context, error.message, Toast.LENGTH_SHORT).show()
                        onResult(failed(error.message))
                    } else {
                        onResult(failed("Unknown invite"))
                    }
                }
            }
        }, 10)
        ConnectionsManager.getInstance(baseFragment.currentAccount).bindRequestToGuid(reqId, baseFragment.classGuid)
    }

    override fun doAction(data: Info) {
        runOnUiThread {
            baseFragment.presentFragment(activityBusinessSignUp(
                data.company.id,
                data.company.accessHash,
                data.inviteToken,
                data.company.title,
                data.company.shortName,
            ), true)
        }
    }

    /**
     * Holds the company as non-null, taken from the response, so doAction needs no further check.
     */
    data class Info(
        val inviteToken: String,
        val invite: SignUpInviteAvailable,
        val company: Company,
    )
}
