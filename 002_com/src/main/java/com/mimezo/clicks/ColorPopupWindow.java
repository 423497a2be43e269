/*
 * A small popup menu built row by row into a vertical list, each row a text in a theme colour with
 * its own click handler. It sizes to its content, takes focus and closes on a touch outside;
 * finish closes it with or without its exit animation.
 */
package com.mimezo.clicks;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;

/** A small menu popped up by a view: one row per option; finish closes it. */
public class ColorPopupWindow extends PopupWindow {
    private final LinearLayout rows;

    public ColorPopupWindow(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        setContentView(rows);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Read once from the current theme, so a later theme change does not recolour this popup.
        setBackgroundDrawable(new ColorDrawable(Theme.getColor("app_surface2")));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** A row with {@code text} in {@code colorKey}'s colour; a tap on it reaches {@code listener}. */
    public TextView addOption(CharSequence text, String colorKey, View.OnClickListener listener) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // A key neither theme holds comes out black.
        row.setTextColor(Theme.getColor(colorKey));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(AndroidUtilities.dp(48));
        row.setMinWidth(AndroidUtilities.dp(180));
        row.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        // The tap does not close the popup; the listener must call finish itself.
        row.setOnClickListener(listener);
        rows.addView(row);
        return row;
    }

    public void finish(boolean animated) {
        if (!animated) {
            // Must come before dismiss so that the dismissal skips the animation.
            setAnimationStyle(0);
        }
        dismiss();
    }
}
