/*
 * Reports a plane count of one for every I420 buffer, whatever its contents.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoFrame;

public abstract class I420BufferStubs {
    public static int getPlaneCount(VideoFrame.I420Buffer _this) {
        return 1;
    }
}
