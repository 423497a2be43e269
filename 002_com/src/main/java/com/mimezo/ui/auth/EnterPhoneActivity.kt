/*
 * Starts phone sign-in by sending a SendCode request with the app's id and hash, then opens the
 * code entry screen once a code is sent. confirmPhone cleans up the connection manager, shows
 * progress and drops focus. It routes the UI-thread callback the same way as the change-phone
 * screen: a sent code to handleSentCodeItem, an immediate authorization to handleAuthSuccess, and
 * anything else to error handling. The subtitle builds the legal-terms text and turns two
 * star-marked parts into links.
 */
package com.mimezo.ui.auth

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.ActionEvent
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeSuccess
import com.mimezo.net.schema.auth.SentCodeTypeSms
import com.mimezo.net.schema.auth.SentCodeTypeWhatsApp
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.auth.BaseEnterPhoneCodeActivity.Type
import com.mimezo.ui.framework.navigation.activityEnterPhoneCode
import com.mimezo.ui.framework.text.span.UrlSpanReplacement
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.appWebsiteHost
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView

/**
 * Main entry screen for phone-based authentication.
 */
class EnterPhoneActivity(
    variant: AuthorizationVariant,
    bundle: Bundle?,
) : BaseEnterPhoneActivity(variant, bundle) {

    override fun confirmPhone(phone: String) {
        Analytics.send(ActionEvent(OpenEvent.Target.EnterPhone, ActionEvent.Action.SendPhone).withFlowId(flowId))

        connectionsManager.cleanup(false)

        val appId = ApplicationLoader.getCurrentAppId()
        val appHash = ApplicationLoader.getCurrentAppHash()
        val settings = CodeSettings()
        val req = SendCode(phone, appId, appHash, settings)
        // WhatsApp delivery is always allowed, so handleSentCodeItem must handle both SMS and
        // WhatsApp code types.
        req.settings.allowAppHash = ApplicationLoader.allowAppHash()
        req.settings.allowWhatsapp = true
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
                        // Progress is cleared on every path. A null response reaches the else
                        // branch, and a SentCodeSuccess without an AuthorizationItem does nothing
                        // further.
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
                                if (error != null) handleError(error, req.phoneNumber)
                            }
                        }
                    }
                },
                27,
            ),
        )
    }

    /**
     * Maps code types the same way as ChangeEnterPhoneActivity, but this method is private and
     * goes straight to activityEnterPhoneCode. Unknown code types are logged when logging is on
     * and keep the user on this screen.
     */
    private fun handleSentCodeItem(response: SentCodeItem, phone: String) {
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
        // The timeout is scaled by 1000 with a fallback of 60: 30 becomes 30000, and a missing
        // value becomes 60000.
        presentFragment(
            activityEnterPhoneCode(
                variant,
                type,
                phone,
                response.phoneCodeHash,
                length,
                (response.timeout ?: 60) * 1000,
                adapter.syncContacts,
                flowId,
            ),
        )
    }

    override fun applyTitle(titleView: AppTextView) {
        titleView.text = formatString(R.string.WelcomeToLanlerex, appNameShort())
    }

    override fun applySubtitle(subtitleView: AppTextView) {
        val subtitle = formatString(
            /* key = */ R.string.AgreeToEverythingText,
            getString(R.string.PrivacyPolicy),
            getString(R.string.TermsOfUse),
        )
        // Each of the two calls below consumes the first remaining pair of stars. The first call
        // therefore links the first marked part to the privacy URL, and the second links the next
        // part to the terms URL; swapping the calls swaps the links.
        val spanText = SpannableStringBuilder(subtitle)
        formatSubtitleSpannable(
            spanText,
            formatString(
                /* key = */ R.string.PrivacyPolicyUrl,
                appWebsiteHost(),
            ),
        )
        formatSubtitleSpannable(
            spanText,
            formatString(
                /* key = */ R.string.TermsOfUseURL,
                appWebsiteHost(),
            ),
        )
        subtitleView.text = spanText
    }

    fun formatSubtitleSpannable(spanText: SpannableStringBuilder, url: String) {
        // The second star is searched from startIndex + 1, so the two indices differ whenever both
        // are found. With fewer than two stars the text is left unchanged.
        val startIndex = TextUtils.indexOf(spanText, '*')
        val nextCharIndex = TextUtils.indexOf(spanText, '*', startIndex + 1)
        if (startIndex != -1 && nextCharIndex != -1 && startIndex != nextCharIndex) {
            // The later star is removed first so that startIndex still points at the earlier one.
            // After both removals the marked text has shifted one place to the left.
            spanText.replace(nextCharIndex, nextCharIndex + 1, "")
            spanText.replace(startIndex, startIndex + 1, "")
            // In "a *PP* b" the stars sit at 2 and 5. After both removals the text is "a PP b" and
            // the span covers 2 to 4, which is nextCharIndex - 1.
            spanText.setSpan(
                /* what = */ UrlSpanReplacement(url, getColor("app_outline", resourceProvider)),
                /* start = */ startIndex,
                /* end = */ nextCharIndex - 1,
                /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
