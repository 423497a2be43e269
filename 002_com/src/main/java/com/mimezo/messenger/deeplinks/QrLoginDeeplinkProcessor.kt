/*
 * Handles QR login links by pulling a token out of the link, decoding it and sending it with an
 * AcceptLoginToken request on the given account's connection. check only reports whether a token
 * can be extracted and decoded, while process repeats that extraction and reports through
 * onResult, showing a toast on any failure. doAction takes the returned Authorization, closes the
 * last fragment and passes the authorization to the sessions screen.
 */
package com.mimezo.messenger.deeplinks

import android.util.Base64
import android.widget.Toast

import com.mimezo.messenger.Analytics
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.QrScanEvent
import com.mimezo.net.RpcError
import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.auth.AcceptLoginToken
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.sessions.SessionsActivity

class QrLoginDeeplinkProcessor(
    private val account: Int,
    private val sessionsActivity: SessionsActivity
): DeeplinkProcessor<Authorization>() {

    override fun doAction(data: Authorization) {
        sessionsActivity.parentLayout?.closeLastFragment(false)
        sessionsActivity.processNewAuthorization(data)
    }

    private fun parseToken(url: String): String? {
        if (!url.contains("twl://login?token=", true)) {
            return null
        }
        return url.substring(url.lastIndexOf("twl://login?token=", ignoreCase = true) + "twl://login?token=".length)
    }

    private fun getToken(url: String): ByteArray? {
        val parsed = parseToken(url) ?: return null
        // Maps '/' to '_' and '+' to '-' so that a token in standard Base64 also decodes under the
        // URL_SAFE alphabet.
        val mime = parsed.replace("\\/".toRegex(), "_").replace("\\+".toRegex(), "-")
        val token = Base64.decode(mime, Base64.URL_SAFE)
        return token
    }

    /**
     * Base64.decode throws on malformed input, and the catch turns that into a failed result
     * instead of letting it escape.
     */
    override fun check(link: String): CheckResult = try {
        if (getToken(link) == null) {
            failed()
        } else {
            needProcess()
        }
    } catch (e: Exception) {
        failed()
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        val token = getToken(link) ?: return
        val req = AcceptLoginToken(token)
        ConnectionsManager.getInstance(account).sendRequest(req) { response: Authorization?, error: RpcError? ->
            if (response != null) {
                Analytics.send(QrScanEvent(QrScanEvent.Type.Login, link))
                onResult(success(response))

            } else {
                // Only this server error gets the localized already-logged-in text, and every
                // other error shows its raw message.
                if (error != null && error.message == "AUTH_TOKEN_EXCEPTION") {
                    Toast.makeText(sessionsActivity.context, getString(R.string.AccountAlreadyLoggedIn), Toast.LENGTH_SHORT).show()
                    onResult(failed(error.message))
                } else {
                    Toast.makeText(sessionsActivity.context, error?.message, Toast.LENGTH_SHORT).show()
                    onResult(failed(error?.message))
                }
            }
        }
    }

}
