package com.mimezo.content;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.resources.ResourceHost;

/** A text view drawn with the theme it was handed (none: the current one) and one of the app's text styles. */
public class ChipView extends TextView implements ResourceHost {
    public final Theme theme;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, Theme theme) {
        super(context);
        this.theme = theme;
    }

    public final void setTextStyle(TextStyle style) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size);
        setTypeface(style.typeface);
        if (style.colorKey != null) {
            setTextColor(getColor(style.colorKey));
        }
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
