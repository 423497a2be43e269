/*
 * Wraps a native group-call instance and keeps three things on the Kotlin side: the outgoing video
 * state, the microphone flag and a map of incoming video sinks for each participant endpoint.
 * Outgoing video moves between Inactive, Active and Suspended through enableOutgoingVideo,
 * suspendOutgoingVideo and switchOutgoingVideo, and each of these records the new state through
 * updateOutgoingVideoState after calling the native layer. addRemoteSink registers one native
 * incoming output per endpoint, and removeRemoteSink or close releases it. The companion make
 * routes native callbacks to a Callbacks implementation, sends their answers back into the native
 * instance, and can start outgoing video with a capturer created beforehand.
 */
package com.mimezo.messenger.voip.group.instance

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.voip.NativeInstance
import com.mimezo.messenger.voip.instance.CallConnectionState
import com.mimezo.messenger.voip.instance.NativeVideoCapturer
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource
import com.mimezo.messenger.voip.instance.NativeVideoSink
import com.mimezo.messenger.voip.instance.NativeVideoStateType
import com.mimezo.messenger.voip.instance.OutgoingVideoState
import com.mimezo.messenger.voip.instance.ProxyVideoSink
import com.mimezo.messenger.voip.instance.VideoQuality
import com.mimezo.messenger.voip.instance.VideoSinkHolder
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.then
import org.webrtc.VideoSink

/**
 * The state held here mirrors what was last sent to the native instance, and none of it is read
 * back from native code, so calls made directly on native bypass these fields.
 */
class GroupCallInstance(
    val native: NativeInstance,
) : AutoCloseable, Loggable {

    /**
     * Set once by close so that repeated close calls do nothing; no other method reads it.
     */
    var closed = false

    override val tag: String = "GroupCallInstance"

    /**
     * Callers can read it, but it changes only through updateOutgoingVideoState, which every
     * transition below uses.
     */
    var outgoingVideoState: OutgoingVideoState = OutgoingVideoState.Inactive
        private set

    /**
     * Keyed by endpoint id; each holder pairs the proxy sink that receives frames with the native
     * output handle that must be removed on release.
     */
    val remoteSinks = mutableMapOf<String, VideoSinkHolder>()

    /**
     * Holds the last value passed to setMicrophoneEnabled; it starts false and is updated only
     * after the native mute call returns.
     */
    var isMicrophoneEnabled: Boolean = false
        private set

    /**
     * Set the enabled state of microphone
     * @param enabled True to enable microphone, otherwise false
     */
    fun setMicrophoneEnabled(enabled: Boolean) {
        // The thread check runs only in debug builds; release builds skip it, so a call off the UI
        // thread goes unnoticed there.
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing microphone enabled: $enabled")
        }
        // The native call takes a mute flag, so the value is inverted: enabled = true sends mute =
        // false.
        native.setMuteMicrophone(!enabled)
        isMicrophoneEnabled = enabled
    }

    /**
     * Enable outgoing video
     * @param front True to use front camera by default, otherwise use back camera
     */
    fun enableOutgoingVideo(
        front: Boolean? = null,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // A null front means the front camera; front = false picks BackCamera and front = true
        // picks FrontCamera.
        val source =
            front?.let { if (it) NativeVideoCapturerSource.FrontCamera else NativeVideoCapturerSource.BackCamera }
                ?: NativeVideoCapturerSource.FrontCamera
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Enabling outgoing video with source = $source")
        }
        // Inactive builds a new capturer, Active only switches cameras when the requested source
        // differs, and Suspended reactivates the capturer it kept.
        when (val state = outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The video is inactive. Activating video...")
                }
                // The proxy sink is created without a target and handed to the native capturer; it
                // is then stored in the Active state alongside the capturer.
                val proxyVideoSink = ProxyVideoSink()
                val videoCapturer = NativeVideoCapturer(
                    address = NativeInstance.createVideoCapturer(
                        proxyVideoSink,
                        source.type,
                    ),
                    source = source,
                )
                native.setupOutgoingVideoCreated(videoCapturer.address)
                // The camera is switched on native directly because outgoingVideoState is still
                // Inactive at this point, and switchCamera would only log and do nothing.
                if (source != NativeVideoCapturerSource.FrontCamera) {
                    native.switchCamera(/* front = */ false)
                }
                updateOutgoingVideoState(
                    OutgoingVideoState.Active(
                        sink = proxyVideoSink,
                        capturer = videoCapturer,
                        screensharing = false,
                    ),
                )
            }

            is OutgoingVideoState.Active -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The video is active!")
                }
                // Example: Active with FrontCamera and front = false gives BackCamera, so
                // switchCamera(false) runs; an equal source leaves everything untouched, including
                // the state.
                if (source != state.capturer.source) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Switching camera to $source")
                    }
                    switchCamera(front = source == NativeVideoCapturerSource.FrontCamera)
                    // The capturer's source is changed in place and the same state object is
                    // stored again, so the Active instance is not replaced.
                    state.capturer.source = source
                    updateOutgoingVideoState(state)
                }
            }

            is OutgoingVideoState.Suspended -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The video is suspended. Activating video...")
                }
                // The suspended capturer is reactivated and registered again rather than
                // recreated, reusing the sink and capturer that suspendOutgoingVideo kept.
                native.activateVideoCapturer(state.capturer.address)
                native.setupOutgoingVideoCreated(state.capturer.address)
                // switchCamera still sees the Suspended state here, because the Active state is
                // stored only afterwards.
                if (source != state.capturer.source) {
                    switchCamera(front = source == NativeVideoCapturerSource.FrontCamera)
                }
                state.capturer.source = source
                // The sink and the screensharing flag carry over from the suspended state
                // unchanged.
                updateOutgoingVideoState(
                    OutgoingVideoState.Active(
                        sink = state.sink,
                        capturer = state.capturer,
                        screensharing = state.screensharing,
                    ),
                )
            }
        }
    }

    /**
     * Suspends active outgoing video
     */
    fun suspendOutgoingVideo() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // Only Active changes anything; Inactive and Suspended just log a warning, so a repeated
        // suspend has no further effect.
        when (val state = outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Suspend outgoing video were invoked, but the video is inactive.")
                }
            }

            is OutgoingVideoState.Suspended -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Suspend outgoing video were invoked, but the video is already suspended.")
                }
            }

            is OutgoingVideoState.Active -> {
                // The group instance and the capturer both receive the Inactive video state type;
                // the capturer and sink are kept in Suspended rather than released, so
                // enableOutgoingVideo can resume them.
                val videoStateType = NativeVideoStateType.Inactive
                native.setVideoState(videoStateType.type)
                NativeInstance.setVideoStateCapturer(state.capturer.address, videoStateType.type)
                updateOutgoingVideoState(
                    OutgoingVideoState.Suspended(
                        sink = state.sink,
                        capturer = state.capturer,
                        screensharing = state.screensharing,
                    ),
                )
            }
        }
    }

    /**
     * Switching outgoing video to another camera
     */
    fun switchOutgoingVideo() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Switching outgoing video...")
        }
        // Inactive starts the front camera; otherwise the current source is flipped: FrontCamera
        // passes front = false, and any other source, Screen included, passes front = true.
        when (val state = outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                enableOutgoingVideo(front = true)
            }

            is OutgoingVideoState.Created -> {
                enableOutgoingVideo(front = state.capturer.source != NativeVideoCapturerSource.FrontCamera)
            }
        }
    }

    /**
     * This is the only writer of outgoingVideoState; it stores the state without touching the
     * native instance, so callers make the matching native calls themselves.
     */
    fun updateOutgoingVideoState(state: OutgoingVideoState) {
        outgoingVideoState = state
    }

    /**
     * Starts outgoing video with an already created capturer, as make does when given one; unlike
     * the camera overload it ignores the current state and always stores a fresh Active state with
     * a new targetless ProxyVideoSink, then activates and registers the capturer natively.
     */
    fun enableOutgoingVideo(
        capturer: NativeVideoCapturer,
        screensharing: Boolean,
    ) {
        updateOutgoingVideoState(
            OutgoingVideoState.Active(
                sink = ProxyVideoSink(),
                capturer = capturer,
                screensharing = screensharing,
            ),
        )

        native.activateVideoCapturer(capturer.address)
        native.setupOutgoingVideoCreated(capturer.address)
    }

    /**
     * Sets listeners for Call State
     */
    fun setOnStateUpdatedListener(callback: (callState: CallConnectionState) -> Unit) {
        // The second argument of the native listener is dropped; only the integer state is
        // converted through CallConnectionState.fromInt.
        native.setOnStateUpdatedListener { state, _ ->
            callback.invoke(CallConnectionState.fromInt(state))
        }
    }

    /**
     * The payload reaches native code unchanged; with logs enabled it is written to the log in
     * full.
     */
    fun setJoinResponsePayload(payload: String) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("setJoinResponsePayload(payload = $payload)")
        }
        native.setJoinResponsePayload(payload)
    }

    fun setVolume(
        ssrc: Int,
        volume: Double,
    ) = native.setVolume(ssrc, volume)

    fun setNoiseSuppression(enabled: Boolean) =
        native.setNoiseSuppressionEnabled(/* enabled = */ enabled)

    fun start() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Starting group call instance...")
        }
        // Both flags are false, so this reset neither applies the current audio state nor
        // disconnects.
        native.resetGroupInstance(/* setCurrentAudioState = */ false, /* disconnect = */ false)
    }

    fun setAudioOutputGainControlEnabled(enabled: Boolean) =
        native.setAudioOutputGainControlEnabled(/* enabled = */ enabled)

    fun setEchoCancellationStrength(strength: Int) =
        native.setEchoCancellationStrength(/* strength = */ strength)

    // Video

    fun addIncomingVideoOutput(
        quality: VideoQuality,
        endpointId: String,
        sourceGroups: Array<NativeInstance.SsrcGroup>,
        remoteSink: VideoSink,
    ): NativeVideoSink {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d(
                "addIncomingVideoOutput(quality = ${quality.quality}, " +
                    "endpointId = $endpointId, " +
                    "sourceGroups = $sourceGroups, " +
                    "remoteSink = $remoteSink)",
            )
        }
        // Wraps the address returned by native code; it must be released through
        // removeIncomingVideoOutput, as removeRemoteSink and close do.
        return NativeVideoSink(
            address = native.addIncomingVideoOutput(
                /* quality = */ quality.quality,
                /* endpointId = */ endpointId,
                /* groups = */ sourceGroups,
                /* sink = */ remoteSink,
            ),
        )
    }

    fun addRemoteSink(
        endpointId: String, sourceGroups: Array<NativeInstance.SsrcGroup>, sink: VideoSink,
    ): Boolean {
        // A known endpoint returns false with no native call, so each endpoint holds at most one
        // native output.
        if (remoteSinks.containsKey(endpointId)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Video sink is already added for this participant!")
            }
            return false
        }

        if (remoteSinks[endpointId] == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Creating new incoming video output.")
            }
            // Wrapping the caller's sink in a proxy lets changeRemoteSinkLocally retarget frames
            // later without registering a new native output.
            val proxy = ProxyVideoSink(sink)

            // The starting quality is Small when low resolution is forced and Medium otherwise;
            // full starts false until requestFullScreen changes it.
            remoteSinks[endpointId] = VideoSinkHolder(
                sink = proxy,
                nativeSink = addIncomingVideoOutput(
                    quality = if (SharedConfig.groupcallsForceLowResolution) VideoQuality.Small else VideoQuality.Medium,
                    endpointId = endpointId,
                    sourceGroups = sourceGroups,
                    remoteSink = proxy,
                ),
                full = false,
            )
        }

        return true
    }

    fun removeIncomingVideoOutput(sink: NativeVideoSink) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("removeIncomingVideoOutput(sink = ${sink.address})")
        }
        native.removeIncomingVideoOutput(/* nativeSink = */ sink.address)
    }

    fun requestFullScreen(endpointId: String, full: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.w("Change quality for $endpointId to Full = $full")
        }

        // With low resolution forced, the native quality stays as addRemoteSink set it, yet the
        // holder's full flag below is still updated; for an unknown endpoint the native call still
        // runs but no flag changes.
        if (!SharedConfig.groupcallsForceLowResolution) {
            // full = true sends Full quality; otherwise the elvis falls back to Medium whenever
            // then yields null.
            native.setVideoEndpointQuality(
                /* endpoint = */ endpointId,
                /* quality = */ full.then(VideoQuality.Full.quality)
                    ?: VideoQuality.Medium.quality,
            )
        }

        remoteSinks[endpointId]?.let { it.full = full }
    }

    fun switchCamera(front: Boolean) {
        // Acts only when the outgoing state is a Created one; Inactive only logs, and any other
        // state is ignored.
        when (outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Unable to switch camera, because outgoing video in wrong state.")
                }
            }

            is OutgoingVideoState.Created -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Switching camera to front = $front")
                }
                native.switchCamera(front)
            }
        }
    }

    fun changeRemoteSinkLocally(endpointId: String, sink: VideoSink) {
        // Only the proxy's target is swapped; the native output and its quality stay as they were,
        // and an unknown endpoint is ignored.
        remoteSinks[endpointId]?.sink?.switch(sink)
    }

    fun removeRemoteSink(endpointId: String) {
        // The map entry is removed first and the native output is released only if an entry
        // existed, so a second call does nothing.
        remoteSinks.remove(endpointId)?.let { removeIncomingVideoOutput(it.nativeSink) }
    }

    override fun close() {
        // The flag is set before anything is released, so a repeated or re-entrant close returns
        // at once.
        if (closed) return
        closed = true

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Invoke: stopGroup()")
        }

        // Every incoming native output is released before stopGroup, and the map is cleared so
        // later removeRemoteSink calls find nothing to release.
        remoteSinks.forEach { (_, sinkHolder) ->
            removeIncomingVideoOutput(sinkHolder.nativeSink)
        }
        remoteSinks.clear()

        native.stopGroup()
    }

    companion object {
        /**
         * Builds a capturer whose source is Screen, passing a fresh proxy sink to native creation;
         * the result can be given to make, whose second overload then starts outgoing video with
         * it.
         */
        fun createScreenCapturer(): NativeVideoCapturer {
            val proxyVideoSink = ProxyVideoSink()
            val source = NativeVideoCapturerSource.Screen

            return NativeVideoCapturer(
                address = NativeInstance.createVideoCapturer(
                    proxyVideoSink,
                    source.type,
                ),
                source = source,
            )
        }

        fun make(
            logPath: String,
            capturer: NativeVideoCapturer?,
            screensharing: Boolean,
            enableAudio: Boolean,
            enableNoiseSuppression: Boolean,
            callback: NativeInstance.PayloadCallback,
            audioLevelsCallback: NativeInstance.AudioLevelsCallback,
            videoSourcesCallback: NativeInstance.VideoSourcesCallback,
            requestBroadcastPartCallback: NativeInstance.RequestBroadcastPartCallback,
            cancelRequestBroadcastPartCallback: NativeInstance.RequestBroadcastPartCallback,
            requestCurrentTimeCallback: NativeInstance.RequestCurrentTimeCallback,
        ): NativeInstance {
            // A null capturer is passed as address 0L; every callback is handed to makeGroup as
            // given.
            return NativeInstance.makeGroup(
                /* logPath = */ logPath,
                /* videoCapturer = */ capturer?.address ?: 0L,
                /* screencast = */ screensharing,
                /* enableDropUnsentPackets = */ enableAudio,
                /* enableNoiseSuppression = */ enableNoiseSuppression,
                /* callback = */ callback,
                /* audioLevelsCallback = */ audioLevelsCallback,
                /* videoSourcesCallback = */ videoSourcesCallback,
                /* requestBroadcastPartCallback = */ requestBroadcastPartCallback,
                /* cancelRequestBroadcastPartCallback = */ cancelRequestBroadcastPartCallback,
                /* requestCurrentTimeCallback = */ requestCurrentTimeCallback,
            )
        }

        fun make(
            logPath: String,
            capturer: NativeVideoCapturer?,
            screensharing: Boolean,
            enableAudio: Boolean,
            enableNoiseSuppression: Boolean,
            callbacks: Callbacks,
        ): GroupCallInstance {
            // The lambdas below read instance, which is assigned only in the first also block, so
            // they rely on native code not invoking them during makeGroup; an earlier access would
            // throw UninitializedPropertyAccessException.
            lateinit var instance: GroupCallInstance
            val nativeInstance = make(
                /* logPath = */ logPath,
                /* capturer = */ capturer,
                /* screensharing = */ screensharing,
                /* enableAudio = */ enableAudio,
                /* enableNoiseSuppression = */ enableNoiseSuppression,
                /* callback = */ { ssrc, value ->
                    if (BuildVars.LOGS_ENABLED) {
                        instance.loggerWrapper.d("onPayloadReady(ssrc = $ssrc, value = $value)")
                    }
                    callbacks.onPayloadReady(ssrc, value)
                },
                audioLevelsCallback = { sources, levels, voice ->
                    callbacks.onAudioLevelsChanged(sources, levels, voice)
                },
                videoSourcesCallback = { endpointId, ssrcs ->
                    if (BuildVars.LOGS_ENABLED) {
                        // Native code supplies an endpoint id and ssrcs; the Callbacks
                        // implementation answers through its callback, and those ssrcs go to
                        // onMediaDescriptionAvailable together with the same endpoint id.
                        instance.loggerWrapper.d("unknownParticipantsCallback(ssrcs = ${ssrcs.contentToString()})")
                    }
                    callbacks.onUnknownParticipants(
                        ssrcs = ssrcs,
                        callback = { newSsrcs ->
                            if (BuildVars.LOGS_ENABLED) {
                                instance.loggerWrapper.d("Invoke: onMediaDescriptionAvailable(ssrcs = ${newSsrcs.contentToString()})")
                            }
                            instance.native.onMediaDescriptionAvailable(
                                /* task = */ endpointId,
                                /* ssrcs = */ newSsrcs,
                            )
                        },
                    )
                },
                requestBroadcastPartCallback = { timestamp, duration, videoChannel, quality ->
                    if (BuildVars.LOGS_ENABLED) {
                        instance.loggerWrapper.d("requestBroadcastPartCallback(timestamp = $timestamp, duration = $duration, videoChannel = $videoChannel, quality = $quality)")
                    }
                    callbacks.requestBroadcastPartCallback(timestamp, duration, videoChannel, quality)
                },
                cancelRequestBroadcastPartCallback = { timestamp, duration, videoChannel, quality ->
                    if (BuildVars.LOGS_ENABLED) {
                        instance.loggerWrapper.d("cancelRequestBroadcastPartCallback(timestamp = $timestamp, duration = $duration, videoChannel = $videoChannel, quality = $quality)")
                    }
                    callbacks.cancelRequestBroadcastPartCallback(timestamp, duration, videoChannel, quality)
                },
                requestCurrentTimeCallback = { taskId ->
                    if (BuildVars.LOGS_ENABLED) instance.loggerWrapper.d("requestCurrentTimeCallback()")
                    callbacks.requestCurrentTimeCallback { time ->
                        if (BuildVars.LOGS_ENABLED) {
                            instance.loggerWrapper.d("Invoke: onRequestTimeComplete(time = $time)")
                        }
                        // The taskId captured from the native request is paired with the time the
                        // callbacks supply, so the answer reaches native code tied to its request.
                        instance.native.onRequestTimeComplete(taskId, time)
                    }
                },
            )

            // instance is assigned before outgoing video starts, so any callback triggered from
            // enableOutgoingVideo already finds it.
            return GroupCallInstance(nativeInstance).also { instance = it }
                .also {
                    // The capturer's address was already given to makeGroup; here it is also
                    // activated, registered and stored as Active.
                    if (capturer != null) {
                        it.enableOutgoingVideo(
                            capturer = capturer,
                            screensharing = screensharing,
                        )
                    }
                }
        }
    }

    /**
     * Implementations must provide onPayloadReady, onUnknownParticipants and
     * requestCurrentTimeCallback; the other three have empty defaults, so ignoring audio levels or
     * broadcast part requests needs no code.
     */
    interface Callbacks {

        fun onPayloadReady(ssrc: Int, payload: String)

        /**
         * The callback must be invoked with the ssrcs to describe; this is the only path by which
         * make passes a media description to native code for that request.
         */
        fun onUnknownParticipants(ssrcs: IntArray, callback: (IntArray) -> Unit)

        fun onAudioLevelsChanged(
            sources: IntArray,
            levels: FloatArray,
            voice: BooleanArray,
        ) {}

        fun requestBroadcastPartCallback(
            time: Long,
            duration: Long,
            videoChannel: Int,
            quality: Int,
        ) {}

        fun cancelRequestBroadcastPartCallback(
            time: Long,
            duration: Long,
            videoChannel: Int,
            quality: Int,
        ) {}

        /**
         * The callback must receive the current time, which make forwards to the native instance
         * together with the request's task id.
         */
        fun requestCurrentTimeCallback(callback: (time: Long) -> Unit)
    }
}
