package ae.lanlerex.sport.fragment.dialog.choose_filter

import ae.lanlerex.sport.data.model.FilterItem

/**
 * What a row of the filter list reports: apply the filter, or remove it.
 */
interface FilterAction {
    fun onFilterApply(filter: FilterItem)
    fun onRemoveFilter(filter: FilterItem)
}
