package com.mimezo.messenger.deeplinks

import android.net.Uri
import android.util.Base64
import android.widget.Toast
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.analytics.QrScanEvent
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.auth.AcceptOauthLoginToken
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment

class OAuthDeepLinkProcessor(private val account: Int, private val baseFragment: BaseFragment) :
    DeeplinkProcessor<Bool>() {
    private fun parseToken(text: String): String? {
        return try {
            val uri = Uri.parse(text)
            if (uri.scheme == "twl" && uri.authority == "login") {
                uri.getQueryParameter("oauthToken")
            } else {
                null
            }
        } catch (ignore: Throwable) {
            null
        }
    }

    private fun getToken(link: String): ByteArray? {
        val oauthToken = parseToken(text = link) ?: return null
        // The token is URL-safe Base64; Android's decoder throws IllegalArgumentException on bad
        // input, which check catches as a failure.
        return Base64.decode(oauthToken, Base64.URL_SAFE)
    }

    override fun check(link: String): CheckResult {
        return try {
            getToken(link) ?: return failed()
            return needProcess()
        } catch (e: Exception) {
            failed()
        }
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        val token = getToken(link) ?: return
        ConnectionsManager.getInstance(account)
            .sendRequest(AcceptOauthLoginToken(token)) { r, err ->
                if (r is BoolTrue) {
                    Analytics.send(QrScanEvent(QrScanEvent.Type.OAuthLogin, link))
                    onResult(success(r))
                } else if (err != null) {
                    Toast.makeText(baseFragment.context, err.message, Toast.LENGTH_SHORT).show()
                    onResult(failed(errorMessage = err.message))
                } else {
                    Toast.makeText(baseFragment.context, "QR code invalid", Toast.LENGTH_SHORT)
                        .show()
                    onResult(failed(errorMessage = null))
                }
            }
    }

    override fun doAction(data: Bool) {
        // The returned Bool is not used; success only dismisses the topmost screen.
        baseFragment.parentLayout?.closeLastFragment(false)
    }
}
