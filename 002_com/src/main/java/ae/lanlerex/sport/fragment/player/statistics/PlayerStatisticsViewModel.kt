/*
 * Fetches a player's statistics on a coroutine and publishes the outcome: a non-null result goes
 * to statistic, while a null result posts a new Throwable to errorWatcher. The nested Factory
 * passes the player id in, since the view model's constructor takes it.
 */
package ae.lanlerex.sport.fragment.player.statistics

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.data.model.FootballPlayerStats
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.di.LibContainer
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

class PlayerStatisticsViewModel(
    private val playerId: Int
) : CoroutinesViewModel() {
    private val libContainer: LibContainer =
        AppContainer.requireLibContainer()

    val statistic = MutableLiveData<FootballPlayerStats>()

    val errorWatcher = SingleLiveEvent<Throwable>()

    fun loadStatistics() {
        viewModelScope.launch {
            val statistic = libContainer.playerStatsRepository.fetchAllStatsByPlayer(playerId)

            // A null repository result is the only failure handled here; the posted Throwable
            // carries no message or cause.
            if (statistic != null) {
                this@PlayerStatisticsViewModel.statistic.postValue(statistic)
            } else {
                errorWatcher.postValue(Throwable())
            }

        }
    }

    class Factory(
        private val playerId: Int
    ) : SafeViewModelFactory() {
        override fun createImpl(): PlayerStatisticsViewModel {
            return PlayerStatisticsViewModel(playerId)
        }
    }
}
