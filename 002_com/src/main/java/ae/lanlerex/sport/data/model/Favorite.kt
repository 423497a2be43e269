package ae.lanlerex.sport.data.model

sealed class Favorite(
    val type: FavoriteType,
) {

    abstract val id: Int
    abstract val image: String
    abstract val title: String
    abstract val subscribers: Int

    //Not part of the derived data classes' constructors
    var stared: Boolean = false

    protected abstract fun copyImpl(): Favorite

    /**
     * Copies the derived model and carries [stared] over,
     * since the derived copy does not include it
     */
    fun copy() = this.copyImpl().also {
        it.stared = this.stared
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Favorite) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (subscribers != other.subscribers) return false

        // Equality includes stared, so the same item starred and unstarred compare unequal.
        return stared == other.stared
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subscribers
        // stared is mutable and part of the hash, so changing it while the object is a set element
        // or map key makes it unfindable there.
        result = 31 * result + stared.hashCode()
        return result
    }

}
