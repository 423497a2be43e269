package com.mimezo.content

import androidx.viewpager2.widget.ViewPager2
import com.mimezo.components.BaseView

/**
 * Keeps a tab strip and a pager in step: a tap on a tab turns the pager to its page, a page turned
 * to selects its tab and is told to [onPageSelected].
 */
class TabsPagerMediator(
    private val pager: ViewPager2,
    private val tabs: BaseView,
    private val onPageSelected: (Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {
    /** Registered with the pager and the tabs once. */
    var attached = false

    fun onTabClicked(position: Int) {
        pager.currentItem = position
    }

    override fun onPageSelected(position: Int) {
        tabs.selectTab(position)
        onPageSelected.invoke(position)
    }
}
