/*
 * Reports that a decoder factory supports no codecs by returning an empty, non-null array.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;

public abstract class VideoDecoderFactoryStubs {
    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory _this) {
        return new VideoCodecInfo[0];
    }
}
