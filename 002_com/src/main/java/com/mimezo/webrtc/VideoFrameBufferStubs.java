/*
 * Returns zero buffer flags for any video frame buffer.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoFrame;

public abstract class VideoFrameBufferStubs {
    public static int getBufferFlags(VideoFrame.Buffer _this) {
        return 0;
    }
}
