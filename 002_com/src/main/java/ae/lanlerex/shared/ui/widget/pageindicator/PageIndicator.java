/*
 * Contract for an indicator attached to a ViewPager2, with an optional starting page and
 * data-change refresh.
 */
package ae.lanlerex.shared.ui.widget.pageindicator;

import androidx.viewpager2.widget.ViewPager2;

interface PageIndicator {

    void setViewPager(ViewPager2 view);

    void setViewPager(ViewPager2 view, int initialPosition);

    void setCurrentItem(int item);

    void notifyDataSetChanged();

}
