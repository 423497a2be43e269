/*
 * Declares static native entry points for an animation renderer kept on the native side behind a
 * long handle. A handle comes from nativeCreate or nativeCreateWithJson and is then passed to the
 * cache, frame, colour and destroy calls. Frames are drawn into a caller-supplied Bitmap at the
 * given width, height and stride.
 */
package com.mimezo.ui.Components.jni;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public abstract class LottieDrawableJni extends BitmapDrawable {
    public static native long nativeCreate(String src, String json, int w, int h, int[] params, boolean precache, int[] colorReplacement, boolean limitFps, int fitzModifier);
    public static native long nativeCreateWithJson(String json, String name, int[] params, int[] colorReplacement);
    public static native void nativeCreateCache(long ptr, int w, int h);
    public static native int nativeGetFrame(long ptr, int frame, Bitmap bitmap, int w, int h, int stride, boolean precache);
    public static native void nativeDestroy(long ptr);
    public static native void nativeReplaceColors(long ptr, int[] replacementColors);
    public static native void nativeSetLayerColor(long ptr, String layername, int color);
}
