/*
 * Lets callers fetch the capturer from a video state without knowing its concrete type.
 */
package com.mimezo.call;

import com.mimezo.calls.VideoCapturer;

public interface CapturerHolder {

    VideoCapturer getCapturer();
}
