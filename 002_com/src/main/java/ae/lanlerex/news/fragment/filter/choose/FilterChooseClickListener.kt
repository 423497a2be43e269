/*
 * Callbacks from filter option rows; selection accepts a null option.
 */
package ae.lanlerex.news.fragment.filter.choose

interface FilterChooseClickListener {

    fun removeFilterOption(filterChooseOption: FilterChooseOptionModelView)

    fun selectFilterOption(filterChooseOption: FilterChooseOptionModelView?)
}
