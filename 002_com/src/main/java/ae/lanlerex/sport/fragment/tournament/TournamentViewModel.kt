/*
 * Holds the screen state for one league: its teams, whether it is a favorite, and errors from
 * changing that favorite. The remote mediator fetches teams and writes them into the teams
 * LiveData, and the pager's data source mirrors that LiveData, so the pager shows what the
 * mediator fetched. On creation it reads the favorite flag on the IO dispatcher and starts the
 * first page load.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentViewModel(
    val league: League
) : CoroutinesViewModel() {
    private val libContainer = AppContainer.requireLibContainer()

    val teams = MutableLiveData<List<FootballTeam>>()
    val leagueLiveData = MutableLiveData(league)
    val favorite = MutableLiveData<Boolean>()
    val rmFavorites = SingleLiveEvent<Throwable>()

    private val dataSource = object : DataSource {
        // Forwards every value posted to teams into the pager's data, so the list that the
        // mediator fills becomes the pager's contents.
        override val data = PagerLiveData().apply { addSource(teams) { value = it } }
    }

    private val remoteMediator = TournamentTeamsRemoteMediator(
        league.id,
        libContainer.teamsRepository,
        libContainer.footballStandingRepository,
        teams
    )

    val teamsPager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this runs off the main thread on Dispatchers.IO.
            favorite.postValue(libContainer.favoritesRepository.isFavorite(FavoriteType.LEAGUE, league.id))
        }
        teamsPager.reload()
    }

    fun addToFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = libContainer.favoritesRepository.addFavorite(FavoriteType.LEAGUE, league.id)
            if (response is NetworkResponse.Success) {
                favorite.postValue(true)
            } else if (response is NetworkResponse.Error) {
                // Failures from both adding and removing go to rmFavorites and are told apart by
                // the throwable type; a response that is neither Success nor Error changes
                // nothing.
                rmFavorites.postValue(AddFavoritesThrowable())
            }
        }
    }

    fun removeFromFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = libContainer.favoritesRepository.removeFavorite(league.id, FavoriteType.LEAGUE)
            if (response is NetworkResponse.Success) {
                favorite.postValue(false)
            } else if (response is NetworkResponse.Error) {
                rmFavorites.postValue(RemoveFavoritesThrowable())
            }
        }
    }
}
