/*
 * Applies adaptation parameters to a captured frame and passes the result to a video processor.
 */
package com.mimezo.webrtc;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public abstract class VideoFrameAdapter {
    public static VideoFrame adaptFrame(VideoFrame videoFrame, VideoProcessor.FrameAdaptationParameters frameAdaptationParameters) {
        // A drop request yields null, so deliverAdaptedFrame passes nothing on for that frame.
        if (frameAdaptationParameters.drop) {
            return null;
        }
        // The crop rectangle is cut from the source buffer and scaled to the target size, for
        // example a 1280x720 crop scaled to 640x360; the rotation is kept and the timestamp comes
        // from the parameters.
        VideoFrame.Buffer cropAndScale = videoFrame.getBuffer().cropAndScale(frameAdaptationParameters.cropX, frameAdaptationParameters.cropY, frameAdaptationParameters.cropWidth, frameAdaptationParameters.cropHeight, frameAdaptationParameters.scaleWidth, frameAdaptationParameters.scaleHeight);
        return new VideoFrame(cropAndScale, videoFrame.getRotation(), frameAdaptationParameters.timestampNs);
    }

    public static void deliverAdaptedFrame(VideoProcessor videoProcessor, VideoFrame videoFrame, VideoProcessor.FrameAdaptationParameters frameAdaptationParameters) {
        VideoFrame adaptFrame = adaptFrame(videoFrame, frameAdaptationParameters);
        if (adaptFrame != null) {
            videoProcessor.onFrameCaptured(adaptFrame);
            // The adapted frame is released after the processor returns, while the input frame is
            // left for the caller to release.
            adaptFrame.release();
        }
    }
}
