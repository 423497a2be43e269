/*
 * FrameLayout that shows a small icon next to a 12dp text label and can take focus, also from
 * touch. rank and order are plain fields for other code to set; nothing here reads them. Child
 * sizes and margins go through DensityUtils.dpToPxInt, so the layout scales with screen density.
 */
package com.mimezo.call2;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class ReactionView extends FrameLayout {
    public final TextView titleView;
    /**
     * Not read or written inside this class.
     */
    public int rank;
    public int order;
    public final ImageView imageView;

    public ReactionView(Context context) {
        super(context);

        this.imageView = new ImageView(context);
        this.titleView = new TextView(context);

        // Focusable in touch mode as well, so a tap can move focus to the view, not only keyboard
        // navigation.
        setFocusable(true);
        setFocusableInTouchMode(true);

        // The icon gets the same dp-converted value for both of its first two size arguments.
        addView(this.imageView, LayoutUtils.createFrame(
                DensityUtils.dpToPxInt(16),
                DensityUtils.dpToPxInt(16),
                0,
                DensityUtils.dpToPxInt(10),
                DensityUtils.dpToPxInt(4),
                DensityUtils.dpToPxInt(10),
                DensityUtils.dpToPxInt(4)
        ));

        // The size is 12dp and not scaled by font settings.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // -2 is the Android WRAP_CONTENT value, so the label sizes itself to its text.
        addView(this.titleView, LayoutUtils.createFrame(
                -2,
                -2,
                16,
                DensityUtils.dpToPxInt(32),
                DensityUtils.dpToPxInt(4),
                DensityUtils.dpToPxInt(16),
                DensityUtils.dpToPxInt(4)
        ));
    }
}
