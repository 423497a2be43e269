/*
 * Pairs a rectangle with a float scale; the RectF is stored as given, so later changes to it show
 * through.
 */
package com.mimezo.tasks2;

import android.graphics.RectF;

public final class CropRect {

    public final RectF rect;
    public final float scale;

    public CropRect(RectF rect, float scale) {
        this.rect = rect;
        this.scale = scale;
    }
}
