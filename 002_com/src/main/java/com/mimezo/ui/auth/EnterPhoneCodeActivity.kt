/*
 * Submits the typed phone verification code as a sign-in request and routes the reply. When the
 * code is filled, an analytics action is sent and the bottom view switches to Loading. A SignIn
 * request then goes out with the phone and code hash from currentParams, and the reply is handled
 * on the UI thread. A full authorization goes to handleAuthSuccess, a sign-up-required reply opens
 * a terms sheet that leads to profile fill-in, and an error message goes to
 * handleConfirmationError.
 */
package com.mimezo.ui.auth

import android.os.Bundle

import com.mimezo.messenger.Analytics
import com.mimezo.messenger.analytics.ActionEvent
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.AuthorizationSignUpRequired
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.ui.auth.views.EnterCodeBottomView
import com.mimezo.ui.auth.views.TosView
import com.mimezo.ui.framework.navigation.activityFillInProfile
import com.mimezo.ui.framework.utils.runOnUiThread

class EnterPhoneCodeActivity(
    params: BaseEnterPhoneCodeActivity.Params,
    variant: AuthorizationVariant,
    savedInstanceState: Bundle?
) : BaseEnterPhoneCodeActivity(params, variant, savedInstanceState) {

    /**
     * Built on the first showTosDialog call and reused after that, so a repeated sign-up-required
     * reply does not stack sheets.
     */
    @JvmField
    var tosDialog: BottomSheet? = null

    override fun onCodeFilled(code: String) {
        Analytics.send(ActionEvent(
            OpenEvent.Target.EnterCode,
            ActionEvent.Action.SendCode
        ).withFlowId(flowId))

        (views as BaseEnterCodeActivity.Views?)?.bottomView?.state = EnterCodeBottomView.State.Loading

        connectionsManager.cleanup(false)
        // The handle returned by sendRequest goes to bindRequest, and the callback receives either
        // an authorization or an error.
        bindRequest(connectionsManager.sendRequest(
            SignIn(
                credentials = InputSignInRegularCredentials(
                    phoneNumber = currentParams.phone,
                    phoneCodeHash = currentParams.codeHash,
                    phoneCode = code
                )
            ),
            { authorization, error ->
                runOnUiThread {
                    // If both authorization and error are null, no branch runs and the bottom view
                    // stays in Loading.
                    if (authorization != null) {
                        // The branch on the reply type waits until the success animation has
                        // finished.
                        adapter.animateSuccessAndExecute {
                            when (authorization) {
                                is AuthorizationSignUpRequired -> {
                                    showTosDialog()
                                }
                                is AuthorizationItem -> {
                                    handleAuthSuccess(
                                        authorization,
                                        currentParams.syncContacts
                                    )
                                }
                            }
                        }
                    } else if (error != null) {
                        // An error with a null message is dropped without calling the handler.
                        error.message?.let { handleConfirmationError(it) }
                    }
                }
            },
            10
        ))
    }

    fun showTosDialog() {
        // An already visible sheet is left as it is, so a second call does not show it again.
        if (tosDialog?.isShowing == true) return

        if (tosDialog == null) {
            // Touch outside, swipe and cancel are all turned off, so the done button in TosView is
            // the only way to leave the sheet.
            tosDialog = object : BottomSheet(context, false, resourceProvider) {
                override fun canDismissWithTouchOutside(): Boolean = false
            }

            val tosView = TosView(context, resourceProvider)
            tosView.setOnDoneClickListener {
                tosDialog?.dismiss()
                // The profile screen gets the same phone, code hash, contact-sync flag and flow id
                // that the sign-in request used.
                presentFragment(
                    activityFillInProfile(
                        variant = variant,
                        phone = currentParams.phone,
                        phoneCodeHash = currentParams.codeHash,
                        syncContacts = currentParams.syncContacts,
                        flowId = flowId,
                    ),
                    true
                )
            }
            tosDialog?.setCustomView(tosView)
            tosDialog?.setCanDismissWithSwipe(false)
            tosDialog?.setCancelable(false)
        }

        // This runs on every call that gets past the visibility check, including when the sheet
        // was built earlier and later dismissed.
        tosDialog?.show()
    }
}
