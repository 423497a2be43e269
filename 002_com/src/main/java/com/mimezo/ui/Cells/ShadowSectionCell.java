/*
 * A fixed-height spacer between settings sections. Its background is the grey divider drawable
 * tinted with the theme outline color at 20% opacity, optionally layered over a solid color. The
 * height is size dp; the default constructor path uses 1. onMeasure forces an exact width equal to
 * the offered size.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.R;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.CombinedDrawable;

public class ShadowSectionCell extends View {

    /**
     * Height in dp, read on every measure; setting it alone does not trigger a new layout.
     */
    public int size;

    public ShadowSectionCell(Context context) {
        this(context, null);
    }

    public ShadowSectionCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        this(context, 1, resourcesProvider);
    }

    public ShadowSectionCell(Context context, int cellHeight) {
        this(context, cellHeight, null);
    }

    public ShadowSectionCell(Context context, int cellHeight, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setBackground(Theme.getThemedDrawable(context, R.drawable.greydivider, AndroidUtilities.withOpacity(Theme.getColor("app_outline", resourcesProvider), 0.2f)));
        size = cellHeight;
    }

    public ShadowSectionCell(Context context, int cellHeight, int backgroundColor) {
        this(context, cellHeight, backgroundColor, null);
    }

    public ShadowSectionCell(Context context, int cellHeight, int backgroundColor, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, AndroidUtilities.withOpacity(Theme.getColor("app_outline", resourcesProvider), 0.2f));
        Drawable background = new ColorDrawable(backgroundColor);
        // The solid color is placed under the tinted shadow drawable with zero insets.
        CombinedDrawable combinedDrawable = new CombinedDrawable(background, shadowDrawable, 0, 0);
        combinedDrawable.setFullsize(true);
        setBackground(combinedDrawable);
        size = cellHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's request. For example, size 12 always measures dp(12)
        // pixels.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(size), MeasureSpec.EXACTLY));
    }
}
