/*
 * Holds the settings for joining a group call and owns the native video capturer behind the pinned
 * source. changeVideoSource creates the capturer on the first non-null source. After that it only
 * makes the capturer active or inactive and switches cameras. destroyCapturerIfNeeded frees the
 * native handle. The capturer stays tied to the sink given at creation, and sinks passed later are
 * not used.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.voip.NativeInstance
import com.mimezo.messenger.voip.instance.NativeVideoCapturer
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource
import com.mimezo.messenger.voip.instance.NativeVideoStateType
import org.webrtc.VideoSink

data class JoinGroupCallConfiguration(
    var isMicrophoneEnabled: Boolean,
    var outputDevice: AudioDevice,
    var pinnedVideoSource: NativeVideoCapturerSource? = null,
    private var capturer: NativeVideoCapturer? = null,
) : Loggable {
    override val tag: String = "JoinGroupCallConfiguration"

    /**
     * pinnedVideoSource is left unchanged, so a later call with that source finds no capturer and
     * creates a new one.
     */
    fun destroyCapturerIfNeeded() {
        capturer?.address?.let {
            NativeInstance.destroyVideoCapturer(it)
        }

        capturer = null
    }

    fun changeVideoSource(sink: VideoSink, source: NativeVideoCapturerSource?) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Changing video source to $source (current pinned source is $pinnedVideoSource)")
        }

        // The same source, including null to null, changes nothing unless a non-null source has no capturer.
        if (source == pinnedVideoSource && (source == null || capturer != null)) {
            return
        }

        // With no capturer, null only records null. Any non-null source, not just the two cameras,
        // is handed to the native side.
        if (capturer == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Capturer is not exist...")
            }

            if (source != null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Creating video capturer...")
                }
                val address = NativeInstance.createVideoCapturer(sink, source.type)
                NativeInstance.setVideoStateCapturer(address,
                    NativeVideoStateType.Active.type)
                capturer = NativeVideoCapturer(address, source)
            }

            pinnedVideoSource = source
            return
        }

        // Example: going Front, then null, then Back makes the capturer inactive. It is then
        // reactivated because the pinned source was null, and switched to the back camera.
        when (source) {
            null -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Deactivating camera...")
                }
                NativeInstance.setVideoStateCapturer(capturer!!.address,
                    NativeVideoStateType.Inactive.type)
            }

            NativeVideoCapturerSource.FrontCamera, NativeVideoCapturerSource.BackCamera -> {
                if (pinnedVideoSource == null) {
                    NativeInstance.setVideoStateCapturer(capturer!!.address,
                        NativeVideoStateType.Active.type)
                }

                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Changing camera source to $source")
                }
                NativeInstance.switchCameraCapturer(capturer!!.address,
                    source == NativeVideoCapturerSource.FrontCamera)
            }

            else -> throw Exception("Unsupported NativeVideoCapturerSource $source")
        }

        pinnedVideoSource = source
    }
}
