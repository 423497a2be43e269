package ae.lanlerex.sport.fragment.explore

import ae.lanlerex.sport.fragment.BaseFragment

abstract class BaseExploreFragment : BaseFragment() {

    init {
        // Every explore screen starts with screenFlag turned off.
        setConfig(Config(screenFlag =  false))
    }

    open fun onFilterIconClick() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
