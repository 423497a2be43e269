/*
 * Animated view that, once the fragment's contact cell is ready, draws a dark circle filling its
 * width behind the normal animated content. The circle's alpha follows the cell's current alpha.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.mimezo.tasks.AnimatedView;

public final class PulseView extends AnimatedView {
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ChatFragment screen;

    public PulseView(final ChatFragment screen, final Context context) {
        super(context, null);
        this.screen = screen;
        this.dimPaint.setColor(0x55000000);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final ChatFragment screen = this.screen;
        if (screen.contactCell != null && screen.contactCell.cell.isReady()) {
            // Alpha is the cell's current alpha times 85, so a cell alpha of 0.5 gives 42 after
            // truncation.
            this.dimPaint.setAlpha((int)(screen.contactCell.cell.getCurrentAlpha() * 85.0f));
            canvas.drawCircle(this.getMeasuredWidth() / 2.0f, this.getMeasuredHeight() / 2.0f, this.getMeasuredWidth() / 2.0f, this.dimPaint);
        }
        // The circle is drawn before super.onDraw, so the animated content paints over it.
        super.onDraw(canvas);
    }
}
