/*
 * Ignores the media type reported to any RtpReceiver observer; the body does nothing.
 */
package com.mimezo.webrtc;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpReceiver;

public abstract class RtpReceiverObserverStubs {
    public static void onMediaType(RtpReceiver.Observer observer, MediaStreamTrack.MediaType mediaType) {
    }
}
