/*
 * An ImageView whose kind switches its behavior: kind 1 measures itself square, and kind 0 ignores
 * touches while fully transparent.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class SquareImageView extends ImageView {
    public final int kind;

    public SquareImageView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public void onMeasure(int i, int i2) {
        switch (this.kind) {
            case 1:
                int size = View.MeasureSpec.getSize(i);
                // Both dimensions reuse the width spec's size with the same mode, so the height
                // spec is ignored.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size, 1073741824));
                return;
            default:
                super.onMeasure(i, i2);
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // At alpha 0 or below it returns false, leaving the event unconsumed.
                return getAlpha() <= 0.0f ? false : super.onTouchEvent(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
