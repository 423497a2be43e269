/*
 * Defines a tag row of the favorites list with an id, a name and a subscriber count, created with
 * the TAG view type. Equality and the hash both fold in the base class's result.
 */
package ae.lanlerex.news.fragment.favorites

data class FavoriteTagModelView(
    val id: String,
    val name: String,
    val subscriberCount: Int
) : FavoriteItemModelView(FavoriteViewType.TAG) {

    // Equality also takes the base view into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteTagModelView) return false
        if (!super.equals(other)) return false
        return id == other.id && name == other.name && subscriberCount == other.subscriberCount
    }

    /**
     * Combines the base hash with each compared field using the multiplier 31.
     */
    override fun hashCode(): Int =
        ((super.hashCode() * 31 + id.hashCode()) * 31 + name.hashCode()) * 31 + subscriberCount
}
