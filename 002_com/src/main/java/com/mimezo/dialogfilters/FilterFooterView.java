/*
 * Action bar with a chips scroll view docked at its bottom and a thin divider along its lower
 * edge. The chips view comes from a SynchronizedLazy around a ChipsViewFactory and is forced in
 * the constructor so it is added at once. onMeasure adds the chips view's measured height to the
 * bar's own.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.graphics.Canvas;

import com.mimezo.chips.ChipsScrollView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.chips.ChipsViewFactory;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks2.MessagesController;

public final class FilterFooterView extends ActionBar {
    public final Theme resourcesProvider;

    public final MessagesController filterDelegate;

    public final SynchronizedLazy lazyFooter;

    public FilterFooterView(Context context, Theme resourcesProvider, MessagesController filterDelegate) {
        super(context);

        this.resourcesProvider = resourcesProvider;
        this.filterDelegate = filterDelegate;

        ChipsViewFactory constractor_launch = new ChipsViewFactory(context, this);

        this.lazyFooter = new SynchronizedLazy(constractor_launch);

        // -1 and -2 are the match-parent and wrap-content sizes, and gravity 80 is Gravity.BOTTOM.
        addView((ChipsScrollView) lazyFooter.getValue(), LayoutUtils.createFrame(-1, -2, 80));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw so it paints over the children; the 0.5 offset centres
        // the hairline on the last pixel row.
        canvas.drawLine(0.0f, (float) getHeight() - 0.5f, (float) getWidth(), (float) getHeight() - 0.5f, ThemeColors.dividerPaint);

    }

    public final Theme getResourcesProvider() {
        return this.resourcesProvider;
    }

    @Override
    public final void onMeasure(int n, int n2) {
        super.onMeasure(n, n2);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + ((ChipsScrollView) this.lazyFooter.getValue()).getMeasuredHeight());
    }
}
