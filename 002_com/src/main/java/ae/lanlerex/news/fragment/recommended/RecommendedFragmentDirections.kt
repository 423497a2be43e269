/*
 * Lists the navigation actions the recommended screen can trigger; each delegates to the shared
 * graph-level directions for channel, news content or tags destinations.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means only the companion functions are used.
 */
class RecommendedFragmentDirections private constructor() {
    companion object {
        fun goToChannel(channelId: String): NavDirections =
            TwnewsNavGraphDirections.goToChannel(channelId)


        fun goToNewsContent(newsId: String): NavDirections =
            TwnewsNavGraphDirections.goToNewsContent(newsId)


        fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()


    }
}
