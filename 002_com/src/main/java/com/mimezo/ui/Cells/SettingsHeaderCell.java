/*
 * Builds a FrameLayout holding one public TextView, so callers may restyle it directly while
 * setText only passes the string on. The text spans the full width with 16dp on each side, 16dp
 * above and 8dp below. Its alignment is picked from LocaleController.isRTL once, when the cell is
 * built.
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
import com.mimezo.ui.Components.LayoutHelper;

/**
 * The title of a settings section: one bold line in the primary colour.
 */
public class SettingsHeaderCell extends FrameLayout {

    public final TextView textView;

    public SettingsHeaderCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Theme.getColor("app_primary"));
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The vertical margins make up the row height, because the text is measured with its own
        // height.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 16, 16, 16, 8));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
