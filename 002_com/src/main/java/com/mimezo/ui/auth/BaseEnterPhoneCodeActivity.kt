/*
 * Runs the code-entry screen for a phone login where the code arrives by SMS or WhatsApp, adding
 * phone-specific state to the shared code screen through an immutable Params value. The lifecycle
 * methods switch SMS waiting on and off, and the title, subtitle and code field are all built from
 * currentParams. A resend request replaces currentParams with an updated copy and refreshes only
 * the cells whose inputs changed, while a success reply passes the authorization on. Going back,
 * or choosing edit from the help dialog, sends a cancel request and closes the screen.
 */
package com.mimezo.ui.auth

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.CaptchaController
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.ActionEvent
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.CancelCode
import com.mimezo.net.schema.auth.ResendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeSuccess
import com.mimezo.net.schema.auth.SentCodeTypeSms
import com.mimezo.net.schema.auth.SentCodeTypeWhatsApp
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.auth.views.CodeFieldCell
import com.mimezo.ui.auth.views.EnterCodeBottomView
import com.mimezo.ui.auth.views.EnterCodeSubtitleCell
import com.mimezo.ui.framework.text.span.TypefaceSpan
import com.mimezo.ui.framework.utils.addNbsp
import com.mimezo.ui.framework.utils.formatString as formatLocaleString
import com.mimezo.ui.framework.utils.getString as getLocaleString
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.sendEmail
import com.mimezo.ui.framework.utils.supportEmail
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import java.util.Locale

abstract class BaseEnterPhoneCodeActivity(
    params: Params,
    variant: AuthorizationVariant,
    bundle: Bundle?
) : BaseEnterCodeActivity(variant, bundle) {
    /**
     * Only resendPhoneCode replaces this, each time with a copy of the previous value, so every
     * reader sees a consistent set of type, length, timeout and hash.
     */
    protected var currentParams = params
        private set

    /**
     * SMS waiting is switched on before the base setup runs, so the wait is already active when
     * the screen is built.
     */
    override fun onFragmentCreate(): Boolean {
        if (currentParams.type == Type.Sms) {
            setWaitForSms(true)
        }
        return super.onFragmentCreate()
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        // This checks the type current at destroy time. A resend that changed the type has already
        // toggled waiting, so this only switches it off if the screen still expects an SMS.
        if (currentParams.type == Type.Sms) {
            setWaitForSms(false)
        }
        // Captcha state belongs to the current account and is cleared whenever this screen goes
        // away.
        CaptchaController.getInstance(currentAccount).reset()
    }

    override fun createViews(context: Context): Views {
        val views = super.createViews(context)

        views.bottomView.run {
            // Params.timeout is in milliseconds: the subtitle divides it by 1000 and a resend
            // multiplies the server's seconds by 1000.
            setTimeout(currentParams.timeout)
            availableInRes = R.string.SmsAvailableIn
            setOnResendClickedListener { resendPhoneCode() }
        }

        return views
    }

    override fun onBackPressed(): Boolean {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.EditNumber))
            .setMessage(
                replaceTags(
                    formatString(
                        R.string.EditNumberInfo,
                        currentParams.formattedPhone
                    )
                )
            )
            .setPositiveButton(getString(R.string.Close), null)
            .setNegativeButton(getString(R.string.Edit)) { _, _ ->
                cancelCodeAndFinish()
            }
            .create()
            .show()
        // Returning false leaves the screen open. It closes only through the dialog's Edit button,
        // which also cancels the sent code.
        return false
    }

    override fun getItems() = listOf(
        Cells.Title,
        Cells.Subtitle,
        Cells.CodeView,
        Cells.HelpView
    )

    override fun updateTitle(view: AppTextView) {
        // This when is exhaustive over Type, so adding a new type will not compile until it gets a
        // title id.
        view.id = when (currentParams.type) {
            Type.Sms -> R.id.otpTitleSms
            Type.WhatsApp -> R.id.otpTitleWhatsApp
        }
    }

    override fun updateSubtitle(cell: EnterCodeSubtitleCell) {
        val text = when (currentParams.type) {
            // The timeout is shown in seconds, so 60000 ms appears as 60.
            Type.Sms -> replaceTags(
                formatLocaleString(
                    R.string.SentSmsCode,
                    addNbsp(currentParams.formattedPhone),
                    currentParams.timeout / 1000
                )
            )
            Type.WhatsApp -> {
                val whatsApp = getLocaleString(R.string.WhatsApp)
                replaceTags(
                    formatLocaleString(
                        R.string.SentWhatsAppCode,
                        whatsApp,
                        addNbsp(currentParams.formattedPhone),
                        currentParams.timeout / 1000
                    )
                ).makeWhatsAppSpan(whatsApp)
            }
        }

        // The first call sets the text, and later calls after a resend update the existing text
        // instead.
        if (cell.isTextSet) {
            cell.updateText(text)
        } else {
            cell.setText(text)
        }
    }

    override fun updateCode(cell: CodeFieldCell) {
        cell.setLength(currentParams.length)
    }

    override fun createHelpCell(context: Context) = super.createHelpCell(context).apply {
        setOnClickListener { onHelpClicked() }
    }

    private fun setWaitForSms(waitForSms: Boolean) {
        AndroidUtilities.setWaitingForSms(waitForSms, parentActivity)
    }

    private fun resendPhoneCode() {
        // This snapshot lets the callback compare the new reply against the values that were
        // current when the request went out.
        val params = currentParams

        Analytics.send(
            ActionEvent(OpenEvent.Target.EnterCode, ActionEvent.Action.ResendCode)
                .withFlowId(flowId)
        )

        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Loading

        bindRequest(connectionsManager.sendRequest(
            ResendCode(params.phone, params.codeHash),
            { response, error ->
                runOnUiThread {
                    // Errors and responses are handled separately. With an error, the response is
                    // normally null, no when branch matches, and the bottom view goes back to the
                    // timer.
                    if (error != null) {
                        error.message?.let { message ->
                            lastError = message
                            showAlert(
                                when (message) {
                                    "SEND_CODE_UNAVAILABLE" -> getString(R.string.SendCodeUnavailable)
                                    "PHONE_CODE_EMPTY" -> getString(R.string.InvalidCode)
                                    "PHONE_CODE_EXPIRED" -> {
                                        // An expired code closes the screen, and the alert is
                                        // still shown.
                                        finishFragment()
                                        getString(R.string.CodeExpired)
                                    }
                                    "PHONE_NUMBER_INVALID" -> getString(R.string.InvalidPhoneNumber)
                                    "CODE_SEND_FAILED" -> getString(R.string.SendCodeUnavailable)
                                    "PHONE_CODE_INVALID" -> getString(R.string.InvalidCode)
                                    else -> {
                                        // Flood errors carry a variable suffix, so they are
                                        // matched by substring instead of exact text.
                                        if (message.contains("FLOOD_WAIT")) {
                                            getString(R.string.FloodWait)
                                        } else {
                                            getString(R.string.ErrorOccurred) + "\n" + message
                                        }
                                    }
                                }
                            )
                        }
                    }

                    when (response) {
                        is SentCodeItem -> {
                            // The server gives seconds and defaults to 60, so 30 becomes 30000 ms
                            // and a missing value becomes 60000 ms.
                            val timeout = (response.timeout ?: 60) * 1000
                            val type = response.type
                            // Any other code type restores the timer and returns without touching
                            // currentParams.
                            val (newType, length) = when (type) {
                                is SentCodeTypeSms -> Pair(Type.Sms, type.length)
                                is SentCodeTypeWhatsApp -> Pair(Type.WhatsApp, type.length)
                                else -> {
                                    (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Timer
                                    return@runOnUiThread
                                }
                            }

                            // This is checked against the old snapshot before currentParams is
                            // replaced, because the cells below are refreshed only on a real
                            // change.
                            val needUpdateSubtitle = params.type != newType || params.timeout != timeout

                            currentParams = params.copy(
                                type = newType,
                                length = length,
                                timeout = timeout,
                                codeHash = response.phoneCodeHash
                            )

                            // The code field is resized only if the digit count changed, for
                            // example from 5 to 6.
                            if (params.length != length) {
                                adapter.codeFieldCell?.let(this::updateCode)
                            }

                            if (params.type != newType) {
                                // When the delivery type switches between SMS and WhatsApp, SMS
                                // waiting follows the new type.
                                setWaitForSms(currentParams.type == Type.Sms)
                            }

                            if (needUpdateSubtitle) {
                                adapter.subtitleCell?.let(this::updateSubtitle)
                            }

                            (views as Views?)?.bottomView?.setTimeout(timeout)
                        }
                        is SentCodeSuccess -> {
                            val authorization = response.authorization
                            if (authorization is AuthorizationItem) {
                                // Only an AuthorizationItem is handled. The early return skips the
                                // timer reset, so the bottom view stays in Loading.
                                handleAuthSuccess(authorization, params.syncContacts)
                            }
                            return@runOnUiThread
                        }
                    }

                    (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Timer
                }
            },
            10
        ))
    }

    private fun onHelpClicked() {
        val params = currentParams
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.Sorry))
            .setMessage(
                replaceTags(
                    formatString(
                        R.string.DidNotGetTheCodeInfo,
                        params.formattedPhone,
                        appNameShort()
                    )
                )
            )
            .setNeutralButton(getString(R.string.DidNotGetTheCodeHelpButton)) { _, _ ->
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Locale.US keeps the digits ASCII, producing a string such as the version name
                // followed by the version code in parentheses.
                val version = String.format(Locale.US, "%s (%d)", pInfo.versionName, pInfo.versionCode)
                // The email body takes the phone and lastError as they were when the dialog was
                // opened, together with device and locale details.
                parentActivity?.let { activity ->
                    activity.sendEmail(
                        supportEmail(),
                        "Android registration/login issue $version ${params.formattedPhone}",
                        """
                        Phone: ${params.phone}
                        App version: $version
                        OS version: SDK ${Build.VERSION.SDK_INT}
                        Device Name: ${Build.MANUFACTURER}${Build.MODEL}
                        Locale: ${Locale.getDefault()}
                        Error: $lastError
                    """.trimIndent(),
                        true
                    )
                }
            }
            .setPositiveButton(getString(R.string.Close), null)
            .setNegativeButton(getString(R.string.DidNotGetTheCodeEditNumberButton)) { _, _ ->
                cancelCodeAndFinish()
            }
            .show()
    }

    private fun cancelCodeAndFinish() {
        // The cancel reply is ignored, and the screen closes at once without waiting for it.
        connectionsManager.sendRequest(
            CancelCode(currentParams.phone, currentParams.codeHash),
            { _, _ -> }, 10
        )

        finishFragment()
    }

    private fun SpannableStringBuilder.makeWhatsAppSpan(
        whatsApp: String
    ) = apply {
        // This finds the first occurrence of the localized name inside the already formatted
        // subtitle text.
        val index = indexOf(whatsApp)
        // Spans cover the eight characters of the "WhatsApp" name
        setSpan(TypefaceSpan(typefaceMedium()), index, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(getThemedColor("app_success")), index, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * This holds the state of one sent code. The timeout is in milliseconds and codeHash
     * identifies the code in the resend and cancel requests.
     */
    data class Params(
        val type: Type,
        val length: Int,
        val timeout: Int,
        val phone: String,
        val codeHash: String,
        val syncContacts: Boolean
    ) {
        /**
         * The phone is stored without a plus sign, and the plus is added here. copy runs the
         * constructor again, so this value is recomputed from the copied phone.
         */
        val formattedPhone = PhoneFormat.getInstance().format("+$phone")
    }

    /**
     * Each value selects a title id and a subtitle string, and Sms also turns on SMS waiting.
     */
    enum class Type {
        Sms,
        WhatsApp
    }
}
