/*
 * Loads all player stats for one team in a coroutine, sorts them and publishes them through
 * statData. Each call to load starts a new fetch.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.sport.data.model.FootballPlayerStats
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.di.LibContainer

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

class TeamStatisticViewModel(
    val teamId: Int
) : CoroutinesViewModel() {

    private val libContainer: LibContainer = AppContainer.requireLibContainer()

    val statData = MutableLiveData<MutableList<FootballPlayerStats>>()

    fun load() {
        viewModelScope.launch {
            val stats: MutableList<FootballPlayerStats> =
                libContainer.playerStatsRepository.fetchAllStatsByTeam(teamId)

            // Most minutes first, with ties ordered by player name. For example, 90/Ana, 90/Ben,
            // 45/Cy.
            stats.sortWith(
                compareByDescending<FootballPlayerStats> { it.mins }
                    .thenBy { it.player.name }
            )

            statData.postValue(stats)
        }
    }
}
