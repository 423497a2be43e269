/*
 * A FrameLayout that treats the width offered by its parent as exact, passes the height spec
 * through unchanged and draws nothing in onDraw.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderLayout extends FrameLayout {
    public TextView titleView;

    public PlaceholderLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size carried by an UNSPECIFIED width spec, often 0, also becomes an exact width.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                heightMeasureSpec
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }
}
