/*
 * Builds a choice row that stacks a title and an optional value in a vertical LinearLayout, with a
 * radio button on the end side. The radio button takes no clicks or focus, so a choice is made by
 * the screen through setChecked or a set call. Unlike the fixed-height cells, this row only has a
 * 50dp minimum, so a multiline value makes it taller. Both set calls go through
 * setTextAndValueAndCheck, which also decides whether the value line is shown at all.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A row with a text, an optional value under it and a radio button at the end, with an optional
 * divider at the bottom.
 */
public class TextRadioCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    private final RadioButton radioButton;
    private boolean needDivider;

    public TextRadioCell(Context context) {
        super(context);
        // Needed so the FrameLayout runs onDraw and the divider can be drawn.
        setWillNotDraw(false);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor("app_onBackground"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(textView);

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        valueTextView.setTextColor(Theme.getColor("app_outline"));
        valueTextView.setVisibility(GONE);
        texts.addView(valueTextView);

        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        textParams.leftMargin = AndroidUtilities.dp(21);
        // The 64dp end margin keeps both text lines clear of the radio button and its 16dp margin.
        textParams.rightMargin = AndroidUtilities.dp(64);
        addView(texts, textParams);

        radioButton = new RadioButton(context);
        // Taps reach the row instead; the owner updates the state itself.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        LayoutParams radioParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        radioParams.rightMargin = AndroidUtilities.dp(16);
        addView(radioButton, radioParams);

        // A minimum, not a fixed height, so a multiline value can grow the row.
        setMinimumHeight(AndroidUtilities.dp(50));
    }

    public void setTextAndCheck(CharSequence text, boolean checked, boolean divider) {
        // Passing a null value hides the value line, since null counts as empty.
        setTextAndValueAndCheck(text, null, checked, false, divider);
    }

    /** With [multiline] the value may take several lines; otherwise it is cut at the end of one. */
    public void setTextAndValueAndCheck(CharSequence text, CharSequence value, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        // Both null and "" hide the value line, so the title is centred alone.
        valueTextView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        valueTextView.setSingleLine(!multiline);
        if (!multiline) {
            // The ellipsis is set only for single-line values; in multiline mode the value wraps
            // instead of being cut.
            valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
        radioButton.setChecked(checked);
        needDivider = divider;
        // Only a redraw is requested for the divider; a change in the value's visibility relayouts
        // the row on its own.
        invalidate();
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The divider runs from 20dp to the full width on the row's last pixel row.
            canvas.drawLine(AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, Theme.dividerPaint);
        }
    }
}
