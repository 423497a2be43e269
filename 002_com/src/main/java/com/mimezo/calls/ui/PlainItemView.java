package com.mimezo.calls.ui;

import android.content.Context;

import com.mimezo.clicks.Theme;

/**
 * Row with an avatar and title only; it keeps the base 16 dp end margin.
 */
public final class PlainItemView extends ListItemView {
    public PlainItemView(Context context, Theme theme) {
        super(context, theme);
    }
}
