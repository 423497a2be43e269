/*
 * One row of a checkable list: a check box, a title that takes the free width, and a value at the
 * end. Callers fill the row through setTextAndValue and setChecked.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A row of a list to pick from: a check, a title and its value (a size) at the end.
 */
public class StatView extends LinearLayout {
    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView valueView;

    public StatView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = AndroidUtilities.dp(16);
        setPadding(pad, AndroidUtilities.dp(8), pad, AndroidUtilities.dp(8));
        checkBox = new CheckBox(context);
        // The check box takes no clicks of its own; it changes only through setChecked.
        checkBox.setClickable(false);
        addView(checkBox);
        titleView = new TextView(context);
        titleView.setTextColor(Theme.getColor("app_onSurface"));
        // Zero width with weight 1 lets the title fill the space between the check and the value.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
        addView(valueView);
    }

    public void setTextAndValue(CharSequence title, CharSequence value) {
        titleView.setText(title);
        valueView.setText(value);
    }

    /**
     * animated is ignored, and the check changes at once.
     */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }
}
