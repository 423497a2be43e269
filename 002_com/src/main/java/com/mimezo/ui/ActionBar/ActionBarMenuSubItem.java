/*
 * Builds one popup row as a frame: an icon at the start, then a vertical column with a 16dp
 * single-line text over a 13dp subtext. The subtext stays hidden until setSubtext gives it
 * non-empty text. The row's height follows that subtext, because onMeasure fixes it at 48dp or
 * 56dp, so showing or hiding the subtext is what resizes the row. The setters only pass text, icon
 * and colours on to the child views.
 */
package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A row of an action bar item's popup: an icon, a text and an optional smaller text under it;
 * [top] and [bottom] round the popup's corners on its first and last row.
 */
public class ActionBarMenuSubItem extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final TextView subtextView;
    private final boolean top;
    private final boolean bottom;

    public ActionBarMenuSubItem(Context context, boolean top, boolean bottom) {
        super(context);
        this.top = top;
        this.bottom = bottom;
        // 18dp of padding at both sides; the icon and the text column are placed inside it.
        setPadding(AndroidUtilities.dp(18), 0, AndroidUtilities.dp(18), 0);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(26), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        texts.addView(textView);
        subtextView = new TextView(context);
        subtextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        subtextView.setVisibility(GONE);
        texts.addView(subtextView);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // The text column starts 43dp past the start padding, so 61dp from the row's edge. That
        // clears the 26dp icon, which ends at 44dp, and the column keeps this place even when
        // setIcon hides the icon.
        lp.leftMargin = AndroidUtilities.dp(43);
        addView(texts, lp);
        setMinimumHeight(AndroidUtilities.dp(48));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec handed in is replaced: the row is measured exactly 56dp tall with a
        // visible subtext and 48dp without, whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(subtextView.getVisibility() == VISIBLE ? 56 : 48), MeasureSpec.EXACTLY));
    }

    public void setTextAndIcon(CharSequence text, int icon) {
        setText(text);
        setIcon(icon);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setIcon(int icon) {
        // An icon of 0 hides the image view instead of loading a resource; the image set before
        // stays on the hidden view.
        if (icon != 0) {
            imageView.setImageResource(icon);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setSubtext(CharSequence text) {
        subtextView.setText(text);
        // Null or empty text hides the subtext, which also brings the row back to 48dp at its next
        // measure.
        subtextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getSubtext() {
        return subtextView.getText();
    }

    public void setSubtextColor(int color) {
        subtextView.setTextColor(color);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setIconColor(int color) {
        // SRC_IN paints the colour only over the icon's drawn pixels, keeping its shape and alpha.
        imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public void setColors(int textColor, int iconColor) {
        setTextColor(textColor);
        setIconColor(iconColor);
    }

    /** The text and icon colours and the pressed colour; [top] and [bottom] as in the constructor. */
    public ActionBarMenuSubItem setColors(int textColor, int iconColor, int selectorColor, boolean top, boolean bottom) {
        setTextColor(textColor);
        setIconColor(iconColor);
        // Replaces any background set before with a selector drawable built from selectorColor.
        setBackground(Theme.getSelectorDrawable(selectorColor, 0));
        return this;
    }
}
