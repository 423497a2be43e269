/*
 * Tag row, like the media row but with no image; it starts unselected unless isSelected is given.
 */
package ae.lanlerex.news.fragment.filter.new_

data class FilterNewTagModelView(
    val id: String,
    val name: String,
    val subscriberCount: Int,
    val isSelected: Boolean = false
) : FilterNewItemModelView(FilterNewType.TAG)
