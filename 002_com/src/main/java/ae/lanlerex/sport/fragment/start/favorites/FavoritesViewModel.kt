/*
 * Starts loading or removing favorites on the IO dispatcher in the view model's scope, so calls
 * return at once and results are read through favorites.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesViewModel : CoroutinesViewModel() {

    private val favoritesRepository = AppContainer.requireLibContainer().favoritesRepository

    /**
     * A getter, so each read returns the repository's current favorites property.
     */
    val favorites get() = favoritesRepository.favorites

    fun loadFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            favoritesRepository.load()
        }
    }

    fun removeFavorite(favorite: Favorite) {
        viewModelScope.launch(Dispatchers.IO) {
            favoritesRepository.removeFavorite(favorite)
        }
    }
}
