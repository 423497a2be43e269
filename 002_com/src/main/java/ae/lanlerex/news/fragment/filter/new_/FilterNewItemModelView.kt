/*
 * Base for every filter row; each subclass fixes its viewType so rows of different kinds can be
 * told apart.
 */
package ae.lanlerex.news.fragment.filter.new_

open class FilterNewItemModelView(
    val viewType: FilterNewType
)
