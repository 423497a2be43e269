/*
 * A screen for joining or starting a group call. It shows a preview of the user's own camera and
 * microphone, then moves through a series of UI modes: the start form, the guest-name form, the
 * join-request sheet, the awaiting-approval view, and the denied or wrong-request sheets. Each
 * mode triggers network work in turn: checking the invite, signing up a guest if needed, importing
 * the invite, loading the call info, and finally joining through GroupCallManager and handing off
 * to GroupCallActivity. All mode changes go through setMode, which clears the old mode before
 * applying the new one. Network callbacks switch to the UI thread before they touch modes.
 * Event-bus events (call ended, approved, revoked, sign-up approval) move the flow forward
 * asynchronously.
 */
package com.mimezo.ui.groupcalls

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnGroupCallApproved
import com.mimezo.messenger.eventbus.OnGroupCallEnded
import com.mimezo.messenger.eventbus.OnGroupCallRevoked
import com.mimezo.messenger.eventbus.OnSignUpApprove
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.JoinGroupCallConfiguration
import com.mimezo.messenger.voip.group.JoinRequest
import com.mimezo.messenger.voip.group.JoinRequest.JoinRequestChat
import com.mimezo.messenger.voip.group.JoinRequest.JoinRequestInvite
import com.mimezo.net.schema.GroupCallApprovalPending
import com.mimezo.net.schema.GroupCallDiscarded
import com.mimezo.net.schema.GroupCallItem
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeerChannel
import com.mimezo.net.schema.InputPeerChat
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.AuthorizationSignUpApprovalRequired
import com.mimezo.net.schema.auth.AuthorizationSignUpRequired
import com.mimezo.net.schema.auth.CheckSignUpApproval
import com.mimezo.net.schema.auth.InputSignUpGroupCallGuestInfo
import com.mimezo.net.schema.auth.SignUp
import com.mimezo.net.schema.auth.SignUpApprovalPending
import com.mimezo.net.schema.auth.SignUpApprovalRevoked
import com.mimezo.net.schema.auth.SignUpApprovalSuccess
import com.mimezo.net.schema.phone.CheckGroupCallInvite
import com.mimezo.net.schema.phone.GroupCallInviteAlready
import com.mimezo.net.schema.phone.GroupCallInviteItem
import com.mimezo.net.schema.phone.ImportGroupCallInvite
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.clicks.Theme
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.framework.core.Response
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityNotValidLink
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.displaySize
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.setPaddingBottom
import com.mimezo.ui.framework.utils.setPaddingTop
import com.mimezo.ui.framework.utils.bottomNavigationBarPadding
import com.mimezo.ui.framework.utils.setVisibilityAnimated
import com.mimezo.ui.groupcalls.views.AdaptiveContainersView
import com.mimezo.ui.groupcalls.views.AwaitingDiscardFormView
import com.mimezo.ui.groupcalls.views.GroupCallControlsView
import com.mimezo.ui.groupcalls.views.GuestJoinFormView
import com.mimezo.ui.groupcalls.views.JoinAwaitingFormView
import com.mimezo.ui.groupcalls.views.JoinDeniedFormView
import com.mimezo.ui.groupcalls.views.JoinRequestFormView
import com.mimezo.ui.groupcalls.views.ParticipantPreviewView
import com.mimezo.ui.groupcalls.views.StartFormView
import kotlin.math.max
import kotlin.math.min

/**
 * The request decides the path. JoinRequestChat creates or joins a chat's call directly, while
 * JoinRequestInvite goes through invite checking, an optional guest sign-up, and invite import
 * before joining.
 */
class JoinGroupCallActivity(
    val request: JoinRequest
) : KotlinFragment(null, Theme.getStaticAppResourcesProvider(THEME_ID, false)) {

    /**
     * Set only by the ringing checkbox of ModeRingingStart through onRinging, and read only as the
     * flag passed to createOrJoin for chat requests.
     */
    var ringing = false
    /**
     * Current UI mode, changed only through setMode. It starts as ModeNone, so the first setMode
     * has nothing visible to clear.
     */
    private var mode: Mode = ModeNone

    /**
     * Built on first access and shared by the preview view and both join paths. The microphone
     * starts disabled. The output is the first device in AudioDeviceManager's list, or Earpiece
     * when that list is empty.
     */
    val configuration by lazy {
        val availableDevice = AudioDeviceManager.getInstance().availableDevices.firstOrNull()
        JoinGroupCallConfiguration(
            isMicrophoneEnabled = false,
            outputDevice = availableDevice ?: AudioDevice.Earpiece
        )
    }

    /**
     * Runs on the UI thread (checked in debug builds). For invites, the caller must supply the
     * call. For chat requests, the parameter is ignored and the call is created or joined from the
     * request's account and peer.
     */
    private fun joinCall(inputGroupCall: InputGroupCall?) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Joining call...")
        }

        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        when (request) {
            is JoinRequestInvite -> {
                // An invite request without a resolved call cannot be joined; this returns without
                // changing the current mode.
                if (inputGroupCall == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.w("Unable to join call, because input group call is not specified!")
                    }

                    return
                }

                GroupCallManager.join(
                    account = currentAccount,
                    inputGroupCall = inputGroupCall,
                    configuration = configuration
                ) { result ->
                    runOnUiThread {
                        // Runs on both outcomes, before either presenting the call screen or
                        // resetting to the start form.
                        configuration.destroyCapturerIfNeeded()

                        when (result) {
                            is Response.Ok -> {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.d("Joined successfully. Switching to group call activity... (join)")
                                }

                                // The success payload is cast to GroupCallManager; any other type
                                // would throw ClassCastException here.
                                GroupCallActivity.present(this, result.result as GroupCallManager)
                            }

                            is Response.Error -> {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.w("GroupCallManager join returned null! ${result.error}")
                                }

                                // On failure the form is cleared at once, and the start mode comes
                                // back after a 300 ms delay.
                                resetToStart()
                            }
                        }
                    }
                }
            }

            is JoinRequestChat -> {
                // Unlike the invite path, which uses currentAccount, this uses the account carried
                // in the request and passes the ringing choice as the flag.
                GroupCallManager.createOrJoin(
                    account = request.account,
                    classGuid = classGuid,
                    inputPeer = request.inputPeer,
                    flag = ringing,
                    configuration = configuration
                ) { result ->
                    runOnUiThread {
                        configuration.destroyCapturerIfNeeded()

                        when (result) {
                            is Response.Ok -> {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.d("Joined successfully. Switching to group call activity... (createOrJoin)")
                                }

                                GroupCallActivity.present(this, result.result as GroupCallManager)
                            }

                            is Response.Error -> {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.w("createOrJoin returned error! ${result.error}")
                                }

                                resetToStart()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when another call is active, after which the caller must not join yet. A
     * confirmation dialog lets the user leave that call; its Cancel button does nothing. If the
     * dialog cannot be shown, the old call is left immediately. In every true case the mode
     * becomes AwaitingOngoingCallDiscard, which remembers the old call's id and the target call so
     * that onEvent can join once OnGroupCallEnded arrives for that id.
     */
    private fun checkForOngoingCall(inputGroupCall: InputGroupCall?): Boolean {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Checking ongoing call...")
        }

        val ongoingCall = GroupCallManager.currentCall

        if (ongoingCall == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("No ongoing call...")
            }

            return false
        }

        val builder = AlertDialog.Builder(
            context, resourceProvider
        )
            .setTitle(getString(R.string.CallInProgressTitle))
            .setMessage(getString(R.string.CallInProgressMessage))
            .setNegativeButton(getString(R.string.Cancel)) { _, _ -> }
            .setPositiveButton(getString(R.string.LeaveCallAndStartNew)) { _, _ ->
                ongoingCall.leave()
            }

        try {
            builder.show()
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to check for ongoing call.", e)
            }

            ongoingCall.leave()
        }

        // Set after the dialog, so the awaiting form is in place whether the dialog showed or the
        // call was left directly.
        setMode(mode = AwaitingOngoingCallDiscard(ongoingCall.inputGroupCall.id, inputGroupCall))

        return true
    }

    /**
     * Shown while the previous call is being left. Its cancel button closes the whole screen. As a
     * plain inner class it compares by identity, so setMode always replaces it with a fresh
     * instance.
     */
    private inner class AwaitingOngoingCallDiscard(
        val awaitingDiscardCallId: Long,
        val inputGroupCall: InputGroupCall?
    ) : FormViewMode() {
        override fun apply() {
            val formView = AwaitingDiscardFormView.create(
                context = context,
                onCancel = ::onClose,
                resourcesProvider = resourceProvider
            )

            (views as Views?)?.containerView?.actionsContainer?.addView(
                formView,
                createFrame(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            )

            this.formView = formView
        }
    }

    /**
     * Retry and confirm action used by the join-request and denied sheets; valid only for invite
     * requests. It shows the awaiting view and then imports the invite with the current account.
     */
    private fun onAskToJoin() {
        if (request !is JoinRequestInvite) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("invalid state for $request")
            }

            return
        }

        setMode(mode = ModeApproveAwaiting())
        importInvite(invite = request.invite)
    }

    /**
     * Guest-form variant. Activated clients skip sign-up and import directly. Otherwise the import
     * runs only after sign-up returns an authorization.
     */
    private fun onAskToJoin(name: String) {
        if (request !is JoinRequestInvite) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("invalid state for $request")
            }

            return
        }

        setMode(mode = ModeApproveAwaiting())

        if (userConfig.isClientActivated) {
            importInvite(invite = request.invite)
            return
        }

        // Guests have to sign up before the invite can be imported
        signUp(name = name, invite = request.invite) {
            importInvite(invite = request.invite)
        }
    }

    /**
     * Signs up a guest with the given name and the invite. An AuthorizationItem authorizes the
     * account and then runs the callback. When approval is required, nothing changes here; the
     * awaiting view stays up until OnSignUpApprove arrives and onEvent calls checkSignUpApproval.
     * Any other result, including a null result with an error, replaces this screen with the
     * invalid-link screen.
     */
    private fun signUp(name: String, invite: String, function: () -> Unit) {
        val inputGuestInfo = InputSignUpGroupCallGuestInfo(
            firstName = name,
            lastName = "",
            invite = invite
        )

        connectionsManager.sendRequest(SignUp(info = inputGuestInfo), { result, error ->
            runOnUiThread {
                when (result) {
                    is AuthorizationItem -> {
                        // Authorization comes first, so the callback (the invite import) runs on
                        // an authorized account.
                        onAuthorized(currentAccount, result.user, false)

                        function()
                    }

                    is AuthorizationSignUpApprovalRequired -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("should await approval after SignUp")
                        }
                    }

                    is AuthorizationSignUpRequired -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("unexpected response on guest SignUp: ${result::class.java}")
                        }

                        presentFragment(activityNotValidLink(), true)
                    }

                    else -> {
                        // The error is logged only when present; a null result without an error
                        // also lands here.
                        if (error != null && BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("error on guest SignUp: ${error.message}")
                        }

                        presentFragment(activityNotValidLink(), true)
                    }
                }

            }
        }, 10)
    }

    /**
     * Runs each time the screen becomes fully visible. Activated clients get the start mode
     * directly. Guests are only supported with an invite, which is checked before the guest-name
     * form appears. A guest with a chat request sees the wrong-request sheet.
     */
    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()

        if (userConfig.isClientActivated) {
            setMode(mode = getStartMode())
            return
        }

        when (request) {
            is JoinRequestInvite -> {
                checkInvite(invite = request.invite) { _ ->
                    setMode(mode = ModeGuestJoinRequest(invite = request.invite))
                }
            }

            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.e("invalid state for $request")
                }

                setMode(mode = ModeRequestWrong())
            }
        }
    }

    /**
     * Handles the four events listed in getEventSubscriptions. Approval and revocation act
     * regardless of the current mode.
     */
    override fun onEvent(event: EventBus.Event) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("JoinGroupCallActivity onEvent: $event")
        }

        when (event) {
            is OnGroupCallEnded -> {
                // A call-ended event matters only while waiting for the previous call to be
                // discarded.
                val modeInner = mode as? AwaitingOngoingCallDiscard
                    ?: return

                // Ended events for other calls are ignored, as is this one if the screen is
                // already finishing.
                if (event.callId == modeInner.awaitingDiscardCallId && !isFinishing) {
                    // The start form is restored first, so joinCall's later failure path still has
                    // a form to reset from, and then the remembered target call is joined.
                    setMode(mode = getStartMode())
                    joinCall(inputGroupCall = modeInner.inputGroupCall)
                }
            }

            is OnGroupCallApproved -> {
                proceedToCall(inputGroupCall = event.inputGroupCall)
            }

            is OnGroupCallRevoked -> {
                setMode(mode = ModeRequestDenied())
            }

            is OnSignUpApprove -> {
                // A revoked sign-up shows the denied sheet. An approval is confirmed with the
                // server, and only for invite requests, since importing afterwards needs the
                // invite.
                when (event.revoke) {
                    true -> {
                        setMode(mode = ModeRequestDenied())
                    }

                    else -> {
                        if (request !is JoinRequestInvite) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.e("invalid state for $request")
                            }

                            return
                        }
                        checkSignUpApproval()
                    }
                }
            }
        }
    }

    /**
     * Clears the current form right away and applies a fresh start mode 300 ms later on the UI
     * thread.
     */
    private fun resetToStart() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Resetting to start...")
        }

        setMode(ModeNone)

        runOnUiThread(300L) {
            setMode(mode = getStartMode())
        }
    }

    /**
     * Inner mode classes compare by identity, so the early return only skips a repeated ModeNone,
     * for example resetToStart while already empty. While finishing, even an equal mode is cleared
     * and applied again.
     */
    private fun setMode(mode: Mode) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing mode from ${this.mode} to $mode")
        }

        if (this.mode == mode && !isFinishing) {
            return
        }

        val oldMode = this.mode

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Clearing up old mode...")
        }

        // The old mode's UI is torn down before the new mode builds its own, so two forms or
        // sheets are not active through this path.
        oldMode.clear()
        this.mode = mode

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Applying new mode...")
        }

        mode.apply()
    }

    /**
     * apply builds and shows a mode's UI, and clear removes it; setMode always calls them as a
     * pair, old.clear then new.apply.
     */
    interface Mode {
        fun apply()
        fun clear()
    }

    /**
     * Empty mode with no UI, used at start, between resets and on destroy.
     */
    data object ModeNone : Mode {
        override fun apply() {}
        override fun clear() {}
    }

    /**
     * Start form without the ringing option; continuing leads to onContinue.
     */
    private inner class ModeStart : FormViewMode() {
        override fun apply() {
            val formView = StartFormView.create(
                context = context,
                showRingingOption = false,
                onContinue = ::onContinue,
                onClose = ::onClose,
                resourcesProvider = resourceProvider
            )

            (views as Views?)?.containerView?.actionsContainer?.addView(
                formView,
                createFrame(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            )

            this.formView = formView
        }
    }

    /**
     * Shared removal for modes that add a view to the layout. clear fades the view to transparent
     * and detaches it when the fade ends. It does nothing if apply never stored a view.
     */
    abstract inner class FormViewMode : Mode {
        // Set by apply() of each mode
        var formView: View? = null

        override fun clear() {
            val formView = formView
                ?: return

            val animator = formView.animate()
                .alpha(0f)
                .withEndAction {
                    // Skip the detach if the fragment's views are already gone by the time the
                    // fade ends.
                    if (views == null) return@withEndAction

                    (formView.parent as? ViewGroup)?.removeView(formView)
                }

            animator.start()
        }
    }

    /**
     * Start form with the ringing checkbox, used when a chat has no active call yet. It is added
     * invisible and then animated into view.
     */
    inner class ModeRingingStart : FormViewMode() {
        override fun apply() {
            val formView = StartFormView.create(
                context = context,
                showRingingOption = true,
                onContinue = ::onContinue,
                onClose = ::onClose,
                onRingingChecked = ::onRinging,
                resourcesProvider = resourceProvider
            )

            (views as Views?)?.containerView?.actionsContainer?.addView(
                formView,
                createFrame(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            )
            formView.visibility = View.INVISIBLE
            formView.setVisibilityAnimated(
                shown = true,
                animationProperty = 0.8f,
                animated = true
            )

            this.formView = formView
        }
    }

    /**
     * Added directly to the root container, below the preview. The top margin is the preview's
     * measured height plus 68dp; for example, a 600px preview at density 3 gives 600 + 204 =
     * 804px. The view fades in from fully transparent.
     */
    private inner class ModeApproveAwaiting : FormViewMode() {
        override fun apply() {
            val formView = JoinAwaitingFormView.create(
                context = context,
                provider = resourceProvider
            )

            formView.alpha = 0f

            (views as Views?)?.let { views ->
                views.containerView.addView(
                    formView,
                    createFrame(
                        MATCH_PARENT,
                        WRAP_CONTENT,
                        Gravity.TOP,
                        0,
                        views.previewView.measuredHeight + 68.dp
                    )
                )
            }

            formView.animate()
                .alpha(1f)
                .start()

            this.formView = formView
        }
    }

    /**
     * Terminal sheet for requests this screen cannot handle; both its action and close buttons
     * close the screen.
     */
    private inner class ModeRequestWrong : BottomSheetMode() {
        override fun createFormView(): View {
            val formView = JoinDeniedFormView.create(
                context = context,
                mode = JoinDeniedFormView.WrongMode,
                action = ::onClose,
                onClose = ::onClose,
                provider = resourceProvider
            )

            formView.setPaddingTop(24.dp)
            formView.setPaddingBottom(bottomNavigationBarPadding)

            return formView
        }
    }

    /**
     * Sheet shown when approval is revoked or denied; its action asks to join again through
     * onAskToJoin.
     */
    private inner class ModeRequestDenied : BottomSheetMode() {
        override fun createFormView(): View {
            val formView = JoinDeniedFormView.create(
                context = context,
                mode = JoinDeniedFormView.DeniedMode,
                action = { onAskToJoin() },
                onClose = ::onClose,
                provider = resourceProvider
            )

            formView.setPaddingTop(24.dp)
            formView.setPaddingBottom(bottomNavigationBarPadding)

            return formView
        }
    }

    /**
     * Sheet shown to activated users after a successful invite check; its button starts the
     * approval request.
     */
    private inner class ModeJoinRequest(
        val invite: GroupCallInviteItem
    ) : BottomSheetMode() {
        override fun createFormView(): View {
            val formView = JoinRequestFormView.create(
                context = context,
                onAskToJoin = { onAskToJoin() },
                onClose = ::onClose,
                resourcesProvider = resourceProvider
            )

            formView.setPaddingTop(24.dp)
            formView.setPaddingBottom(bottomNavigationBarPadding)

            return formView
        }
    }

    /**
     * Sheet for guests with an invite; the name typed into the form is passed on to the sign-up.
     */
    private inner class ModeGuestJoinRequest(
        val invite: String
    ) : BottomSheetMode() {
        override fun createFormView(): View {
            val formView = GuestJoinFormView.create(
                context = context,
                onAskToJoin = { name: String -> onAskToJoin(name) },
                onClose = ::onClose,
                provider = resourceProvider
            )

            formView.setPaddingTop(24.dp)
            formView.setPaddingBottom(bottomNavigationBarPadding)

            return formView
        }
    }

    /**
     * Modes shown as a bottom sheet dialog instead of inside the layout. apply creates the form,
     * wraps it, shows it and keeps the sheet so that clear can dismiss it.
     */
    private abstract inner class BottomSheetMode : Mode {
        var bottomSheet: BottomSheet? = null

        override fun apply() {
            val formView = createFormView()

            val bottomSheet = createBottomSheet(view = formView)

            showDialog(bottomSheet)
            this.bottomSheet = bottomSheet
        }

        override fun clear() {
            bottomSheet?.dismiss()
        }

        abstract fun createFormView(): View
    }

    /**
     * The sheet can be dismissed neither by an outside tap nor by a swipe, so it goes away only
     * through a mode change or the form's own buttons.
     */
    private fun createBottomSheet(view: View): BottomSheet {
        return object : BottomSheet(parentActivity, true, resourceProvider) {
            override fun canDismissWithTouchOutside(): Boolean = false
        }.apply {
            setCanDismissWithSwipe(false)
            // Each form pads its own bottom with bottomNavigationBarPadding, so the sheet adds
            // none.
            setApplyBottomPadding(false)
            setCustomView(view)
        }
    }

    /**
     * Continue on the start form. A chat request first yields to any ongoing call and otherwise
     * joins. An invite request is checked first and then shows the join-request sheet.
     */
    private fun onContinue() {
        when (request) {
            is JoinRequestChat -> {
                if (checkForOngoingCall(inputGroupCall = null)) {
                    return
                }

                joinCall(inputGroupCall = null)
            }

            is JoinRequestInvite -> {
                checkInvite(invite = request.invite) { response ->
                    setMode(mode = ModeJoinRequest(invite = response))
                }
            }
        }
    }

    /**
     * Must stay in step with the cases handled in onEvent.
     */
    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> {
        return arrayListOf(
            OnGroupCallEnded,
            OnGroupCallApproved,
            OnGroupCallRevoked,
            OnSignUpApprove
        )
    }

    /**
     * Cancels requests registered under this screen's classGuid, such as the GroupCallManager
     * calls that take it, before the screen finishes.
     */
    private fun onClose() {
        connectionsManager.cancelRequestsForGuid(classGuid)
        finishFragment(true)
    }

    private fun onRinging(value: Boolean) {
        this.ringing = value
    }

    /**
     * Imports the invite. A pending approval shows the awaiting view and waits for
     * OnGroupCallApproved. A discarded call shows the wrong-request sheet. A returned call goes
     * straight to proceedToCall. Anything else shows the invalid-link screen.
     */
    private fun importInvite(invite: String) {
        connectionsManager.sendRequest(ImportGroupCallInvite(invite = invite)) { result, error ->
            runOnUiThread {
                when (result) {
                    is GroupCallApprovalPending -> {
                        setMode(mode = ModeApproveAwaiting())
                    }

                    is GroupCallDiscarded -> {
                        setMode(mode = ModeRequestWrong())
                    }

                    is GroupCallItem -> {
                        // Only the id and access hash of the returned call are needed to address
                        // it.
                        val inputGroupCall = InputGroupCall(
                            id = result.id,
                            accessHash = result.accessHash,
                        )

                        proceedToCall(inputGroupCall = inputGroupCall)
                    }

                    else -> {
                        if (error != null && BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("error on ImportGroupCallInvite: ${error.message}")
                        }

                        presentFragment(activityNotValidLink(), true)
                    }
                }
            }

        }
    }

    /**
     * Loads the call info first. On success, any ongoing call is handled before joining; on
     * failure, the screen resets to the start mode.
     */
    private fun proceedToCall(inputGroupCall: InputGroupCall) {
        GroupCallManager.loadGroupCallInfo(
            account = currentAccount,
            classGuid = classGuid,
            inputGroupCall = inputGroupCall,
            chatId = null
        ) { isSuccess ->
            runOnUiThread {
                when (isSuccess) {
                    true -> {
                        // When another call is active, joining is deferred to the OnGroupCallEnded
                        // handler through AwaitingOngoingCallDiscard.
                        val haveOngoingCall = checkForOngoingCall(inputGroupCall = inputGroupCall)
                        if (haveOngoingCall) {
                            return@runOnUiThread
                        }

                        joinCall(inputGroupCall = inputGroupCall)
                    }

                    else -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("GroupCallManager loadGroupCallInfo returned false!")
                        }

                        resetToStart()
                    }
                }
            }
        }
    }

    /**
     * Validates an invite and passes it to the callback. A user who is not an activated client is
     * sent to the invalid-link screen when the invite does not allow guests. An invite that
     * reports the user as already in the call skips the callback and goes straight to
     * proceedToCall. The action bar title takes the invite's title when one is present.
     */
    private fun checkInvite(invite: String, function: (GroupCallInviteItem) -> Unit) {
        connectionsManager.sendRequest(CheckGroupCallInvite(invite = invite), { result, error ->
            runOnUiThread {
                when (result) {
                    is GroupCallInviteItem -> {
                        if (!userConfig.isClientActivated && !result.guest) {
                            if (error != null && BuildVars.LOGS_ENABLED) {
                                loggerWrapper.e("join as guest is not allowed by server")
                            }

                            presentFragment(activityNotValidLink(), true)
                            return@runOnUiThread
                        }

                        result.title?.let { title ->
                            actionBar.title = title
                        }

                        function(result)
                    }

                    is GroupCallInviteAlready -> {
                        proceedToCall(inputGroupCall = result.call)
                    }

                    else -> {
                        if (error != null && BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("error on CheckGroupCallInvite: ${error.message}")
                        }

                        presentFragment(activityNotValidLink(), true)
                    }
                }
            }

        }, 10)
    }

    /**
     * Asks whether a guest sign-up was approved. Here the result is examined on the callback's own
     * thread, and each branch switches to the UI thread separately. Success authorizes the account
     * and imports the invite; an authorization of any other type is ignored. A pending result does
     * nothing and waits for the next OnSignUpApprove event.
     */
    private fun checkSignUpApproval() {
        connectionsManager.sendRequest(CheckSignUpApproval, { result, error ->
            when (result) {
                is SignUpApprovalSuccess -> {
                    (result.authorization as? AuthorizationItem)?.let { authorization ->
                        runOnUiThread {
                            onAuthorized(currentAccount, authorization.user, false)

                            if (request !is JoinRequestInvite) {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.e("invalid state for $request")
                                }

                                return@runOnUiThread
                            }

                            importInvite(invite = request.invite)
                        }
                    }
                }

                is SignUpApprovalPending -> {}

                is SignUpApprovalRevoked -> {
                    runOnUiThread {
                        setMode(mode = ModeRequestDenied())
                    }
                }

                else -> {
                    if (error != null && BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e("error on CheckSignUpApproval: ${error.message}")
                    }

                    runOnUiThread {
                        presentFragment(activityNotValidLink(), true)
                    }
                }
            }
        }, 10)
    }

    /**
     * The back button (id -1) finishes the screen. The title says start when the chat has no
     * active call, and join otherwise.
     */
    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            actionBarMenuOnItemClick = ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                }
            }

            // isStartCall is evaluated once, when the action bar is created.
            title = getString(if (isStartCall) R.string.VoipChatStart else R.string.VoipChatJoin)
        }
    }

    /**
     * Builds the layout: an adaptive container holding the self-preview, whose camera and
     * microphone buttons are gated by runtime permissions.
     */
    override fun createViews(context: Context): Views {
        val container = AdaptiveContainersView(context)

        val participantPreview = object : ParticipantPreviewView(
            context = context,
            showControls = true,
            configuration = configuration,
            resourcesProvider = resourceProvider
        ) {
            // Without permission, the request is made and the click is dropped;
            // onRequestPermissionsResultFragment replays the click once permission is granted.
            override fun onButtonClicked(actionType: GroupCallControlsView.ActionType) {
                when (actionType) {
                    GroupCallControlsView.ActionType.Camera -> {
                        // Below Android M permissions are granted at install, so the click passes
                        // straight through.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (parentActivity?.checkSelfPermission(
                                    Manifest.permission.CAMERA
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                parentActivity?.requestPermissions(
                                    arrayOf(
                                        Manifest.permission.CAMERA
                                    ), PERMISSION_REQUEST_CODE_VIDEO_CALL
                                )
                                return
                            }
                        }
                    }

                    GroupCallControlsView.ActionType.Microphone -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (parentActivity?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                            ) {
                                parentActivity?.requestPermissions(
                                    arrayOf(
                                        Manifest.permission.RECORD_AUDIO
                                    ), PERMISSION_REQUEST_CODE_AUDIO_CALL
                                )
                                return
                            }
                        }
                    }

                    else -> {}
                }

                super.onButtonClicked(actionType)
            }
        }

        // The preview shows the current user only when both the user config and the messages
        // controller know them.
        userConfig.currentUser?.let { messagesController.getUser(it.id) }?.let { currentUser ->
            participantPreview.set(user = currentUser)
        }

        // Half of the smaller screen side, but at least 210dp. On a 1080x2400px screen at density
        // 3 this is 540px, so the 630px minimum wins.
        val size = min(displaySize.x, displaySize.y) / 2

        container.previewContainer.addView(
            participantPreview,
            createFrame(
                max(size, 210.dp),
                WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                44.dp
            )
        )

        return Views(
            containerView = container,
            previewView = participantPreview
        )
    }

    /**
     * The views the modes reach through views. containerView is also the fragment's root view.
     */
    data class Views(
        val containerView: AdaptiveContainersView,
        val previewView: ParticipantPreviewView
    ) : IFragmentViews {
        override val fragmentView: AdaptiveContainersView = containerView
    }

    /**
     * True only for a chat request whose chat or channel has no active call. A peer that is
     * neither chat nor channel also yields true, because no call is looked up. Invite requests
     * always give false.
     */
    private val isStartCall: Boolean
        get() {
            if (request is JoinRequestChat) {
                val activeCall = when (val inputPeer = request.inputPeer) {
                    is InputPeerChat -> {
                        GroupCallManager.getActiveCallByChatId(
                            account = currentAccount,
                            chatId = inputPeer.chatId
                        )
                    }

                    is InputPeerChannel -> {
                        GroupCallManager.getActiveCallByChatId(
                            account = currentAccount,
                            chatId = inputPeer.channelId
                        )
                    }

                    else -> null
                }

                return activeCall == null
            }

            return false
        }

    /**
     * Ringing start form when starting a new call, plain start form when joining.
     */
    private fun getStartMode(): Mode {
        return if (isStartCall) {
            ModeRingingStart()
        } else {
            ModeStart()
        }
    }

    /**
     * Replays the camera or microphone click only if the first grant result is granted; a denial
     * leaves the control unchanged.
     */
    override fun onRequestPermissionsResultFragment(
        requestCode: Int,
        permissions: Array<out String?>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResultFragment(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CODE_VIDEO_CALL -> {
                if (grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    (views as Views?)?.previewView?.onButtonClicked(GroupCallControlsView.ActionType.Camera)
                }
            }

            PERMISSION_REQUEST_CODE_AUDIO_CALL -> {
                if (grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    (views as Views?)?.previewView
                        ?.onButtonClicked(GroupCallControlsView.ActionType.Microphone)
                }
            }
        }
    }

    /**
     * Refreshes the device list that configuration reads on its first access.
     */
    override fun onFragmentCreate(): Boolean {
        AudioDeviceManager.getInstance().fetchAvailableDevices()

        return super.onFragmentCreate()
    }

    /**
     * Releases the capturer and clears the current mode, which dismisses any sheet or fades out
     * any form, before the base class tears down.
     */
    override fun onFragmentDestroy() {
        configuration.destroyCapturerIfNeeded()
        setMode(mode = ModeNone)

        super.onFragmentDestroy()
    }

    /**
     * Dialogs, including the mode bottom sheets, stay open while the screen is paused.
     */
    override fun dismissDialogOnPause(dialog: Dialog): Boolean {
        return false
    }

    companion object {
        private const val THEME_ID = 1

        /**
         * Request codes matched in onRequestPermissionsResultFragment to route each grant back to
         * its button.
         */
        private const val PERMISSION_REQUEST_CODE_VIDEO_CALL = 105
        private const val PERMISSION_REQUEST_CODE_AUDIO_CALL = 106
    }
}
