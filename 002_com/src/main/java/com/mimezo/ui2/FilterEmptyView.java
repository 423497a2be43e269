/*
 * Shown when a folder's chat list is empty. It builds a centred column of an explanatory text and
 * an add button, taking its text and its click action from the FilterPageView it is given.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.dialogfilters.FilterListType;
import com.mimezo.dialogfilters.FilterPageView;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;

/** A folder list with nothing on it: what the list is for, and a button that opens the picker. */
public final class FilterEmptyView extends LinearLayout {
    public final TextView textView;
    public final TextView addButton;

    public FilterEmptyView(FilterPageView page, Context context, Theme theme) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 32dp side padding keeps the centred text off the screen edges.
        setPadding(AndroidUtilities.dp(32), 0, AndroidUtilities.dp(32), 0);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
        // The page's mode is read once here. Included gets the include text, and any other mode
        // gets the exclude text, so the text follows the mode the page had when this view was
        // made.
        textView.setText(Strings2.getString(page.adapter.mode == FilterListType.Included ? R.string.FilterIncludeInfo : R.string.FilterExcludeInfo));
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        addButton = new TextView(context);
        addButton.setText(Strings2.getString(R.string.FilterAddChats));
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        addButton.setTextColor(Theme.getColor("app_primary"));
        addButton.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        // A tap hands over to the page, which opens its editor.
        addButton.setOnClickListener(v -> page.showFilterEditor());
        addView(addButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));
    }
}
