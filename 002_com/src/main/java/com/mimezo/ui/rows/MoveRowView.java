/*
 * A 49dp row with a 24dp icon at the start, a title, and a 28dp text-style icon button at the end
 * that shows ic_more_vertical_24. Only the layout and tints are set here, so the title text, the
 * button's click handling and the state field are left to callers. The start icon's tint is
 * app_onSurfaceVariant with alpha 0.4f applied through ColorMath, used as a MULTIPLY filter.
 */
package com.mimezo.ui.rows;

import android.view.Gravity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.FrameLayout;

import com.mimezo.ui.framework.utils.AppMaterialComponents;
import com.mimezo.ui.framework.views.button.IconButtonView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.homecountry.TextViewUtils;
import android.widget.ImageView;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.resources.ResourceHost;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class MoveRowView extends ToggleRowBase implements ResourceHost {
    public DialogFiltersSetupActivity state;
    public final Theme theme;
    public final ImageView icon;
    public final ChipView title;
    public final IconButtonView menu;

    public MoveRowView(Context context, Theme theme) {
        super(context);
        // Assigned before any ThemeColors.getColor(this, ...) call below, so getTheme already
        // returns this theme during those lookups.
        this.theme = theme;
        ImageView iconImageView = new ImageView(context);
        iconImageView.setColorFilter(new PorterDuffColorFilter(ColorMath.withAlpha(ThemeColors.getColor(this, "app_onSurfaceVariant"), 0.4f), PorterDuff.Mode.MULTIPLY));
        iconImageView.setImageResource(R.drawable.ic_move_icon);
        this.icon = iconImageView;
        ChipView chipView = new ChipView(context);
        chipView.setTextStyle(TextStyle.Subtitle1);
        TextViewUtils.setLineHeight(chipView, DensityUtils.dpToPxInt(24));
        this.title = chipView;
        IconButtonView iconView = new IconButtonView(context, null);
        iconView.setNewStyle(AppMaterialComponents.Style.Text);
        iconView.setIconRes(R.drawable.ic_more_vertical_24, true);
        this.menu = iconView;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(49)));
        // The end padding is half of 16dp, so the end-aligned menu button sits 8dp from the edge.
        setPaddingRelative(DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16) / 2, 0);
        setBackgroundColor(ThemeColors.getColor(this, "app_background"));
        addView(this.icon, LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL));
        // An end margin of 16dp + 28dp keeps the title from running under the 28dp menu button and
        // leaves a 16dp gap, while the start margin of 16dp + 24dp clears the icon.
        addView(this.title, LayoutUtils.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(28), 0));
        // Uses Gravity.END with no margins, so the button sits against the end padding.
        addView(this.menu, LayoutUtils.createFrame(DensityUtils.dpToPxInt(28), DensityUtils.dpToPxInt(28), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final float getRowHeight() {
        // Sums 16dp + 24dp + 16dp, each converted separately, and does not use the 49dp layout
        // height.
        return DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(24) + DensityUtils.dpToPxInt(16);
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
