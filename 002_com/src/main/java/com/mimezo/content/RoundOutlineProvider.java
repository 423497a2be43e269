/*
 * Gives a view a rounded-rectangle outline. The rectangle comes from the public left, top, right
 * and bottom fields, and the radius is read from radiusProvider on each getOutline call.
 */
package com.mimezo.content;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public int bottom;
    public int left;


    public final BotInfo radiusProvider;
    public int right;
    public int top;



    public RoundOutlineProvider(BotInfo radiusProvider) {
        this.radiusProvider = radiusProvider;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // A null outline is ignored; bounds that were never set stay 0 and give an empty
        // rectangle.
        if (outline != null) {
            outline.setRoundRect(this.left, this.top, this.right, this.bottom, this.radiusProvider.getRadius());
        }
    }
}
