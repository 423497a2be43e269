/*
 * Media row built from a channel; isSelected defaults to false, so newly mapped rows start
 * unselected.
 */
package ae.lanlerex.news.fragment.filter.new_

data class FilterNewMediaModelView(
    val id: String,
    val name: String,
    val subscriberCount: Int,
    val image: String?,
    val isSelected: Boolean = false
) : FilterNewItemModelView(FilterNewType.MEDIA)
