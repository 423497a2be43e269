/*
 * Holds one row of the new-filter list, where only isChecked is mutable.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

data class NewFilterItem(
    val itemType: Int,
    val name: String,
    val secondName: String,
    var isChecked: Boolean,
    val imgURL: String,
    val filterType: FilterType
)
