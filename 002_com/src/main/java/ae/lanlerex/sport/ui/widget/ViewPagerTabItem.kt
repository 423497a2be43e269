/*
 * One pager tab: its optional label and a factory for its page.
 */
package ae.lanlerex.sport.ui.widget

import ae.lanlerex.sport.fragment.BaseFragment

interface ViewPagerTabItem {
    fun getTabText(): CharSequence?
    fun createFragment(): BaseFragment
}
