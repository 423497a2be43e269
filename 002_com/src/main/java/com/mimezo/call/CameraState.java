/*
 * Video state that wraps one VideoCapturer and exposes it through CapturerHolder. Equality and
 * hash follow the capturer, so two states that wrap the same capturer compare equal.
 */
package com.mimezo.call;

import com.mimezo.calls.VideoCapturer;

public final class CameraState implements CallStateMarker, CapturerHolder {
    public final VideoCapturer capturer;

    public CameraState(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public final VideoCapturer getCapturer() {
        return this.capturer;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof CameraState) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.capturer, ((CameraState) that).capturer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Needs a non-null capturer, while equals accepts null through areEqual.
        return this.capturer.hashCode();
    }

    @Override
    public final String toString() {
        return "Camera(capturer=" + this.capturer + ")";
    }
}
