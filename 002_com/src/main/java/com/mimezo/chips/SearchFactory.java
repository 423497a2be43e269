/*
 * Serves as the single Action behind both lazy values of ChipsScrollView, with the mode chosen by
 * constructor argument order. Mode 0 returns a new ChipsLayout. Any other mode builds the search
 * field: a single-line, unpadded EditTextBoldCursor with no background, a hint, 16dp text and
 * theme colors. It also attaches a ChipsSearchWatcher and a ChipKeyListener. Each run builds a new
 * view, so callers rely on SynchronizedLazy to create each one only once.
 */
package com.mimezo.chips;

import android.util.TypedValue;
import android.content.Context;

import com.mimezo.callbacks2.Action;
import com.mimezo.messenger.R;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.Strings2;
import com.mimezo.ui.Components.EditTextBoldCursor;

public final class SearchFactory implements Action {
    public final int mode;
    public final Context context;
    public final ChipsScrollView chipsView;

    /**
     * The order (Context, ChipsScrollView) selects mode 1, the search field.
     */
    public SearchFactory(Context context, ChipsScrollView chipsScrollView) {
        mode = 1;
        this.context = context;
        this.chipsView = chipsScrollView;
    }

    /**
     * The order (ChipsScrollView, Context) selects mode 0, the chip layout.
     */
    public SearchFactory(ChipsScrollView chipsScrollView, Context context) {
        mode = 0;
        this.chipsView = chipsScrollView;
        this.context = context;
    }

    @Override
    public final Object run() {
        switch (mode) {
            case 0:
                return new ChipsLayout(this.chipsView, this.context);
            default:
                EditTextBoldCursor commentEditText = new EditTextBoldCursor(this.context);

                commentEditText.setHintText(Strings2.getString(R.string.SearchForPeopleAndGroups), false);
                commentEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                ChipsScrollView chipsScrollView = this.chipsView;
                commentEditText.setHintColor(ThemeColors.getColor(chipsScrollView, "app_onSurfaceVariant"));
                commentEditText.setTextColor(ThemeColors.getColor(chipsScrollView, "app_onSurfaceVariant"));
                commentEditText.setCursorColor(ThemeColors.getColor(chipsScrollView, "app_onBackground"));
                commentEditText.setCursorWidth(1.5f);
                commentEditText.setBackground(null);
                commentEditText.setSingleLine(true);
                commentEditText.setIncludeFontPadding(false);
                commentEditText.setPadding(0, 0, 0, 0);

                commentEditText.addTextChangedListener(new ChipsSearchWatcher(chipsScrollView));

                // The key listener needs this same field to check for empty text on backspace.
                commentEditText.setOnKeyListener(new ChipKeyListener(commentEditText, chipsScrollView));
                return commentEditText;
        }
    }
}
