/*
 * Builds an AddFavoritesViewModel for the favorite type fixed at construction, through
 * SafeViewModelFactory's createImpl hook.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.FavoriteType

class AddFavoritesViewModelFactory(private val type: FavoriteType) : SafeViewModelFactory() {

    override fun createImpl(): AddFavoritesViewModel = AddFavoritesViewModel(type)
}
