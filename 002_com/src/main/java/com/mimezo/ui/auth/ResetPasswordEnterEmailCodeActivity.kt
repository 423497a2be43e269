/*
 * Handles the email code step of password recovery. A filled code is checked on the server
 * together with the email and txHash from the params. Cancelling sends a recovery cancellation and
 * closes the screen.
 */
package com.mimezo.ui.auth

import android.os.Bundle
import com.mimezo.business.ui.auth.CreatePasswordActivity
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.CancelPasswordRecovery
import com.mimezo.net.schema.auth.VerifyPasswordRecovery
import com.mimezo.ui.framework.utils.runOnUiThread

class ResetPasswordEnterEmailCodeActivity(
    params: BaseEnterEmailCodeActivity.Params,
    variant: AuthorizationVariant,
    arguments: Bundle? = null,
) : BaseEnterEmailCodeActivity(
    params,
    variant,
    arguments,
) {
    /**
     * Shows progress, then verifies the code. An AuthorizationItem reply plays the success
     * animation before handleAuthSuccess runs in ResetPassword mode. Any other reply passes the
     * error message to handleConfirmationError, and if the error or its message is null no handler
     * is called.
     */
    override fun onCodeFilled(code: String) {
        adapter.showProgress()

        connectionsManager.sendRequest(
            request = VerifyPasswordRecovery(
                email = currentParams.email,
                txHash = currentParams.txHash,
                code = code,
            ),
            onComplete = { response, error ->
                runOnUiThread {
                    when (response) {
                        is AuthorizationItem -> {
                            adapter.animateSuccessAndExecute {
                                handleAuthSuccess(response, false, CreatePasswordActivity.Mode.ResetPassword)
                            }
                        }

                        else -> {
                            error?.message?.let {
                                handleConfirmationError(it)
                            }
                        }
                    }
                }
            },
            flags = 10,
        )
    }

    override fun cancelCodeAndFinish() {
        connectionsManager.sendRequest(
            request = CancelPasswordRecovery(
                email = currentParams.email,
                txHash = currentParams.txHash,
            ),
            onComplete = { _, _ -> },
            flags = 10
        )
        // The cancellation reply is ignored, and the screen closes right after sending without
        // waiting for the server.
        finishFragment()
    }
}
