/*
 * Pairs a filter name with its integer id.
 */
package ae.lanlerex.sport.data.model

data class FilterItem(
    val filterName: String,
    val id: Int
)
