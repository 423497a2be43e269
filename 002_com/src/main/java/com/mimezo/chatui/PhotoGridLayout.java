/*
 * Lays out a grid screen for its owner. onMeasure picks a column count and width, stores them on
 * the owner, sizes the owner's sizer, may refresh the owner's panel and measures the children.
 * onLayout places children by gravity and puts the panel's anchored children at the bottom. The
 * measuring flag, raised around the owner updates in onMeasure, is what requestLayout checks, and
 * a width change seen in layout makes the whole adapter rebind.
 */
package com.mimezo.chatui;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.tasks2.AndroidUtilities;

public final class PhotoGridLayout extends BaseFrameLayout {
    public final GridOwner owner;
    public boolean measuring;
    /**
     * lastColumnWidth and lastWidth both start at 0, so the first non-zero measure and the first
     * non-zero layout also count as changes.
     */
    public int lastColumnWidth;
    public int lastWidth;

    public PhotoGridLayout(final GridOwner owner, final Context context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public final void requestLayout() {
        // Layout requests raised while this view adjusts its own state during measuring are ignored.
        if (!this.measuring) {
            super.requestLayout();
        }
    }

    @Override
    public final void onLayout(final boolean z, final int left, final int top, final int right, final int bottom) {
        final int n = right - left;
        if (this.lastWidth != n) {
            this.lastWidth = n;
            final RecyclerView.Adapter adapter = this.owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        final int childCount = this.getChildCount();
        final int keyboardHeight = this.getKeyboardHeight();
        // A keyboard taller than 20 dp counts as shown. In that case, and in compact or tablet
        // mode, no bottom inset is kept; otherwise the panel's bottomInset is used.
        final boolean b = keyboardHeight > AndroidUtilities.dp(20.0f);
        int bottomInset;
        if (SharedConfig.fixedHeight && b) {
            bottomInset = 0;
        }
        else if (b) {
            bottomInset = 0;
        }
        else if (AndroidUtilities.forceCompact) {
            bottomInset = 0;
        }
        else if (AndroidUtilities.isTablet()) {
            bottomInset = 0;
        }
        else {
            bottomInset = this.owner.panel.bottomInset;
        }
        this.setBottomInset(bottomInset);
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
                final int measuredWidth = child.getMeasuredWidth();
                final int measuredHeight = child.getMeasuredHeight();
                int n2 = layoutParams.gravity;
                // -1 falls back to 51, which is Gravity TOP|LEFT.
                if (n2 == -1) {
                    n2 = 51;
                }
                // Horizontal 1 centers between the margins, 5 aligns right, and anything else
                // aligns left inside the padding.
                final int n3 = n2 & 0x70;
                int n4 = n2 & 0x7;
                if (n4 == 1) {
                    n4 = (n - measuredWidth) / 2 + layoutParams.leftMargin - layoutParams.rightMargin;
                }
                else if (n4 != 5) {
                    n4 = layoutParams.leftMargin + this.getPaddingLeft();
                }
                else {
                    n4 = n - measuredWidth - layoutParams.rightMargin - this.getPaddingRight();
                }
                int n5;
                // Center (16) and bottom (80) use the height less the bottom inset: height 1000,
                // inset 100 and a 200-high child give 350 and 700. Top (48) adds padding, and any
                // other value uses topMargin alone.
                if (n3 != 16) {
                    if (n3 != 48) {
                        if (n3 != 80) {
                            n5 = layoutParams.topMargin;
                        }
                        else {
                            n5 = bottom - bottomInset - top - measuredHeight - layoutParams.bottomMargin;
                        }
                    }
                    else {
                        n5 = layoutParams.topMargin + this.getPaddingTop();
                    }
                }
                else {
                    n5 = (bottom - bottomInset - top - measuredHeight) / 2 + layoutParams.topMargin - layoutParams.bottomMargin;
                }
                int measuredHeight2;
                if (this.owner.panel != null && this.owner.panel.isAnchored(child)) {
                    // Anchored views sit at the bottom edge
                    if (AndroidUtilities.isTablet()) {
                        measuredHeight2 = this.getMeasuredHeight();
                        n5 = child.getMeasuredHeight();
                    }
                    else {
                        // On phones the keyboard height is added. Measured height 1000, keyboard
                        // 600 and a 600-high child give a top of 1000, just below this view; with
                        // no keyboard, a 300-high child starts at 700.
                        measuredHeight2 = this.getMeasuredHeight() + keyboardHeight;
                        n5 = child.getMeasuredHeight();
                    }
                    measuredHeight2 -= n5;
                }
                else {
                    measuredHeight2 = n5;
                }
                child.layout(n4, measuredHeight2, measuredWidth + n4, measuredHeight + measuredHeight2);
            }
        }
        this.notifyLayoutDone();
    }

    @Override
    public final void onMeasure(final int n, int measureSpec) {
        int size = MeasureSpec.getSize(n);
        final int size2 = MeasureSpec.getSize(measureSpec);
        int columnCount;
        if (AndroidUtilities.isTablet()) {
            columnCount = 4;
        }
        else if (AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y) {
            columnCount = 4;
        }
        else {
            columnCount = 3;
        }
        this.owner.columnCount = columnCount;
        this.measuring = true;
        // At density 3, a 1080-pixel width gives (1080 - 36 - 30) / 3 = 338 for 3 columns; the
        // integer division drops the remainder.
        final int columnWidth = (size - AndroidUtilities.dp(12.0f) - AndroidUtilities.dp(10.0f)) / this.owner.columnCount;
        this.owner.columnWidth = columnWidth;
        if (this.lastColumnWidth != columnWidth) {
            this.lastColumnWidth = columnWidth;
            // ActionTask 22 is posted to the UI thread only when the column width changes.
            AndroidUtilities.runOnUi(new ActionTask(22, this));
        }
        if (this.owner.singleColumn) {
            this.owner.sizer.setTotalWidth(1);
        }
        else {
            // Columns plus 5 dp gaps between them give 338 × 3 + 2 × 15 = 1044 at density 3;
            // single-column mode passes 1.
            this.owner.sizer.setTotalWidth(this.owner.columnWidth * this.owner.columnCount + (this.owner.columnCount - 1) * AndroidUtilities.dp(5.0f));
        }
        this.measuring = false;
        // 1073741824 is MeasureSpec.EXACTLY, so the height is used exactly, whatever mode the
        // parent gave.
        measureSpec = MeasureSpec.makeMeasureSpec(size2, 1073741824);
        size = MeasureSpec.getSize(n);
        final int size3 = MeasureSpec.getSize(measureSpec);
        this.setMeasuredDimension(size, size3);
        final int keyboardHeight = this.getKeyboardHeight();
        final boolean fixedHeight = SharedConfig.fixedHeight;
        int keyboardInset = keyboardHeight;
        if (fixedHeight) {
            keyboardInset = 0;
        }
        // The panel refreshes only when it is not locked, opened or animating and no keyboard is
        // shown; with fixedHeight the keyboard never counts.
        if (!this.owner.panel.locked && keyboardInset <= AndroidUtilities.dp(20.0f) && !this.owner.panel.opened && !this.owner.panel.animating) {
            this.measuring = true;
            this.owner.panel.refresh();
            this.measuring = false;
        }
        // With fixedHeight and an open panel, the three owner views lose any vertical translation.
        if (SharedConfig.fixedHeight && this.owner.panel != null && this.owner.panel.opened) {
            this.owner.topView.setTranslationY(0.0f);
            this.owner.middleView.setTranslationY(0.0f);
            this.owner.bottomView.setTranslationY(0.0f);
        }
        for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != 8) {
                if (this.owner.panel != null && this.owner.panel.isAnchored(child)) {
                    // Anchored children get full width and an exact height. On phones outside
                    // compact mode it is their layout-params height. On tablets it is dp(200),
                    // capped by the height less the status bar plus top padding. In compact mode
                    // on phones it is that capped height alone.
                    if (!AndroidUtilities.forceCompact && !AndroidUtilities.isTablet()) {
                        child.measure(MeasureSpec.makeMeasureSpec(size, 1073741824), MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, 1073741824));
                    }
                    else if (AndroidUtilities.isTablet()) {
                        final int makeMeasureSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
                        int n2;
                        if (AndroidUtilities.isTablet()) {
                            n2 = 200;
                        }
                        else {
                            n2 = 320;
                        }
                        child.measure(makeMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(AndroidUtilities.dp(n2), size3 - AndroidUtilities.statusBarHeight + this.getPaddingTop()), 1073741824));
                    }
                    else {
                        child.measure(MeasureSpec.makeMeasureSpec(size, 1073741824), MeasureSpec.makeMeasureSpec(size3 - AndroidUtilities.statusBarHeight + this.getPaddingTop(), 1073741824));
                    }
                }
                else {
                    // Other children are measured with margins against the original width spec and
                    // the exact height spec.
                    this.measureChildWithMargins(child, n, 0, measureSpec, 0);
                }
            }
        }
    }
}
