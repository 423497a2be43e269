/*
 * Horizontal row of four 22dp icons, each starting invisible, wrapped in a frame that also serves
 * themed colors. revealIcons checks the TileDrawables in iconStates and does nothing until all
 * four are non-null and loaded. Then it sets iconsVisible and fades in each icon not yet visible
 * from 30dp below, staggering their starts.
 */
package com.mimezo.call2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks2.TileDrawable;
import com.mimezo.resources.ResourceHost;

public final class IconRowView extends FrameLayout implements ResourceHost {
    public static final int DEFAULT_STATE = 0;
    public final Theme themeProvider;
    public final LinearLayout iconRow;
    public final ImageView[] iconViews;
    /**
     * Slots match iconViews by index; a null slot counts as not loaded and keeps the whole row
     * hidden.
     */
    public final TileDrawable[] iconStates;
    public boolean iconsVisible;

    public IconRowView(Context context, Theme themeProvider) {
        super(context);
        NullChecks.checkParameter(context, "context");
        this.themeProvider = themeProvider;

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Clipping to padding is off so icons drawn inside the 30dp bottom padding, where they
        // start their slide-up, remain visible.
        ViewUtils.setBottomPadding(container, DensityUtils.dpToPxInt(30));
        container.setClipToPadding(false);
        this.iconRow = container;
        this.iconViews = new ImageView[4];
        this.iconStates = new TileDrawable[4];

        for (int index = 0; index < 4; index++) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            icon.setVisibility(View.INVISIBLE);
            this.iconViews[index] = icon;

            // Only the first icon lacks the 4dp left margin, so the row is 4 × 22 + 3 × 4 = 100dp
            // wide.
            int spacing = index == 0 ? 0 : DensityUtils.dpToPxInt(4);
            this.iconRow.addView(this.iconViews[index], LayoutUtils.createLinear(DensityUtils.dpToPxInt(22),
                    DensityUtils.dpToPxInt(22), spacing, 0, 0, 0));
        }
        addView(this.iconRow, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final Theme getTheme() {
        return this.themeProvider;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    public final void revealIcons() {
        int loadedCount = 0;

        for (TileDrawable w : this.iconStates) {
            if (w != null && w.isLoaded()) {
                loadedCount++;
            }
        }

        // Icons are shown only once all four are loaded, one after another.
        if (loadedCount == 4) {
            this.iconsVisible = true;
            for (int index = 0; index < 4; index++) {
                View icon = this.iconViews[index];
                // Icons already visible are skipped, so calling revealIcons again does not restart
                // their animation.
                if (icon != null && icon.getVisibility() != View.VISIBLE) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setAlpha(0.0F);
                    icon.setTranslationY(DensityUtils.dpToPxInt(30));
                    // Delay grows by 20ms per index, so the fourth icon starts 60ms after the
                    // first, and each move lasts 200ms.
                    icon.animate().alpha(1.0F).translationY(0.0F).setDuration(200L).setStartDelay(index * 20).start();
                }
            }
        }
    }
}
