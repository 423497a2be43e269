package com.mimezo.tasks;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A short notice over the bottom of a screen: show() puts {@link #text} up and it goes again after
 * a while.
 */
public class TooltipView extends TextView {
    public CharSequence text;
    private final Runnable hide = () -> setVisibility(View.GONE);

    public TooltipView(Context context) {
        super(context);
        setVisibility(View.GONE);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = AndroidUtilities.dp(12);
        setPadding(pad, pad, pad, pad);
        setTextColor(Theme.getColor("app_background"));
        setBackgroundColor(Theme.getColor("app_onSurface"));
    }

    /** Shows the text with the icon (0 for none) for three seconds; the other arguments are unused here. */
    public void show(int icon, int kind, Object action, Object extra) {
        setText(text);
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        setVisibility(View.VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 3000L);
    }
}
