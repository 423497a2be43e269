/*
 * Provides navigation directions for the favorites screen by delegating each one to the matching
 * global action in TwnewsNavGraphDirections.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so the class is only used through its companion functions.
 */
class FavoritesFragmentDirections private constructor() {
    companion object {
        fun goToChannel(channelId: String): NavDirections = TwnewsNavGraphDirections.goToChannel(channelId)

        fun goToNewsContent(newsId: String): NavDirections = TwnewsNavGraphDirections.goToNewsContent(newsId)

        fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()
    }
}
