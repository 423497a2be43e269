/*
 * Feeds a fixed list of tab items to a ViewPager2 and asks each item for a new fragment when its
 * page is created.
 */
package ae.lanlerex.sport.ui.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerTabAdapter(fragmentManager: FragmentManager,
                          lifecycle: Lifecycle, private val items: List<ViewPagerTabItem>
): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return items[position].createFragment()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The position must lie within items, or the list lookup throws.
     */
    fun getItem(position: Int): ViewPagerTabItem {
        return items[position]
    }
}
