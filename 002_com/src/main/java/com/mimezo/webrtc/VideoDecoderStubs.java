/*
 * Returns zero flags for every decoder and timestamp, ignoring both arguments.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoDecoder;

public abstract class VideoDecoderStubs {
    public static long getFlags(VideoDecoder _this, long input_timestamp_ns) {
        return 0;
    }
}
