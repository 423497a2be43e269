/*
 * Resolves a themed color for the layout it was built with, where mode decides which layout type
 * that layout is cast to and which theme lookup runs.
 */
package com.mimezo.tasks;

import android.widget.FrameLayout;

import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.BaseScreen;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.sheets.SheetFragment;
import com.mimezo.tasks2.AndroidUtilities;

import java.lang.reflect.Field;

public final class ColorProvider extends ThemedColorSource {
    public final int mode;
    public final FrameLayout layout;

    /**
     * The layout must be of the type that getColor casts it to for this mode, or getColor throws
     * ClassCastException.
     */
    public ColorProvider(FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
    }

    /**
     * Fixes mode 4, the HeaderView case, and sets a padding of 7dp.
     */
    public ColorProvider(HeaderView headerView) {
        super(1.25F);
        this.mode = 4;
        this.layout = headerView;
        this.padding = AndroidUtilities.dp(7.0F);
    }

    @Override
    public final int getColor() {
        switch (this.mode) {
            // Covers every mode above 4 or below 0, and treats the layout as an ActionItem.
            default: {
                return ((ActionItem) this.layout).menu.theme.textColor;
            }
            case 4: {
                return ThemeColors.getColor(((SheetFragment) ((HeaderView) this.layout).fragment).colorScheme, "app_secondary");
            }
            case 3: {
                return ThemeColors.getColorForState(((StatusPayload) ((CallControlsView) this.layout).payload).statusColor, false);
            }
            case 2: {
                BaseScreen screen = (SelectionController) ((CallControlsView) this.layout).payload;
                int selectionMode = SelectionController.selectionMode;
                return ThemeColors.getColor(screen.colorScheme, "app_secondary");
            }
            case 1: {
                return ((StateViewHolder) this.layout).getThemedColor("dialogSearchIcon");
            }
            // Mode 0 falls out of the switch to the delegate lookup below.
            case 0:
        }
        ThemeDelegate delegate = ((ThemedFrameLayout) this.layout).delegate;
        Field field = ThemeDelegate.reflectedField;
        return delegate.getThemedColor("app_secondary");
    }
}
