package com.mimezo.ui2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.content.CheckableButton;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;

import java.util.ArrayList;

/**
 * A row with a title at the start and a switch at the end, at least 50dp high. A tap does not
 * flip the switch by itself: the row's click listener decides and calls setChecked.
 */
public class ToggleItem extends FrameLayout {
    public final TextView textView;
    public final CheckableButton switchView;

    public ToggleItem(Context context) {
        super(context);
        int startGravity = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
        int endGravity = LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT;

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Theme.getColor("app_onBackground"));
        textView.setGravity(startGravity | Gravity.CENTER_VERTICAL);
        // 21dp of margin plus the 52dp switch and 16dp between them keep the text clear of it.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, startGravity | Gravity.CENTER_VERTICAL,
                LocaleController.isRTL ? 89 : 21, 0, LocaleController.isRTL ? 21 : 89, 0));

        switchView = new CheckableButton(context, null);
        switchView.toggleOnClick = false;
        addView(switchView, LayoutHelper.createFrame(52, 32, endGravity | Gravity.CENTER_VERTICAL, 21, 0, 21, 0));

        setMinimumHeight(AndroidUtilities.dp(50));
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    public void setChecked(boolean checked, boolean animated) {
        switchView.setChecked(checked, animated);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * Enables or disables the row, dimmed while disabled. With animators null the alpha is set at
     * once; otherwise the alpha animator is added for the caller to play.
     */
    public void setEnabled(ArrayList<Animator> animators, boolean enabled) {
        setEnabled(enabled);
        switchView.setEnabled(enabled);
        float alpha = enabled ? 1.0f : 0.5f;
        if (animators == null) {
            setAlpha(alpha);
        } else {
            animators.add(ObjectAnimator.ofFloat(this, View.ALPHA, alpha));
        }
    }
}
