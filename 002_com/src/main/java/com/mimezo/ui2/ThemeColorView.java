/*
 * A fixed-size cell whose dimensions come from cellSize and cellPadding. Its colors are looked up
 * through resolveColor, where an optional per-instance ColorMap overrides the global theme colors.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks.AvatarBadge;
import com.mimezo.tasks.ContactCellHost;

/**
 * Fixed-size cell whose colors can be overridden by a {@link ColorMap}.
 */
public final class ThemeColorView extends FrameLayout {
    public int cellSize;
    public int cellPadding;
    public ContactCellHost parentHost;
    public FrameLayout container;
    public AvatarBadge badge;
    public TextView label;
    public ColorMap colorMap;

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored: width is cellSize + cellPadding and height is cellSize,
        // both exact. For example, 48 and 8 give a 56x48 cell.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.cellSize + this.cellPadding, 1073741824), View.MeasureSpec.makeMeasureSpec(this.cellSize, 1073741824));
    }

    public final int resolveColor(String key) {
        // A null colorMap, or a key missing from it, falls back to ThemeColors.colorFor(key,
        // false).
        Integer override = this.colorMap != null ? this.colorMap.get(key) : null;
        return override != null ? override.intValue() : ThemeColors.colorFor(key, false);
    }

    public ThemeColorView(Context c) {
        super(c);
    }
}
