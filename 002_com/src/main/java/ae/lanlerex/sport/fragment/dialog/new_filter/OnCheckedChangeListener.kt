package ae.lanlerex.sport.fragment.dialog.new_filter

/**
 * Told the checked rows each time a row of the new-filter list is checked or unchecked.
 */
interface OnCheckedChangeListener {
    fun onCheckedChange(list: List<NewFilterItem>)
}
