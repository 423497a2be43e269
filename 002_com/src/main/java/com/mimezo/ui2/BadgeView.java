/*
 * Builds a rounded card with an icon and, 36 below it, a 14sp label, both placed at gravity 49
 * (top, centred horizontally) and coloured from the given ThemeProvider. After the normal frame
 * layout, onLayout moves the label so it is only as wide as its text and centred on the card.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.clicks.ChatTextView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.tasks.HighlightView;
import com.mimezo.tasks2.AndroidUtilities;

public final class BadgeView extends FrameLayout {
    public final ThemeProvider colors;
    public final ChatTextView label;
    public BadgeListener listener;
    public final HighlightView icon;

    public BadgeView(ThemeProvider themeProvider, Context context) {
        super(context);
        this.label = new ChatTextView(getContext());
        this.colors = themeProvider;
        this.label.setTextColor(themeProvider.getColor("app_onSurface"));
        this.label.setTextSize(14);
        this.label.setScrollable(true);
        this.icon = new HighlightView(context);
        this.icon.setScaleType(ImageView.ScaleType.CENTER);
        // The icon is a 24 by 24 box with an 8 top margin, so the label's 36 top offset leaves it
        // just below the icon.
        addView(this.icon, LayoutHelper.createFrame(24, 24.0f, 49, 0.0f, 8.0f, 0.0f, 0.0f));
        addView(this.label, LayoutHelper.createFrame(-2, -2.0f, 49, 0.0f, 36.0f, 0.0f, 0.0f));
        setBackground(ThemeColors.createRoundRectDrawable(AndroidUtilities.dp(16.0f), themeProvider.getColor("app_surface1")));
    }

    // Keeps the label horizontally centred, limited to its text width.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredWidth = getMeasuredWidth() / 2;
        ChatTextView chatTextView = this.label;
        // The label takes the smaller of its text width and its measured width. For example, a
        // 200px card with textWidth 80 and measured width 120 gives min 80, left 100 - 40 = 60 and
        // right 140.
        int min = Math.min(chatTextView.textWidth, chatTextView.getMeasuredWidth());
        int labelLeft = measuredWidth - (min / 2);
        min += labelLeft;
        ChatTextView chatTextView2 = this.label;
        // Only the horizontal edges change; the top and bottom that super.onLayout gave the label
        // are kept.
        chatTextView2.layout(labelLeft, chatTextView2.getTop(), min, chatTextView2.getBottom());
    }
}
