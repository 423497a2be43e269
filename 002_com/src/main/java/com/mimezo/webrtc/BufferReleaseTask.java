/*
 * Runnable that hands its ByteBuffer to one of two static helpers chosen by the action code: 0
 * calls JavaI420Buffer.a, and any other value calls YuvConverter.a.
 */
package com.mimezo.webrtc;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class BufferReleaseTask implements Runnable {
    public final int action;
    public final ByteBuffer buffer;

    public BufferReleaseTask(ByteBuffer byteBuffer, int action) {
        this.action = action;
        buffer = byteBuffer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                JavaI420Buffer.a(this.buffer);
                return;
            default:
                YuvConverter.a(this.buffer);
                return;
        }
    }
}
