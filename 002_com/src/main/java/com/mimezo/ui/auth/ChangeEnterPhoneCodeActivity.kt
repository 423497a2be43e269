/*
 * Sends the entered code to confirm a phone change and finishes the flow when the server returns
 * the updated user. onCodeFilled puts the bottom view into loading and sends ChangePhone with the
 * number and hash carried in the screen params. On the UI thread it either completes the change
 * after the success animation or passes the error message to handleConfirmationError. Completion
 * stores the user, removes the phone entry screen below this one and calls phoneChanged, which
 * subclasses override to navigate elsewhere.
 */
package com.mimezo.ui.auth

import android.os.Bundle
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.net.RpcError
import com.mimezo.net.schema.User
import com.mimezo.net.schema.UserEmpty
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserNull
import com.mimezo.net.schema.account.ChangePhone
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.auth.views.EnterCodeBottomView
import com.mimezo.ui.framework.utils.runOnUiThread

/**
 * "Change phone" code entry activity. It present "Change phone" enter code screen.
 */
open class ChangeEnterPhoneCodeActivity(
    params: BaseEnterPhoneCodeActivity.Params,
    variant: AuthorizationVariant,
    savedInstanceState: Bundle?,
) : BaseEnterPhoneCodeActivity(params, variant, savedInstanceState) {

    /** Called when a phone has been changed.
     *  Shows a success dialog that closes this screen.
     */
    open fun phoneChanged(response: UserItem) {
        // onPhoneChanged runs before the dialog is built, so it does not wait for the OK tap.
        // ConfirmEnterPhoneCodeActivity overrides this whole method, so neither step runs there.
        onPhoneChanged(currentAccount, response)
        AlertDialog.Builder(context, resourceProvider)
            .setTitle(getString(R.string.Success))
            .setMessage(formatString(R.string.ChangePhoneNumberSuccess, currentParams.formattedPhone))
            .setNegativeButton(getString(R.string.OK)) { _, _ -> finishFragment() }
            .setCanceledOnTouchOutside(false)
            .show()
    }

    override fun onCodeFilled(code: String) {
        (views as? Views)?.bottomView?.state = EnterCodeBottomView.State.Loading

        val req = ChangePhone(currentParams.phone, currentParams.codeHash, code)
        bindRequest(
            connectionsManager.sendRequest(
                req,
                { response: User?, error: RpcError? ->
                    runOnUiThread {
                        when {
                            response != null -> {
                                // The change-required flag is cleared and saved for any non-null
                                // response, before the response type is checked.
                                userConfig.authorizationChangePhoneRequired = false
                                userConfig.saveConfig(false)
                                adapter.animateSuccessAndExecute {
                                    if (response is UserItem) {
                                        messagesController.putUser(response, false)
                                        parentLayout?.apply {
                                            // Index size - 2 is the screen just under this one;
                                            // with three screens it is index 1. Removing it when
                                            // it is a phone entry screen means back navigation
                                            // does not return there.
                                            if (fragmentsStack.size > 1) {
                                                val page = fragmentsStack[fragmentsStack.size - 2] as BaseFragment
                                                if (page is BaseEnterPhoneActivity) {
                                                    removeFragmentFromStack(page)
                                                }
                                            }
                                        }
                                        phoneChanged(response)
                                    } else when (response) {
                                        is UserEmpty, UserNull -> {
                                            // Unexpected response type
                                            if (BuildVars.LOGS_ENABLED) {
                                                loggerWrapper.w("unexpected response in ChangePhone: $response")
                                            }
                                            // The unexpected response is appended to the alert
                                            // text, and the bottom view goes back to the timer
                                            // state instead of staying on loading.
                                            showAlert(getString(R.string.ErrorOccurred) + "\n" + response)
                                            (views as? Views)?.bottomView?.state = EnterCodeBottomView.State.Timer
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            error != null -> {
                                // An error whose message is null takes no action here.
                                error.message?.let { handleConfirmationError(it) }
                            }
                        }
                    }
                },
                2,
            ),
        )
    }
}
