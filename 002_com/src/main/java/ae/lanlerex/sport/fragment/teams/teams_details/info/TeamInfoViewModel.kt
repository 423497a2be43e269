/*
 * Loads what a team's info screen shows, using two coroutines started at construction that run
 * independently. One resolves the team's leagues and the other picks one player stats entry, each
 * posting to its own LiveData, so observers may receive them in either order.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.info

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.data.model.FootballPlayerStats
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.di.AppContainer
import androidx.lifecycle.MutableLiveData
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamInfoViewModel(val teamId: Int) : CoroutinesViewModel() {
    private val libContainer = AppContainer.requireLibContainer()
    val leagues = MutableLiveData<List<League>>()
    val topScorer = MutableLiveData<FootballPlayerStats>()

    val errorWatcher = SingleLiveEvent<Throwable>()

    init {
        viewModelScope.launch {
            val currentTeam = libContainer.teamsRepository.getTeamByID(teamId)
            if (currentTeam == null) {
                // A missing team yields a bare Throwable, while league lookups that return null
                // are just dropped from the list.
                errorWatcher.postValue(Throwable())
            } else {
                leagues.postValue(
                    currentTeam.leagues.mapNotNull { leagueLink ->
                        libContainer.leagueRepository.getLeagueById(leagueLink.id)
                    }
                )
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val playersStat = libContainer.playerStatsRepository.fetchAllStatsByTeam(teamId)
            if (playersStat.isNotEmpty()) {
                //search scorer
                val resultList = with(playersStat) {
                    // Sorted ascending by g and then a, then reversed, so the first entry has the
                    // largest g, with ties going to the larger a; e.g. (3,1), (3,4), (0,9) puts
                    // (3,4) first.
                    this.sortedWith(compareBy({ it.g }, { it.a })).asReversed()
                }
                //validate scorer
                if (resultList[0].g > 0) {
                    topScorer.postValue(resultList[0])
                }
            }
        }
    }

    class Factory(private val teamId: Int) : SafeViewModelFactory() {

        override fun createImpl(): TeamInfoViewModel {
            return TeamInfoViewModel(teamId)
        }
    }
}
