/*
 * A media channel row in the favorites list, tagged with the MEDIA view type. Its hand-written
 * equals and hashCode combine the base viewType check with all four constructor fields.
 */
package ae.lanlerex.news.fragment.favorites

data class FavoriteMediaModelView(
    val id: String,
    val name: String,
    val subscriberCount: Int,
    val image: String?
) : FavoriteItemModelView(
    FavoriteViewType.MEDIA
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteMediaModelView) return false
        // Compares viewType through the base class before comparing the fields.
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (subscriberCount != other.subscriberCount) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        // The Int field is folded in directly as its own hash.
        result = 31 * result + subscriberCount
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }
}
