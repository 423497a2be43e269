/*
 * A 56dp settings row with a title on the start side and a CheckableButton on the end side.
 * startFraction is fixed at construction and returned from both getStartFraction and getRowHeight,
 * while getOffset is always 0. setTitle sets the text and the checked state together without
 * animation. setToggled changes the button's state and animates only when asked and while the row
 * is attached. Colors and the theme come from the Theme passed to the constructor.
 */
package com.mimezo.placeholder2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.CheckableButton;
import com.mimezo.content.TextStyle;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.resources.ResourceHost;

public class ToggleRowView extends ToggleRowBase implements ResourceHost {

    // static final int
    public static final int DEFAULT_VALUE = 0;

    // instance fields
    public final Theme               account;
    public final float               startFraction;
    public final CheckableButton     toggle;
    public final ChipView titleView;

    /** Bit 4 of the mask means startFraction was omitted and defaults to 0. */
    public ToggleRowView(@NonNull Context context, @NonNull Theme theme, float startFraction, int mask) {
        // For example, a mask of 4 with startFraction 0.5 gives 0. Any mask without that bit keeps
        // 0.5.
        this(context, theme, (mask & 4) != 0 ? 0.0F : startFraction);
    }

    // accessors
    @Override
    public final Theme getTheme() {
        return this.account;
    }

    public final float getStartFraction() {
        return this.startFraction;
    }

    public final float getOffset() {
        return 0.0F;
    }

    /** The divider starts where the row's text does. */
    @Override
    public final float getRowHeight() {
        return this.startFraction;
    }

    /** Sets the title, seeds toggled silently. */
    public final void setTitle(@NonNull String title, boolean toggled) {
        this.titleView.setText(title);
        // Passes false so that the state set while binding is applied without animation.
        this.setToggled(toggled, false);
    }

    /** Animates the change only while attached to a window. */
    public final void setToggled(boolean toggled, boolean animate) {
        this.toggle.setChecked(toggled, animate && this.isAttachedToWindow());
    }

    public ToggleRowView(@NonNull Context context, @NonNull Theme theme, float startFraction) {
        super(context);
        this.account = theme;
        this.startFraction = startFraction;
        CheckableButton cb = new CheckableButton(context, theme);
        CheckableButton cb2 = cb;
        // With toggleOnClick cleared, the code here changes the checked state only through
        // setToggled.
        cb2.toggleOnClick = false;
        cb2.setFocusable(true);
        this.toggle = cb2;
        ChipView tv = new ChipView(context);
        tv.setTextStyle(TextStyle.Subtitle1);
        TextViewUtils.setLineHeight(tv, DensityUtils.dpToPxInt(24));
        this.titleView = tv;
        // -1 is MATCH_PARENT. Once the 12dp top and bottom padding is taken out, 56dp leaves 32dp,
        // the height of the toggle, and the 24dp title is centered in that space.
        FrameLayout.LayoutParams fpar = new FrameLayout.LayoutParams(-1, DensityUtils.dpToPxInt(56));
        this.setLayoutParams(fpar);
        this.setPaddingRelative(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12));
        this.addView(this.titleView, LayoutUtils.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL));
        // The toggle is 52 by 32dp, pinned to the end and centered vertically.
        this.addView(this.toggle, LayoutUtils.createFrame(DensityUtils.dpToPxInt(52), DensityUtils.dpToPxInt(32), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public final int getColor(@NonNull String key) {
        return ThemeColors.getColor(this, key);
    }
}
