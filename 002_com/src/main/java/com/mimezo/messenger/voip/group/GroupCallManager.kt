/*
 * Manages one group call for an account: it drives a native call instance through a join handshake
 * with the server, mirrors server updates about the call and its participants, and exposes
 * microphone, camera, screen-share, volume and audio-output controls. The main call and the screen
 * presentation each run their own State machine: Inactive, then Joining at CreatingPayload, then
 * Joining at WaitingJoinResponsePayload once the join request is sent, then InCall when an
 * UpdateGroupCallConnection brings the server payload. The companion object routes server updates,
 * keeps per-account call registries and one process-wide currentCall. Most entry points expect the
 * UI thread, which debug builds assert.
 */
package com.mimezo.messenger.voip.group

import android.os.SystemClock
import com.mimezo.core.logging.Loggable
import com.mimezo.core.manager.LogsManager
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceChangeListener
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnAudioOutputSourceChanged
import com.mimezo.messenger.eventbus.OnGroupCallApproved
import com.mimezo.messenger.eventbus.OnGroupCallChanged
import com.mimezo.messenger.eventbus.OnGroupCallConnectionStateChanged
import com.mimezo.messenger.eventbus.OnGroupCallEnded
import com.mimezo.messenger.eventbus.OnGroupCallRevoked
import com.mimezo.messenger.eventbus.OnGroupCallSelfParamsChanged
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.messenger.eventbus.OnSignUpApprove
import com.mimezo.messenger.voip.Instance
import com.mimezo.messenger.voip.NativeInstance
import com.mimezo.calls.CallEndReason
import com.mimezo.calls.RingingCallManager
import com.mimezo.messenger.voip.ScreenProximityManager
import com.mimezo.messenger.voip.ServerConfigManager
import com.mimezo.messenger.voip.VoIPService
import com.mimezo.messenger.voip.VoipSoundManager
import com.mimezo.messenger.voip.group.instance.GroupCallInstance
import com.mimezo.messenger.voip.group.service.GroupCallProjectionService
import com.mimezo.messenger.voip.group.service.GroupCallService
import com.mimezo.messenger.voip.instance.CallConnectionState
import com.mimezo.messenger.voip.instance.NativeVideoCapturer
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource
import com.mimezo.messenger.voip.instance.OutgoingVideoState
import com.mimezo.net.RpcError
import com.mimezo.net.extensions.toTl
import com.mimezo.net.extensions.title
import com.mimezo.net.extensions.accessHash
import com.mimezo.net.schema.ChatFullItem
import com.mimezo.net.schema.ChatParticipantCreator
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.GroupCall
import com.mimezo.net.schema.GroupCallApprovalPending
import com.mimezo.net.schema.GroupCallDiscarded
import com.mimezo.net.schema.GroupCallItem
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.InputChannelItem
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerChannel
import com.mimezo.net.schema.InputPeerChat
import com.mimezo.net.schema.InputPeerSelf
import com.mimezo.net.schema.InputPeerUser
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.SpeakingInGroupCallAction
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdateGroupCall
import com.mimezo.net.schema.UpdateGroupCallApproved
import com.mimezo.net.schema.UpdateGroupCallConnection
import com.mimezo.net.schema.UpdateGroupCallJoinRequest
import com.mimezo.net.schema.UpdateGroupCallParticipants
import com.mimezo.net.schema.UpdateGroupCallRevoked
import com.mimezo.net.schema.UpdateSignUpApproval
import com.mimezo.net.schema.channels.GetFullChannel
import com.mimezo.net.schema.messages.ChatFull
import com.mimezo.net.schema.messages.GetFullChat
import com.mimezo.net.schema.messages.SetTyping
import com.mimezo.net.schema.phone.CreateGroupCall
import com.mimezo.net.schema.phone.DiscardGroupCall
import com.mimezo.net.schema.phone.EditGroupCallParticipant
import com.mimezo.net.schema.phone.ExportGroupCallInvite
import com.mimezo.net.schema.phone.ExportedGroupCallInvite
import com.mimezo.net.schema.phone.GetGroupCall
import com.mimezo.net.schema.phone.JoinGroupCall
import com.mimezo.net.schema.phone.JoinGroupCallPresentation
import com.mimezo.net.schema.phone.LeaveGroupCall
import com.mimezo.net.schema.phone.LeaveGroupCallPresentation
import com.mimezo.net.schema.phone.GroupCall as PhoneGroupCall
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.net.schema.ChatParticipant
import com.mimezo.net.schema.ChatParticipantsItem
import com.mimezo.net.schema.Updates
import com.mimezo.net.schema.UpdatesItem
import com.mimezo.ui.framework.core.Response
import com.mimezo.ui.framework.core.error
import com.mimezo.ui.framework.core.ok
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.groupcalls.GroupCallActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import org.webrtc.VideoSink

/**
 * One manager is registered per call id in GroupCallsManager. chatId is null for calls not tied to
 * a chat; without it there is no chatInputPeer, no ringing, no admin lookup and no chat-title
 * fallback.
 */
class GroupCallManager(
    val currentAccount: Int,
    val inputGroupCall: InputGroupCall,
    val chatId: Long?
) : Loggable {

    /**
     * These accessors look up the per-account singletons on every read rather than holding them.
     */
    val eventBus: EventBus get() = EventBus.getInstance(currentAccount)
    val connectionsManager: ConnectionsManager get() = ConnectionsManager.getInstance(currentAccount)
    val messagesController: MessagesController get() = MessagesController.getInstance(currentAccount)
    val userConfig: UserConfig get() = UserConfig.getInstance(currentAccount)

    /**
     * Set by UI code and invoked on the UI thread from
     * ActiveInstanceCallbacks.onAudioLevelsChanged, with the parallel source, level and voice
     * arrays the instance reported.
     */
    var audioLevelsCallback: ((IntArray, FloatArray, BooleanArray) -> Unit)? = null

    /**
     * Latest GroupCallItem from the server, written only by updateGroupCall; it supplies
     * startDate, canDiscard and the title. It stays null until an item arrives, and a
     * GroupCallDiscarded or GroupCallApprovalPending update leaves the previous value in place.
     */
    var groupCallItem: GroupCallItem? = null
        private set

    /**
     * Computed once during construction from chatId, so later changes to the cached peer are not
     * picked up; when it is null, speaking notifications in onAudioLevelsChanged are skipped.
     */
    val chatInputPeer: InputPeer? = getChatInputPeerInner()

    val callId = inputGroupCall.id

    /**
     * The main call state and the presentation state move independently; they are written only
     * through updateState and updatePresentationState, so logging and the currentCall bookkeeping
     * stay in one place.
     */
    private var _currentState: State = State.Inactive
    private var _currentPresentationState: State = State.Inactive

    val currentState: State
        get() = _currentState
    val currentPresentationState: State
        get() = _currentPresentationState

    /**
     * Holds the local raise-hand flag. raiseHand updates it even when the call is not active, so
     * it can differ from what the server knows.
     */
    private val globalState: GlobalState = GlobalState(false)

    /**
     * Construction time in Unix seconds, used by startDate until the server item supplies its own
     * start date.
     */
    private val startDateFixed: Int = (System.currentTimeMillis() / 1000).toInt()

    /**
     * Participant list for this call, fed by updateGroupCallParticipants, syncGroupCall and the
     * unknown-source lookups in CommonInstanceCallbacks.
     */
    val participants = GroupCallParticipants(this, ParticipantsFunction(this))

    /**
     * Requests sent through bindRequest or bound with bindRequestToGuid are tied to this guid, so
     * cleanup can cancel every pending one in a single call.
     */
    val classGuid = ConnectionsManager.generateClassGuid()

    /**
     * Only stored and read back here; no logic in this class branches on it.
     */
    private var _callUiState: GroupCallUiState = GroupCallUiState.Regular
    val callUiState: GroupCallUiState
        get() = _callUiState

    /**
     * Turned on only while the main call is Active and the output is the earpiece; see
     * activateProximityIfNeeded.
     */
    private val proximityManager = ScreenProximityManager()

    /**
     * Registered with AudioDeviceManager in join and removed in cleanup. On each device change
     * during an Active call it re-evaluates the proximity sensor, posts the new output to the
     * event bus on the UI thread, and retunes the instance; outside Active it only logs.
     */
    private val audioListener = object : AudioDeviceChangeListener {
        override fun onAudioDevicesChanged(
            audioDevices: List<AudioDevice>,
            current: AudioDevice?
        ) {
            val callState = currentState
            if (callState is State.Active) {
                activateProximityIfNeeded()
                if (current != null) {
                    runOnUiThread {
                        eventBus.post(OnAudioOutputSourceChanged(current))
                    }
                }
                // Gain control is on only for the earpiece. Echo cancellation strength is 0 for a
                // wired headset or the earpiece and 1 for any other device, including when current
                // is null.
                callState.instance.setAudioOutputGainControlEnabled(current == AudioDevice.Earpiece)
                callState.instance.setEchoCancellationStrength(if (current == AudioDevice.WiredHeadset || current == AudioDevice.Earpiece) 0 else 1)
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("onAudioDevicesChanged but state is not active")
                }
            }
        }
    }

    override val tag: String
        get() = "GroupCallManager(${inputGroupCall.id})"

    /**
     * Seconds since the epoch; for example, before any server item arrives it returns the moment
     * this manager was constructed.
     */
    val startDate: Int
        get() = groupCallItem?.startDate ?: startDateFixed

    /**
     * Chat ids are passed negated to getInputPeer, so chatId 42 looks up peer -42; with no chat
     * there is no peer.
     */
    private fun getChatInputPeerInner(): InputPeer? {
        if (chatId == null) {
            return null
        }
        return messagesController.getInputPeer(-chatId)
    }

    fun updateUiState(newUiState: GroupCallUiState) {
        _callUiState = newUiState
    }

    /**
     * Tears down everything the call owns: it closes the main instance and releases its sound
     * manager (state becomes Inactive), closes the presentation and stops projection, cancels
     * guid-bound requests, turns off proximity, stops GroupCallService and detaches the audio
     * listener. It does not clear currentCall or the registry entry; callers follow it with
     * leaveCall or removeCall.
     */
    private fun cleanup() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        (currentState as? State.Active)?.let {
            cleanupState(it)
        }

        (currentPresentationState as? State.Active)?.let {
            cleanupPresentation(it)
        }

        // Cancels requests bound to classGuid, such as a pending JoinGroupCall or participant
        // edits sent through bindRequest.
        connectionsManager.cancelRequestsForGuid(classGuid)
        deactivateProximity()
        GroupCallService.stop()
        AudioDeviceManager.instance.stop(audioListener)
        (currentPresentationState as? State.Active)?.let {
            cleanupPresentation(it)
        }
    }

    /**
     * Ends the call for everyone. While Joining, it retries every 500 ms until the join settles.
     * Because Joining is matched before Active, the Active branch only sees InCall: it sends
     * DiscardGroupCall and, 200 ms later, runs onGroupCallDiscarded whether or not the server has
     * answered. The other states do nothing.
     */
    fun discard() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when (currentState) {
            is State.Inactive -> {

            }
            is State.Joining -> {
                runOnUiThread(500) {
                    discard()
                }
            }
            is State.Active -> {
                // Returned updates go through processUpdates. An error is only logged, and the
                // local teardown scheduled below still happens.
                connectionsManager.sendRequest(DiscardGroupCall(inputGroupCall)) { updates: Updates?, error: RpcError? ->
                    if (updates != null) {
                        messagesController.processUpdates(updates, false)
                    } else if (error != null) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("Error discarding group call $error")
                        }
                    }
                }
                runOnUiThread(200) {
                    onGroupCallDiscarded()
                }
            }
            is State.Ended -> {

            }
            State.WaitingForPermissions -> {

            }
        }
    }

    /**
     * Starts joining the main call and is allowed only from Inactive; in any other state onResult
     * gets AlreadyJoined at once. On success onResult is not called here. It is handed to the
     * instance callbacks and fires from the JoinGroupCall response in onPayloadReady, or with
     * AlreadyJoined if the payload arrives in a wrong state.
     */
    fun join(
        configuration: JoinGroupCallConfiguration?,
        onResult: (Response) -> Unit
    ) {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Join group call...")
        }
        if (currentState is State.Inactive) {
            // The instance is created only after ServerConfigManager.fetch calls back; until then
            // the state is still Inactive.
            ServerConfigManager.fetch(currentAccount) { _: String ->
                val callbacks = object : ActiveInstanceCallbacks() {
                    override fun onJoinResult(response: Response) {
                        onResult(response)
                    }
                }
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Create group call instance for join (configuration = $configuration)...")
                }
                // The foreground service and audio-device monitoring start before the instance
                // exists; cleanup stops both.
                GroupCallService.start(currentAccount)
                AudioDeviceManager.instance.start(audioListener)
                val instance = GroupCallInstance.make(
                    logPath,
                    null,
                    false,
                    SharedConfig.noiseSupression,
                    true,
                    callbacks
                )
                // Connection-state changes are moved to the UI thread because
                // onConnectionStateChanged asserts it in debug builds.
                instance.setOnStateUpdatedListener { state ->
                    runOnUiThread {
                        onConnectionStateChanged(state)
                    }
                }
                // The configuration is applied to the instance before start. A pinned FrontCamera
                // source passes true to enableOutgoingVideo, and any other pinned source passes
                // false.
                if (configuration != null) {
                    instance.setMicrophoneEnabled(configuration.isMicrophoneEnabled)
                    val pinnedVideoSource = configuration.pinnedVideoSource
                    if (pinnedVideoSource != null) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Enabling outgoing video...")
                        }
                        instance.enableOutgoingVideo(pinnedVideoSource == NativeVideoCapturerSource.FrontCamera)
                    }
                }
                val soundManager = VoipSoundManager(ApplicationLoader.applicationContext!!)
                // The state is set to Joining at CreatingPayload before instance.start, so that
                // onPayloadReady, which only accepts that stage, finds it. This transition out of
                // Inactive also makes this manager the currentCall through updateState.
                updateState(State.Joining(instance, soundManager, State.Joining.Stage.CreatingPayload))
                instance.start()
                if (configuration != null) {
                    // The output device is switched after start, and only when a configuration is
                    // given.
                    AudioDeviceManager.instance.switchDevice(configuration.outputDevice)
                }
            }
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Already joined!")
            }
            onResult(error(JoinError.AlreadyJoined))
        }
    }

    /**
     * Joins the screen presentation with the given capturer. It is allowed from Inactive or
     * WaitingForPermissions; the latter is the normal path after togglePresentation has asked for
     * projection. As with join, success is reported from PresentationInstanceCallbacks once the
     * server answers.
     */
    fun joinPresentation(
        capturer: NativeVideoCapturer,
        onResult: (Response) -> Unit
    ) {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Join group call presentation (state = ${currentPresentationState})...")
        }
        if (currentPresentationState is State.Inactive ||
            currentPresentationState is State.WaitingForPermissions) {
            val callbacks = object : PresentationInstanceCallbacks() {
                override fun onJoinResult(response: Response) {
                    onResult(response)
                }
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Create group call presentation instance for join...")
            }
            val instance = GroupCallInstance.make(
                logPath,
                capturer,
                true,
                SharedConfig.noiseSupression,
                true,
                callbacks
            )
            // The presentation reuses the main call's sound manager when the main call is Active
            // (Joining or InCall); otherwise it gets a new one.
            val state = currentState as? State.Active
            var manager = state?.soundManager
            if (manager == null) {
                manager = VoipSoundManager(ApplicationLoader.applicationContext!!)
            }
            updatePresentationState(State.Joining(instance, manager, State.Joining.Stage.CreatingPayload))
            instance.start()
            // Self-param listeners are notified right after starting, before the server answers.
            notifySelfParamsChanged()
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Already joined presentation!")
            }
            onResult(error(JoinError.AlreadyJoined))
        }
    }

    /**
     * Leaves the call for this user only. Joining retries every 500 ms, and Active here means
     * InCall because Joining is matched first. With sendCallToServer false, as when
     * updateGroupCallParticipants sees our source changed, only the local teardown runs, 200 ms
     * later through onGroupCallLeft.
     */
    fun leave(sendCallToServer: Boolean) {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when (currentState) {
            is State.Inactive -> {

            }
            is State.Joining -> {
                runOnUiThread(500) {
                    leave(sendCallToServer)
                }
            }
            is State.WaitingForPermissions -> {

            }
            is State.Active -> {

                if (sendCallToServer) {
                    // The leave request carries the self participant's source from the participant
                    // list, or 0 when no self entry is known.
                    connectionsManager.sendRequest(LeaveGroupCall(
                        inputGroupCall,
                        participants.participants.firstOrNull { it.self }?.source ?: 0,
                    )) { updates: Updates?, error: RpcError? ->
                        if (updates != null) {
                            messagesController.processUpdates(updates, false)
                        } else if (error != null) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("Error leaving group call $error")
                            }
                        }
                    }
                }

                runOnUiThread(200) {
                    onGroupCallLeft()
                }

            }
            State.Ended -> {

            }
        }
    }

    /**
     * Stops screen sharing. WaitingForPermissions just resets to Inactive, and Joining retries in
     * 500 ms. InCall sends LeaveGroupCallPresentation without waiting for its result, then closes
     * the presentation instance, stops projection and notifies listeners.
     */
    fun leavePresentation() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Leaving presentation")
        }
        when (val localState = currentPresentationState) {
            State.Ended,
            State.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Unable to leave presentation, because presentation is not active.")
                }
            }
            State.WaitingForPermissions -> {
                updatePresentationState(State.Inactive)
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("WaitingForPermissions to leave presentation.")
                }
            }

            is State.Joining -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The presentation in joining state. Retry in 500ms...")
                }
                runOnUiThread(500) {
                    leavePresentation()
                }
            }
            is State.InCall -> {
                connectionsManager.sendRequest(LeaveGroupCallPresentation(inputGroupCall)) {
                        _: Updates?, _: RpcError? -> }
                cleanupPresentation(localState)
                notifySelfParamsChanged()
            }
        }
    }

    /**
     * Reached on the UI thread from the instance's state listener. While the main call is Active,
     * Disconnected plays the connecting sound and any other state stops it. The state is posted to
     * the event bus in every case.
     */
    fun onConnectionStateChanged(state: CallConnectionState) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onConnectionStateChanged($state)")
        }
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        (currentState as? State.Active)?.let {
            if (state == CallConnectionState.Disconnected) {
                it.soundManager.playConnecting()
            } else {
                it.soundManager.stop()
            }
        }
        eventBus.post(OnGroupCallConnectionStateChanged(state))
    }

    /**
     * Final teardown when the call no longer exists. It stops ringing for the chat, cleans up
     * native resources if Active, unregisters the call (clearing currentCall if it matches),
     * closes the call UI and moves to Ended with an OnGroupCallEnded event. A second call once
     * Ended repeats the removal and UI destroy but posts no second event.
     */
    fun onGroupCallDiscarded() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // Ringing for the chat is stopped first, whatever the state.
        chatId?.let { RingingCallManager.onDiscard(currentAccount, it, CallEndReason.DiscardedUpdate) }
        // Joining falls into the Active branch here, since Joining implements Active.
        when (currentState) {
            is State.Inactive, State.Ended, State.WaitingForPermissions -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("GroupCallDiscarded received when call is inactive. Removing the call...")
                }
                removeCall(currentAccount, inputGroupCall.id)
            }
            is State.Active -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("GroupCallDiscarded received when call is Active. Closing native instance...")
                }
                cleanup()
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Native instance is closed! Removing the call...")
                }
                removeCall(currentAccount, inputGroupCall.id)
            }
        }
        GroupCallActivity.destroy(this, true)
        if (currentState != State.Ended) {
            // Going from Inactive to Ended does not set currentCall, because updateState excludes
            // Ended.
            updateState(State.Ended)
            eventBus.post(OnGroupCallEnded(inputGroupCall.id))
            tryGetInstance()?.close()
        }
    }

    /**
     * Local teardown after leaving. Unlike a discard, the call stays in the registry so it can be
     * joined again; only currentCall is cleared and the state returns to Inactive. An Ended call
     * is routed to onGroupCallDiscarded instead, and a Joining state counts as Active and is torn
     * down immediately.
     */
    fun onGroupCallLeft() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when (currentState) {
            is State.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Call left when it is inactive already.")
                }
                return
            }
            is State.Ended -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Call left when it is ended. Discarding...")
                }
                return onGroupCallDiscarded()
            }
            is State.Active, State.WaitingForPermissions -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Call left when call is Active. Closing native instance...")
                }
                cleanup()
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Native instance is closed! Leaving the call...")
                }
                leaveCall(inputGroupCall.id)
                updateState(State.Inactive)
                GroupCallActivity.destroy(this, false)
                eventBus.post(OnGroupCallEnded(inputGroupCall.id))
            }
        }
    }

    /**
     * Outcome of the projection permission request started by togglePresentation. If allowed, it
     * joins the presentation with a new screen capturer and ignores the join result; otherwise the
     * pending WaitingForPermissions state is reset to Inactive.
     */
    fun onScreenCaptureReady(allowed: Boolean) {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onScreenCaptureReady(allowed = $allowed)")
        }
        if (allowed) {
            joinPresentation(GroupCallInstance.createScreenCapturer()) { }
        } else {
            updatePresentationState(State.Inactive)
        }
    }

    /**
     * Flips outgoing camera video. State Active covers Joining too, but startOutgoingVideo only
     * acts for InCall. Listeners are notified of self params in every state, even when nothing
     * changed.
     */
    fun toggleCamera() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Toggling camera...")
        }
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when (val localState = currentState) {
            is State.Inactive,
            State.Ended,
            State.WaitingForPermissions -> {

            }
            is State.Active -> {
                // An Inactive video state starts video; a Created one toggles between suspended
                // and enabled.
                when (val outgoingState = localState.instance.outgoingVideoState) {
                    is OutgoingVideoState.Inactive -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Outgoing video is inactive... Starting video...")
                        }
                        startOutgoingVideo()
                    }
                    is OutgoingVideoState.Created -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Outgoing video already created...")
                        }
                        // isSuspended doubles as the new server state: a suspended video gets
                        // enabled and reported with editVideoStateOnServer(true), while an enabled
                        // one gets suspended and reported with false.
                        val isSuspended = outgoingState is OutgoingVideoState.Suspended

                        if (isSuspended) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Enabling outgoing video...")
                            }
                            localState.instance.enableOutgoingVideo()
                        } else {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Disabling outgoing video...")
                            }
                            localState.instance.suspendOutgoingVideo()
                        }

                        editVideoStateOnServer(isSuspended)
                    }
                }
            }
        }
        notifySelfParamsChanged()
    }

    fun togglePresentation() {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Toggle presentation invoked")
        }
        val localState = currentPresentationState
        when {
            localState is State.Inactive || localState is State.Ended -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Presentation is inactive. Requesting start presentation...")
                }
                // The state is set before projection is requested, so when onScreenCaptureReady
                // arrives later, joinPresentation finds WaitingForPermissions and accepts it.
                updatePresentationState(State.WaitingForPermissions)
                GroupCallProjectionService.requestStartProjection()
            }
            localState is State.WaitingForPermissions -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Presentation is WaitingForPermissions...")
                }
                updatePresentationState(State.Inactive)
            }
            localState is State.Joining -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Presentation is joining...")
                }
                // Retries every 500 ms until the presentation join settles.
                runOnUiThread(500) {
                    togglePresentation()
                }
            }
            localState is State.InCall -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Presentation is in call. Leaving presentation...")
                }
                leavePresentation()
            }
        }
    }

    /**
     * Applies a server GroupCall. firstTime is true only when onUpdate creates the manager from
     * its first UpdateGroupCall, and only then can onGroupCallCreated start ringing; syncGroupCall
     * leaves it false. A discarded call triggers full teardown, and an approval-pending call is
     * ignored.
     */
    private fun updateGroupCall(
        groupCall: GroupCall,
        firstTime: Boolean = false
    ) {
        @Suppress("KotlinConstantConditions")
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Processing group call update: $groupCall")
        }
        when (groupCall) {
            is GroupCallDiscarded -> {
                onGroupCallDiscarded()
            }
            is GroupCallItem -> {
                if (firstTime) {
                    // onGroupCallCreated runs before groupCallItem is stored, so it reads the
                    // ringing flag and start date from the argument.
                    onGroupCallCreated(groupCall)
                }
                groupCallItem = groupCall
            }
            is GroupCallApprovalPending -> Unit
        }
    }

    /**
     * Sends one EditGroupCallParticipant request for the given peer and binds it to classGuid, so
     * cleanup cancels it if still pending. function runs only after a successful response has gone
     * through processUpdates; an error is only logged and function is not called.
     */
    private fun editGroupCallParticipant(
        peer: InputPeer,
        muted: Boolean? = null,
        volume: Int? = null,
        raiseHand: Boolean? = null,
        videoStopped: Boolean? = null,
        presentationPaused: Boolean? = null,
        screenBroadcastStopped: Boolean? = null,
        function: () -> Unit
    ) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Editing groupcall participant...")
        }
        bindRequest(connectionsManager.sendRequest(EditGroupCallParticipant(
            inputGroupCall,
            peer,
            muted.toTl(),
            volume,
            raiseHand.toTl(),
            videoStopped.toTl(),
            presentationPaused.toTl(),
            screenBroadcastStopped.toTl()
        )) { updates: Updates?, error: RpcError? ->
            if (updates != null) {
                messagesController.processUpdates(updates, false)
                function()
            } else if (error != null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.e("Unable to edit group call participant: $error")
                }
            }
        })
    }

    /**
     * Camera and presentation are reported together: active true sends videoStopped false and
     * presentationPaused false, and active false sends true for both.
     */
    fun editVideoStateOnServer(active: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Updating video state on server (active = $active)")
        }
        editGroupCallParticipant(
            InputPeerSelf,
            videoStopped = !active,
            presentationPaused = !active
        ) { }
    }

    /**
     * Does nothing when the requested value equals the local flag. The flag is updated before the
     * state check, so when the call is not active the server is not told, and a later call with
     * the same value is skipped as already set.
     */
    fun raiseHand(enabled: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Setting raise hand on = $enabled")
        }
        if (globalState.isRaiseHand == enabled) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Raise hand state is already $enabled")
            }
            return
        }
        globalState.isRaiseHand = enabled
        if (currentState is State.Active) {
            editGroupCallParticipant(
                InputPeerSelf,
                raiseHand = enabled,
            ) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Raise hand setting updated successfully!")
                }
            }
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Raise hand state was not set, because the call is not active!")
            }
        }
    }

    /**
     * Compares against isMicrophoneEnabled, which is false without an instance. With an Active
     * call (Joining or InCall) the instance switches at once, the server is told muted = !enabled,
     * and listeners are notified without waiting for the reply. Outside Active nothing changes.
     */
    fun setMicrophoneEnabled(enabled: Boolean) {
        if (isMicrophoneEnabled == enabled) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Microphone state is already $enabled")
            }
            return
        }
        when (val localState = currentState) {
            is State.Active -> {
                localState.instance.setMicrophoneEnabled(enabled)
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Updating microphone state on server...")
                }
                editGroupCallParticipant(
                    InputPeerSelf,
                    muted = !enabled,
                ) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Microphone setting updated successfully!")
                    }
                }
                notifySelfParamsChanged()
            }
            else -> {}
        }
    }

    /**
     * Mutes or unmutes another participant on the server. It skips when the cached participant
     * flag already matches. Only user peers whose user is in the local cache are handled; others
     * are skipped without a log. A missing access hash is sent as 0.
     */
    fun setMuted(participant: GroupCallParticipant, enabled: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Setting muted on = $enabled")
        }
        if (participant.muted == enabled) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Muted state is already $enabled")
            }
            return
        }
        val peer = (participant.peer as? PeerUser)?.userId?.let { messagesController.getUser(it) }
        peer?.let {
            val inputPeer = InputPeerUser(peer.id, peer.accessHash ?: 0L)
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Updating participant muted on server...")
            }
            editGroupCallParticipant(
                inputPeer,
                muted = enabled,
            ) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Muted setting updated successfully!")
                }
            }
        }
    }

    /**
     * Only forwarded to an active instance. The choice is not stored here, and join reads
     * SharedConfig.noiseSupression instead.
     */
    fun setNoiseSuppression(enabled: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Setting noise suppression on = $enabled")
        }
        when (val localState = currentState) {
            is State.Active -> {
                localState.instance.setNoiseSuppression(enabled)
            }
            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("noise suppression was not set, because the call is not active!")
                }
            }
        }
    }

    /**
     * Sends the value already stored in participant.volume to the server;
     * setParticipantVolumeLocal is what changes playback. The same user and cache rules as
     * setMuted apply.
     */
    fun setParticipantVolume(participant: GroupCallParticipant) {
        val peer = (participant.peer as? PeerUser)?.userId?.let { messagesController.getUser(it) }
        peer?.let {
            val inputPeer = InputPeerUser(peer.id, peer.accessHash ?: 0L)
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Updating participant volume on server...")
            }
            editGroupCallParticipant(
                inputPeer,
                volume = participant.volume
            ) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Volume updated successfully!")
                }
            }
        }
    }

    /**
     * Acts only once the main call is InCall and outgoing video is not already Active. It then
     * enables video in the instance and marks it active on the server.
     */
    fun startOutgoingVideo() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Starting outgoing video...")
        }
        val call = currentState as? State.InCall
        if (call != null && call.instance.outgoingVideoState !is OutgoingVideoState.Active) {
            call.instance.enableOutgoingVideo()
            editVideoStateOnServer(true)
        }
    }

    /**
     * Delivers the server's join response to the instance. The presentation flag picks which of
     * the two state machines the update belongs to. Only Joining at WaitingJoinResponsePayload
     * accepts it: that state's instance gets the payload, and the state becomes InCall with the
     * source recorded in onPayloadReady. Any other state logs and drops the update.
     */
    private fun updateGroupCallConnection(updateGroupCallConnection: UpdateGroupCallConnection) {
        val callPart = if (updateGroupCallConnection.presentation) {
            "presentation"
        } else {
            "call"
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("UpdateGroupCallConnection $callPart received (presentation = ${updateGroupCallConnection.presentation})")
        }
        val localState = if (updateGroupCallConnection.presentation) {
            currentPresentationState
        } else {
            currentState
        }
        when (localState) {
            is State.Joining -> {
                val joiningState = localState.stage
                when (joiningState) {
                    is State.Joining.Stage.WaitingJoinResponsePayload -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Setting $callPart join response payload...")
                        }
                        if (BuildVars.DEBUG_VERSION) {
                            Loggable.getDebugLoggerWrapper(tag)
                                .d("setJoinResponsePayload(payload = ${updateGroupCallConnection.params.data}) ($callPart)")
                        }
                        localState.instance.setJoinResponsePayload(updateGroupCallConnection.params.data)
                        val newState = State.InCall(
                            instance = localState.instance,
                            soundManager = localState.soundManager,
                            source = joiningState.source
                        )
                        if (updateGroupCallConnection.presentation) {
                            return updatePresentationState(newState)
                        } else {
                            updateState(newState)
                        }
                    }
                    else -> {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("UpdateGroupCallConnection $callPart received while state Joining in wrong stage: ${localState.stage}")
                        }
                    }
                }
            }
            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("UpdateGroupCallConnection $callPart received while call in $localState state.")
                }
            }
        }
    }

    /**
     * A presentation transition has no side effects beyond the field write; unlike updateState, it
     * never touches currentCall.
     */
    private fun updatePresentationState(newState: State) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing presentation state from ${currentPresentationState} to $newState")
        }
        _currentPresentationState = newState
    }

    /**
     * The only place _currentState changes. Going from Inactive to anything other than Inactive or
     * Ended registers this manager as currentCall: join's Inactive to Joining does, and
     * onGroupCallDiscarded's Inactive to Ended does not. Clearing is not done here; leaveCall and
     * removeCall do it.
     */
    private fun updateState(newState: State) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing state from ${currentState} to $newState")
        }
        if (currentState == State.Inactive &&
            newState != State.Inactive &&
            newState != State.Ended) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Setting current call because current state is ${currentState} and new state is $newState...")
            }
            setCurrentCall(this)
        }
        _currentState = newState

    }

    /**
     * Forwarded to the participant list; it is only reached for calls present in the registry.
     */
    private fun updateGroupCallJoinRequest(joinRequest: UpdateGroupCallJoinRequest) {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("updateGroupCallJoinRequest($joinRequest)")
        }
        participants.updateGroupCallJoinRequest(joinRequest)
    }

    /**
     * The participant list is updated first, then the self entry in the update is checked against
     * our local source.
     */
    private fun updateGroupCallParticipants(update: UpdateGroupCallParticipants) {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("updateGroupCallParticipants($update)")
        }
        participants.updateGroupCallParticipants(update)

        // leaving if current source was changed remotely
        if (checkSelfForLeaving(update.participants)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("current user source changed, leaving...")
            }
            leave(false)
        }

    }

    /**
     * True only when the update contains the self participant with a non-zero source and we hold a
     * local source that differs. For example, local 1234 and self reported as 5678 gives true.
     * Self reported as 0, no self entry, or no local source (Inactive, or Joining still at
     * CreatingPayload) gives false.
     */
    private fun checkSelfForLeaving(updates: Collection<GroupCallParticipant>): Boolean {
        val selfParticipant = updates.firstOrNull { it.self } ?: return false
        val ssrc = tryGetCurrentSource()
        return selfParticipant.source != 0 &&
        ssrc != null && selfParticipant.source != ssrc
    }

    /**
     * Source recorded for the main call. It is null at CreatingPayload, the payload's source at
     * WaitingJoinResponsePayload, the InCall source once joined, and null in every other state.
     */
    fun tryGetCurrentSource(): Int? {
        return when (val localState = currentState) {
            is State.Joining -> {
                localState.stage.source
            }
            is State.InCall -> {
                localState.source
            }
            else -> {
                null
            }
        }
    }

    /**
     * Instance of the main call in Joining or InCall. The presentation instance is never returned
     * here, so the sink, volume and microphone helpers only act on the main call.
     */
    internal fun tryGetInstance(): GroupCallInstance? {
        return (currentState as? State.Active)?.instance
    }

    /**
     * After the reset to Inactive, tryGetInstance returns null, so later helpers see no instance.
     */
    private fun cleanupState(state: State.Active) {
        state.instance.close()
        state.soundManager.release()
        updateState(State.Inactive)
    }

    /**
     * The presentation's sound manager is not released here. When the main call is Active, it is
     * the same object that cleanupState releases.
     */
    private fun cleanupPresentation(state: State.Active) {
        state.instance.close()
        updatePresentationState(State.Inactive)
        GroupCallProjectionService.requestStopProjection()
    }

    /**
     * Picks the presentation video when presentation is true and the participant has one,
     * otherwise the camera video; presentation true with no presentation stream falls back to
     * participant.video. Its source groups are converted to SsrcGroup arrays. It returns false
     * with no video or no main-call instance; otherwise it returns the instance's answer.
     */
    fun addRemoteSink(
        participant: GroupCallParticipant,
        presentation: Boolean,
        sink: VideoSink
    ): Boolean {
        val video = participant.presentation.takeIf { presentation } ?: participant.video
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Adding remote sink for participant ${participant.peer} (presentation = $presentation, video = $video)")
        }
        if (video == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to add remote sink. Video is not specified.")
            }
            return false
        }
        val instance = tryGetInstance()
        if (instance == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to add remote sink. The call instance is not created.")
            }
            return false
        }
        return instance.addRemoteSink(
            video.endpoint,
            video.sourceGroups.map { group ->
                NativeInstance.SsrcGroup().apply {
                    ssrcs = group.sources.toIntArray()
                    semantics = group.semantics
                }
            }.toTypedArray(),
            sink
        )
    }

    /**
     * Routes a sink to a participant's video. Our own participant goes to setOutgoingVideoSink.
     * For others it first tries addRemoteSink and, only when that returns false, rebinds the
     * existing endpoint locally. Full screen is then requested for that endpoint, with firstTime
     * passed through.
     */
    fun changeRemoteSinkLocally(
        participant: GroupCallParticipant,
        presentation: Boolean,
        firstTime: Boolean,
        sink: VideoSink
    ) {
        val video = participant.presentation.takeIf { presentation } ?: participant.video
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Try switch remote sink for participant ${participant.peer} (presentation = $presentation, video = $video)")
        }
        if (video == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to change remote sink. Video is not specified.")
            }
            return
        }
        if (participant.self) {
            return setOutgoingVideoSink(sink, presentation)
        }
        val instance = tryGetInstance()
        if (instance == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to change remote sink. The call instance is not created.")
            }
            return
        }
        if (!addRemoteSink(participant, presentation, sink)) {
            instance.changeRemoteSinkLocally(video.endpoint, sink)
        }
        instance.requestFullScreen(video.endpoint, firstTime)
    }

    /**
     * Uses the same presentation-or-camera selection as addRemoteSink, so the endpoint removed
     * matches the one that was added.
     */
    fun removeRemoteSink(
        participant: GroupCallParticipant,
        presentation: Boolean
    ) {
        val video = participant.presentation.takeIf { presentation } ?: participant.video
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Removing remote sink for participant ${participant.peer} (presentation = $presentation, video = $video)")
        }
        if (video == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to remove remote sink. Video is not specified.")
            }
            return
        }
        val instance = tryGetInstance()
        if (instance == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to remove remote sink. The call instance is not created.")
            }
            return
        }
        instance.removeRemoteSink(video.endpoint)
    }

    /**
     * False whenever no main-call instance exists, including in Inactive and Ended.
     */
    val isMicrophoneEnabled: Boolean
        get() {
            return tryGetInstance()?.isMicrophoneEnabled ?: false
        }

    /**
     * Does nothing without an instance; otherwise it goes through setMicrophoneEnabled, so the
     * server is updated too.
     */
    fun toggleMicrophone() {
        tryGetInstance()?.let {
            setMicrophoneEnabled(!it.isMicrophoneEnabled)
        }
    }

    /**
     * onDone is called only when an invite comes back; on an error it is not called at all.
     */
    fun exportInvite(onDone: (String?) -> Unit) {
        connectionsManager.sendRequest(ExportGroupCallInvite(
            false,
            inputGroupCall
        )) { invite: ExportedGroupCallInvite?, _: RpcError? ->
            if (invite != null) {
                if (BuildVars.DEBUG_VERSION) {
                    Loggable.getDebugLoggerWrapper(tag).d("Invite: ${invite.link}")
                }
                onDone(invite.link)
            }
        }
    }

    /**
     * Aligns the local microphone with the server's view of ourselves. When the microphone is on
     * but the server marks us muted, or mutedByYou is set, it is toggled off through
     * setMicrophoneEnabled, which also reports muted to the server.
     */
    internal fun syncSelfParams(selfParticipant: GroupCallParticipant) {
        val muted = selfParticipant.muted || selfParticipant.mutedByYou
        val microphoneEnabled = isMicrophoneEnabled
        val videoActive = selfParticipant.video != null
        val cameraActive = isCameraActive
        val screenBroadcast = selfParticipant.presentation != null
        // Both must hold: the microphone is on and we are muted. Mic on and muted toggles it off;
        // mic off and not muted changes nothing.
        if (microphoneEnabled == muted && microphoneEnabled) {
            toggleMicrophone()
        }
    }

    /**
     * Posted to the UI thread, so callers on any thread can use it.
     */
    fun notifySelfParamsChanged() {
        runOnUiThread {
            eventBus.post(OnGroupCallSelfParamsChanged)
        }
    }

    /**
     * Attaches a local preview sink to camera or presentation video, or detaches it when the sink
     * is null. The chosen state must be InCall and its outgoing video must be Created; otherwise
     * only a debug log is written.
     */
    fun setOutgoingVideoSink(sink: VideoSink?, presentation: Boolean) {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("setOutgoingVideoSink")
        }
        val state = (if (presentation) {
            currentPresentationState
        } else {
            currentState
        }) as? State.InCall ?: return
        val outgoingVideoState = state.instance.outgoingVideoState
        if (outgoingVideoState is OutgoingVideoState.Created) {
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag)
                    .d("setOutgoingVideoSink (presentation = $presentation, have sink = ${sink != null})")
            }
            outgoingVideoState.sink.switch(sink)
        } else {
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag)
                    .d("setOutgoingVideoSink (presentation = $presentation, fail: video is inactive)")
            }
        }
    }

    fun deactivateProximity() {
        proximityManager.deactivate()
    }

    /**
     * The earpiece, which is also currentAudioDevice's fallback when nothing is known, turns the
     * sensor on, and any other output turns it off. Outside an Active call nothing changes.
     */
    fun activateProximityIfNeeded() {
        if (currentState is State.Active) {
            when (currentAudioDevice()) {
                AudioDevice.Earpiece -> {
                    proximityManager.activate()
                }
                else -> {
                    deactivateProximity()
                }
            }
        }
    }

    /**
     * Log file for this call id, handed to every GroupCallInstance.make call.
     */
    val logPath: String
        get() {
            return LogsManager.getLogFilePath(inputGroupCall.id, false) ?: ""
        }

    /**
     * False until a server item says otherwise.
     */
    fun canDiscard(): Boolean {
        return groupCallItem?.canDiscard ?: false
    }

    fun leave() {
        leave(true)
    }

    /**
     * Listeners are keyed by source, and notifyAmplitudeChanges in onAudioLevelsChanged feeds
     * them.
     */
    fun addAmplitudeListener(ssrc: Int, callback: (Float) -> Unit) {
        participants.addAmplitudeListener(ssrc, callback)
    }

    fun removeAmplitudeListener(ssrc: Int, callback: (Float) -> Unit) {
        participants.removeAmplitudeListener(ssrc, callback)
    }

    /**
     * Checks the main call only; Joining counts as well as InCall.
     */
    val isCameraActive: Boolean
        get() = when (val localState = currentState) {
            State.Ended,
            State.Inactive,
            State.WaitingForPermissions -> {
                false
            }
            is State.Active -> {
                localState.instance.outgoingVideoState is OutgoingVideoState.Active
            }
        }

    /**
     * Same check, applied to the presentation state machine.
     */
    val isPresentationActive: Boolean
        get() = when (val localState = currentPresentationState) {
            State.Ended,
            State.Inactive,
            State.WaitingForPermissions -> {
                false
            }
            is State.Active -> {
                localState.instance.outgoingVideoState is OutgoingVideoState.Active
            }
        }

    /**
     * Prefers the selected device, then the first available one, then Earpiece. For example, with
     * nothing selected and two devices available, the first of the two is returned.
     */
    fun currentAudioDevice(): AudioDevice {
        val manager = AudioDeviceManager.instance
        val currentDevice = manager.selectedDevice
        val activeDevice = manager.availableDevices.firstOrNull()
        return currentDevice ?: activeDevice ?: AudioDevice.Earpiece
    }

    /**
     * Rings only for a ringing call tied to a chat that started at most 60 seconds ago by server
     * time. A call started 30 s ago rings; one started 90 s ago does not.
     */
    private fun onGroupCallCreated(call: GroupCallItem) {
        if (call.ringing) {
            if (connectionsManager.currentTime - call.startDate <= 60) {
                chatId?.let {
                    RingingCallManager.onIncomingGroupCall(currentAccount, it)
                }
            }
        }
    }

    /**
     * Ties the request to classGuid so that cleanup cancels it.
     */
    private fun bindRequest(reqId: Int) {
        connectionsManager.bindRequestToGuid(reqId, classGuid)
    }

    /**
     * Toggling is defined only between exactly two outputs; with one or three it returns false.
     */
    fun canToggleOutputDevice(): Boolean {
        return AudioDeviceManager.instance.availableDevices.size == 2
    }

    /**
     * Swaps between the two available outputs by index: selected at 0 picks 1, and at 1 picks 0.
     * If the selected device is not in the list (index -1), debug builds throw and release builds
     * switch to Earpiece. With other than two devices, debug builds throw and release builds
     * return.
     */
    fun toggleOutputDevice() {
        val manager = AudioDeviceManager.instance
        if (!canToggleOutputDevice()) {
            if (BuildVars.DEBUG_VERSION) {
                throw RuntimeException("Inconsistent state! Cannot toggle output device, because there are ${manager.availableDevices.size} available devices: ${manager.availableDevices}!")
            }
            return
        }
        // Select the next output device
        val currentIndex = manager.availableDevices.indexOf(manager.selectedDevice)
        val newDevice = when (currentIndex) {
            0 -> manager.availableDevices[1]
            1 -> manager.availableDevices[0]
            else -> {
                if (BuildVars.DEBUG_VERSION) {
                    throw RuntimeException("Inconsistent state! Cannot toggle output device, available devices: ${manager.availableDevices}, current device: ${manager.selectedDevice}!")
                }
                AudioDevice.Earpiece
            }
        }
        switchAudioOutputDevice(newDevice)
    }

    /**
     * Non-user peers are never admins.
     */
    fun isAdmin(participant: GroupCallParticipant): Boolean {
        return isAdmin((participant.peer as? PeerUser)?.userId ?: return false)
    }

    /**
     * Looks the user up in the cached full chat's participant list. A missing chatId, full chat,
     * participant list or matching user gives false.
     */
    fun isAdmin(userId: Long): Boolean {
        val chatFull = messagesController.getChatFull(chatId ?: return false) ?: return false
        val participant = ((chatFull.fullChat as? ChatFullItem)?.participants as? ChatParticipantsItem)?.participants
            ?.firstOrNull { (it as ChatParticipant).userId == userId } ?: return false
        // Only the chat creator counts as admin. A chat without cached full info gives false.
        return participant is ChatParticipantCreator
    }

    /**
     * 10000 is returned when the server sent no volume; setParticipantVolumeLocal maps that to a
     * gain of 1.0.
     */
    fun getParticipantVolume(participant: GroupCallParticipant): Int {
        return participant.volume ?: 10000
    }

    /**
     * Sets playback gain locally as volume / 10000, so 5000 gives 0.5 and 20000 gives 2.0. It
     * applies to the participant's audio source and, if present, its presentation audio source.
     * Nothing is sent to the server, and nothing happens without an instance.
     */
    fun setParticipantVolumeLocal(participant: GroupCallParticipant, volume: Int) {
        tryGetInstance()?.let {
            it.setVolume(participant.source, volume / 10_000.0)
            participant.presentation?.audioSource?.let { presentationSource ->
                it.setVolume(presentationSource.toInt(), volume / 10_000.0)
            }
        }
    }

    /**
     * Returns the requested value even when raiseHand does not reach the server because the call
     * is not active.
     */
    fun toggleRaiseHand(): Boolean {
        val newState = !globalState.isRaiseHand
        raiseHand(newState)
        return newState
    }

    /**
     * Prefers the server title, then the cached chat title, and falls back to the generic string
     * resource when both are missing or empty.
     */
    fun getTitle(): String {
        val title = groupCallItem?.title
            ?: chatId?.let { messagesController.getChat(it)?.title }
        return if (!title.isNullOrEmpty()) title else getString(R.string.GroupCall)
    }

    /**
     * Acts only while the main call is Active.
     */
    fun switchCamera() {
        (currentState as? State.Active)?.instance?.switchOutgoingVideo()
    }

    fun switchAudioOutputDevice(audioDevice: AudioDevice) {
        AudioDeviceManager.instance.switchDevice(audioDevice)
    }

    /**
     * Instance callbacks for the main call; subclasses supply onJoinResult. They turn the
     * instance's join payload into a JoinGroupCall request and report our speaking to the chat.
     */
    abstract inner class ActiveInstanceCallbacks : CommonInstanceCallbacks() {

        /**
         * Request id and uptime of the last speaking notification, used to cancel the previous
         * request and to limit notifications to one per 5 s.
         */
        private var lastTypingReq = 0
        private var lastTypingTimeSend = 0L

        /**
         * Accepted only in Joining at CreatingPayload. The state moves to
         * WaitingJoinResponsePayload with the source before the request is sent, so the later
         * UpdateGroupCallConnection finds the right stage. The request reports muted as
         * !isMicrophoneEnabled and video stopped as !isCameraActive. Any other state reports
         * AlreadyJoined.
         */
        override fun onPayloadReady(source: Int, value: String) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Join payload is ready!")
            }
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag).d("JSON payload: $value")
            }
            val localState = currentState
            when (localState) {
                is State.Joining -> {
                    val joinState = localState.stage
                    when (joinState) {
                        State.Joining.Stage.CreatingPayload -> {
                            updateState(State.Joining(
                                instance = localState.instance,
                                soundManager = localState.soundManager,
                                stage = State.Joining.Stage.WaitingJoinResponsePayload(source)
                            ))
                            bindRequest(connectionsManager.sendRequest(JoinGroupCall(
                                !isMicrophoneEnabled,
                                !isCameraActive,
                                inputGroupCall,
                                InputPeerSelf,
                                DataJSON(value),
                                true
                            )) { updates: Updates?, rpcError: RpcError? ->
                                if (updates != null) {
                                    // Success is reported before the updates are processed. On an
                                    // error, teardown and clearing currentCall run on the UI
                                    // thread, where cleanup expects to be called, but the call
                                    // stays in the registry.
                                    onJoinResult(ok(Unit))
                                    messagesController.processUpdates(updates, false)
                                } else if (rpcError != null) {
                                    onJoinResult(error(JoinError.ServerError(rpcError)))
                                    runOnUiThread {
                                        cleanup()
                                        leaveCall(inputGroupCall.id)
                                    }
                                }
                            })
                        }
                        else -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("Join payload received, but the call is in wrong state: $localState")
                            }
                            onJoinResult(error(JoinError.AlreadyJoined))
                        }
                    }
                }
                else -> {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.w("Active instance payload is received, but group call is in wrong stage: $localState")
                    }
                    onJoinResult(error(JoinError.AlreadyJoined))
                }
            }
        }

        /**
         * Amplitude listeners are notified on the calling thread and the UI callback on the UI
         * thread.
         */
        override fun onAudioLevelsChanged(
            sources: IntArray,
            levels: FloatArray,
            voice: BooleanArray
        ) {
            participants.notifyAmplitudeChanges(sources, levels)
            runOnUiThread {
                audioLevelsCallback?.invoke(
                    sources, levels, voice
                )
            }
            if (chatInputPeer != null) {
                for (i in sources.indices) {
                    // A speaking notification needs an entry with source 0, a level above 0.1 and
                    // the voice flag, and is sent at most once per 5000 ms of uptime. A
                    // notification sent at uptime 10000 blocks others until uptime passes 15000.
                    // The previous request is cancelled before the new one is sent and bound to
                    // classGuid.
                    if (sources[i] == 0 && lastTypingTimeSend < SystemClock.uptimeMillis() - 5000 && levels[i] > 0.1f && voice[i]) {
                        lastTypingTimeSend = SystemClock.uptimeMillis()
                        val typing = SetTyping(
                            chatInputPeer,
                            null,
                            SpeakingInGroupCallAction
                        )
                        connectionsManager.cancelRequest(lastTypingReq, false)
                        lastTypingReq = connectionsManager.sendRequest(typing) { _, _ -> }
                        connectionsManager.bindRequestToGuid(lastTypingReq, classGuid)
                    }
                }
            }
        }
    }

    /**
     * Same handshake as ActiveInstanceCallbacks.onPayloadReady, but on the presentation state and
     * sending JoinGroupCallPresentation. A server error closes the presentation instance and stops
     * projection instead of leaving the call.
     */
    abstract inner class PresentationInstanceCallbacks : CommonInstanceCallbacks() {

        override fun onPayloadReady(source: Int, value: String) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Join presentation payload is ready!")
            }
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag).d("JSON presentation payload: $value")
            }
            val localState = currentPresentationState
            when (localState) {
                is State.Joining -> {
                    val joinState = localState.stage
                    when (joinState) {
                        State.Joining.Stage.CreatingPayload -> {
                            updatePresentationState(State.Joining(
                                instance = localState.instance,
                                soundManager = localState.soundManager,
                                stage = State.Joining.Stage.WaitingJoinResponsePayload(source)
                            ))
                            bindRequest(connectionsManager.sendRequest(JoinGroupCallPresentation(
                                inputGroupCall,
                                DataJSON(value)
                            )) { updates: Updates?, rpcError: RpcError? ->
                                if (updates != null) {
                                    onJoinResult(ok(Unit))
                                    messagesController.processUpdates(updates, false)
                                } else if (rpcError != null) {
                                    onJoinResult(error(JoinError.ServerError(rpcError)))
                                    runOnUiThread {
                                        // localState is the Joining state captured before the
                                        // request, so its instance is the one closed.
                                        cleanupPresentation(localState)
                                    }
                                }
                            })
                        }
                        else -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("Join presentation payload received, but the call is in wrong state: $localState")
                            }
                            onJoinResult(error(JoinError.AlreadyJoined))
                        }
                    }
                }
                else -> {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.w("Active instance presentation payload is received, but group call is in wrong stage: $localState")
                    }
                    onJoinResult(error(JoinError.AlreadyJoined))
                }
            }
        }

    }

    /**
     * Shared by the main and presentation callbacks. The broadcast-part and audio-level overrides
     * only delegate to the interface defaults.
     */
    abstract inner class CommonInstanceCallbacks : GroupCallInstance.Callbacks {

        override fun requestBroadcastPartCallback(
            timestampMilliseconds: Long,
            durationMilliseconds: Long,
            videoChannel: Int,
            quality: Int
        ) {
            super.requestBroadcastPartCallback(
                timestampMilliseconds,
                durationMilliseconds,
                videoChannel,
                quality
            )
        }

        override fun cancelRequestBroadcastPartCallback(
            timestampMilliseconds: Long,
            durationMilliseconds: Long,
            videoChannel: Int,
            quality: Int
        ) {
            super.cancelRequestBroadcastPartCallback(
                timestampMilliseconds,
                durationMilliseconds,
                videoChannel,
                quality
            )
        }

        abstract fun onJoinResult(response: Response)

        /**
         * connectionsManager.currentTime is in seconds and the instance is given milliseconds, so
         * 1000 s becomes 1000000 ms.
         */
        override fun requestCurrentTimeCallback(onTime: (time: Long) -> Unit) {
            onTime(connectionsManager.currentTime * 1000L)
        }

        /**
         * The instance asks about sources it has no description for. Sources already in the
         * participant list pass straight through, and if all are known the callback runs at once.
         * Otherwise the unknown ones are fetched and any still missing are dropped. For example,
         * ssrcs [1, 2, 3] with 2 and 3 unknown and only 2 fetched yields [1, 2].
         */
        override fun onUnknownParticipants(
            ssrcs: IntArray,
            onMediaDescriptionAvailable: (IntArray) -> Unit
        ) {
            val unknownSources = ArrayList<Int>(ssrcs.size).apply {
                for (ssrc in ssrcs) {
                    if (!participants.hasBySource(ssrc)) {
                        add(ssrc)
                    }
                }
            }
            if (unknownSources.isEmpty()) {
                return onMediaDescriptionAvailable(ssrcs)
            }
            participants.fetchBySources(unknownSources) { fetched ->
                if (fetched.size != unknownSources.size) {
                    // Iterates over an array copy, so removing from unknownSources inside the loop
                    // does not disturb the iteration.
                    for (unknownSource in unknownSources.toArray()) {
                        val fetchedRecord = fetched.firstOrNull { (it.source == unknownSource) }
                        if (fetchedRecord != null) {
                            unknownSources.remove(unknownSource)
                        }
                    }
                    val filteredSsrcs = ssrcs.filter { !unknownSources.contains(it) }.toIntArray()
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("onMediaDescriptionAvailable(${filteredSsrcs.joinToString(",")}) (fetched)")
                    }
                    onMediaDescriptionAvailable(filteredSsrcs)
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("onMediaDescriptionAvailable(${ssrcs.joinToString(",")})")
                    }
                    onMediaDescriptionAvailable(ssrcs)
                }
            }
        }

        override fun onAudioLevelsChanged(
            ssrcs: IntArray,
            levels: FloatArray,
            voice: BooleanArray
        ) {
            super.onAudioLevelsChanged(ssrcs, levels, voice)
        }

    }

    /**
     * Error carried in createOrJoin's Response, telling whether the create step or the join step
     * failed.
     */
    sealed interface CreateOrJoinError {
        data class ErrorJoin(val error: JoinError) : CreateOrJoinError

        data class ErrorCreate(val error: CreateError) : CreateOrJoinError
    }

    /**
     * InvalidUpdates means the create response had no UpdateGroupCall inside an UpdatesItem.
     */
    sealed interface CreateError {
        data object InvalidUpdates : CreateError

        data class ServerError(val error: RpcError) : CreateError
    }

    /**
     * AlreadyJoined is also used when a join payload arrives in a wrong state; CallNotExist is
     * used when the companion join finds no registered call.
     */
    sealed interface JoinError {
        data object AlreadyJoined : JoinError

        data object CallNotExist : JoinError

        data class ServerError(val error: RpcError) : JoinError
    }

    data class GlobalState(var isRaiseHand: Boolean)

    /**
     * Per-account registry of known calls, indexed by call id and, for chat-bound calls, also by
     * chat id. Each successful add, and each removal, posts OnGroupCallChanged on the account's
     * event bus.
     */
    class GroupCallsManager(private val account: Int) {

        private val _active = ConcurrentHashMap<Long, GroupCallManager>()
        private val _activeByChat = ConcurrentHashMap<Long, GroupCallManager>()

        /**
         * A chat can hold only one call: if the chat already has one, the new manager is
         * registered under neither key and no event is posted. Calls without a chat are stored by
         * id only, replacing any manager under the same id.
         */
        fun putActiveCall(callId: Long, chatId: Long?, manager: GroupCallManager) {
            if (chatId != null) {
                if (_activeByChat[chatId] != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        GroupCallManager.loggerWrapper.w("Call associated with chatId $chatId already exist!")
                    }
                    return
                }
                _activeByChat[chatId] = manager
                _active[callId] = manager
            } else {
                _active[callId] = manager
            }
            if (BuildVars.LOGS_ENABLED) {
                GroupCallManager.loggerWrapper.d("New active call was discovered! (callId = $callId, chatId = $chatId)")
            }
            EventBus.getInstance(account).post(OnGroupCallChanged(callId, chatId))
        }

        /**
         * Removes by id and, if the removed manager had a chat, from the chat index too. The event
         * is posted even when nothing was registered, with a null chat id.
         */
        fun removeCall(callId: Long) {
            val manager = _active.remove(callId)
            if (BuildVars.LOGS_ENABLED) {
                if (manager != null) {
                    GroupCallManager.loggerWrapper.d("Active call with id $callId found and removed.")
                }
            }
            val managerChatId = manager?.chatId
            if (managerChatId != null) {
                val ok = _activeByChat.remove(managerChatId) != null
                if (BuildVars.LOGS_ENABLED) {
                    GroupCallManager.loggerWrapper.d("Call with id $callId was removed from chat id $managerChatId (ok = $ok)")
                }
            }
            EventBus.getInstance(account).post(OnGroupCallChanged(callId, manager?.chatId))
        }

        fun getActiveCallByCallId(callId: Long): GroupCallManager? {
            return _active[callId]
        }

        fun getActiveCallByChatId(chatId: Long): GroupCallManager? {
            return _activeByChat[chatId]
        }

        companion object {
            /**
             * One slot per account index, so account must be 0, 1 or 2.
             */
            private val Instance = arrayOfNulls<GroupCallsManager>(3)

            /**
             * The slot is read without locking first. Only an empty slot leads to the synchronized
             * block, which checks the slot again before creating.
             */
            fun getInstance(account: Int): GroupCallsManager {
                val manager = Instance[account]
                if (manager == null) {
                    synchronized(this) {
                        var localManager = Instance[account]
                        if (localManager == null) {
                            localManager = GroupCallsManager(account)
                            Instance[account] = localManager
                        }
                        return localManager
                    }
                }
                return manager
            }
        }
    }

    /**
     * Joining and InCall both implement Active, so is State.Active matches either; where the code
     * must tell them apart, it tests Joining first. In this class WaitingForPermissions is set
     * only on the presentation state, while projection permission is pending.
     */
    sealed interface State {
        data object Inactive: State
        sealed interface Active: State {
            val instance: GroupCallInstance
            val soundManager: VoipSoundManager
        }
        data class Joining(
            override val instance: GroupCallInstance,
            override val soundManager: VoipSoundManager,
            val stage: Stage,
        ): Active {

            /**
             * source is null while the payload is being created and becomes the payload's source
             * once it is ready.
             */
            sealed interface Stage {

                val source: Int?

                data object CreatingPayload: Stage {
                    override val source: Int? = null
                }

                data class WaitingJoinResponsePayload(
                    override val source: Int
                ): Stage
            }
        }

        /**
         * source is carried over from WaitingJoinResponsePayload by updateGroupCallConnection and
         * is what checkSelfForLeaving compares against.
         */
        data class InCall(
            override val instance: GroupCallInstance,
            override val soundManager: VoipSoundManager,
            val source: Int
        ): Active

        data object WaitingForPermissions : State

        /**
         * Set by onGroupCallDiscarded. join only accepts Inactive, so an Ended manager cannot be
         * joined again.
         */
        data object Ended: State
    }

    /**
     * Also the Loggable used by GroupCallsManager, and an event receiver for permission results.
     */
    companion object : Loggable, EventBus.EventReceiver {

        private const val TAG = "GroupCallManager"

        /**
         * The one call whose main state has left Inactive. It is set by setCurrentCall through
         * updateState and cleared by leaveCall or removeCall for the matching id.
         * UpdateGroupCallConnection updates are delivered only to it.
         */
        var currentCall: GroupCallManager? = null
            private set

        override val tag: String
            get() = TAG

        /**
         * Handles a single OnPermissionsResult and then unsubscribes. A granted result refreshes
         * GroupCallService only while a current call exists.
         */
        override fun onEvent(event: EventBus.Event) {
            if (event is OnPermissionsResult) {
                EventBus.globalInstance.unsubscribe(this, OnPermissionsResult)
                if (event.result.granted && hasCurrentCall()) {
                    GroupCallService.refresh()
                }
            }
        }

        fun getActiveCallByCallId(account: Int, callId: Long): GroupCallManager? {
            return GroupCallsManager.getInstance(account).getActiveCallByCallId(callId)
        }

        fun getActiveCallByChatId(account: Int, chatId: Long): GroupCallManager? {
            return GroupCallsManager.getInstance(account).getActiveCallByChatId(chatId)
        }

        fun hasCurrentCall(): Boolean {
            return currentCall != null
        }

        /**
         * Joins the existing call for a chat or channel peer, or creates one if none is
         * registered; other peer types always take the create path. Any incoming call on the
         * shared VoIPService is declined first. onResult receives the manager on success or a
         * CreateOrJoinError on failure.
         */
        fun createOrJoin(
            account: Int,
            classGuid: Int,
            inputPeer: InputPeer,
            flag: Boolean,
            configuration: JoinGroupCallConfiguration?,
            onResult: (Response) -> Unit
        ) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            VoIPService.getSharedInstance()?.declineIncomingCall(5, null)
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("CreateOrJoin invoked!")
            }
            // Channels are looked up by channelId in the same chat-id index as basic chats.
            val manager = when (inputPeer) {
                is InputPeerChat -> getActiveCallByChatId(account, inputPeer.chatId)
                is InputPeerChannel -> getActiveCallByChatId(account, inputPeer.channelId)
                else -> null
            }
            if (manager != null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Found active call for peer! Joining...")
                }
                // After a successful join, the chat's call info is refetched in the background and
                // its outcome is ignored.
                manager.join(configuration) { result ->
                    runOnUiThread {
                        when (result) {
                            is Response.Ok -> {
                                fetchCallInfo(account, classGuid, inputPeer) { }
                                onResult(ok(manager))
                            }
                            is Response.Error -> {
                                // The manager's join only reports JoinError values, so this cast
                                // holds.
                                onResult(error(CreateOrJoinError.ErrorJoin(result.error as JoinError)))
                            }
                        }
                    }
                }
                return
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Active call for peer doesn't exist! Creating...")
            }
            // On create success, the join runs with its result only logged, and onResult receives
            // the create result, which holds the manager, right away, before the join finishes.
            create(account, classGuid, inputPeer, flag) { result ->
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Group call successfully created. Joining...")
                }
                runOnUiThread {
                    when (result) {
                        is Response.Ok -> {
                            (result.result as GroupCallManager).join(configuration) {
                                if (BuildVars.LOGS_ENABLED) {
                                    loggerWrapper.d("Group call joined!")
                                }
                            }
                            onResult(result)
                        }
                        is Response.Error -> {
                            val createError = result.error as CreateError
                            // create reports only CreateError values. For server errors whose
                            // message is CHAT_FROM_CALL_CHANGED or the other value excluded here,
                            // the chat's call is refetched; if that registers a call, createOrJoin
                            // runs again and can now find it in the chat index. Any other server
                            // message, and InvalidUpdates, is reported as ErrorCreate.
                            if (createError is CreateError.ServerError) {
                                val message = createError.error.message
                                if (message != "" && message != "CHAT_FROM_CALL_CHANGED") {
                                    onResult(error(CreateOrJoinError.ErrorCreate(createError)))
                                } else {
                                    fetchCallInfo(account, classGuid, inputPeer) { fetched ->
                                        if (fetched) {
                                            runOnUiThread {
                                                createOrJoin(account, classGuid, inputPeer, flag, configuration, onResult)
                                            }
                                        } else {
                                            onResult(error(CreateOrJoinError.ErrorCreate(createError)))
                                        }
                                    }
                                }
                            } else {
                                onResult(error(CreateOrJoinError.ErrorCreate(createError)))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only joins calls already in the registry, for example ones learned from updates or from
         * loadGroupCallInfo; otherwise it reports CallNotExist. A successful response is mapped to
         * the manager.
         */
        fun join(
            account: Int,
            inputGroupCall: InputGroupCall,
            configuration: JoinGroupCallConfiguration?,
            onResult: (Response) -> Unit
        ) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            VoIPService.getSharedInstance()?.declineIncomingCall(5, null)
            val manager = getActiveCallByCallId(account, inputGroupCall.id)
            if (manager != null) {
                manager.join(configuration) {
                    onResult(it.map { manager })
                }
                return
            }
            onResult(error(JoinError.CallNotExist))
        }

        /**
         * Entry point for server updates, expected on the UI thread.
         */
        fun onUpdate(account: Int, update: Update) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            when (update) {
                is UpdateGroupCall -> {
                    val manager = getActiveCallByCallId(account, update.call.id)
                    // An unseen, non-discarded call gets a manager whose first updateGroupCall
                    // runs with firstTime true, so a fresh ringing call rings; the manager is
                    // registered afterward. A discarded call with no manager is ignored.
                    if (manager == null && update.call !is GroupCallDiscarded) {
                        val newManager = GroupCallManager(
                            account,
                            InputGroupCall(update.call.id, update.call.accessHash ?: 0L),
                            update.chatId
                        )
                        newManager.updateGroupCall(update.call, true)
                        putActiveCall(account, update.call.id, update.chatId, newManager)
                    } else {
                        manager?.updateGroupCall(update.call)
                    }
                }
                is UpdateGroupCallConnection -> {
                    // The connection update goes to currentCall without any lookup by call id, so
                    // it is dropped when no current call is set.
                    if (currentCall == null && BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e("UpdateGroupCallConnection received, but no current call is set!")
                    }
                    currentCall?.updateGroupCallConnection(update)
                }
                is UpdateGroupCallParticipants -> {
                    // Participant and join-request updates for calls not in the registry are
                    // dropped.
                    getActiveCallByCallId(account, update.call.id)?.updateGroupCallParticipants(update)
                }
                is UpdateGroupCallJoinRequest -> {
                    getActiveCallByCallId(account, update.call.id)?.updateGroupCallJoinRequest(update)
                }
                is UpdateGroupCallApproved -> {
                    // These three updates are only forwarded to the event bus.
                    EventBus.getInstance(account).post(OnGroupCallApproved(update.call))
                }
                is UpdateGroupCallRevoked -> {
                    EventBus.getInstance(account).post(OnGroupCallRevoked(update.callId))
                }
                is UpdateSignUpApproval -> {
                    EventBus.getInstance(account).post(OnSignUpApprove(update.revoke))
                }
                else -> {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.w("Unprocessed groupcall update: $update")
                    }
                }
            }
        }

        private fun putActiveCall(account: Int, callId: Long, chatId: Long?, manager: GroupCallManager) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            GroupCallsManager.getInstance(account).putActiveCall(callId, chatId, manager)
        }

        /**
         * Fully forgets a call: clears currentCall if it matches and removes the call from the
         * registry.
         */
        internal fun removeCall(account: Int, id: Long) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Removing call $id (current call id is ${currentCall?.inputGroupCall?.id})")
            }
            if (currentCall?.inputGroupCall?.id == id) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Current call is set to null")
                }
                currentCall = null
            }
            GroupCallsManager.getInstance(account).removeCall(id)
        }

        /**
         * Clears currentCall only when it is this call; the registry entry stays.
         */
        internal fun leaveCall(id: Long) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Leaving call $id (current call id is ${currentCall?.inputGroupCall?.id})")
            }
            if (currentCall?.inputGroupCall?.id == id) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Current call is set to null")
                }
                currentCall = null
            }
        }

        /**
         * Debug builds throw if another call is already current; release builds log and replace
         * it.
         */
        internal fun setCurrentCall(manager: GroupCallManager) {
            if (currentCall != null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Current call is already exists! Will be replaced!")
                }
                if (BuildVars.DEBUG_VERSION) {
                    throw RuntimeException("Inconsistent state! Setting current call, when it's already set! (current call id = ${currentCall?.inputGroupCall?.id}, new call id = ${manager.inputGroupCall.id})")
                }
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Changing current call to ${manager.inputGroupCall.id}...")
            }
            currentCall = manager
        }

        /**
         * Applies a full GetGroupCall result. Unlike onUpdate it never passes firstTime, so a call
         * discovered this way does not ring. The response's participants go to the participant
         * list for new and existing managers alike. A discarded call with no manager is ignored,
         * and one with a manager is torn down by updateGroupCall.
         */
        fun syncGroupCall(account: Int, groupCall: PhoneGroupCall, chatId: Long?) {
            @Suppress("KotlinConstantConditions")
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }
            val id = groupCall.call.id
            val manager = getActiveCallByCallId(account, id)
            if (manager == null && groupCall.call !is GroupCallDiscarded) {
                val newManager = GroupCallManager(
                    account,
                    InputGroupCall(id, groupCall.call.accessHash ?: 0L),
                    chatId
                )
                newManager.updateGroupCall(groupCall.call)
                putActiveCall(account, id, chatId, newManager)
                // For a new manager, the participant list is filled after registration.
                newManager.participants.updateGroupCallParticipants(groupCall.participants)
                return
            }
            if (manager != null) {
                manager.updateGroupCall(groupCall.call)
                manager.participants.updateGroupCallParticipants(groupCall.participants)
            }
        }

        /**
         * onComplete runs on the UI thread: true after a successful sync, false on any error.
         */
        fun loadGroupCallInfo(
            account: Int,
            classGuid: Int,
            inputGroupCall: InputGroupCall,
            chatId: Long?,
            onComplete: (Boolean) -> Unit
        ) {
            val reqId = ConnectionsManager.getInstance(account).sendRequest(GetGroupCall(inputGroupCall, 1)) { call: PhoneGroupCall?, _: RpcError? ->
                runOnUiThread {
                    if (call != null) {
                        syncGroupCall(account, call, chatId)
                        onComplete(true)
                    } else {
                        onComplete(false)
                    }
                }
            }
            // Bound to the caller's classGuid rather than to any manager's.
            ConnectionsManager.getInstance(account).bindRequestToGuid(reqId, classGuid)
        }

        /**
         * Loads the full chat or channel, stores it in MessagesController, and, if it references a
         * call, loads that call through loadGroupCallInfo. Peers that are neither chat nor
         * channel, and chats without a call, report false.
         */
        private fun fetchCallInfo(
            account: Int,
            classGuid: Int,
            peer: InputPeer,
            onResult: (Boolean) -> Unit
        ) {
            when (peer) {
                is InputPeerChannel -> {
                    val reqId = ConnectionsManager.getInstance(account).sendRequest(
                        GetFullChannel(InputChannelItem(peer.channelId, peer.accessHash))
                    ) { full: ChatFull?, _: RpcError? ->
                        val fullChat = full?.fullChat
                        MessagesController.getInstance(account).putChatFull(fullChat)
                        val call = (fullChat as? ChatFullItem)?.call
                        if (fullChat is ChatFullItem && call != null) {
                            // The full chat's id, not the peer's, becomes the manager's chatId.
                            loadGroupCallInfo(account, classGuid, call, fullChat.id, onResult)
                        } else {
                            onResult(false)
                        }
                    }
                    ConnectionsManager.getInstance(account).bindRequestToGuid(reqId, classGuid)
                }
                is InputPeerChat -> {
                    val reqId = ConnectionsManager.getInstance(account).sendRequest(
                        GetFullChat(peer.chatId)
                    ) { full: ChatFull?, _: RpcError? ->
                        val fullChat = full?.fullChat
                        MessagesController.getInstance(account).putChatFull(fullChat)
                        val call = (fullChat as? ChatFullItem)?.call
                        if (fullChat is ChatFullItem && call != null) {
                            loadGroupCallInfo(account, classGuid, call, fullChat.id, onResult)
                        } else {
                            onResult(false)
                        }
                    }
                    ConnectionsManager.getInstance(account).bindRequestToGuid(reqId, classGuid)
                }
                else -> {
                    onResult(false)
                }
            }
        }

        fun loadGroupCallForPeer(account: Int, classGuid: Int, peer: InputPeer) {
            fetchCallInfo(account, classGuid, peer) { }
        }

        /**
         * Sends CreateGroupCall for the peer with a fresh random int each time. On success the
         * updates are processed on the UI thread and the first UpdateGroupCall is looked up; its
         * call reuses a registered manager or gets a new one registered under the update's chat
         * id. A server error is reported straight from the request callback.
         */
        fun create(
            account: Int,
            classGuid: Int,
            inputPeer: InputPeer,
            flag: Boolean,
            onResult: (Response) -> Unit
        ) {
            VoIPService.getSharedInstance()?.declineIncomingCall(5, null)
            val request = CreateGroupCall(false, inputPeer, Random.nextInt(), null, null, flag)
            val reqId = ConnectionsManager.getInstance(account).sendRequest(request, { updates: Updates?, rpcError: RpcError? ->
                if (updates != null) {
                    runOnUiThread {
                        MessagesController.getInstance(account).processUpdates(updates, false)
                        // Only an UpdatesItem is searched; any other Updates shape gives
                        // InvalidUpdates.
                        val call = (updates as? UpdatesItem)?.updates?.firstOrNull { it is UpdateGroupCall } as? UpdateGroupCall
                        if (call != null) {
                            var manager = getActiveCallByCallId(account, call.call.id)
                            if (manager == null) {
                                manager = GroupCallManager(
                                    account,
                                    InputGroupCall(call.call.id, call.call.accessHash ?: 0L),
                                    call.chatId
                                )
                                putActiveCall(account, call.call.id, call.chatId, manager)
                            }
                            onResult(ok(manager))
                        } else {
                            onResult(error(CreateError.InvalidUpdates))
                        }
                    }
                } else if (rpcError != null) {
                    onResult(error(CreateError.ServerError(rpcError)))
                }
            }, 2)
            ConnectionsManager.getInstance(account).bindRequestToGuid(reqId, classGuid)
        }

    }

}
