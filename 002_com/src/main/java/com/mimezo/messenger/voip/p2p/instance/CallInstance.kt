/*
 * Wraps a native call engine and mirrors on the Kotlin side the state that the engine does not
 * report back: outgoing video, the remote peer's microphone and video, and local microphone mute.
 * The companion's make builds the native instance, routing audio levels to the callbacks, and the
 * init block registers the remaining listeners. Outgoing video moves between Inactive states and
 * Active, which holds the sink. The video methods drive the native setup and video-state calls and
 * then record the result through updateOutgoingVideoState. Most video methods check the UI thread
 * in debug builds. close stops the native instance once.
 */
package com.mimezo.messenger.voip.p2p.instance

import android.text.TextUtils
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.voip.Instance
import com.mimezo.messenger.voip.NativeInstance
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource
import com.mimezo.messenger.voip.instance.NativeVideoStateType
import com.mimezo.messenger.voip.instance.ProxyVideoSink
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

class CallInstance(
    private val native: NativeInstance,
    callbacks: Callbacks,
    val remoteProxyVideoSink: ProxyVideoSink
) : AutoCloseable, Loggable {
    companion object : Loggable {
        override val tag = "CallInstance"

        /**
         * Creates a native instance with the provided parameters and wraps it into a [CallInstance].
         */
        fun make(
            version: String,
            config: Instance.Config,
            persistentStateFilePath: String,
            endpoints: Array<Instance.Endpoint>,
            networkType: Int,
            key: Instance.EncryptionKey?,
            remoteSink: ProxyVideoSink,
            callId: Long,
            callbacks: Callbacks,
        ): CallInstance {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d(
                    "CallInstance.make(version = $version, config = $config, " +
                        "networkType = $networkType)"
                )
            }
            // Audio levels reach the callbacks only through this lambda, because Callbacks' other
            // listener interfaces are registered in init instead.
            val native = Instance.makeInstance(
                version,
                config,
                persistentStateFilePath,
                endpoints,
                null,
                networkType,
                key,
                remoteSink,
                callId
            ) { levels, energies, voiced ->
                callbacks.onAudioLevelsChanged(levels, energies, voiced)
            }

            // The same remoteSink handed to the native instance is exposed as
            // remoteProxyVideoSink, so callers render remote video from the sink the engine writes
            // into.
            return CallInstance(native, callbacks = callbacks, remoteProxyVideoSink = remoteSink)
        }


        /**
         * Returns the forced calls version if one is set, otherwise the first of [versions].
         */
        fun chooseCallsVersion(
            versions: ArrayList<String>
        ): String {
            // With no forced version set, an empty versions list makes versions[0] throw
            // IndexOutOfBoundsException.
            return if (!TextUtils.isEmpty(SharedConfig.callsForceVersion)) {
                SharedConfig.callsForceVersion
            } else {
                versions[0]
            }
        }

    }

    /**
     * Every state carries front, so the camera direction survives moving to Idle, to
     * WaitingForPermission or to screensharing.
     */
    sealed interface OutgoingVideoState {
        val front: Boolean

        sealed interface Inactive : OutgoingVideoState {
            data class Idle(override val front: Boolean) : Inactive
            data class WaitingForPermission(override val front: Boolean) : Inactive
        }

        /**
         * State used when the outgoing video is already created.
         */
        sealed interface Created : OutgoingVideoState {
            val sink: ProxyVideoSink
            val screensharing: Boolean
        }

        /**
         * Active is the only Created subtype here, so a when over Inactive and Active is
         * exhaustive.
         */
        data class Active(
            override val sink: ProxyVideoSink,
            override val screensharing: Boolean,
            override val front: Boolean
        ) : Created

    }

    override val tag = "CallInstance"
    /**
     * Checked by close so that native.stop is called at most once.
     */
    var closed = false
    var outgoingVideoState: OutgoingVideoState = OutgoingVideoState.Inactive.Idle(true)
        private set
    /**
     * Raw video state from the remote-media listener; it stays 0 until the first update arrives.
     */
    var remoteVideoState = 0
        private set
    var remoteMicMuted = false
        private set
    /**
     * Read from the native instance once, when this object is constructed.
     */
    val preferredRelayId = native.preferredRelayId

    /**
     * Only forwards the switch to the native instance; the caller records the new front value in
     * outgoingVideoState.
     */
    private fun switchCamera(front: Boolean) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when (val outgoingVideoState = this.outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Unable to switch camera, because outgoing video in wrong state.")
                }
                return
            }

            is OutgoingVideoState.Created -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Switching camera to front = $front")
                }
                native.switchCamera(front)
            }
        }
    }

    fun activatePresentation() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.w("Activating presentation")
        }

        // A fresh sink is created for each activation, and the Screen source replaces whatever
        // capturer was set up before, while front keeps the last camera direction.
        ProxyVideoSink().let {
            native.setupOutgoingVideo(it, NativeVideoCapturerSource.Screen.type)
            native.setVideoState(NativeVideoStateType.Active.type)
            updateOutgoingVideoState(
                OutgoingVideoState.Active(
                    sink = it,
                    screensharing = true,
                    front = outgoingVideoState.front
                )
            )
        }
    }

    /**
     * Removes instance of the outgoing video.
     */
    fun clearOutgoingVideo() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // From Created, the native video state is set inactive before the capturer is cleared.
        when (val outgoingVideoState = this.outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Clear outgoing video were invoked, but the video is inactive.")
                }
            }

            is OutgoingVideoState.Created -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Clear video capturer.")
                }
                native.setVideoState(NativeVideoStateType.Inactive.type)
                native.clearVideoCapturer()
            }
        }

        // Both branches end in Idle, so a WaitingForPermission state is also reset here, with
        // front kept.
        updateOutgoingVideoState(OutgoingVideoState.Inactive.Idle(front = outgoingVideoState.front))
    }

    /**
     * Enable outgoing video.
     *
     * @param front - whether to enable front camera?
     * `null` — don't switch the camera if the video is already active
     */
    fun enableOutgoingVideo(front: Boolean?) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // A null front starts the front camera when the video is inactive, and the state's front
        // field records that camera.
        val cameraSource = when (front) {
            false -> NativeVideoCapturerSource.BackCamera
            else -> NativeVideoCapturerSource.FrontCamera
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Enabling outgoing video with source = $cameraSource")
        }
        val outgoingVideoState = outgoingVideoState
        // The Active branch covers every Created state, because Active is the only implementation.
        when (outgoingVideoState) {
            is OutgoingVideoState.Inactive -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The video is inactive. Activating video...")
                }
                val videoSink = ProxyVideoSink()
                native.setupOutgoingVideo(videoSink, cameraSource.type)
                native.setVideoState(NativeVideoStateType.Active.type)
                updateOutgoingVideoState(
                    OutgoingVideoState.Active(
                        sink = videoSink,
                        screensharing = false,
                        front = front != false,
                    )
                )

            }

            is OutgoingVideoState.Active -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("The video is active!")
                }
                // With video already running, a null front returns here and leaves both the native
                // side and the state unchanged.
                front ?: return

                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Switching camera to $cameraSource")
                }
                switchCamera(front)
                // copy keeps the existing sink and screensharing flag and only updates the camera
                // direction.
                updateOutgoingVideoState(outgoingVideoState.copy(front = front))
            }
        }
    }

    fun switchOutgoingVideo() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Switching outgoing video...")
        }
        // Flips the recorded direction: with front true this calls enableOutgoingVideo(false),
        // which starts the back camera if video is inactive or switches to it if video is active.
        enableOutgoingVideo(front = !outgoingVideoState.front)
    }

    fun onSignalingDataReceive(data: ByteArray) {
        native.onSignalingDataReceive(data)
    }

    fun setNetworkType(networkType: Int) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing network type to $networkType")
        }
        native.setNetworkType(networkType)
    }

    fun setAudioOutputGainControlEnabled(enabled: Boolean) {
        native.setAudioOutputGainControlEnabled(enabled)
    }

    fun setEchoCancellationStrength(strength: Int) {
        native.setEchoCancellationStrength(strength)
    }

    /**
     * Reflects only the last setMuteMicrophone call and starts as true; it is never read back from
     * the native instance.
     */
    var isMicrophoneEnabled = true
        private set

    fun setMuteMicrophone(mute: Boolean) {
        isMicrophoneEnabled = !mute
        native.setMuteMicrophone(mute)
    }

    /**
     * Repeated calls return early, so close is idempotent.
     */
    override fun close() {
        if (closed) return
        closed = true
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Invoke: stop()")
        }
        native.stop()
    }

    /**
     * Combines the four native listener interfaces with the audio-level hook that make wires in.
     */
    interface Callbacks : Instance.OnStateUpdatedListener,
        Instance.OnSignalBarsUpdatedListener,
        Instance.OnSignalingDataListener,
        Instance.OnRemoteMediaStateUpdatedListener {
        fun onAudioLevelsChanged(levels: IntArray, energies: FloatArray, voiced: BooleanArray)
    }

    init {
        native.setOnStateUpdatedListener(callbacks)
        native.setOnSignalBarsUpdatedListener(callbacks)
        native.setOnSignalDataListener(callbacks)
        native.setOnRemoteMediaStateUpdatedListener(callbacks)

        // Registered after the plain callbacks registration, so that remote media updates pass
        // through this wrapper. It refreshes the cached fields before forwarding. For example,
        // micState 0 sets remoteMicMuted to true, and any other value sets it to false.
        native.setOnRemoteMediaStateUpdatedListener { micState, videoState ->
            remoteMicMuted = micState == 0
            remoteVideoState = videoState
            callbacks.onMediaStateUpdated(micState, videoState)
        }
    }

    /**
     * Changes only the Kotlin-side state and makes no native call; callers must have already
     * applied the matching native change.
     */
    fun updateOutgoingVideoState(value: OutgoingVideoState) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.w("update video state from $outgoingVideoState to $value")
        }
        outgoingVideoState = value
    }

    fun setNoiseSuppression(enabled: Boolean) {
        native.setNoiseSuppressionEnabled(enabled)
    }

    /**
     * Records that presentation is waiting for permission, keeping front, without calling the
     * native instance; activatePresentation is the call that later starts screen capture.
     */
    fun presentationWaitingForPermission() {
        updateOutgoingVideoState(
            OutgoingVideoState.Inactive.WaitingForPermission(outgoingVideoState.front)
        )
    }
}
