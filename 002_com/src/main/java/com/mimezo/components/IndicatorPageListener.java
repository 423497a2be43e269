/*
 * Passes pager scroll progress on to a PageIndicator. It keeps the indicator's dot count equal to
 * the pager adapter's item count and updates which dot is current, which one is growing and by how
 * much, then asks for a redraw.
 */
package com.mimezo.components;

import com.mimezo.pager.GridItemView;
import com.mimezo.pager.PageChangeListener;
import androidx.recyclerview.widget.RecyclerView;

public final class IndicatorPageListener extends PageChangeListener {
    public final PageIndicator indicator;
    public final GridItemView viewPager;

    public IndicatorPageListener(GridItemView viewPager, PageIndicator indicator) {
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrolled(float offset, int position, int pixels) {
        RecyclerView.Adapter adapter = this.viewPager.recyclerView.adapter;
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        PageIndicator pageIndicator = this.indicator;
        // The dot count sets the indicator's measured width, so a change needs a new layout and
        // not just a redraw.
        if (pageIndicator.count != itemCount) {
            pageIndicator.count = itemCount;
            pageIndicator.requestLayout();
        }
        int current = pageIndicator.current;
        // Scrolling forward from the current page marks the next dot as growing. Settling one page
        // back marks the previous current dot instead.
        if (position == current && offset > 0.0f) {
            pageIndicator.selected = position + 1;
        } else if (position == current - 1) {
            pageIndicator.selected = current;
        }
        pageIndicator.current = position;
        pageIndicator.offset = offset;
        pageIndicator.invalidate();
    }
}
