/*
 * This is the base for list items; equality and hash depend only on view type, so any two items of
 * one type match here.
 */
package ae.lanlerex.news.fragment.recommended

open class RecommendedItemModelView(val viewType: RecommendedViewType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedItemModelView) return false

        return this.viewType == other.viewType
    }

    override fun hashCode(): Int {
        return viewType.hashCode()
    }
}
