/*
 * Base for the explore tabs: it turns off app bar updates through its config and gives subclasses
 * an empty filter-icon hook.
 */
package ae.lanlerex.sport.fragment.explore

import ae.lanlerex.sport.fragment.BaseFragment

abstract class BaseExploreFragment : BaseFragment() {

    init {
        config = Config(updateAppBar = false)
    }

    open fun onFilterIconClick() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
