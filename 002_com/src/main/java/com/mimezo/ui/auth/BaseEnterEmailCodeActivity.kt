package com.mimezo.ui.auth

import android.content.Context
import android.os.Bundle

import com.mimezo.messenger.Analytics
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.auth.CancelPasswordRecovery
import com.mimezo.net.schema.auth.PasswordRecoverySentCodeItem
import com.mimezo.net.schema.auth.SendPasswordRecoveryCode
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.auth.views.CodeFieldCell
import com.mimezo.ui.auth.views.EnterCodeBottomView
import com.mimezo.ui.auth.views.EnterCodeSubtitleCell
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView

/**
 * Base for enter-code screens that operate on an email instead of an SMS.
 *
 * Holds the current [Params] for the recovery flow (email + txHash)
 * so the resend button can refresh them.
 */
abstract class BaseEnterEmailCodeActivity(
    params: Params,
    variant: AuthorizationVariant,
    state: Bundle?,
) : BaseEnterCodeActivity(variant, state) {

    data class Params(
        val length: Int,
        val timeout: Int,
        val email: String,
        val txHash: Long,
    )

    /**
     * Only resendEmailCode replaces these params, once the server has sent a new code.
     */
    protected var currentParams: Params = params
        private set

    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(OpenEvent(OpenEvent.Target.EnterEmailCode).withFlowId(this.flowId))
    }

    override fun updateTitle(view: AppTextView) {
        view.id = R.id.otpTitleEmail
    }

    override fun updateSubtitle(cell: EnterCodeSubtitleCell) {
        cell.setText(
            com.mimezo.ui.framework.utils.formatString(R.string.SentEmailCode, currentParams.email).replaceTags()
        )
    }

    override fun updateCode(cell: CodeFieldCell) {
        cell.setLength(currentParams.length)
    }

    override fun createViews(context: Context): Views {
        val views = super.createViews(context)
        // The timeout is read when the views are built and again after each successful resend.
        views.bottomView.setTimeout(currentParams.timeout)
        views.bottomView.availableInRes = R.string.CodeAvailableIn
        views.bottomView.setOnResendClickedListener { resendEmailCode() }
        return views
    }

    override fun onBackPressed(): Boolean {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.EditEmail))
            .setMessage(
                formatString(R.string.EditEmailInfo, currentParams.email).replaceTags()
            )
            .setPositiveButton(getString(R.string.Close), null)
            .setNegativeButton(getString(R.string.Edit)) { _, _ ->
                cancelCodeAndFinish()
            }
            .create()
            .show()
        // The screen stays open while the dialog is shown. Only the Edit button leaves, through
        // cancelCodeAndFinish.
        return false
    }

    override fun getItems(): List<Cells> = listOf(
        Cells.Title,
        Cells.Subtitle,
        Cells.CodeView,
    )

    /**
     * Each subclass tears down its session in its own way.
     */
    abstract fun cancelCodeAndFinish()

    /**
     * Cancel current recovery and issue a fresh recovery send. The
     * server response carries a fresh length + timeout + txHash.
     */
    private fun resendEmailCode() {
        // Give the user immediate feedback by flipping the bottom view into loading mode.
        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Loading
        // The old recovery is cancelled first, using the txHash held before the resend. A new code
        // is requested only if the server answers BoolTrue. Any other answer sends no new request.
        val cancel = connectionsManager.sendRequest(
            CancelPasswordRecovery(
                currentParams.email,
                currentParams.txHash,
            ),
            { response, _ ->
                runOnUiThread {
                    if (response == BoolTrue) {
                        val sendRecovery = connectionsManager.sendRequest(
                            SendPasswordRecoveryCode(currentParams.email),
                            { send, _ ->
                                runOnUiThread {
                                    // Any response other than a sent-code item means no usable
                                    // code exists, so the screen is closed.
                                    if (send is PasswordRecoverySentCodeItem) {
                                        // send.timeout is in epoch seconds; the params and the bottom
                                        // view take the milliseconds left, as ResetPasswordActivity
                                        // passes them.
                                        val timeout = (send.timeout - System.currentTimeMillis() / 1000).toInt() * 1000
                                        // The email stays as it was, while length, timeout and
                                        // txHash are replaced, so the next resend cancels this new
                                        // recovery rather than the old one.
                                        currentParams = currentParams.copy(
                                            length = send.length,
                                            timeout = timeout,
                                            txHash = send.txHash,
                                        )
                                        // The code cell may not be bound yet. If it is, it is
                                        // resized to the new length.
                                        adapter.codeFieldCell?.let { updateCode(it) }
                                        (views as Views?)?.bottomView?.run {
                                            setTimeout(timeout)
                                            state = EnterCodeBottomView.State.Timer
                                        }
                                    } else {
                                        // No new code was sent; leave the screen.
                                        finishFragment()
                                    }
                                }
                            },
                            10
                        )
                        // Ties the follow-up request to this screen's classGuid, like the cancel
                        // request.
                        connectionsManager.bindRequestToGuid(sendRecovery, classGuid)
                    } else {
                        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Timer
                    }
                }
            },
            10
        )
        connectionsManager.bindRequestToGuid(cancel, classGuid)
    }
}
