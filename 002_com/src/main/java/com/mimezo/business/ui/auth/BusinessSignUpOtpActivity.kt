/*
 * Verifies a one-time email code during business sign-up. It reuses the base email-code screen,
 * and once the code is entered it sends a VerifyEmail request built from the email and txHash in
 * currentParams. The reply is handled on the UI thread: a true result plays the success animation
 * and then posts OnBusinessEmailOtpPassed on the event bus, and a false result shows an
 * invalid-code error. Cancelling sends CancelVerifyEmail, does not wait for the reply, and closes
 * the screen.
 */
package com.mimezo.business.ui.auth

import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.eventbus.OnBusinessEmailOtpPassed
import com.mimezo.net.RpcError
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.auth.CancelVerifyEmail
import com.mimezo.net.schema.auth.VerifyEmail
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.BaseEnterEmailCodeActivity
import com.mimezo.ui.framework.utils.runOnUiThread

class BusinessSignUpOtpActivity(params: BaseEnterEmailCodeActivity.Params) :
    BaseEnterEmailCodeActivity(params, AuthorizationVariant.FirstLogin, null) {

    override fun onCodeFilled(code: String) {
        // Progress is shown before the request goes out, so the user sees activity until the reply
        // callback updates the adapter.
        adapter.showProgress()

        val reqId = connectionsManager.sendRequest(
            VerifyEmail(
                email = currentParams.email,
                txHash = currentParams.txHash,
                code = code,
            ),
            { response: Bool?, error: RpcError? ->
                runOnUiThread {
                    when (response) {
                        BoolTrue -> adapter.animateSuccessAndExecute {
                            eventBus.post(OnBusinessEmailOtpPassed)
                        }
                        BoolFalse -> adapter.showError(getString(R.string.InvalidCode))
                        // A BoolNull or missing response with no error shows a generic error. When
                        // there is an error, this branch does nothing and leaves the error to the
                        // block below.
                        BoolNull, null -> if (error == null) {
                            adapter.showError(getString(R.string.UnknownError))
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("unexpected response in VerifyEmail: $response")
                            }
                        }
                    }
                    // This runs after the response branch; a null response that comes with an
                    // error goes only through handleError.
                    if (error != null) {
                        handleConfirmationError(error.message)
                    }
                }
            },
            10
        )
        connectionsManager.bindRequestToGuid(reqId, classGuid)
    }

    override fun cancelCodeAndFinish() {
        connectionsManager.sendRequest(
            CancelVerifyEmail(
                email = currentParams.email,
                txHash = currentParams.txHash,
            ),
            { _, _ -> },
            10
        )

        // The screen closes straight after the cancel request is queued. That request's callback
        // ignores both result and error, so a failed cancel is never shown.
        finishFragment()
    }
}
