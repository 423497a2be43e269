/*
 * Static native calls around a video capturer: nativeCreate returns a long handle, which
 * nativeSetState and nativeDestroy take back.
 */
package com.mimezo.messenger.voip.jni;

import org.webrtc.VideoSink;

public abstract class NativeVideoCapturerJni {
    public static native long nativeCreate(VideoSink sink, int softwareEncodedCapturer);

    public static native void nativeDestroy(long nativePtr);

    public static native void nativeSetState(long nativePtr, int state);

    public static native void nativeSwitchCamera(long instanceNativePtr, boolean front);
}
