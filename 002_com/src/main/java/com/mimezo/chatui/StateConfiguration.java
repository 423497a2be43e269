/*
 * Immutable value describing a layer's bounds, alpha, shadow alpha, appearing value, corner color
 * and duration, with equals, hashCode and toString over all six. Floats are compared with
 * Float.compare and hashed with floatToIntBits, so NaN equals NaN and 0.0 differs from -0.0,
 * consistently in both methods.
 */
package com.mimezo.chatui;

import android.graphics.RectF;

import com.mimezo.schema.ToStringAndHash;

public final class StateConfiguration {
    public final RectF bounds;
    public final float alpha;
    public final float shadowAlpha;
    public final float appearingValue;
    public final int cornerColor;
    public final long duration;

    // The last argument is a bit mask: 8 uses 1 as appearingValue, 16 uses -1 as cornerColor.
    public StateConfiguration(RectF layer, float type, float volStart, float volEnd, int index, int duration) {
        // For example, a mask of 24 sets both bits, giving appearingValue 1 and cornerColor -1,
        // while a mask of 0 keeps volEnd and index. Other bits are ignored, and duration is always
        // 200L here whatever the mask is.
        this(layer, type, volStart, (duration & 8) != 0 ? 1f : volEnd, (duration & 16) != 0 ? -1 : index, 200L);
    }

    public StateConfiguration(RectF bounds, float alpha, float shadowAlpha, float appearingValue, int cornerColor, long duration) {
        this.bounds = bounds;
        this.alpha = alpha;
        this.shadowAlpha = shadowAlpha;
        this.appearingValue = appearingValue;
        this.cornerColor = cornerColor;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateConfiguration)) return false;
        StateConfiguration that = (StateConfiguration) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(bounds, that.bounds)) return false;
        if (Float.compare(alpha, that.alpha) != 0) return false;
        if (Float.compare(shadowAlpha, that.shadowAlpha) != 0) return false;
        if (Float.compare(appearingValue, that.appearingValue) != 0) return false;
        if (cornerColor != that.cornerColor) return false;

        return duration == that.duration;
    }

    @Override
    public final int hashCode() {
        // A null bounds hashes to 0, which matches equals treating two null bounds as equal.
        int result = bounds == null ? 0 : bounds.hashCode();
        result = 31 * result + Float.floatToIntBits(alpha);
        result = 31 * result + Float.floatToIntBits(shadowAlpha);
        result = 31 * result + Float.floatToIntBits(appearingValue);
        result = 31 * result + cornerColor;
        // The long is folded into an int by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLong(new StringBuilder("StateConfiguration(bounds=").append(bounds).append(", alpha=")
                .append(alpha).append(", shadowAlpha=").append(shadowAlpha).append(", appearingValue=").append(appearingValue)
                .append(", cornerColor=").append(cornerColor).append(", duration="), duration, ')');
    }
}
