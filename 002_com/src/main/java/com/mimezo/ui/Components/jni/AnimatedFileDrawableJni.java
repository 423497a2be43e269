/*
 * Declares static native entry points that drive a decoder on the native side, addressed by a long
 * handle. The long returned by nativeCreateDecoder is the ptr the other calls take. Frames are
 * written into a caller-supplied Bitmap with metadata in an int array, and nativeDestroyDecoder
 * ends the handle's use.
 */
package com.mimezo.ui.Components.jni;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Abstract and without instance state; subclasses inherit BitmapDrawable behaviour and reach the
 * decoder only through these static natives.
 */
public abstract class AnimatedFileDrawableJni extends BitmapDrawable {
    public static native long nativeCreateDecoder(String src, int[] readBlockLall, int streamMode, long limitationVideoSize, Object worker, boolean storeFrames);
    public static native void nativeGetVideoInfo(int fd, String src, int[] dimens);

    public static native int nativeGetVideoFrame(long ptr, Bitmap bitmap, int[] metaData, int stride, boolean preview, float start_time, float end_time);
    public static native int nativeGetFrameAtTime(long ptr, long timeMs, Bitmap bitmap, int[] metaData, int seekRandomProtection);
    public static native void nativeStopDecoder(long ptr);
    public static native void nativeDestroyDecoder(long ptr);
    public static native void nativeSeekToMs(long ptr, long ms, boolean precise);
    public static native void nativePrepareToSeek(long ptr);
}
