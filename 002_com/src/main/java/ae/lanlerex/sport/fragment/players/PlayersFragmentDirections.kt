/*
 * Provides the players screen's add-favorites action by delegating to the graph-wide
 * TwNavGraphDirections action with the given favorite type.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.FavoriteType
import androidx.navigation.NavDirections

class PlayersFragmentDirections private constructor() {
  companion object {
    public fun twGoToAddFavorites(favoriteType: FavoriteType): NavDirections =
        TwNavGraphDirections.twGoToAddFavorites(favoriteType)
  }
}
