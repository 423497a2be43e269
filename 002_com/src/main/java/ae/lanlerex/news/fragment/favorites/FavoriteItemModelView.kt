/*
 * Base of the favorites list items. Equality and hash use only viewType, and subclasses add their
 * own fields on top.
 */
package ae.lanlerex.news.fragment.favorites

open class FavoriteItemModelView(
    val viewType: FavoriteViewType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteItemModelView) return false

        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        return viewType.hashCode()
    }
}
