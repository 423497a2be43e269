/*
 * Selects no encoder: the selector returns null whatever simulcast stream count and scalability
 * layer count it is given.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoEncoderSelectorStubs {
    public static VideoCodecInfo selectEncoder(VideoEncoderFactory.VideoEncoderSelector _this, int maxSimulcastStreams, int scalabilityLayers) {
        return null;
    }
}
