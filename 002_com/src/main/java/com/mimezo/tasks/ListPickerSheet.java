/*
 * Builds the option row and keeps one option highlighted. setOptions rebuilds the children and
 * then calls select, and each child's click listener checks selectedIndex before it calls select
 * and then the delegate. selectedIndex is the only state the listeners and select share, and the
 * colours come from the theme given at construction.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;

/**
 * A row of option labels sharing the width equally, one of them shown selected. A tap on another
 * label selects it and tells the delegate its index; a tap on the selected one does nothing.
 */
public class ListPickerSheet extends LinearLayout {
    public final Theme theme;
    public OptionListener delegate;
    /**
     * It is -1 until setOptions runs, so no option is selected. Any index outside 0 to count-1
     * likewise leaves every option unselected.
     */
    private int selectedIndex = -1;

    public ListPickerSheet(Context context, Theme theme) {
        super(context);
        this.theme = theme;
        setOrientation(HORIZONTAL);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        setBackgroundColor(ThemeColors.getColor(theme, "app_background"));
    }

    /** Replaces the labels, one child view per option, and marks selectedIndex as chosen. */
    public void setOptions(int selectedIndex, String... options) {
        removeAllViews();
        for (int i = 0; i < options.length; i++) {
            // Each listener captures its own copy of the position. The parameter selectedIndex
            // shadows the field, so the lambda reads this.selectedIndex, the value current at
            // click time.
            final int index = i;
            TextView option = new TextView(getContext());
            option.setText(options[i]);
            option.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            option.setGravity(Gravity.CENTER);
            option.setSingleLine(true);
            option.setEllipsize(TextUtils.TruncateAt.END);
            option.setMinHeight(AndroidUtilities.dp(40));
            option.setOnClickListener(v -> {
                if (index == this.selectedIndex) {
                    return;
                }
                select(index);
                if (delegate != null) {
                    delegate.onOptionSelected(index);
                }
            });
            // Width 0 with weight 1 gives each option an equal share of the row; for example,
            // three options on a 300px inner width get 100px each.
            addView(option, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
        }
        // This runs after every child is added, because select walks getChildCount and would miss
        // options added later.
        select(selectedIndex);
    }

    private void select(int index) {
        this.selectedIndex = index;
        int radius = AndroidUtilities.dp(20);
        for (int i = 0; i < getChildCount(); i++) {
            TextView option = (TextView) getChildAt(i);
            boolean selected = i == index;
            option.setSelected(selected);
            option.setTextColor(ThemeColors.getColor(theme, selected ? "app_onPrimaryContainer" : "app_onSurfaceVariant"));
            option.setBackground(selected ? Theme.createRoundRectDrawable(radius, ThemeColors.getColor(theme, "app_primaryContainer")) : null);
        }
    }
}
