/*
 * Settings row that shows a title, the current SharedConfig.fontSize and a slider, drawn with the
 * host's theme colors. Measuring fixes the row at 72 dp tall and moves the slider to match the
 * font size whenever the width changes. The slider's own accessibility helper serves this whole
 * row, because the slider itself is hidden from accessibility and the row's node info and actions
 * delegate to it.
 */
package com.mimezo.chatui;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.pe.TaggedHolder;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.tasks.SliderView;

public final class TextSizeCell extends FrameLayout {

    /**
     * Theme source used once in the constructor for the text and background colors.
     */
    public final ThemeHost owner;

    public final TextView titleView;
    public final TextView valueView;
    public final SliderView slider;

    public TextSizeCell(final ThemeHost chatCell, final Context context) {
        super(context);
        owner = chatCell;

        titleView = new TextView(context);
        this.titleView.setText(LocaleController.getString("TextSizeHeader", R.string.TextSizeHeader));
        this.titleView.setTextSize(1, 14.0f);
        this.titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        this.titleView.setLines(1);
        this.titleView.setMaxLines(1);
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setMinHeight(AndroidUtilities.dp(20.0f));

        // The title aligns to the start side: right in RTL layouts, left otherwise.
        this.titleView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        this.titleView.setTextColor(chatCell.getThemeColor("app_onBackground"));
        this.titleView.setTag("app_onBackground");
        this.addView(this.titleView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 24, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, 16, 8, 16, 0));

        this.valueView = new TextView(context);
        // Shows the font size at construction only; nothing here updates it later.
        this.valueView.setText("" + SharedConfig.fontSize);
        this.valueView.setTextSize(1, 14.0f);
        this.valueView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        this.valueView.setMinHeight(AndroidUtilities.dp(20.0f));

        // The value view takes the opposite side from the title, so the two share the top line.
        this.valueView.setGravity((LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
        this.valueView.setTextColor(chatCell.getThemeColor("app_onBackground"));
        this.valueView.setTag("app_onBackground");
        this.addView(this.valueView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 24, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, 16, 8, 16, 0));

        this.slider = new SliderView(context);
        this.slider.enabled = true;
        // The slider's change listener is a TaggedHolder built with code 26 and this cell.
        this.slider.listener = new TaggedHolder(26, this);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the cell, not the slider, is the accessible
        // element.
        this.slider.setImportantForAccessibility(2);
        // -1 is MATCH_PARENT and 51 is TOP | LEFT; the slider sits 28 dp below the top, under the
        // text line.
        this.addView(this.slider, LayoutHelper.createFrame(-1, 42, 51, 6, 28, 6, 0));
        this.setBackgroundColor(chatCell.getThemeColor("app_background"));

    }

    @Override
    public final void invalidate() {
        super.invalidate();
        this.titleView.invalidate();
        this.valueView.invalidate();
        this.slider.invalidate();
    }

    public int lastWidth;

    @Override
    public final void onMeasure(final int i, final int i2) {
        // 1073741824 is MeasureSpec.EXACTLY: the parent's width is taken as-is and the height is
        // forced to 72 dp.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(72.0f), 1073741824));
        final int size = View.MeasureSpec.getSize(i);
        // Resets the slider on the first measure (lastWidth starts at 0) and whenever the width
        // changes, not on every pass.
        if (lastWidth != size) {
            // Maps text sizes 12..30 onto the slider's 0..1 range.
            final float n = (SharedConfig.fontSize - 12) / 18.0f;
            // The subtraction is on ints, then divided as a float. For example, fontSize 16 gives
            // 4 / 18 ≈ 0.22, set without animation.
            this.slider.setFraction(n, false);
            lastWidth = size;
        }
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        // A one-pixel-high divider on the bottom row, inset 16 dp from the start edge: the left in
        // LTR and the right in RTL.
        canvas.drawLine(LocaleController.isRTL ? 0.0f : AndroidUtilities.dp(16), (float) (this.getMeasuredHeight() - 1), (float) (this.getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(16) : 0)), (float) (this.getMeasuredHeight() - 1), ThemeColors.dividerPaint);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        // Adds the slider's range and actions to this cell's node.
        this.slider.accessibilityHelper.populateNodeInfo(this, accessibilityNodeInfo);
    }

    @Override
    public final boolean performAccessibilityAction(final int n, final Bundle bundle) {
        // The slider's helper only gets the action when the default handling returns false.
        return super.performAccessibilityAction(n, bundle) || this.slider.accessibilityHelper.performAction(this, n, bundle);
    }

}
