/*
 * Describes a camera video source for a call: a WebRTC camera capturer with its texture helper, at
 * a fixed size of 1280x720. Equality and hashing use only the capturer and the helper. The fields
 * capturer and cameraCapturer hold the same object.
 */
package com.mimezo.calls;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceTextureHelper;

public final class CameraCapture implements VideoCapture {
    public final CameraVideoCapturer cameraCapturer;
    public final SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Same reference as cameraCapturer, since both come from the one constructor argument.
     */
    public final CameraVideoCapturer capturer;

    public CameraCapture(CameraVideoCapturer cameraVideoCapturer, SurfaceTextureHelper surfaceTextureHelper) {
        this.cameraCapturer = cameraVideoCapturer;
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.capturer = cameraVideoCapturer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraCapture) {
                CameraCapture cameraCapture = (CameraCapture) obj;
                if (this.cameraCapturer.equals(cameraCapture.cameraCapturer) && this.surfaceTextureHelper.equals(cameraCapture.surfaceTextureHelper)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getHeight() {
        return 720;
    }

    @Override
    public final int getWidth() {
        return 1280;
    }

    @Override
    public final int hashCode() {
        // 1252400 folds the fixed size into the hash: (1280 * 31 + 720) * 31 = 40400 * 31 =
        // 1252400.
        int result = (this.cameraCapturer.hashCode() + 1252400) * 31;
        return this.surfaceTextureHelper.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CameraCapture(width=1280, height=720, cameraCapturer=" + this.cameraCapturer + ", surfaceTextureHelper=" + this.surfaceTextureHelper + ")";
    }
}
