/*
 * While the chat info reports loading, draws a filled circle of the loading size with the given
 * paint, then overlays a shimmer 1dp inside it. It then invalidates so that it draws again on the
 * next frame.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mimezo.shimmer.Shimmer;
import com.mimezo.tasks2.AndroidUtilities;

public final class RoundedProgressView extends ContactCellHost {
    public final ChatInfo chatInfo;
    public final Paint paint;
    public final Shimmer roundDrawer = new Shimmer();

    public RoundedProgressView(ChatInfo chatInfo, Context context, Paint paint) {
        super(context);
        this.chatInfo = chatInfo;
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.chatInfo.loading) {
            int size = this.chatInfo.loadingSize;
            this.roundDrawer.totalWidth = size;
            RectF rectF = AndroidUtilities.rectTmp;
            float side = size;
            rectF.set(0.0f, 0.0f, side, side);
            // The radius is half the side, taken before the inset and reused for the shimmer; a
            // size of 48 gives a radius of 24.
            float radius = rectF.width() / 2.0f;
            canvas.drawRoundRect(rectF, radius, radius, this.paint);
            rectF.inset(AndroidUtilities.dp(1.0f), AndroidUtilities.dp(1.0f));
            this.roundDrawer.draw(canvas, rectF, radius);
            // Invalidating inside onDraw repeats the drawing every frame until loading turns
            // false.
            this.invalidate();
        }
    }
}
