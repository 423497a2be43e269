/*
 * Switch row whose title, value and switch views are public fields the constructor leaves unset.
 * valueView and item must therefore be assigned before measuring or any accessibility query.
 * Height is 64 dp while valueView is visible and collapsedHeight dp otherwise, plus a pixel for
 * the divider. Accessibility presents the row as a checkable checkbox.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.messenger.R;
import com.mimezo.tasks.SwitchView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;

public final class NotificationCheckCell extends FrameLayout {
    public TextView titleView;
    public TextView valueView;
    public boolean drawDivider;
    /**
     * In dp, and used whenever valueView is not visible; for example, 50 gives dp(50), plus 1 px
     * with a divider.
     */
    public int collapsedHeight;
    public SwitchView item;

    public NotificationCheckCell(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (drawDivider) {
            // The divider sits on the bottom row, inset 64 dp from the start side.
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(64), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(64) : 0), getMeasuredHeight() - 1, ThemeColors.dividerPaint);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("android.widget.checkbox");
        info.setCheckable(true);
        // Both the checked state and the On/Off description come from item.checked.
        info.setChecked(item.checked);
        info.setContentDescription(item.checked ? LocaleController.getString("NotificationsOn", R.string.NotificationsOn) : LocaleController.getString("NotificationsOff", R.string.NotificationsOff));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(valueView.getVisibility() == VISIBLE ? 64 : collapsedHeight) + (drawDivider ? 1 : 0), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Cancels any running view Animation before applying the new colour.
        clearAnimation();
        super.setBackgroundColor(color);
    }
}
