/*
 * Loads one player's info on demand and hands it to observers. loadInfo starts a coroutine in
 * viewModelScope and asks the repository for the player by the id given at construction. It then
 * posts either the result to info or a bare Throwable to errorWatcher, so a caller watches both.
 */
package ae.lanlerex.sport.fragment.player.info

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.di.AppContainer

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

class PlayerInfoViewModel(private val playerId: Int) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val info: MutableLiveData<PlayerInfo> = MutableLiveData()

    val errorWatcher: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * The view model takes a constructor argument, so this factory carries the player id into it.
     */
    class Factory(private val playerId: Int) : SafeViewModelFactory() {
        override fun createImpl(): PlayerInfoViewModel {
            return PlayerInfoViewModel(playerId)
        }
    }

    fun loadInfo() {
        viewModelScope.launch {
            val playerInfo = libContainer.playerRepository.getPlayerInfo(playerId)
            if(playerInfo != null) {
                info.postValue(playerInfo)
            } else {
                // A null result is reported as a Throwable with no message, so observers can only
                // tell that loading failed, not why.
                errorWatcher.postValue(Throwable())
            }
        }
    }

}
