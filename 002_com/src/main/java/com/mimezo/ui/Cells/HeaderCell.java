/*
 * Builds a list section title from one bold, single-line TextView whose colour is looked up once
 * from the key passed to the constructor. The text is anchored to the top by topMargin, with side
 * padding on both ends, and it aligns left or right according to LocaleController.isRTL at
 * construction. onMeasure either passes the parent's height spec through or, when
 * overrideViewHeight is set, forces the stored dp height exactly.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;

/**
 * A list's header line in the given colour key. Its height is the text's, or the fixed height
 * set with setHeight once setOverrideViewHeight(true) is on.
 */
public class HeaderCell extends FrameLayout {

    private final TextView textView;
    /**
     * Kept in dp; it takes effect only while overrideViewHeight is true, for example 40 gives
     * dp(40) pixels.
     */
    private int height = 40;
    private boolean overrideViewHeight;

    public HeaderCell(Context context, String textColorKey, int padding, int topMargin, boolean bigTitle) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigTitle ? 20 : 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Theme.getColor(textColorKey));
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM);
        textView.setSingleLine(true);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, padding, topMargin, padding, 0));
    }

    public void setOverrideViewHeight(boolean value) {
        overrideViewHeight = value;
        // A new layout is needed because onMeasure reads this flag; setHeight does the same for
        // the height value.
        requestLayout();
    }

    public void setHeight(int value) {
        height = value;
        requestLayout();
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (overrideViewHeight) {
            // Replaces the parent's spec, so the title is clipped or padded to exactly this
            // height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(height), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
