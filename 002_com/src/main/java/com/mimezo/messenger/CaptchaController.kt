/*
 * Runs a captcha check for one account index. A caller asks for verification; the controller
 * attaches a CaptchaView, asks the server for a verification page, loads it in the view and sends
 * the code the view reports back. State moves from Idle to RequestVerification, then
 * VerificationWaiting, then VerificationSending, and returns to Idle through onCompleted, which
 * runs every queued callback with one success flag and detaches the view. Retry and
 * VERIFICATION_REQUIRED answers loop back to RequestVerification, keeping the same view and
 * callback list. Network callbacks are posted to the UI thread, and each step and WebView event is
 * sent to Analytics with the current fragment's flow id.
 */
package com.mimezo.messenger

import android.net.Uri

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.analytics.CaptchaErrorEvent
import com.mimezo.messenger.analytics.CaptchaEvent
import com.mimezo.messenger.analytics.CaptchaPageCommitVisibleEvent
import com.mimezo.messenger.analytics.CaptchaPageFinishedEvent
import com.mimezo.messenger.analytics.CaptchaPageStartedEvent
import com.mimezo.messenger.analytics.CaptchaSkipEvent
import com.mimezo.messenger.analytics.CaptchaVerificationFailedEvent
import com.mimezo.net.RpcError
import com.mimezo.net.schema.auth.RequestVerification
import com.mimezo.net.schema.auth.SendVerification
import com.mimezo.net.schema.auth.VerificationEmpty
import com.mimezo.net.schema.auth.VerificationFailed
import com.mimezo.net.schema.auth.VerificationItem
import com.mimezo.net.schema.auth.VerificationRetry
import com.mimezo.net.schema.auth.VerificationSuccess
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.CaptchaView
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.theme.isDark
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.openMailApp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.appName
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getLocaleStringIso639
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.supportEmail
import com.mimezo.ui.framework.utils.isBlank

/**
 * One instance exists per index, created through getInstance. The index appears in the log tag and
 * is passed to BaseController.
 */
class CaptchaController(index: Int) : BaseController(index), CaptchaView.Delegate, Loggable {

    override val tag = "CaptchaController{$index}"

    /**
     * Each request this controller sends is bound to this guid. A single cancelRequestsForGuid
     * call can then drop whichever request is still in flight.
     */
    private val classGuid: Int = ConnectionsManager.generateClassGuid()

    /**
     * Only mutated through updateState. Every path that ends a verification goes back to Idle
     * through onCompleted.
     */
    private var state: State = State.Idle

    val loggerTag: String
        get() = tag

    /**
     * Verifying states carry the view and callback list from one state to the next. Idle carries
     * nothing, so callers never have to check a view for null.
     */
    sealed interface State {

        /**
         * Reached only from RequestVerification once the server returns a VerificationItem. The
         * item's url is kept so skipUrl can filter WebView errors against it.
         */
        data class VerificationWaiting(
            val item: VerificationItem,
            override val captchaView: CaptchaView,
            override val pendingActions: MutableList<(Boolean) -> Unit>,
        ) : Verifying

        /**
         * Every transition between these states passes along the same pendingActions list
         * instance. A callback added in any Verifying state is therefore still there when
         * onCompleted runs.
         */
        sealed interface Verifying : State {
            val captchaView: CaptchaView
            val pendingActions: MutableList<(Boolean) -> Unit>
        }

        data class RequestVerification(
            override val captchaView: CaptchaView,
            override val pendingActions: MutableList<(Boolean) -> Unit>,
        ) : Verifying

        data class VerificationSending(
            override val captchaView: CaptchaView,
            override val pendingActions: MutableList<(Boolean) -> Unit>,
        ) : Verifying

        data object Idle : State
    }

    private fun getCurrentState(): State {
        return state
    }

    /**
     * The UI-thread check runs in debug builds only. Release builds assign the state without any
     * check.
     */
    private fun updateState(newState: State) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Updating captcha state from ${getCurrentState()} to $newState")
        }
        state = newState
    }

    /**
     * Cancels any earlier request first, so only the response to this code can drive the next
     * transition. The request is then bound to classGuid so onCompleted or a later send can cancel
     * it.
     */
    private fun sendVerification(code: String) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Sending verification...")
        }

        getConnectionsManager().cancelRequestsForGuid(classGuid)

        Analytics.send(
            CaptchaEvent(CaptchaEvent.State.SendVerification)
                .withFlowId(getFlowId()),
        )

        val requestId = getConnectionsManager().sendRequest(
            SendVerification(data = code),
            { verificationResult, error ->
                runOnUiThread {
                    // An error is first offered to processCaptchaError. Only errors it does not
                    // recognise end the flow here, and they end it with success true, so an
                    // unknown server error does not block the caller.
                    if (error != null && !processCaptchaError(error)) {
                        Analytics.send(
                            CaptchaSkipEvent(CaptchaSkipEvent.Reason.SendUnknownServerError, error.message)
                                .withFlowId(getFlowId()),
                        )
                        onCompleted(true)
                        return@runOnUiThread
                    }

                    // A handled error also reaches this match, typically with no result object. A
                    // null result fits none of the typed branches and falls through to else.
                    when (verificationResult) {
                        is VerificationSuccess -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Verification completed successfully!")
                            }

                            Analytics.send(
                                CaptchaEvent(CaptchaEvent.State.Success)
                                    .withFlowId(getFlowId()),
                            )

                            onCompleted(true)
                        }

                        is VerificationRetry -> {
                            Analytics.send(
                                CaptchaEvent(CaptchaEvent.State.Retry)
                                    .withFlowId(getFlowId()),
                            )
                            // The server wants a fresh page, so the flow goes back to
                            // RequestVerification with the same view and callbacks.
                            retryVerification()
                        }

                        is VerificationFailed -> {
                            Analytics.send(
                                CaptchaVerificationFailedEvent(verificationResult.message)
                                    .withFlowId(getFlowId()),
                            )
                            // A failed verdict ends the flow with false and shows a dialog with
                            // the server's message.
                            onFailed(verificationResult.message)
                        }

                        else -> {}
                    }
                }
            },
            8,
        )

        getConnectionsManager().bindRequestToGuid(requestId, classGuid)
    }

    /**
     * In Idle, the flow has already been completed or reset, so a late retry answer is ignored.
     */
    private fun retryVerification() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Retrying verification...")
        }

        val currentState = getCurrentState()

        when (currentState) {
            is State.Verifying -> {
                updateState(State.RequestVerification(currentState.captchaView, currentState.pendingActions))
                sendRequestVerification()
            }

            State.Idle -> {}
        }
    }

    /**
     * Acts only in RequestVerification. A page arriving after reset or completion is logged and
     * not loaded.
     */
    private fun beginWebViewVerification(verificationResult: VerificationItem) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        when (val localState = getCurrentState()) {
            is State.RequestVerification -> {
                // The state is switched before the page loads, so WebView callbacks fired during
                // loading already see VerificationWaiting and pass skipUrl.
                updateState(
                    State.VerificationWaiting(
                        item = verificationResult,
                        captchaView = localState.captchaView,
                        pendingActions = localState.pendingActions,
                    ),
                )

                // The lang and theme parameters are appended to any query the server URL already
                // has. Because the result still starts with item.url, skipUrl keeps reporting
                // events for it.
                val uri = Uri.parse(verificationResult.url)
                    .buildUpon()
                    .appendQueryParameter("lang", getLocaleStringIso639())
                    .appendQueryParameter(
                        "theme",
                        if (isDark) {
                            "dark"
                        } else {
                            "light"
                        },
                    )
                    .build()

                localState.captchaView.loadUrl(uri.toString())
            }

            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Unable to begin WebView verification, because captcha in wrong state: $localState")
                }
            }
        }
    }

    /**
     * Unlike most steps in this class, this method has no UI-thread check of its own. Its callers
     * in this file run on the UI thread.
     */
    private fun sendRequestVerification() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Sending verification request...")
        }

        Analytics.send(
            CaptchaEvent(CaptchaEvent.State.RequestVerification)
                .withFlowId(getFlowId()),
        )

        // Same cancel-then-bind pattern as sendVerification. At most one request bound to
        // classGuid is outstanding at a time.
        getConnectionsManager().cancelRequestsForGuid(classGuid)

        val requestId = getConnectionsManager().sendRequest(
            RequestVerification,
            { verificationResult, error ->
                runOnUiThread {
                    if (error != null && !processCaptchaError(error)) {
                        Analytics.send(
                            CaptchaSkipEvent(CaptchaSkipEvent.Reason.RequestUnknownServerError, error.message)
                                .withFlowId(getFlowId()),
                        )
                        onCompleted(true)
                        return@runOnUiThread
                    }

                    when (verificationResult) {
                        is VerificationItem -> {
                            beginWebViewVerification(verificationResult)
                        }

                        // VerificationEmpty means no check is needed, so every pending caller is
                        // released with true.
                        VerificationEmpty -> {
                            Analytics.send(
                                CaptchaSkipEvent(CaptchaSkipEvent.Reason.VerificationEmpty)
                                    .withFlowId(getFlowId()),
                            )
                            onCompleted(true)
                        }

                        else -> {}
                    }
                }
            },
            8,
        )

        getConnectionsManager().bindRequestToGuid(requestId, classGuid)
    }

    /**
     * A second request while a check is in progress does not start another one. Its callback is
     * queued, and all queued callbacks receive the same result. For example, two calls during
     * RequestVerification both get true on success.
     */
    private fun requestVerification(callback: (Boolean) -> Unit) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Requesting captcha verification...")
        }

        val currentState = getCurrentState()

        when (currentState) {
            is State.Verifying -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Captcha is already in verifying state. Adding current action to pending actions...")
                }
                currentState.pendingActions.add(callback)
            }

            // From Idle, a view must be attached before anything is sent. On failure the state
            // stays Idle and only this callback hears false.
            State.Idle -> {
                val captchaView = CaptchaView.attach()?.apply {
                    this.delegate = this@CaptchaController
                }

                if (captchaView == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Unable to create captcha view to request verification...")
                    }

                    Analytics.send(
                        CaptchaErrorEvent(CaptchaErrorEvent.Type.AttachViewError)
                            .withFlowId(getFlowId()),
                    )

                    callback(false)
                    return
                }

                updateState(
                    State.RequestVerification(
                        captchaView = captchaView,
                        pendingActions = mutableListOf(callback),
                    ),
                )
                sendRequestVerification()
            }
        }
    }

    /**
     * Cancels outstanding requests before notifying callbacks, so a late response cannot drive a
     * new transition. In Idle nothing happens, so a second call, such as reset after completion,
     * does not run any callback twice.
     */
    fun onCompleted(success: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Captcha verification completed (success = $success)")
        }

        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        getConnectionsManager().cancelRequestsForGuid(classGuid)

        when (val localState = getCurrentState()) {
            is State.Verifying -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Notifying ${localState.pendingActions} pending captcha listeners (success = $success)")
                }

                // Callbacks run before the view is detached and the state returns to Idle. A
                // callback that requests verification again at this point sees a Verifying state
                // and is queued onto the list being finished.
                localState.pendingActions.forEach { action -> action(success) }
                localState.captchaView.hideAndDetach()
                updateState(State.Idle)
            }

            State.Idle -> Unit
        }
    }

    /**
     * Accepted only in VerificationWaiting. Moving to VerificationSending means a second code
     * submitted before the server answers is logged and dropped.
     */
    override fun verifyCaptcha(code: String) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        val localState = getCurrentState()
        if (localState is State.VerificationWaiting) {
            updateState(
                State.VerificationSending(
                    captchaView = localState.captchaView,
                    pendingActions = localState.pendingActions,
                ),
            )
            sendVerification(code = code)
        } else if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Unable to process verify captcha, because captcha in wrong state: $localState")
        }
    }

    /**
     * Ends any verification in progress with false and detaches the view. In Idle it only logs.
     */
    override fun reset() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Resetting captcha controller...")
        }

        onCompleted(false)
    }

    /**
     * The flow is completed with false before the dialog is built, so callers are released even if
     * no activity is available to show the dialog.
     */
    private fun onFailed(message: String) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.e("Verification failed: $message")
        }

        onCompleted(false)
        val phone = getUserConfig().getClientPhone()
        showCaptchaFailedDialog(phone, message)
    }

    /**
     * Returns true when the error was handled here, and false to let the caller treat it as an
     * unknown server error.
     */
    private fun processCaptchaError(error: RpcError): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        return when (error.message) {
            "VERIFICATION_REQUIRED" -> {
                val currentState = getCurrentState()
                // In Idle, the error still counts as handled but nothing is resent.
                when (currentState) {
                    is State.Verifying -> {
                        updateState(
                            State.RequestVerification(
                                captchaView = currentState.captchaView,
                                pendingActions = currentState.pendingActions,
                            ),
                        )
                        sendRequestVerification()
                    }

                    State.Idle -> {}
                }
                true
            }

            "VERIFICATION_FAILED" -> {
                Analytics.send(
                    CaptchaErrorEvent(CaptchaErrorEvent.Type.VerificationFailed)
                        .withFlowId(getFlowId()),
                )
                // The message is a localized string built with the support email, not the server's
                // text. It is passed on to onFailed for the dialog.
                onFailed(formatString(R.string.CaptchaFailed, supportEmail()))
                true
            }

            else -> {
                false
            }
        }
    }

    // Only URLs of the currently loaded verification page are reported; everything else is skipped.
    private fun skipUrl(url: String?): Boolean {
        // Before a page has been received, or after the flow ends, every URL is skipped.
        val currentState = getCurrentState()
        if (currentState !is State.VerificationWaiting) {
            return true
        }
        // The check is a prefix match. For example, the loaded page with lang and theme appended
        // matches item.url and is reported, while a sub-resource from another origin is skipped.
        return url == null || !url.startsWith(currentState.item.url)
    }

    override fun onRenderProcessGone() {
        Analytics.send(
            CaptchaErrorEvent(CaptchaErrorEvent.Type.WebViewProcessCrash)
                .withFlowId(getFlowId()),
        )
    }

    /**
     * SSL errors skip the skipUrl filter: any non-blank URL is reported, whatever the current
     * state.
     */
    override fun onReceivedSslError(url: String?, errorCode: Int?) {
        if (url.isBlank) {
            return
        }

        Analytics.send(
            CaptchaErrorEvent(
                CaptchaErrorEvent.Type.WebViewSslError,
                url,
                errorCode,
            ).withFlowId(getFlowId()),
        )
    }

    /**
     * HTTP errors are reported only for the verification page itself, per skipUrl.
     */
    override fun onReceivedHttpError(url: String?, errorCode: Int?, reasonPhrase: String?) {
        if (url.isBlank || skipUrl(url)) {
            return
        }

        Analytics.send(
            CaptchaErrorEvent(
                CaptchaErrorEvent.Type.WebViewHttpError,
                url,
                errorCode,
                reasonPhrase,
            ).withFlowId(getFlowId()),
        )
    }

    override fun onReceivedError(url: String?, errorCode: Int?, reasonPhrase: String?) {
        if (url.isBlank || skipUrl(url)) {
            return
        }

        Analytics.send(
            CaptchaErrorEvent(
                CaptchaErrorEvent.Type.WebViewError,
                url,
                errorCode,
                reasonPhrase,
            ).withFlowId(getFlowId()),
        )
    }

    /**
     * Page lifecycle events are reported for any non-blank URL, without the skipUrl filter.
     */
    override fun onPageStarted(url: String?) {
        if (url.isBlank) {
            return
        }

        Analytics.send(
            CaptchaPageStartedEvent(url)
                .withFlowId(getFlowId()),
        )
    }

    override fun onPageCommitVisible(url: String?) {
        if (url.isBlank) {
            return
        }

        Analytics.send(
            CaptchaPageCommitVisibleEvent(url)
                .withFlowId(getFlowId()),
        )
    }

    override fun onPageFinished(url: String?) {
        if (url.isBlank) {
            return
        }

        Analytics.send(
            CaptchaPageFinishedEvent(url)
                .withFlowId(getFlowId()),
        )
    }

    /**
     * Yields null when there is no current activity, layout or fragment. Events are then sent with
     * a null flow id.
     */
    private fun getFlowId(): Int? {
        return LaunchActivity.getCurrentActivity()?.actionBarLayout?.lastFragment?.flowId
    }

    /**
     * Entry point callable from any thread. The request is posted to the UI thread, where the
     * state is read and changed.
     */
    fun onVerificationRequired(onCompleted: (Boolean) -> Unit) {
        runOnUiThread {
            requestVerification(onCompleted)
        }
    }

    /**
     * Without a current activity, no dialog is shown; the flow has already been completed by
     * onFailed.
     */
    private fun showCaptchaFailedDialog(phone: String, message: String) {
        val activity = LaunchActivity.getCurrentActivity() ?: return

        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.CaptchaFailedTitle))
            .setMessage(message)
            .setNeutralButton(getString(R.string.Cancel)) { _, _ -> }
            .setPositiveButton(getString(R.string.ContactUs)) { _, _ ->
                val email = supportEmail()
                val emailSubject = getString(R.string.CaptchaFailedProblemTitle)
                // The key id is byte-reversed before hex formatting. For example,
                // 0x0102030405060708 becomes 0x0807060504030201 and prints as 807060504030201,
                // because toHexString drops leading zeros.
                val authKeyId = java.lang.Long.toHexString(
                    java.lang.Long.reverseBytes(
                        getConnectionsManager()
                            .getDatacenterAuthKeyId(getConnectionsManager().getCurrentDatacenterId()),
                    ),
                )

                val emailBody = formatString(R.string.CaptchaFailedProblem, appName(), phone, authKeyId)
                // If no fragment is present when the button is tapped, the lambda returns and no
                // mail app is opened.
                openMailApp(
                    fragment = activity.actionBarLayout.lastFragment ?: return@setPositiveButton,
                    address = email,
                    subject = emailSubject,
                    body = emailBody,
                )
            }
            .show()
    }

    companion object {
        /**
         * Holds one controller per index. An index outside 0 to 2 makes getInstance throw
         * ArrayIndexOutOfBoundsException.
         */
        private val instances = arrayOfNulls<CaptchaController>(3)

        @JvmStatic
        fun getInstance(index: Int): CaptchaController {
            var localInstance = instances[index]
            // The first read is unlocked. The array is read again inside the lock, so two threads
            // racing for the same index still store only one instance.
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instances[index]
                    if (null == localInstance) {
                        val instance = CaptchaController(index)
                        localInstance = instance
                        instances[index] = instance
                    }
                }
            }

            return localInstance!!
        }
    }
}
