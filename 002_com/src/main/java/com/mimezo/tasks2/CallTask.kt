/*
 * Runs one of six unrelated actions, picked by kind, on a value handed to extract, using the three
 * objects stored at construction as its context. Kind 0 flags whether a key's index differs
 * between two LongIntMaps, and kind 2 builds and starts the native engine for a one-to-one call
 * from the negotiated call and key data. Kind 1 starts the group call service and a native group
 * call instance, then links it to the GroupCall, and kind 3 moves a requested call into key
 * exchange and sends the accept request. Kind 4 and the fallback branch adjust panel offsets and
 * animate a LinearLayout in or out.
 */
package com.mimezo.tasks2

import com.mimezo.messenger.BuildVars
import android.animation.ValueAnimator
import android.content.Intent
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimezo.animation.Easings
import com.mimezo.animation.HeightUpdateListener
import com.mimezo.audio.CallAudioManager
import com.mimezo.call.CallAuthKey
import com.mimezo.call.CallController
import com.mimezo.groupcall4.CallInstance
import com.mimezo.call.CallKeys
import com.mimezo.call.CallPhase
import com.mimezo.call.CallPhaseRequested
import com.mimezo.call.CallResponseHandler
import com.mimezo.call.CallSessionData
import com.mimezo.call.StateActive
import com.mimezo.call.StateExchangingKeys
import com.mimezo.call.VideoModeOn
import com.mimezo.callbacks2.Extractor
import com.mimezo.calllogs.CallLogs
import com.mimezo.calls.CallConstants
import com.mimezo.calls.CameraFacing
import com.mimezo.calls.DeviceController
import com.mimezo.calls.VideoSource
import com.mimezo.calls.VideoState
import com.mimezo.callservice.CallServiceLog
import com.mimezo.collections.LongIntMap
import com.mimezo.groupcall.ConnectionStatus
import com.mimezo.groupcall.DefaultFrameHandler
import com.mimezo.groupcall.GroupCall
import com.mimezo.groupcall4.GroupCallInstance
import com.mimezo.groupcall.GroupCallListener
import com.mimezo.groupcall.GroupCallSession
import com.mimezo.groupcall.JoinConfig
import com.mimezo.listeners.AnimatorEndListener
import com.mimezo.core4.ToStringHelper
import com.mimezo.messenger.voip.Instance
import com.mimezo.messenger.voip.group.service.GroupCallService
import com.mimezo.messenger.voip.jni.NativeCallInstanceJni
import com.mimezo.messenger.voip.jni.NativeGroupCallInstanceJni
import com.mimezo.network.RequestManager
import com.mimezo.panels.PanelFragment
import com.mimezo.panels.PanelLayout
import com.mimezo.panels.PanelSheet
import com.mimezo.panels.PanelView
import com.mimezo.requests.AcceptCallRequest
import com.mimezo.schema.PhoneCall
import com.mimezo.schema.PhoneCallActive
import com.mimezo.schema.PhoneCallRef
import com.mimezo.schema.PhoneConnectionWebrtc
import com.mimezo.transitions.ViewSwapAction
import com.mimezo.ui.DisplayUtils
import com.mimezo.ui.FocusHelper
import com.mimezo.utils.DataSavingDefaults
import com.mimezo.utils.ViewMeasure
import java.io.File
import kotlin.math.max
import kotlin.math.min
import org.webrtc.ContextUtils
import org.webrtc.Logging

// Shared callback; [kind] selects which action runs on the received value.
class CallTask(
    val holder: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Extractor {
    /**
     * Each branch casts holder, first, second and x to fixed types, so a CallTask built with the
     * wrong objects for its kind throws ClassCastException here rather than at construction. Every
     * branch ends with Unit, so callers get no value back and see results only through the side
     * effects.
     */
    override fun extract(x: Any?): Any? {
        return when (kind) {
            0 -> {
                val oldIndices = holder as LongIntMap
                val newIndices = first as LongIntMap
                val changed = second as BooleanArray
                val key = x as Long
                // The code treats -1 as the marker for a key that is not in the map: it is passed
                // to both lookups and compared against below.
                val oldIndex = oldIndices.lookup(-1, key)
                val newIndex = newIndices.lookup(-1, key)
                // The flag is set when the key is absent from the old map or moved, for example
                // old index 2 and new index 3. It is never reset to false, so one shared
                // BooleanArray can gather changes over many keys.
                if (oldIndex == -1 || oldIndex != newIndex) {
                    changed[0] = true
                }
                Unit
            }
            2 -> {
                val call = holder as CallController
                val user = first as PhoneCall
                val gA = second as CallAuthKey
                val serverConfig = x as Instance.ServerConfig
                val messages = MessagesController.getInstance(call.account)
                val userSk = user as PhoneCallActive
                val infos = userSk.protocol.libraryVersions
                // A non-empty forced version from CallSettings overrides the peer protocol;
                // otherwise the first library version is taken, so the protocol must list at least
                // one entry.
                call.version = if (!TextUtils.isEmpty(CallSettings.callsForceVersion)) {
                    CallSettings.callsForceVersion
                } else {
                    infos[0] as String
                }
                // Any exception from the availability checks is caught and counted as false, which
                // then makes the matching Config flag below true.
                val hasAec = runCatching { AcousticEchoCanceler.isAvailable() }.getOrDefault(false)
                val hasNs = runCatching { NoiseSuppressor.isAvailable() }.getOrDefault(false)
                val prefs = MessagesController.getPreferences()
                var logPath: String? = ""
                // The detailed stats path is filled in only when the debug preference and
                // LOGS_ENABLED are both on. A missing log directory sets it to null; otherwise old
                // logs are trimmed to 20 before the per-call file name is built from the call id.
                if (prefs.getBoolean("dbg_dump_call_stats", false)) {
                    val callId = userSk.id
                    if (BuildVars.LOGS_ENABLED) {
                        val logDir = CallLogs.getLogsDir()
                        if (logDir == null) {
                            logPath = null
                        } else {
                            CallLogs.trimLogs(logDir, 20)
                            logPath = File(logDir, "${callId}_detailed_stats.jsonl.log").absolutePath
                        }
                    }
                }
                // Only calls marked debugEnabled get a debug log path, and only they turn on
                // verbose WebRTC logging on the next lines.
                val statsDumpPath: String? = if (userSk.debugEnabled) CallLogs.getDebugLogPath(userSk.id) else null
                if (userSk.debugEnabled) {
                    Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE)
                }
                val persistentState = File(call.context.cacheDir, "voip_persistent_state.json").absolutePath
                if (prefs.getBoolean("dbg_force_tcp_in_calls", false) && BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(call).warn("This call will use TCP protocol only, this may cause quality degradation.")
                }
                val endpointIds = ArrayList<Long>(userSk.connections.size)
                // Each connection is cast to PhoneConnectionWebrtc, so a connection of any other
                // type throws here. The endpoint's index records its position in the list.
                val endpoints = userSk.connections.mapIndexed { idx, conn ->
                    val c = conn as PhoneConnectionWebrtc
                    endpointIds.add(c.id)
                    val isTurn = conn is PhoneConnectionWebrtc
                    val endpoint = Instance.Endpoint(
                        isTurn,
                        c.id,
                        c.ip,
                        c.ipv6,
                        c.port,
                        c.turn,
                        c.stun,
                        c.username,
                        c.password,
                    )
                    endpoint.index = idx
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(call).debug("Created new endpoint: $endpoint")
                    }
                    endpoint
                }.toTypedArray()
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(call).debug("Creating native instance...")
                }
                call.connectionType = call.resolveConnectionType()
                val point = DisplayUtils.getScreenSize()
                // The min and max sides give a ratio that does not depend on orientation: a 1080
                // by 2400 screen passes 0.45 to the native instance whichever way it is held.
                val screenMin = min(point.x, point.y)
                val screenMax = max(point.x, point.y)
                val videoCapturer = call.videoMode
                // A capturer is handed to the native side only while video mode is on and its
                // source is Active; otherwise 0L is passed as the pointer below.
                val videoController: VideoSource? =
                    if (videoCapturer is VideoModeOn && videoCapturer.source().state == VideoState.Active) {
                        videoCapturer.source()
                    } else {
                        null
                    }
                val version = call.version
                // Controller timeouts are in milliseconds and the config wants seconds, so 30000
                // ms becomes 30.0.
                val connectTimeout = messages.callConnectTimeoutMs / 1000.0
                val packetTimeout = messages.callPacketTimeoutMs / 1000.0
                var dataSaving = prefs.getInt("VoipDataSaving", DataSavingDefaults.getDefault())
                // Setting 3 is resolved at call start: it becomes 1 when AppState reports data
                // saving is needed and 0 otherwise.
                if (dataSaving == 3) {
                    dataSaving = if (AppState.isDataSavingNeeded()) 1 else 0
                }
                val publicEndpoints = userSk.protocol.maxLayer
                val config = Instance.Config(
                    connectTimeout,
                    packetTimeout,
                    dataSaving,
                    userSk.p2pAllowed && !CallSettings.forceRelayCalls,
                    !hasAec || !serverConfig.useSystemAec,
                    !hasNs || !serverConfig.useSystemNs,
                    serverConfig.enableStunMarking,
                    CallLogs.getLogFilePath(userSk.id, false),
                    CallLogs.getLogFilePath(userSk.id, true),
                    logPath,
                    statsDumpPath,
                    publicEndpoints,
                )
                val protocol = call.connectionType
                // The encryption key carries the shared key bytes and whether this side placed the
                // call, both taken from the current session.
                val encryptionKeyData = Instance.EncryptionKey(gA.keyBytes, call.session.isOutgoing())
                val c = call.remoteSink
                // WebRTC's context must be initialized before the native instance is made, here
                // and in the group branch.
                ContextUtils.initialize(AppState.appContext)
                val instance = CallInstance(call)
                instance.nativePtr = NativeCallInstanceJni.nativeMakeInstance(
                    instance,
                    version,
                    config,
                    persistentState,
                    endpoints,
                    protocol,
                    encryptionKeyData,
                    c,
                    videoController?.nativePtr ?: 0L,
                    screenMin.toFloat() / screenMax,
                )
                // Output is disabled and the microphone muted before the state changes, so a call
                // that starts muted never sends audio.
                if (!call.microphoneEnabled) {
                    instance.disableOutput()
                    instance.nativeSetMuteMicrophone(true)
                }
                val incomingCall = CallSessionData(call.session.isOutgoing(), user, gA, instance)
                // The Active state wraps the new instance, and onInstanceStarted runs only after
                // that state is set.
                call.setState(StateActive(incomingCall), true)
                call.onInstanceStarted()
                Unit
            }
            1 -> {
                val groupCall = holder as GroupCall
                val videoInfo = first as JoinConfig?
                val callback = second as Extractor
                // The listener ties native group-call events to this GroupCall and to the callback
                // passed in as second.
                val host = GroupCallListener(groupCall, callback)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(groupCall).debug("Create group call instance for join (configuration = $videoInfo)...")
                }
                val account = groupCall.account
                if (BuildVars.LOGS_ENABLED) {
                    CallServiceLog.logger.debug("Starting group call service...")
                }
                val appContext = AppState.appContext
                // The service is started only when an app context exists, and the account goes
                // with it as an extra. Later, DeviceController uses the same context with a
                // non-null assertion.
                if (appContext != null) {
                    val intent = Intent(appContext, GroupCallService::class.java)
                    intent.putExtra("account", account)
                    appContext.startService(intent)
                }
                CallAudioManager.getInstance().bindCall(groupCall.audioSession)
                // When no log path is returned, an empty string is passed instead, because the
                // native call takes a non-null path.
                val logPath = CallLogs.getLogFilePath(groupCall.info.id, false) ?: ""
                val groupFlag = CallSettings.groupInstanceFlag
                ContextUtils.initialize(AppState.appContext)
                val w0 = GroupCallInstance(host)
                w0.nativePtr = NativeGroupCallInstanceJni.nativeMakeInstance(
                    w0,
                    CallConstants.groupCallVersion,
                    logPath,
                    CallSettings.groupInstanceOption,
                    0L,
                    false,
                    groupFlag,
                    true,
                )
                // A JoinConfig, when given, sets the microphone state first and starts outgoing
                // video only when it names a camera facing; FrontCamera selects the front camera.
                videoInfo?.let {
                    w0.setMicrophoneState(it.microphoneState)
                    it.cameraFacing?.let { cameraFacing ->
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(groupCall).debug("Enabling outgoing video...")
                        }
                        w0.startVideo(cameraFacing == CameraFacing.FrontCamera)
                    }
                }
                val camera = DeviceController(AppState.appContext!!)
                val provider = GroupCallSession(
                    w0,
                    camera,
                    DefaultFrameHandler,
                )
                // The session wraps the native instance, the camera controller and the default
                // frame handler, and it is attached to the GroupCall before the state callback is
                // wired and the instance reset.
                groupCall.setSession(provider)
                w0.stateCallback = CallbackTask(25, groupCall)
                val connectionState = RequestManager.getInstance(groupCall.account).getConnectionState()
                // Connection state 0 is reported as Disconnected, and any other value as
                // Connected.
                groupCall.setConnectionStatus(
                    if (connectionState == 0) ConnectionStatus.Disconnected else ConnectionStatus.Connected
                )
                if (BuildVars.LOGS_ENABLED) {
                    w0.logger().debug("Starting group call instance...")
                }
                w0.nativeResetGroupInstance(false, false)
                // The audio route from the JoinConfig is applied last, after the instance has been
                // reset.
                videoInfo?.let { CallAudioManager.getInstance().setAudioRoute(it.audioRoute) }
                Unit
            }
            3 -> {
                val call = holder as CallController
                val phase = first as CallPhase
                val callRef = second as PhoneCallRef
                val keys = x as CallKeys
                val phoneCall = call.session.getCall()
                // The current phase must be CallPhaseRequested, or this cast throws; its request
                // is carried into the key-exchange state.
                val request = (phase as CallPhaseRequested).request
                // The state changes before the accept request is sent, so a response handled by
                // CallResponseHandler finds the call already in key exchange.
                call.setState(StateExchangingKeys(phoneCall, request, keys), true)
                val requests = RequestManager.getInstance(call.account)
                val keyData = keys.keyData
                val protocol = CallController.createProtocol()
                // The pending request is registered with the controller through addRequest.
                call.addRequest(
                    requests.sendRequest(AcceptCallRequest(callRef, keyData, protocol), CallResponseHandler(call, 0), 2)
                )
                Unit
            }
            4 -> {
                val fragment = holder as PanelFragment
                val layout = first as PanelLayout
                val panelView: View = second as PanelView
                fragment.offset = x as Int
                // The tracker gets the view's translation minus the new offset: translationY 300
                // and offset 120 set offsetY to 180 before update recomputes it.
                val value = panelView.translationY - fragment.offset
                val tracker = layout.offsetTracker
                tracker.offsetY = value
                tracker.update()
                Unit
            }
            else -> {
                val call = holder as PanelSheet
                val track = first as View
                val container = second as LinearLayout
                val height = x as Int
                FocusHelper.clear(call)
                // The track is enabled for any positive height, and the container is meant to be
                // visible for heights below 4. So 0 shows the container with the track disabled, 2
                // shows it with the track enabled, and 5 hides it.
                track.isEnabled = height > 0
                val show = height < 4
                // Each direction acts only when the visibility differs from the target, so
                // repeated calls with the same height start no second animation.
                if (show && container.visibility != View.VISIBLE) {
                    val parent = container.parent as ViewGroup
                    val index = parent.indexOfChild(container)
                    // The target height is measured at the parent's inner width, at least 1 pixel,
                    // because a hidden container has no laid-out height.
                    val bottom = ViewMeasure.measureHeight(
                        container,
                        (parent.width - parent.paddingLeft - parent.paddingRight).coerceAtLeast(1),
                    )
                    // This local holder is a placeholder view that shadows the class property. It
                    // copies the container's margins, starts at zero height and takes the
                    // container's index in the parent.
                    val holder = View(container.context)
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    val paramsCopy = ViewGroup.MarginLayoutParams(params)
                    paramsCopy.height = 0
                    holder.layoutParams = paramsCopy
                    parent.addView(holder, index)
                    val runnable = ViewSwapAction(parent, holder, container, 3)
                    // Over 220 ms the placeholder's height grows from 0 to the measured height,
                    // and when the animator ends it runs ViewSwapAction with the parent,
                    // placeholder and container.
                    val animator = ValueAnimator.ofInt(0, bottom)
                    animator.interpolator = Easings.EASE_OUT
                    animator.duration = 220L
                    animator.addUpdateListener(HeightUpdateListener(holder, 1))
                    animator.addListener(AnimatorEndListener(11, runnable))
                    animator.start()
                } else if (!show && container.visibility == View.VISIBLE) {
                    val parent = container.parent as ViewGroup
                    val index = parent.indexOfChild(container)
                    // The current height is used when the container is laid out; otherwise it is
                    // measured the same way as when showing.
                    val size = container.height.takeIf { it > 0 } ?: ViewMeasure.measureHeight(
                        container,
                        (parent.width - parent.paddingLeft - parent.paddingRight).coerceAtLeast(1),
                    )
                    val holder = View(container.context)
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    val paramsCopy = ViewGroup.MarginLayoutParams(params)
                    // This placeholder is created at the container's full height and, together
                    // with the captured index and size, is handed to ViewSwapTask.
                    paramsCopy.height = size
                    holder.layoutParams = paramsCopy
                    val run = ViewSwapTask(container, parent, holder, index, size, 5)
                    // The container fades to zero alpha over 100 ms, and ViewSwapTask runs only as
                    // the end action, after the fade finishes.
                    container.animate().alpha(0.0f).setDuration(100L).setInterpolator(Easings.EASE_OUT).withEndAction(run).start()
                }
                Unit
            }
        }
    }
}
