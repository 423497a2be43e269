/*
 * Fallback bodies for TextureBuffer methods: the texture size is read from the buffer's own width
 * and height, while applyTransform always throws UnsupportedOperationException.
 */
package com.mimezo.webrtc;

import android.graphics.Matrix;

import org.webrtc.VideoFrame;

public abstract class TextureBufferStubs {
    public static VideoFrame.TextureBuffer applyTransform(VideoFrame.TextureBuffer _this, Matrix matrix, int newWidth, int newHeight) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public static int getTextureHeight(VideoFrame.TextureBuffer _this) {
        return _this.getHeight();
    }

    public static int getTextureWidth(VideoFrame.TextureBuffer _this) {
        return _this.getWidth();
    }
}
