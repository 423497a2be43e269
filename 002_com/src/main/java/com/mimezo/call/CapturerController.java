/*
 * Pairs a replaceable VideoCapturer with a fixed ProxyVideoSink. close marks the current capturer
 * inactive, closes it and forgets it, so a second close does nothing.
 */
package com.mimezo.call;

import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.calls.VideoCapturer;
import com.mimezo.messenger.voip.instance.ProxyVideoSink;

public final class CapturerController implements AutoCloseable {
    public VideoCapturer capturer;
    public final ProxyVideoSink capturerSource;

    public CapturerController(ProxyVideoSink capturerSource) {
        this.capturerSource = capturerSource;
    }

    @Override
    public final void close() {
        VideoCapturer current = this.capturer;
        if (current != null) {
            // The state is set to Inactive while the capturer is still open, before close is
            // called.
            current.setState(NativeVideoStateType.Inactive);
            current.close();
        }

        this.capturer = null;
    }
}
