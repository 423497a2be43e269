/*
 * Sits between a WebRTC video capturer and its real observer, forwarding the start, stop and frame
 * callbacks while replacing each frame's rotation. The correction is worked out once when capture
 * starts: the orientation reported by orientationMonitor minus the display rotation read at
 * construction. onFrameCaptured adds that correction to the frame's own rotation for front cameras
 * and subtracts it for rear ones.
 */
package com.mimezo.calls

import android.content.Context
import android.view.Surface
import android.view.WindowManager
import com.mimezo.calls.ui.SwitchTask
import com.mimezo.tasks.OrientationListener
import com.mimezo.tasks2.ProximitySensorHelper
import org.webrtc.CapturerObserver
import org.webrtc.VideoFrame

/** Wraps the supplied observer, rotating the video frame as specified by the display rotation. */
class RotatedCapturerObserver(
        context: Context,
        isFrontCamera: Boolean,
        val delegate: CapturerObserver
    ) : CapturerObserver {
        @Volatile var rotation = 0
        @Volatile var isFrontCamera = isFrontCamera
        @Volatile var deviceOrientation = 0
        val orientationMonitor: ProximitySensorHelper

        init {
            val displayRotation =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            deviceOrientation = when (displayRotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            orientationMonitor = ProximitySensorHelper(context, SwitchTask(11, this))
        }

        override fun onCapturerStarted(success: Boolean) {
            delegate.onCapturerStarted(success)
            // Example: an orientation of 90 with a display rotation of 0 gives (270 - 0 + 360) %
            // 360 = 270.
            if (success) {
                (orientationMonitor.listener as OrientationListener).enable()
                // Sensor orientation taken relative to the display rotation
                rotation = ((360 - orientationMonitor.orientation) % 360 - deviceOrientation + 360) % 360
            }
        }

        override fun onCapturerStopped() {
            delegate.onCapturerStopped()
            (orientationMonitor.listener as OrientationListener).disable()
        }

        override fun onFrameCaptured(frame: VideoFrame) {
            val original = frame.rotation
            val target = rotation

            if (target == 0) {
                delegate.onFrameCaptured(frame)
                return
            }

            // Example: an original rotation of 90 and a target of 270 give 0 for a front camera
            // and 180 for a rear one.
            val rotation: Int =
                if (isFrontCamera) (target + original) % 360
                else (original - target + 360) % 360
            if (rotation == original) {
                delegate.onFrameCaptured(frame)
                return
            }

            // The new frame shares the buffer, so it takes its own reference, which
            // rotatedFrame.release() gives back; the caller's frame keeps its own reference.
            frame.buffer.retain()
            val rotatedFrame = VideoFrame(frame.buffer, rotation, frame.timestampNs)
            delegate.onFrameCaptured(rotatedFrame)
            rotatedFrame.release()
        }
    }
