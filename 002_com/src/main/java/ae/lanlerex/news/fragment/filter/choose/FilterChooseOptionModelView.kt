/*
 * UI state of one filter option row, where both flags default to false.
 */
package ae.lanlerex.news.fragment.filter.choose

data class FilterChooseOptionModelView(
        val id: String?,
        val isSelected: Boolean = false,
        val title: String,
        val isFilterDisable: Boolean = false
)
