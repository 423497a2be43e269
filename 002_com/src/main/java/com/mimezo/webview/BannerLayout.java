/*
 * Builds a banner card with three children: an AvatarView preview across the full width, a
 * single-line title at the bottom center, and a tonal close button at the top end. All children
 * share the account Theme. The close button routes its clicks through a ClickDispatcher tied to
 * this layout, and the layout itself resolves colors as a ResourceHost.
 */
package com.mimezo.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.chip.IconSource;
import com.mimezo.chip.IconState;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.messenger.R;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableRenderer;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.resources.ResourceHost;
import com.mimezo.ui.widgets.ButtonVariant;

public final class BannerLayout extends FrameLayout implements ResourceHost {
    public AppSnapshot actionHandler;
    public SwitchCallback popup;
    public final Theme account;
    public final ChipView titleView;
    public final AvatarView previewView;

    public BannerLayout(Context context, Theme account) {
        super(context);
        this.account = account;

        ChipView title = new ChipView(context, account);
        // The color is resolved through the title's own theme host, once, at construction.
        title.setTextColor(ThemeColors.getColor(title, "app_onBackground"));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 16dp.
        title.setTextSize(1, 16);
        TextViewUtils.setLineHeight(title, DensityUtils.dpToPxInt(24));
        title.setTypeface(TypefaceHelper.getDefault());
        // Gravity 16 is Gravity.CENTER_VERTICAL.
        title.setGravity(16);
        title.setSingleLine(true);
        title.setCompoundDrawablePadding(DensityUtils.dpToPxInt(4));
        this.titleView = title;

        IconView actionBtn = new IconView(context, account);
        actionBtn.setVariant(ButtonVariant.Tonal);
        int foundIcon = DensityUtils.dpToPxInt(16);
        int bannerSegmentSpacing = DensityUtils.dpToPxInt(16);
        // Any animation on the button's current drawable icon is stopped before that icon is
        // replaced.
        IconSource iconSource = actionBtn.getCurrentState().icon;
        if (iconSource instanceof DrawableIcon) {
            DrawableRenderer.stopAnimation((DrawableIcon) iconSource);
        }
        IconState state = actionBtn.getCurrentState();
        DrawableIcon closeIcon = null;
        Drawable drawable = actionBtn.getContext().getDrawable(R.drawable.ic_close_default_24);
        if (drawable != null) {
            // mutate gives this button its own drawable state, so setting bounds does not alter
            // other users of the same resource.
            Drawable mutated = drawable.mutate();
            if (mutated != null) {
                // Both sizes are 16dp, so the icon is drawn as a 16 by 16dp square.
                mutated.setBounds(0, 0, foundIcon, bannerSegmentSpacing);
                closeIcon = new DrawableIcon(mutated);
            }
        }
        // If the resource or its mutation is null, the button is left with no icon.
        state.icon = closeIcon;
        // Resets the width to the button's minimum width; requestLayout then applies the new icon
        // and width.
        actionBtn.getCurrentState().width = actionBtn.getMinWidth();
        actionBtn.requestLayout();
        // Click code 20 and this layout are handed to ClickDispatcher, which decides what the
        // click does.
        actionBtn.setOnClickListener(new ClickDispatcher(20, this));
        this.previewView = new AvatarView(context, account);
        setPadding(DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(12));
        // Lets children draw into the 12dp padding instead of being cut off at its edge.
        setClipToPadding(false);
        // Added first, so the preview is drawn beneath the title and the button; -1 and -2 are the
        // values of MATCH_PARENT and WRAP_CONTENT.
        addView(previewView, LayoutUtils.createFrame(-1, -2, 1));
        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
        addView(titleView, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(24), 81));
        // 8388661 is Gravity.TOP | Gravity.END, with two 8dp margins keeping the button off the
        // corner.
        addView(actionBtn, LayoutUtils.createFrame(-2, -2, 8388661, 0, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), 0));
    }

    @Override
    public final Theme getTheme() {
        return account;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
