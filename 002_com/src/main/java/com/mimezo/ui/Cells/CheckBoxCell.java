/*
 * Builds a list row that lays out a check box, a label and a right-aligned value in one
 * FrameLayout and draws its own divider. The check box takes no clicks or focus, so taps land on
 * the row and the owner sets the state through setChecked or setText. onMeasure reads multiline
 * and onDraw reads needDivider, so the setters that change them must request a new layout or a
 * redraw. The row is a fixed 50dp tall unless multiline is on, in which case it takes whatever
 * height the parent offers.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A row with a check box at the start, a text and an optional value at the end, with an optional
 * divider at the bottom. The text may hold links; taps on it can be listened to apart.
 */
public class CheckBoxCell extends FrameLayout {

    private final Theme.ResourcesProvider resourcesProvider;
    private final CheckBox checkBox;
    private final TextView textView;
    private final TextView valueTextView;
    /**
     * Read only by onDraw, so changing it needs invalidate() rather than a new layout.
     */
    private boolean needDivider;
    /**
     * Read by onMeasure to choose between the fixed 50dp height and the parent's height spec.
     */
    private boolean multiline;

    /** {@code type} 1 is the check box with its text beside it (the only kind its callers make). */
    public CheckBoxCell(Context context, int type, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        // A FrameLayout skips onDraw by default, so without this the divider would never be drawn.
        setWillNotDraw(false);

        checkBox = new CheckBox(context);
        // Clicks pass through to the row; the owner toggles the box itself through setChecked.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        boxParams.leftMargin = AndroidUtilities.dp(8);
        addView(checkBox, boxParams);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor("app_onBackground", resourcesProvider));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // The 56dp start margin clears the check box and matches where onDraw starts the divider,
        // so text and divider line up.
        textParams.leftMargin = AndroidUtilities.dp(56);
        textParams.rightMargin = AndroidUtilities.dp(16);
        addView(textView, textParams);

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueTextView.setTextColor(Theme.getColor("app_outline", resourcesProvider));
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        valueParams.rightMargin = AndroidUtilities.dp(16);
        addView(valueTextView, valueParams);
    }

    /** The check box drawn as an outline in the theme's colours. */
    public void setOutlinedStyle() {
        // State lists are matched in order, so the checked entry must come before the empty
        // default set, which matches any state.
        checkBox.setButtonTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Theme.getColor("app_primary", resourcesProvider), Theme.getColor("app_outline", resourcesProvider)}));
    }

    public void setText(CharSequence text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        checkBox.setChecked(checked);
        needDivider = divider;
        // Only a redraw is requested because the height does not depend on these values while the
        // row is single-line.
        invalidate();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextLinkColor(int color) {
        textView.setLinkTextColor(color);
    }

    public void setMovementMethod(MovementMethod method) {
        textView.setMovementMethod(method);
    }

    public void setMultiline(boolean value) {
        multiline = value;
        textView.setSingleLine(!value);
        // A new layout is needed because onMeasure switches between a fixed and a free height on
        // this flag.
        requestLayout();
    }

    /** Taps on the text (outside its links) go to {@code listener}. */
    public void addOnTextClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            // Skips the check mark animation so the box shows the new state at once, for example
            // when rows are rebound while scrolling.
            checkBox.jumpDrawablesToCurrentState();
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CheckBox getCheckBoxView() {
        return checkBox;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (multiline) {
            // Multiline keeps the parent's spec, so a wrapped label can make the row taller than
            // 50dp.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Otherwise the height is forced to exactly 50dp, whatever height the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // Drawn on the last pixel row, at height minus 1, from 56dp to the full width.
            canvas.drawLine(AndroidUtilities.dp(56), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, Theme.dividerPaint);
        }
    }
}
