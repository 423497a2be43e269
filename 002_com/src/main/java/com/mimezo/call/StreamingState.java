/*
 * Waiting video state that wraps a VideoCapturer; onScreenCaptureReady2 creates it with a screen
 * capturer once capture is allowed. It implements both WaitingState and CapturerHolder, so checks
 * for either type match it, and its equality and hash follow the capturer.
 */
package com.mimezo.call;

import com.mimezo.calls.VideoCapturer;

public final class StreamingState implements WaitingState, CapturerHolder {
    public final VideoCapturer capturer;

    public StreamingState(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public final VideoCapturer getCapturer() {
        return this.capturer;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof StreamingState) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.capturer, ((StreamingState) that).capturer)) {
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
        return "Streaming(capturer=" + this.capturer + ")";
    }
}
