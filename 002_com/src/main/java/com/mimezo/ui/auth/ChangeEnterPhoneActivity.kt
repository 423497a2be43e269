/*
 * Asks the server to send a change-phone code to a new number and opens the matching code entry
 * screen. confirmPhone sends a SendChangePhoneCode request with progress shown and focus dropped.
 * The callback runs on the UI thread and routes the result: a sent code goes through
 * handleSentCodeItem to phoneChanged, an immediate authorization goes to handleAuthSuccess, and
 * anything else goes to error handling. Subclasses override phoneChanged to open another code
 * screen while reusing this request flow.
 */
package com.mimezo.ui.auth

import android.os.Bundle
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.ActionEvent
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.account.SendChangePhoneCode
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeSuccess
import com.mimezo.net.schema.auth.SentCodeTypeSms
import com.mimezo.net.schema.auth.SentCodeTypeWhatsApp
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.auth.BaseEnterPhoneCodeActivity.Type
import com.mimezo.ui.framework.navigation.activityChangeEnterPhoneCode
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView

/**
 * "Change phone" activity. It present "Change phone" entry screen.
 */
open class ChangeEnterPhoneActivity(
    variant: AuthorizationVariant,
    savedInstanceState: Bundle?,
) : BaseEnterPhoneActivity(variant, savedInstanceState) {

    override fun confirmPhone(phone: String) {
        Analytics.send(ActionEvent(OpenEvent.Target.EnterPhone, ActionEvent.Action.ChangeSendPhone)
            .withFlowId(flowId))

        // WhatsApp delivery is always allowed, so the response may name either an SMS or a
        // WhatsApp code type.
        val req = SendChangePhoneCode(phone, CodeSettings())
        req.settings.allowAppHash = ApplicationLoader.allowAppHash()
        req.settings.allowWhatsapp = true
        // Progress is turned off again only inside the callback, so every response path, errors
        // included, clears it.
        val fabMaterial3 = fab as? FabMaterial3
        fabMaterial3?.setProgress(true)
        adapter.removeFocus()
        bindRequest(
            connectionsManager.sendRequest(
                req,
                { response, error ->
                    runOnUiThread {
                        val fabMaterial3 = fab as? FabMaterial3
                        fabMaterial3?.setProgress(false)
                        // A null response lands in the else branch, while a SentCodeSuccess whose
                        // authorization is not an AuthorizationItem matches no action at all.
                        when (response) {
                            is SentCodeItem -> handleSentCodeItem(response, phone)
                            is SentCodeSuccess -> when (val auth = response.authorization) {
                                is AuthorizationItem -> handleAuthSuccess(
                                    auth,
                                    adapter.syncContacts,
                                )
                                else -> {}
                            }

                            else -> {
                                adapter.requestFocus()
                                // Focus returns even when error is null, but handleError runs only
                                // with a non-null error, together with the number stored in the
                                // request.
                                if (error != null) handleError(error, req.phoneNumber)
                            }
                        }
                    }
                },
                2,
            ),
        )
    }

    override fun applyTitle(titleView: AppTextView) {
        titleView.setText(getString(R.string.ChangePhoneNewNumber))
    }

    override fun applySubtitle(subtitleView: AppTextView) {
        subtitleView.setText(getString(R.string.ChangePhoneHelp))
    }

    /**
     * Any code type other than SMS or WhatsApp is logged when logging is on and returns early, so
     * the screen stays here and isNumberConfirmed is left untouched.
     */
    fun handleSentCodeItem(response: SentCodeItem, phone: String) {
        val type: Type
        val length: Int
        when (val t = response.type) {
            is SentCodeTypeSms -> {
                type = Type.Sms
                length = t.length
            }

            is SentCodeTypeWhatsApp -> {
                type = Type.WhatsApp
                length = t.length
            }

            else -> {
                if (BuildVars.LOGS_ENABLED) loggerWrapper.w("unexpected SentCodeType: $t")
                return
            }
        }
        isNumberConfirmed = false
        // The timeout is scaled by 1000 with 60 as the fallback: a timeout of 45 gives 45000, and
        // a missing one gives 60000.
        phoneChanged(
            type,
            phone,
            response.phoneCodeHash,
            length,
            (response.timeout ?: 60) * 1000,
        )
    }

    open fun phoneChanged(
        type: Type,
        phone: String,
        phoneCodeHash: String,
        codeLength: Int,
        timeout: Int,
    ) {
        // activityChangeEnterPhoneCode takes codeLength and timeout before phone and hash, which
        // is the reverse of the confirm screen's factory.
        presentFragment(
            activityChangeEnterPhoneCode(
                variant,
                type,
                codeLength,
                timeout,
                phone,
                phoneCodeHash,
                adapter.syncContacts,
                flowId,
            ),
        )
    }
}
