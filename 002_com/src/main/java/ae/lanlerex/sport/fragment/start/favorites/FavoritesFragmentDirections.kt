/*
 * Builds the navigation actions used by the favorites screen. The add action passes the chosen
 * favorite type through the graph-wide directions, and the explore action carries no arguments.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.FavoriteType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class FavoritesFragmentDirections {
    companion object {
        fun twGoToAddFavorites(favoriteType: FavoriteType): NavDirections =
                TwNavGraphDirections.twGoToAddFavorites(favoriteType)

        fun twGoToExpllore(): NavDirections = ActionOnlyNavDirections(R.id.tw_GoToExpllore)
    }
}
