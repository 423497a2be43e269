/*
 * Fallback encoder answers: zero flags, encoder info built from 1 and false, no resolution bitrate
 * limits, scaling enabled, and rate control passed on to the encoder's setRateAllocation call.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;

public abstract class VideoEncoderStubs {
    public static long getEncoderFlags(VideoEncoder _this, long input_timestamp_ns) {
        return 0;
    }

    public static VideoEncoder.EncoderInfo getEncoderInfo(VideoEncoder _this) {
        return new VideoEncoder.EncoderInfo(1, false);
    }

    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder _this) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    public static boolean isScalingEnabled(VideoEncoder _this) {
        return true;
    }

    public static VideoCodecStatus setRateControlParameters(VideoEncoder _this, VideoEncoder.RateControlParameters rateControlParameters) {
        // The frame rate is rounded up to an int, so 29.97 fps is sent as 30 and 15.0 stays 15.
        return _this.setRateAllocation(rateControlParameters.bitrate, (int) Math.ceil(rateControlParameters.framerateFps));
    }
}
