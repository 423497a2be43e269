/*
 * Backs a single team's detail screen. On creation it reads whether the team is a favorite and
 * loads the team; only when the team is found does it reload the pager of its players.
 * PlayersRemoteMediator writes players into the players LiveData, which the pager's data source
 * mirrors. Favorite add and remove calls update favorite on success or post a typed throwable to
 * rmFavorite on error.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamDetailsViewModel(val teamId: Int) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()
    private val teamRepository = libContainer.teamsRepository

    val favorite = MutableLiveData<Boolean>()
    val rmFavorite = SingleLiveEvent<Throwable>()

    val players = MutableLiveData<List<FootballPlayer>>()

    val team = MutableLiveData<FootballTeam>()
    val errorWatcher = SingleLiveEvent<Throwable>()

    private val playersSource = object : DataSource {
        // Each list the mediator posts into players is copied into the pager's data, so the pager
        // sees the mediator's results without polling.
        override val data = PagerLiveData().apply { addSource(players) { value = it } }
    }
    private val remoteMediator =
        PlayersRemoteMediator(
            teamId = teamId,
            playerStatsRepository = libContainer.playerStatsRepository,
            playerRepository = libContainer.playerRepository,
            data = players
        )

    val pager =
        PagerImpl(
            dataSource = playersSource,
            remoteMediator = remoteMediator,
            scope = viewModelScope
        )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below pager and libContainer, which initLoad reads.
     */
    init {
        initLoad()
    }

    fun initLoad() {

        // Runs on the IO dispatcher, which is why results are published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            favorite.postValue(
                libContainer.favoritesRepository.isFavorite(
                    type = FavoriteType.TEAM,
                    id = teamId
                )
            )
        }

        viewModelScope.launch {
            val teamData = teamRepository.getTeamByID(teamId)
            // When no team is found, a plain Throwable goes to errorWatcher and the pager is never
            // reloaded, so players stays empty.
            if (teamData != null) {
                team.postValue(teamData)
                pager.reload()
            } else errorWatcher.postValue(Throwable())
        }
    }

    fun addToFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = libContainer.favoritesRepository.addFavorite(
                type = FavoriteType.TEAM,
                id = teamId
            )

            // A result that is neither Success nor Error posts nothing, leaving favorite
            // unchanged.
            if (result is NetworkResponse.Success) {
                favorite.postValue(true)
            } else if (result is NetworkResponse.Error) {
                // Add failures also go to rmFavorite, so one observer handles both cases, telling
                // them apart by throwable type.
                rmFavorite.postValue(AddFavoritesThrowable())
            }
        }
    }

    fun removeFromFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = libContainer.favoritesRepository.removeFavorite(
                id = teamId,
                type = FavoriteType.TEAM
            )

            if (result is NetworkResponse.Success) {
                favorite.postValue(false)
            } else if (result is NetworkResponse.Error) {
                rmFavorite.postValue(RemoveFavoritesThrowable())
            }
        }
    }

    /**
     * Builds the view model with the team id that its constructor needs.
     */
    class Factory(private val teamId: Int) : SafeViewModelFactory() {
        override fun createImpl(): TeamDetailsViewModel {
            return TeamDetailsViewModel(teamId)
        }
    }
}
