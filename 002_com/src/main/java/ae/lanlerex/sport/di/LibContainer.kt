/*
 * Builds one network client and one Api for a single user and hands that same Api to every
 * repository, so they all share one backend URL, auth token and user id. Properties initialise in
 * declaration order, which is why networkClient and api come before the repositories that use
 * them.
 */
package ae.lanlerex.sport.di

import ae.lanlerex.shared.di.DIContainer
import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.NetworkClient
import ae.lanlerex.sport.data.api.service.UserApiService
import ae.lanlerex.sport.data.repository.EventsRepository
import ae.lanlerex.sport.data.repository.FavoritesRepository
import ae.lanlerex.sport.data.repository.FeedRepository
import ae.lanlerex.sport.data.repository.FootballLeaguesRepository
import ae.lanlerex.sport.data.repository.FootballPlayerRepository
import ae.lanlerex.sport.data.repository.FootballStandingRepository
import ae.lanlerex.sport.data.repository.FootballTeamsRepository
import ae.lanlerex.sport.data.repository.MatchesRepository
import ae.lanlerex.sport.data.repository.PlayerStatsRepository
import ae.lanlerex.sport.prefs.TwSportPrefs
import android.content.Context

class LibContainer(appContext: Context, val userId: String, private val backendUrl: String, private val authToken: String) : DIContainer() {

    /**
     * Starts at 1, and nothing in this class changes it.
     */
    var instanceCount: Int = 1

    private val networkClient: NetworkClient = NetworkClient(backendUrl, authToken)
    /**
     * UserApiService gets the same client, so user calls use the same URL and token.
     */
    private val api: Api = Api(networkClient, UserApiService(userId, networkClient))
    val favoritesRepository: FavoritesRepository = FavoritesRepository(api, appContext)
    val eventsRepository: EventsRepository = EventsRepository(api)
    val matchesRepository: MatchesRepository = MatchesRepository(api)
    val feedRepository: FeedRepository = FeedRepository(api)
    val leagueRepository: FootballLeaguesRepository = FootballLeaguesRepository(api)
    val teamsRepository: FootballTeamsRepository = FootballTeamsRepository(api)
    val playerRepository: FootballPlayerRepository = FootballPlayerRepository(api)
    val playerStatsRepository: PlayerStatsRepository = PlayerStatsRepository(api)
    /**
     * The preferences file name includes userId, so a container built for another user reads a
     * separate private file.
     */
    val prefs: TwSportPrefs = TwSportPrefs(appContext.getSharedPreferences("tw_sport_$userId", Context.MODE_PRIVATE))
    val footballStandingRepository: FootballStandingRepository = FootballStandingRepository(api)
}
