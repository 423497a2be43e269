/*
 * Lays out chips as a wrapping flow inside the chip scroll view. onMeasure and onLayout each walk
 * the visible children in order, left to right, with 8dp gaps across and between rows. A row wraps
 * when the next child would pass the inner width, unless the row is still empty. The search field
 * gets special handling and ends both walks. It takes the rest of the current row, or a new
 * full-width row when less than 64dp is left, so any child after it is neither measured nor
 * placed. Both passes must make the same wrap choices for positions to match the measured height.
 */
package com.mimezo.chips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;

public final class ChipsLayout extends ViewGroup {
    public final ChipsScrollView chipsView;

    public ChipsLayout(ChipsScrollView chipsScrollView, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.chipsView = chipsScrollView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ChipsScrollView chipsScrollView = this.chipsView;
        // Inner width. For example, 400px wide with 16px padding on each side gives 368px.
        int paddingRight = (right - left) - (getPaddingRight() + getPaddingLeft());
        int childLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            Intrinsics.checkNotNull(childAt);
            // Gone children take no space.
            if (childAt.getVisibility() != View.GONE) {
                if (childAt.equals(chipsScrollView.getSearchField())) {
                    // The search field moves to a new row when less than 64dp is left
                    if (paddingRight - (childLeft - getPaddingLeft()) < DensityUtils.dpToPxInt(64) && childLeft > getPaddingLeft()) {
                        childLeft = getPaddingLeft();
                        paddingTop += DensityUtils.dpToPxInt(8) + rowHeight;
                    }
                    childAt.layout(childLeft, paddingTop, childAt.getMeasuredWidth() + childLeft, childAt.getMeasuredHeight() + paddingTop);
                    // Nothing after the search field is laid out, so the field must stay the last
                    // child.
                    return;
                }
                int offset = childLeft - getPaddingLeft();
                // The check on childLeft means a chip wider than the whole row still goes on a row
                // of its own at the left edge, without an empty row above it.
                if (childAt.getMeasuredWidth() + offset > paddingRight && childLeft > getPaddingLeft()) {
                    childLeft = getPaddingLeft();
                    paddingTop += DensityUtils.dpToPxInt(8) + rowHeight;
                    rowHeight = 0;
                }
                childAt.layout(childLeft, paddingTop, childAt.getMeasuredWidth() + childLeft, childAt.getMeasuredHeight() + paddingTop);
                // The 8dp gap is added after every chip, which matches how rowWidth grows in
                // onMeasure.
                childLeft = DensityUtils.dpToPxInt(8) + childAt.getMeasuredWidth() + childLeft;
                rowHeight = Math.max(rowHeight, childAt.getMeasuredHeight());
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ChipsScrollView chipsScrollView = this.chipsView;
        int size = View.MeasureSpec.getSize(widthMeasureSpec) - (getPaddingRight() + getPaddingLeft());
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int searchFieldOffset = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            Intrinsics.checkNotNull(childAt);
            if (childAt.getVisibility() != View.GONE) {
                if (childAt.equals(chipsScrollView.getSearchField())) {
                    // When the field wraps, searchFieldOffset stays 0 and the field gets the full
                    // width. For example, with size 368, rowWidth 320 and 64dp equal to 64px, 48 <
                    // 64 means a new row at width 368. With rowWidth 200 it stays on the row at
                    // width 168.
                    if (size - rowWidth < DensityUtils.dpToPxInt(64) && rowWidth > 0) {
                        paddingTop += DensityUtils.dpToPxInt(8) + rowHeight;
                    } else {
                        searchFieldOffset = rowWidth;
                    }
                    childAt.measure(View.MeasureSpec.makeMeasureSpec(size - searchFieldOffset, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPxInt(32), View.MeasureSpec.EXACTLY));
                    // Measured height ends at the search field's bottom edge, plus bottom padding.
                    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getPaddingBottom() + childAt.getMeasuredHeight() + paddingTop);
                    return;
                }
                // AT_MOST lets a chip be up to the full width. Height is exactly 32dp.
                childAt.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPxInt(32), View.MeasureSpec.EXACTLY));
                if (childAt.getMeasuredWidth() + rowWidth > size && rowWidth > 0) {
                    paddingTop += DensityUtils.dpToPxInt(8) + rowHeight;
                    rowHeight = 0;
                    rowWidth = 0;
                }
                rowWidth += DensityUtils.dpToPxInt(8) + childAt.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, childAt.getMeasuredHeight());
            }
        }
        // Reached only when no visible search field is found among the children.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getPaddingBottom() + rowHeight + paddingTop);
    }
}
