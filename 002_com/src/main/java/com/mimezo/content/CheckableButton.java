package com.mimezo.content;

import android.content.Context;
import android.widget.Switch;

import com.mimezo.clicks.Theme;

/**
 * The on/off switch of a settings row. While {@code toggleOnClick} is off a tap does not flip it:
 * the row's click handler decides and sets it.
 */
public class CheckableButton extends Switch {
    public boolean toggleOnClick = true;
    /** Whether the thumb carries a check icon; the platform switch drawn here shows none either way. */
    public boolean showIcon;

    public CheckableButton(Context context, Theme theme) {
        super(context);
        setClickable(false);
    }

    @Override
    public void toggle() {
        if (toggleOnClick) {
            super.toggle();
        }
    }

    public void setChecked(boolean checked, boolean animated) {
        setChecked(checked);
    }
}
