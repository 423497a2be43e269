/*
 * Fetches every standing for leagueId in the view model's coroutine scope and publishes the
 * group-name-to-standings map through standings; each load call starts a new fetch.
 */
package ae.lanlerex.sport.fragment.tournament.groups

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.sport.di.AppContainer

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

class TournamentGroupsViewModel (val leagueId: Int) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val standings =  MutableLiveData<HashMap<String, ArrayList<FootballStanding>>>()

    fun load() {
        viewModelScope.launch {
            // The cast throws if the repository returns another map type.
            val res = libContainer.footballStandingRepository.fetchAllStandings(leagueId) as HashMap<String, ArrayList<FootballStanding>>

            // postValue hands the map to observers on the main thread.
            standings.postValue(res)
        }
    }

}
