/*
 * Thin wrapper over the shared navigation graph's directions, so filter screen code can build
 * actions to the tags screen, a channel or a news item.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves only the companion functions, each passing its id straight
 * through to the graph directions unchanged.
 */
class FilterNewFragmentDirections private constructor() {
    companion object {
        fun goToTagsFragment(): NavDirections =
            TwnewsNavGraphDirections.goToTagsFragment()

        fun goToChannel(channelId: String): NavDirections =
            TwnewsNavGraphDirections.goToChannel(channelId)

        fun goToNewsContent(newsId: String): NavDirections =
            TwnewsNavGraphDirections.goToNewsContent(newsId)
    }
}
