/*
 * Sends this screen's move to favorites through the shared navigation graph's twGoToFavorites
 * action.
 */
package ae.lanlerex.sport.fragment.start

import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.NavDirections

internal sealed class SportStartFragmentDirections {
    companion object {
        fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()
    }
}
