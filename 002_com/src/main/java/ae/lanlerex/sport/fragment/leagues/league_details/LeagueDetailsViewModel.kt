/*
 * Holds the state of a league detail screen. On creation it starts three independent IO coroutines
 * that load the favorite flag, the league and the flattened standings, each posting into its own
 * LiveData. Adding or removing a favorite goes through the favorites repository and updates the
 * same favorite flag on success. Failures go to one-shot events. The nested factory passes the
 * league id into the constructor.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeagueDetailsViewModel(val leagueId: Int) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val league = MutableLiveData<League>()
    val footballTeams= MutableLiveData<List<FootballStanding>>()
    val favorite = MutableLiveData<Boolean>()
    /**
     * Carries failures of both adding and removing favorites, as AddFavoritesThrowable or
     * RemoveFavoritesThrowable.
     */
    val rmFavorite = SingleLiveEvent<Any>()
    /**
     * Fires once with a plain Throwable when the league lookup returns null.
     */
    val errorWatcher = SingleLiveEvent<Any>()

    init {
        initLoad()
    }

    fun initLoad() {
        // The three loads run concurrently on IO, so their results can arrive in any order;
        // postValue is needed because these are background threads.
        viewModelScope.launch(Dispatchers.IO) {
            favorite.postValue(
                libContainer.favoritesRepository.isFavorite(
                    FavoriteType.LEAGUE,
                    leagueId
                )
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            libContainer.leagueRepository.getLeagueById(leagueId)?.let {
                league.postValue(it)
            } ?: run {
                errorWatcher.postValue(Throwable())
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Flattens the teams of all standing groups into one list
            val teamList = ArrayList<FootballStanding>()
            val standings = libContainer.footballStandingRepository.fetchAllStandings(leagueId)
            // The stage key is ignored and null groups are skipped; e.g. groups of 4 and 6 teams
            // yield one list of 10 in iteration order.
            standings.forEach { (stage, groupTeams) ->
                groupTeams?.let { teamList.addAll(it) }
            }
            footballTeams.postValue(teamList)
        }
    }

    fun addToFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                libContainer.favoritesRepository.addFavorite(FavoriteType.LEAGUE, leagueId)

            // A result that is neither Success nor Error posts nothing and leaves the flag
            // unchanged.
            if (result is NetworkResponse.Success) {
                favorite.postValue(true)
            } else if (result is NetworkResponse.Error) {
                rmFavorite.postValue(AddFavoritesThrowable())
            }
        }
    }

    fun removeFromFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                libContainer.favoritesRepository.removeFavorite(leagueId, FavoriteType.LEAGUE)
            if (result is NetworkResponse.Success) {
                favorite.postValue(false)
            } else if (result is NetworkResponse.Error) {
                rmFavorite.postValue(RemoveFavoritesThrowable())
            }
        }
    }

    /**
     * Supplies the league id to the view model, whose constructor requires it.
     */
    class Factory(private val leagueId: Int) : SafeViewModelFactory() {
        override fun createImpl(): LeagueDetailsViewModel {
            return LeagueDetailsViewModel(leagueId)
        }
    }
}
