/*
 * Presents a FootballTeam as a Favorite of type TEAM, with its logo as image and its title and
 * subscriber count taken over; the team itself stays private.
 */
package ae.lanlerex.sport.data.model

data class FavoriteTeam(
    private val team: FootballTeam,
) : Favorite(type = FavoriteType.TEAM) {

    override val id: Int = team.id
    override val image: String = team.logo
    override val title: String = team.title
    override val subscribers: Int = team.subscribers

    /**
     * Only the team is passed; stared comes back through Favorite.copy.
     */
    override fun copyImpl(): Favorite = copy(team = team)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteTeam) return false
        // Fails when stared or any base field differs, even if both wrap equal teams.
        if (!super.equals(other)) return false

        if (team != other.team) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false

        return subscribers == other.subscribers
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + team.hashCode()
        result = 31 * result + id
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subscribers
        return result
    }

}
