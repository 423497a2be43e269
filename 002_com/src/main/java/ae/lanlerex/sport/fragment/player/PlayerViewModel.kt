/*
 * Loads one football player and whether it is a favorite, and adds or removes that favorite.
 * Creation launches two independent IO coroutines, so player and favorite may be posted in either
 * order. Add and remove set favorite only on success; on error they post a throwable to rmFavorite
 * and leave favorite as it was. Factory supplies the player id, which the constructor needs.
 */
package ae.lanlerex.sport.fragment.player

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.di.LibContainer
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerViewModel(val playerId: Int) : CoroutinesViewModel() {
  private val libContainer: LibContainer = AppContainer.requireLibContainer()

  val player = MutableLiveData<FootballPlayer>()

  val favorite = MutableLiveData<Boolean>()
  /**
   * Receives failures from both addToFavorites and removeFromFavorites; the throwable's type tells
   * which action failed.
   */
  val rmFavorite = SingleLiveEvent<Throwable>()

  init {
    // postValue is used because these coroutines run on Dispatchers.IO, off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
      val isFavorite = libContainer.favoritesRepository
              .isFavorite(FavoriteType.PLAYER, playerId)
      favorite.postValue(isFavorite)
    }

    viewModelScope.launch(Dispatchers.IO) {
      player.postValue(libContainer.playerRepository.getPlayer(playerId))
    }
  }

  fun addToFavorites() {
    viewModelScope.launch(Dispatchers.IO) {
      val favoritesResponse = libContainer.favoritesRepository
              .addFavorite(FavoriteType.PLAYER, playerId)
      when (favoritesResponse) {
        is NetworkResponse.Success -> favorite.postValue(true)
        is NetworkResponse.Error -> rmFavorite.postValue(AddFavoritesThrowable())
      }
    }
  }

  fun removeFromFavorites() {
    viewModelScope.launch(Dispatchers.IO) {
      val favoritesResponse = libContainer.favoritesRepository
              .removeFavorite(playerId, FavoriteType.PLAYER)

      when (favoritesResponse) {
        is NetworkResponse.Success -> favorite.postValue(false)
        is NetworkResponse.Error -> rmFavorite.postValue(RemoveFavoritesThrowable())
      }
    }
  }

  class Factory(private val playerId: Int) : SafeViewModelFactory() {
    override fun createImpl(): PlayerViewModel {
      return PlayerViewModel(playerId)
    }
  }
}
