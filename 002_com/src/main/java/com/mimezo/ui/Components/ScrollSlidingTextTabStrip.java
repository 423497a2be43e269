/*
 * Shows a row of equal-width text tabs in a horizontal scroll view and draws a selector line that
 * slides between two tabs. When a tab is added, its id is mapped to its position and back. A tap
 * or selectTabWithId sets a target position and a progress toward it. updateTabs recolours the
 * text from that pair, and onDraw interpolates the line from the current tab to the target. The
 * current tab changes only when progress reaches 1.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A row of text tabs with a selector line under the selected one. A tap on a tab selects it and
 * tells the delegate the tab's id; a pager's scroll moves the selector (selectTabWithId).
 */
public class ScrollSlidingTextTabStrip extends HorizontalScrollView {

    public interface ScrollSlidingTabStripDelegate {
        void onPageSelected(int page, boolean forward);

        void onPageScrolled(float progress);
    }

    private final LinearLayout tabsContainer;
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps tab id to position and back, filled in the order tabs are added; positions are child
     * indexes in tabsContainer.
     */
    private final SparseIntArray positionById = new SparseIntArray();
    private final SparseIntArray idByPosition = new SparseIntArray();
    private ScrollSlidingTabStripDelegate delegate;
    private int selectorHeight = AndroidUtilities.dp(2);
    private int selectorBottomOffset;
    private int activeTextColor;
    private int inactiveTextColor;
    private int tabBackgroundColor;
    /**
     * Tab the selector moves from; it becomes the target only when progress reaches 1.
     */
    private int currentPosition;
    private int targetPosition;
    /**
     * Fraction of the way from currentPosition to targetPosition, where 1 means the move is done.
     */
    private float progress = 1f;

    public ScrollSlidingTextTabStrip(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport lets the weighted tabs share the strip's full width.
        setFillViewport(true);
        // The selector is drawn in onDraw, which a view group skips unless this flag is cleared.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(ScrollSlidingTabStripDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSelectorHeight(int height) {
        selectorHeight = height;
        invalidate();
    }

    public void setSelectorBottomOffset(int offset) {
        selectorBottomOffset = offset;
        invalidate();
    }

    /** The selector's colour, the selected and the other tabs' text colours, the tabs' press colour. */
    public void setColors(int selectorColor, int activeTextColor, int inactiveTextColor, int tabBackgroundColor) {
        selectorPaint.setColor(selectorColor);
        this.activeTextColor = activeTextColor;
        this.inactiveTextColor = inactiveTextColor;
        this.tabBackgroundColor = tabBackgroundColor;
        updateTabs();
    }

    public void addTextTab(int id, CharSequence text) {
        int position = tabsContainer.getChildCount();
        positionById.put(id, position);
        idByPosition.put(position, id);
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tab.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        tab.setOnClickListener(v -> {
            int clicked = tabsContainer.indexOfChild(v);
            // A tap on the settled current tab does nothing; during a pending move, the same tap
            // selects the tab and reports it again.
            if (clicked == currentPosition && progress >= 1f) {
                return;
            }
            // Direction follows position, so forward means a tab further right.
            boolean forward = clicked > currentPosition;
            select(clicked, 1f);
            if (delegate != null) {
                // The delegate gets the tab's id, not its position.
                delegate.onPageSelected(idByPosition.get(clicked), forward);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Ends the adding of tabs: the first one is selected. */
    public void finishAddingTabs() {
        select(0, 1f);
    }

    /** Moves the selector {@code progress} of the way to the tab with the id (1: there). */
    public void selectTabWithId(int id, float progress) {
        // Unknown ids map to -1 and are ignored.
        int position = positionById.get(id, -1);
        if (position >= 0) {
            select(position, progress);
        }
    }

    private void select(int position, float progress) {
        targetPosition = position;
        this.progress = progress;
        if (progress >= 1f) {
            currentPosition = position;
        }
        updateTabs();
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // The text colour switches at the halfway point: moving from tab 0 to tab 2, progress
            // 0.3 keeps tab 0 active and 0.6 makes tab 2 active.
            boolean selected = progress >= 0.5f ? i == targetPosition : i == currentPosition;
            tab.setTextColor(selected ? activeTextColor : inactiveTextColor);
            // A press colour of 0 leaves each tab's background as it is.
            if (tabBackgroundColor != 0) {
                tab.setBackground(Theme.createSelectorDrawable(tabBackgroundColor));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View from = tabsContainer.getChildAt(currentPosition);
        View to = tabsContainer.getChildAt(targetPosition);
        if (from == null || to == null) {
            return;
        }
        // The line's ends move linearly: from a tab spanning 0 to 100 toward one spanning 200 to
        // 300, progress 0.5 draws the line from 100 to 200.
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * progress;
        float right = from.getRight() + (to.getRight() - from.getRight()) * progress;
        // The line is selectorHeight tall and sits selectorBottomOffset above the strip's bottom
        // edge.
        float bottom = getHeight() - selectorBottomOffset;
        canvas.drawRect(left, bottom - selectorHeight, right, bottom, selectorPaint);
    }
}
