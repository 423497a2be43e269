/*
 * Offers no encoder selector and answers codec support with whatever list the factory itself
 * reports.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoEncoderFactoryStubs {
    public static VideoEncoderFactory.VideoEncoderSelector getEncoderSelector(VideoEncoderFactory _this) {
        // Callers receive null here, so they must handle the case where no selector is offered.
        return null;
    }

    public static VideoCodecInfo[] getSupportedCodecs(VideoEncoderFactory videoEncoderFactory) {
        return videoEncoderFactory.getSupportedCodecs();
    }
}
