/*
 * Presents a FootballPlayer as a Favorite of type PLAYER, using its name as title and its photo as
 * image; the player stays private, so callers reach it only through the Favorite fields.
 */
package ae.lanlerex.sport.data.model

data class FavoritePlayer(
    private val player: FootballPlayer,
) : Favorite(type = FavoriteType.PLAYER) {

    /**
     * Copied from player once at construction, not read on each access.
     */
    override val id: Int = player.id
    override val image: String = player.photo
    override val title: String = player.name
    override val subscribers: Int = player.subscribers

    override fun copyImpl(): Favorite = copy(player = player)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoritePlayer) return false
        if (!super.equals(other)) return false

        if (player != other.player) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false

        return subscribers == other.subscribers
    }

    override fun hashCode(): Int {
        // Including the base hash means a change to stared changes this value.
        var result = super.hashCode()
        result = 31 * result + player.hashCode()
        result = 31 * result + id
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subscribers
        return result
    }

}
