package com.mimezo.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/** Small views built the same way in several screens. */
public class ViewHelper {

    /** A flat button of text in the theme's primary colour, with a rounded ripple behind it. */
    public static TextView createTextButton(Context context, CharSequence text, Theme.ResourcesProvider resourcesProvider) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        button.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        button.setTextColor(Theme.getColor("app_primary", resourcesProvider));
        button.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        button.setBackground(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(20), 0, Theme.getColor("app_onSurface", resourcesProvider) & 0x1fffffff));
        return button;
    }
}
