/*
 * Builds an 80dp-tall row: a rounded ripple container holding a one-line, ellipsized title and a
 * CheckableButton, with the two swapping sides by LocaleController.isRTL. The constructor lays out
 * the views, then calls applyTheme, which reads each color from the Theme by key. applyTheme can
 * be called again to recolor the row, and setActionState forwards check changes to the button.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.CheckableButton;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;

public final class ThemedItemView extends FrameLayout {
    public final Theme colors;
    public final FrameLayout rippleContainer;
    public final TextView titleView;
    public final CheckableButton actionButton;

    public ThemedItemView(Context context, Theme colors) {
        super(context);
        this.colors = colors;

        rippleContainer = new FrameLayout(context);
        addView(rippleContainer, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setLines(1);
        titleView.setMaxLines(1);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMinHeight(AndroidUtilities.dp(24));
        // The title's side follows LocaleController.isRTL; the button below is placed on the opposite
        // side.
        titleView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // 68dp of padding on the button's side keeps the text clear of the 52dp-wide button plus its 16dp margin
        // (52 + 16 = 68).
        titleView.setPadding(LocaleController.isRTL ? AndroidUtilities.dp(68) : 0, 0, LocaleController.isRTL ? 0 : AndroidUtilities.dp(68), 0);
        rippleContainer.addView(titleView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 16, 12, 16, 12));

        actionButton = new CheckableButton(context, colors);
        actionButton.showIcon = false;
        actionButton.setFocusable(true);
        // The button has a fixed 52 by 32 size. If createFrame's sizes and margins are in dp, 32
        // plus 16 above and below makes 64, which with the 16dp bottom padding set below fills the
        // 80dp height forced in onMeasure.
        rippleContainer.addView(actionButton, LayoutHelper.createFrame(52, 32, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, 16, 16, 16, 16));

        // There is no top padding. The 16dp on the sides and bottom lies outside the ripple
        // container, so the app_background color shows around it.
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        // Runs last because it sets colors on rippleContainer and titleView, which must exist by
        // then.
        applyTheme();
    }

    public final void setActionState(boolean checked, boolean animated) {
        actionButton.setChecked(checked, animated);
    }

    public final void applyTheme() {
        // The ripple's corner radius is 24dp. The app_secondaryContainer key gives the fill color
        // and, through blendColorWithOnPrimaryContainer, the ripple color that is passed twice.
        int radius = AndroidUtilities.dp(24);
        int color = ThemeColors.getColor(this.colors, "app_secondaryContainer");
        int rippleColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, "app_secondaryContainer");
        RippleDrawable ripple = ThemeColors.createRippleDrawable(radius, color, rippleColor, rippleColor);
        rippleContainer.setBackground(ripple);

        int onSecondaryContainer = ThemeColors.getColor(this.colors, "app_onSecondaryContainer");
        titleView.setTextColor(onSecondaryContainer);
        // The color key is also stored as the title's tag.
        titleView.setTag("app_onSecondaryContainer");

        setBackgroundColor(ThemeColors.getColor(this.colors, "app_background"));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 80dp whatever the parent asks, and width is the parent's offered size
        // taken as exact.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(80), MeasureSpec.EXACTLY)
        );
    }
}
