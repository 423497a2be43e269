/*
 * Offers static MediaRecorder attach and detach entry points for a WebRTC CameraVideoCapturer;
 * neither reads its arguments, so callers get an UnsupportedOperationException whatever is passed,
 * null included.
 */
package com.mimezo.webrtc;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public abstract class CameraRecorderHelper
{
    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    public static void addMediaRecorder(final CameraVideoCapturer cameraVideoCapturer, final MediaRecorder mediaRecorder, final CameraVideoCapturer.MediaRecorderHandler listener) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    public static void removeMediaRecorder(final CameraVideoCapturer cameraVideoCapturer, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
