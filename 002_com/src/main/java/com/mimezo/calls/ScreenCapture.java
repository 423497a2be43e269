/*
 * Immutable description of a screen-sharing video source. It holds the capture size, the WebRTC
 * screen capturer with its texture helper, and three flags: isCapturing, needsRecreate and
 * shouldBeActive. A change means building a new value through copy$default, which keeps any field
 * whose mask bit is set. Equality and hashing cover all seven fields, in declaration order. Unlike
 * CameraCapture, the size here is whatever the constructor received.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCapture implements VideoCapture {
    /**
     * Returned as-is by getWidth; height works the same through getHeight.
     */
    public final int width;
    public final int height;
    public final ScreenCapturerAndroid screenCapturer;
    public final SurfaceTextureHelper surfaceTextureHelper;
    public final boolean isCapturing;
    public final boolean needsRecreate;
    public final boolean shouldBeActive;

    public ScreenCapture(int width, int height, ScreenCapturerAndroid screenCapturerAndroid, SurfaceTextureHelper surfaceTextureHelper, boolean isCapturing, boolean needsRecreate, boolean shouldBeActive) {
        this.width = width;
        this.height = height;
        this.screenCapturer = screenCapturerAndroid;
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.isCapturing = isCapturing;
        this.needsRecreate = needsRecreate;
        this.shouldBeActive = shouldBeActive;
    }

    // Each bit set in mask takes that field from screenCapture instead of the given value.
    public static ScreenCapture copy$default(ScreenCapture screenCapture, int width, int height, ScreenCapturerAndroid screenCapturerAndroid, SurfaceTextureHelper surfaceTextureHelper, boolean isCapturing, boolean needsRecreate, boolean shouldBeActive, int mask) {
        // For example, mask 112 (16 + 32 + 64) keeps isCapturing, needsRecreate and shouldBeActive
        // from screenCapture and takes the other four fields from the arguments. Mask 127 gives an
        // equal copy, and mask 0 uses only the arguments.
        return new ScreenCapture((mask & 1) != 0 ? screenCapture.width : width, (mask & 2) != 0 ? screenCapture.height : height, (mask & 4) != 0 ? screenCapture.screenCapturer : screenCapturerAndroid, (mask & 8) != 0 ? screenCapture.surfaceTextureHelper : surfaceTextureHelper, (mask & 16) != 0 ? screenCapture.isCapturing : isCapturing, (mask & 32) != 0 ? screenCapture.needsRecreate : needsRecreate, (mask & 64) != 0 ? screenCapture.shouldBeActive : shouldBeActive);
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int hashCode() {
        // Width and height go in first, then the capturer, then the helper, then the three flags
        // as 1231 or 1237.
        int result = (this.width * 31 + this.height) * 31;
        result = (this.screenCapturer.hashCode() + result) * 31;
        return (((this.surfaceTextureHelper.hashCode() + result) * 31 + (this.isCapturing ? 1231 : 1237)) * 31 + (this.needsRecreate ? 1231 : 1237)) * 31 + (this.shouldBeActive ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("ScreenCapture(width=").append(this.width).append(", height=").append(this.height)
                .append(", screenCapturer=").append(this.screenCapturer).append(", surfaceTextureHelper=").append(this.surfaceTextureHelper)
                .append(", isCapturing=").append(this.isCapturing).append(", needsRecreate=").append(this.needsRecreate).append(", shouldBeActive="), this.shouldBeActive,
                ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScreenCapture) {
                ScreenCapture screenCapture = (ScreenCapture) obj;
                // Capturer and helper are compared with Intrinsics.areEqual, which also treats two
                // nulls as equal.
                if (this.width == screenCapture.width && this.height == screenCapture.height && Intrinsics.areEqual(this.screenCapturer, screenCapture.screenCapturer) && Intrinsics.areEqual(this.surfaceTextureHelper, screenCapture.surfaceTextureHelper) && this.isCapturing == screenCapture.isCapturing && this.needsRecreate == screenCapture.needsRecreate && this.shouldBeActive == screenCapture.shouldBeActive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
