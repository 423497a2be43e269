/*
 * Turns paged match listings and single-match lookups from the remote Api into Match models and
 * ItemsPage results. Every method runs its Api call on Dispatchers.IO through withContext, so
 * callers can invoke it from any coroutine. The eight list methods share one flow: start with an
 * empty page, ask the Api for 30 items, and on a null response return that page with throwable
 * set. Otherwise they convert each JSON result with one ApiDateConverter and set hasNext from the
 * response's next field. No state is kept between calls, so the methods can be called in any
 * order.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ApiDateConverter
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.toMatch
import ae.lanlerex.sport.data.model.Match
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds only the injected Api, so each call's result depends on its arguments and the Api response
 * alone.
 */
class MatchesRepository(private val api: Api) {

    /**
     * A null from the Api skips toMatch through the safe call and comes back as a null Match, with
     * no throwable to tell why.
     */
    suspend fun getMatchById(id: Int): Match? = withContext(Dispatchers.IO) {
        api.getMatchById(id)?.toMatch(ApiDateConverter())
    }

    /**
     * The page number is passed to the Api unchanged, so it follows whatever numbering the Api
     * uses.
     */
    suspend fun getMatchesByLeague(leagueId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        // This empty page with hasNext false is the result the caller gets back when the response
        // is null.
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        // Requests pages of 30; every list method in this class passes the same size.
        val response = api.getFootballLeagueMatches(leagueId, page, 30)
        // A null response is reported through throwable on an empty page instead of an exception,
        // so callers must check throwable before trusting the empty list.
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        // One converter is built per call and shared by every item on the page.
        val dateConverter = ApiDateConverter()
        val results = response.results
        // An empty results array gives an empty list. An exception thrown while reading or
        // converting an item escapes withContext to the caller and does not reach throwable.
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        // For example, a response whose next is non-null gives hasNext true, so the caller can ask
        // for the following page.
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Same flow as the league listing, keyed by player id.
     */
    suspend fun getMatchesByPlayer(playerId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballPlayerMatches(playerId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Same flow, keyed by round id.
     */
    suspend fun getMatchesByRound(roundId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballRoundMatches(roundId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Same flow, keyed by team id.
     */
    suspend fun getMatchesByTeam(teamId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballTeamMatches(teamId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * The Past variants differ only in the Api endpoint they call; null handling, page size and
     * the hasNext rule are unchanged.
     */
    suspend fun getMatchesPastByLeague(leagueId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballLeagueMatchesPast(leagueId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Past listing keyed by player id.
     */
    suspend fun getMatchesPastByPlayer(playerId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballPlayerMatchesPast(playerId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Past listing keyed by round id.
     */
    suspend fun getMatchesPastByRound(roundId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballRoundMatchesPast(roundId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

    /**
     * Past listing keyed by team id, built the same way as the league variant above.
     */
    suspend fun getMatchesPastByTeam(teamId: Int, page: Int): ItemsPage<Match> = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Match>(false, ArrayList())

        val response = api.getFootballTeamMatchesPast(teamId, page, 30)
        if (response == null) {
            itemsPage.throwable = Throwable("some response details")
            return@withContext itemsPage
        }

        val dateConverter = ApiDateConverter()
        val results = response.results
        for (i in 0 until results.length()) {
            val jsonMatch = results.getJSONObject(i)
            itemsPage.list.add(jsonMatch.toMatch(dateConverter))
        }
        itemsPage.hasNext = response.next != null

        itemsPage
    }

}
