/*
 * Places the content below a header: FrameLayout first measures and lays out every child as usual,
 * then, when the first of at least two children is visible with a nonzero height, each later
 * visible child is re-measured into the height left under it and moved to start at its bottom
 * edge. onLayout reads the heights that onMeasure produced.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A screen's root that holds its action bar as the first child and the content below it: the
 * other children get the height left under the action bar.
 */
public class ActionBarExpandableScrollLayout extends FrameLayout {

    public ActionBarExpandableScrollLayout(Context context) {
        super(context);
    }

    /**
     * Zero when there is only one child, which is then treated as content rather than a header, or
     * when the first child is GONE; zero means nothing gets shifted.
     */
    private int headerHeight() {
        View header = getChildCount() > 1 ? getChildAt(0) : null;
        return header != null && header.getVisibility() != GONE ? header.getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int header = headerHeight();
        if (header == 0) {
            return;
        }
        int width = getMeasuredWidth();
        // Clamped so that a header taller than this layout leaves 0 rather than a negative height:
        // 1000 px with a 150 px header leaves 850.
        int height = Math.max(0, getMeasuredHeight() - header);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // A fixed height is kept as given and is not capped; MATCH_PARENT fills the 850;
            // WRAP_CONTENT keeps the first pass's height capped at 850, so a 900 px list gets 850.
            int childHeight = params.height >= 0 ? params.height
                    : params.height == LayoutParams.MATCH_PARENT ? height : Math.min(child.getMeasuredHeight(), height);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int header = headerHeight();
        if (header == 0) {
            return;
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Replaces FrameLayout's placement with left 0 and top at the header's bottom,
                // ignoring gravity, margins and padding.
                child.layout(0, header, child.getMeasuredWidth(), header + child.getMeasuredHeight());
            }
        }
    }

    /** The lists' layout manager inside this layout. */
    public static class LinearLayoutManagerFixed extends LinearLayoutManager {

        public LinearLayoutManagerFixed(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
    }
}
