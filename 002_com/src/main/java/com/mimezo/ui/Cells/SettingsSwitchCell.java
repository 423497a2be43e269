/*
 * Builds a settings row from a title, an optional second line, an optional start icon and a switch
 * on the end side, with sides mirrored for right-to-left layouts. The row height is decided in
 * onMeasure from whether the value line is visible and whether a divider is drawn. Because of
 * that, setTextAndCheck and setTextAndValueAndCheck both end in setDivider, which requests both a
 * new layout and a redraw. The switch is not touchable, so its state changes only through the two
 * set calls or setChecked.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.framework.views.SwitchView;

/**
 * A settings row with a title, an optional second line and a switch at the end. The switch
 * follows setChecked only; the screen flips it on the row's click.
 */
public class SettingsSwitchCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final ImageView imageView;
    public final SwitchView switchView;
    /**
     * Adds one pixel to the height and is read by both onMeasure and onDraw.
     */
    private boolean needDivider;

    public SettingsSwitchCell(Context context) {
        super(context);
        int gravity = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Theme.getColor("app_onBackground"));
        // The 84dp margin on the switch side leaves room for the 52dp switch plus its 16dp margins
        // on both sides.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, gravity | Gravity.TOP, LocaleController.isRTL ? 84 : 16, 14, LocaleController.isRTL ? 16 : 84, 0));

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        valueTextView.setSingleLine(true);
        valueTextView.setTextColor(Theme.getColor("app_outline"));
        valueTextView.setVisibility(GONE);
        // Sits at 38dp from the top, under the title at 14dp, which is why a visible value raises
        // the row to 64dp.
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, gravity | Gravity.TOP, LocaleController.isRTL ? 84 : 16, 38, LocaleController.isRTL ? 16 : 84, 0));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setVisibility(GONE);
        addView(imageView, LayoutHelper.createFrame(52, LayoutHelper.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));

        switchView = new SwitchView(context, null);
        // Taps go to the row, not the switch; the screen then calls setChecked itself.
        switchView.setIsTouchable(false);
        addView(switchView, LayoutHelper.createFrame(52, 32, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, 16, 0, 16, 0));
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a visible value and a divider the height is dp(64) plus 1; with neither it
        // is dp(50).
        int height = valueTextView.getVisibility() == VISIBLE ? 64 : 50;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(height) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setVisibility(GONE);
        // The switch is set without animation so rebinding a row shows its state at once.
        switchView.setChecked(checked, false);
        setDivider(divider);
    }

    public void setTextAndValueAndCheck(String text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(VISIBLE);
        switchView.setChecked(checked, false);
        setDivider(divider);
    }

    /** An icon before the title; 0 hides it. */
    public void setIcon(int resId) {
        imageView.setVisibility(resId != 0 ? VISIBLE : GONE);
        imageView.setImageResource(resId);
        // The start padding pushes both lines past the 52dp icon column, and is reset to 0 when
        // the icon is hidden.
        int start = AndroidUtilities.dp(resId != 0 ? 52 : 0);
        textView.setPaddingRelative(start, 0, 0, 0);
        valueTextView.setPaddingRelative(start, 0, 0, 0);
    }

    public boolean getChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked, boolean animated) {
        switchView.setChecked(checked, animated);
    }

    private void setDivider(boolean divider) {
        needDivider = divider;
        // The divider pixel changes the measured height, so a redraw alone would not be enough.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line starts 16dp in from the start side and reaches the opposite edge, whichever
            // side that is.
            int left = AndroidUtilities.dp(LocaleController.isRTL ? 0 : 16);
            int right = getMeasuredWidth() - AndroidUtilities.dp(LocaleController.isRTL ? 16 : 0);
            canvas.drawLine(left, getMeasuredHeight() - 1, right, getMeasuredHeight() - 1, Theme.dividerSettingsLightPaint);
        }
    }
}
