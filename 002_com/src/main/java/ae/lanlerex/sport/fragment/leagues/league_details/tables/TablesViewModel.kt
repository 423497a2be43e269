/*
 * Loads the standings of the league it was built for and publishes them as LiveData. Each load
 * call starts a coroutine that fetches every standings group and posts the map.
 */
package ae.lanlerex.sport.fragment.leagues.league_details.tables

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.sport.di.AppContainer
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

class TablesViewModel(
    val leagueId: Int
) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val standings = MutableLiveData<HashMap<String, ArrayList<FootballStanding>>>()

    fun load() {
        viewModelScope.launch {
            // postValue can be called off the main thread. Overlapping load calls post in the
            // order their fetches finish.
            standings.postValue(
                libContainer.footballStandingRepository.fetchAllStandings(leagueId) as HashMap<String, ArrayList<FootballStanding>>
            )
        }
    }

    /**
     * Lets ViewModelProvider build the view model with a league id.
     */
    class Factory(private val leagueId: Int) : SafeViewModelFactory() {
        override fun createImpl(): TablesViewModel {
            return TablesViewModel(leagueId)
        }
    }

}
