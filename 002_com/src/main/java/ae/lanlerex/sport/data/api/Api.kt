/*
 * Wraps NetworkClient with football endpoints: each public call builds a path and a query map, and
 * the private helpers do the request and parsing. getPage and getObject parse the body as a JSON
 * object and pass a null from getOrNull on as null. The suspend helpers switch to Dispatchers.IO,
 * while getMatchById and the three by-id entity getters run on the caller's thread. User-scoped
 * calls run authenticate before building the path from userId.
 */
package ae.lanlerex.sport.data.api

import ae.lanlerex.sport.data.api.service.UserApiService
import ae.lanlerex.sport.data.model.FeedItem
import ae.lanlerex.sport.data.model.FeedPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The football REST client behind every repository. Lists come back as the paging envelope
 * (count, next, previous, results), single entities as their JSON object, and null stands for any
 * failure. Calls about the user's own data (events, favourites, feed) first make sure the user
 * exists on the backend, then name it in the path.
 */
class Api(
    private val networkClient: NetworkClient,
    private val userApiService: UserApiService
) {

    /**
     * A getter, so each call reads the userId current at that moment, after authenticate has run.
     */
    private val userPath: String
        get() = "/api/football/users/${userApiService.userId}"

    /**
     * Page number and size as query parameters: page(2, 20) gives page=2 and page_size=20.
     */
    private fun page(page: Int, limit: Int) = mapOf<String, Any?>("page" to page, "page_size" to limit)

    /**
     * A body that is not a JSON object makes JSONObject throw rather than return null.
     */
    private fun getPage(path: String, params: Map<String, Any?>): PagingData? =
        networkClient.getOrNull(path, params)?.let { PagingData(JSONObject(it)) }

    private fun getObject(path: String): JSONObject? =
        networkClient.getOrNull(path)?.let { JSONObject(it) }

    /**
     * authenticate runs before the path is built, since userPath reads the user id.
     */
    private suspend fun userPage(path: String, page: Int, limit: Int): PagingData? = withContext(Dispatchers.IO) {
        userApiService.authenticate()
        getPage("$userPath$path", page(page, limit))
    }

    private suspend fun pageOf(path: String, params: Map<String, Any?>): PagingData? = withContext(Dispatchers.IO) {
        getPage(path, params)
    }

    /**
     * Favourites change through POST, the only write the client has: the body names the entity.
     * A refused or failed call is an Error.
     */
    private suspend fun favorite(kind: String, action: String, id: Int): NetworkResponse = withContext(Dispatchers.IO) {
        userApiService.authenticate()
        // The body is a JSON object built by hand, for example {"id":7} in UTF-8, posted to a path
        // such as /favorites/teams/add/; a null from postOrNull becomes the Error.
        networkClient.postOrNull("$userPath/favorites/$kind/$action/", """{"id":$id}""".toByteArray(Charsets.UTF_8))
            ?: NetworkResponse.Error(IllegalStateException("favorite $action refused"))
    }

    suspend fun getFootballUserEvents(page: Int, limit: Int) = userPage("/events/", page, limit)

    suspend fun getFootballUserEventsPast(page: Int, limit: Int) = userPage("/events/past/", page, limit)

    suspend fun getFootballMatchEventById(page: Int, limit: Int, matchId: Int) =
        pageOf("/api/football/matches/$matchId/events/", page(page, limit))

    fun getMatchById(id: Int): JSONObject? = getObject("/api/football/matches/$id/")

    suspend fun getFootballLeagueMatches(leagueId: Int, page: Int, limit: Int) =
        pageOf("/api/football/leagues/$leagueId/matches/", page(page, limit))

    suspend fun getFootballLeagueMatchesPast(leagueId: Int, page: Int, limit: Int) =
        pageOf("/api/football/leagues/$leagueId/matches/past/", page(page, limit))

    suspend fun getFootballTeamMatches(teamId: Int, page: Int, limit: Int) =
        pageOf("/api/football/teams/$teamId/matches/", page(page, limit))

    suspend fun getFootballTeamMatchesPast(teamId: Int, page: Int, limit: Int) =
        pageOf("/api/football/teams/$teamId/matches/past/", page(page, limit))

    suspend fun getFootballPlayerMatches(playerId: Int, page: Int, limit: Int) =
        pageOf("/api/football/players/$playerId/matches/", page(page, limit))

    suspend fun getFootballPlayerMatchesPast(playerId: Int, page: Int, limit: Int) =
        pageOf("/api/football/players/$playerId/matches/past/", page(page, limit))

    suspend fun getFootballRoundMatches(roundId: Int, page: Int, limit: Int) =
        pageOf("/api/football/rounds/$roundId/matches/", page(page, limit))

    suspend fun getFootballRoundMatchesPast(roundId: Int, page: Int, limit: Int) =
        pageOf("/api/football/rounds/$roundId/matches/past/", page(page, limit))

    fun getFootballLeagueByID(id: Int): JSONObject? = getObject("/api/football/leagues/$id/")

    fun getFootballTeamByID(id: Int): JSONObject? = getObject("/api/football/teams/$id/")

    fun getFootballPlayer(id: Int): JSONObject? = getObject("/api/football/players/$id/")

    /**
     * A null search or ordering stays in the map as a null value.
     */
    suspend fun getFootballLeagues(page: Int, limit: Int, search: String?, ordering: String?) =
        pageOf("/api/football/leagues/", page(page, limit) + mapOf("search" to search, "ordering" to ordering))

    suspend fun getFootballTeams(page: Int, limit: Int, search: String?, ordering: String?) =
        pageOf("/api/football/teams/", page(page, limit) + mapOf("search" to search, "ordering" to ordering))

    suspend fun getFootballPlayers(page: Int, limit: Int, search: String?, ordering: String?) =
        pageOf("/api/football/players/", page(page, limit) + mapOf("search" to search, "ordering" to ordering))

    suspend fun getFootballFavoritesLeagues(page: Int, limit: Int) = userPage("/favorites/leagues/", page, limit)

    /**
     * Requests the same path and parameters as getFootballFavoritesLeagues.
     */
    suspend fun getFootballFavoritesLeaguesList(page: Int, limit: Int) = userPage("/favorites/leagues/", page, limit)

    suspend fun getFootballFavoritesTeams(page: Int, limit: Int) = userPage("/favorites/teams/", page, limit)

    suspend fun getFootballFavoritesPlayers(page: Int, limit: Int) = userPage("/favorites/players/", page, limit)

    suspend fun getFootballLeagueStanding(page: Int, limit: Int, leagueId: Int) =
        pageOf("/api/football/leagues/$leagueId/standings/", page(page, limit))

    suspend fun getFootballTeamsByLeagueID(leagueId: Int, page: Int, limit: Int) =
        pageOf("/api/football/leagues/$leagueId/teams/", page(page, limit))

    suspend fun getFootballPlayersByTeamId(page: Int, limit: Int, teamId: Int) =
        pageOf("/api/football/teams/$teamId/players/", page(page, limit))

    suspend fun getFootballPlayerStatisticsById(page: Int, limit: Int, playerId: Int) =
        pageOf("/api/football/players/$playerId/statistics/", page(page, limit))

    suspend fun getFootballPlayerStatisticsByTeamId(page: Int, limit: Int, teamId: Int) =
        pageOf("/api/football/teams/$teamId/statistics/", page(page, limit))

    suspend fun addFavoriteLeague(id: Int) = favorite("leagues", "add", id)

    suspend fun addFavoriteTeam(id: Int) = favorite("teams", "add", id)

    suspend fun addFavoritePlayer(id: Int) = favorite("players", "add", id)

    suspend fun removeFavoriteLeague(id: Int) = favorite("leagues", "remove", id)

    suspend fun removeFavoriteTeam(id: Int) = favorite("teams", "remove", id)

    suspend fun removeFavoritePlayer(id: Int) = favorite("players", "remove", id)

    /**
     * One slice of the user's football news for [query]; a failed call throws, so the pager shows
     * its error.
     */
    suspend fun getFeed(query: String, offset: Int, pageSize: Int): FeedPage = withContext(Dispatchers.IO) {
        userApiService.authenticate()
        // The feed pages by offset and limit, unlike the page-number calls above.
        val body = networkClient.getOrNull("$userPath/feed/", mapOf("query" to query, "offset" to offset, "limit" to pageSize))
            ?: throw IllegalStateException("feed not loaded")
        val json = JSONObject(body)
        val results = json.getJSONArray("results")
        val converter = ApiDateConverter()
        // Missing id, channel_id, view_count, name, title or date throws JSONException; image and
        // channel_image go through getStringOrNull; a date the converter turns into null throws at
        // !!.
        val items = (0 until results.length()).map { i ->
            val item = results.getJSONObject(i)
            FeedItem(
                id = item.getString("id"),
                image = item.getStringOrNull("image"),
                channelId = item.getString("channel_id"),
                viewCount = item.getInt("view_count"),
                channelImage = item.getStringOrNull("channel_image"),
                name = item.getString("name"),
                title = item.getString("title"),
                date = converter.toLocalDate(item.getString("date"))!!
            )
        }
        // The first argument is true exactly when next is present and not JSON null.
        FeedPage(!json.isNull("next"), items)
    }
}
