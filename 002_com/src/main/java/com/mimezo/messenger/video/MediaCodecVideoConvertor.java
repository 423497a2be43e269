package com.mimezo.messenger.video;

/**
 * Video conversion; here only the signal that a conversion was cancelled.
 */
public class MediaCodecVideoConvertor {

    /** Thrown out of a conversion that was cancelled on purpose. */
    public static class ConversionCanceledException extends RuntimeException {
        public ConversionCanceledException() {
            super("canceled conversion");
        }
    }
}
