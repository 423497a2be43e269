/*
 * Capture session contract that exposes the frame sink holder and its VideoCapturer.
 */
package com.mimezo.calls;

import com.mimezo.core3.ObjectHolder;

public interface ScreenCaptureSession extends BotInfo {
   ObjectHolder getSink();

   VideoCapturer getCapturer();
}
