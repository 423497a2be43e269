// Stands in for the native video capturer of the call engine (the camera and screen capture of the WebRTC/tgcalls
// library, which can't be had); the tree's messenger/voip/jni/NativeVideoCapturerJni.java declares these methods
// native and stays out for this file. A capturer here is a handle that remembers its state and camera; it captures
// nothing and hands no frames to its sink.
package com.mimezo.messenger.voip.jni;

import org.webrtc.VideoSink;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * nativeCreate returns a long handle, which the other static methods take back.
 */
public abstract class NativeVideoCapturerJni {
    private static final AtomicLong lastHandle = new AtomicLong();
    /** Each live capturer's [state, front camera (1) or not (0)]. */
    private static final ConcurrentHashMap<Long, int[]> capturers = new ConcurrentHashMap<>();

    /**
     * softwareEncodedCapturer is passed as an int, not a boolean.
     */
    public static long nativeCreate(VideoSink sink, int softwareEncodedCapturer) {
        long handle = lastHandle.incrementAndGet();
        capturers.put(handle, new int[]{0, 1});
        return handle;
    }

    public static void nativeDestroy(long nativePtr) {
        capturers.remove(nativePtr);
    }

    public static void nativeSetState(long nativePtr, int state) {
        int[] capturer = capturers.get(nativePtr);
        if (capturer != null) {
            capturer[0] = state;
        }
    }

    public static void nativeSwitchCamera(long instanceNativePtr, boolean front) {
        int[] capturer = capturers.get(instanceNativePtr);
        if (capturer != null) {
            capturer[1] = front ? 1 : 0;
        }
    }
}
