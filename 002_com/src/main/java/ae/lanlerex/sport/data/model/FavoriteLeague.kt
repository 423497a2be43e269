/*
 * Adapts a League to the Favorite model under type LEAGUE, taking its id, logo, title and
 * subscriber count; equality and hashing combine the base checks, stared included, with the
 * wrapped league.
 */
package ae.lanlerex.sport.data.model

data class FavoriteLeague(
    val league: League,
) : Favorite(type = FavoriteType.LEAGUE) {

    override val id: Int = league.id
    override val image: String = league.logo
    override val title: String = league.title
    override val subscribers: Int = league.subscribers

    /**
     * Favorite.copy sets stared on this result, since the generated copy leaves it false.
     */
    override fun copyImpl(): Favorite = copy(league = league)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteLeague) return false
        // The base comparison covers type and stared.
        if (!super.equals(other)) return false

        if (league != other.league) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false

        return subscribers == other.subscribers
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + league.hashCode()
        result = 31 * result + id
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subscribers
        return result
    }

}
