/*
 * Lists the three navigation actions reachable from the news content screen. Each one forwards to
 * the action of the same name in TwnewsNavGraphDirections, and the private constructor leaves only
 * the companion functions for use.
 */
package ae.lanlerex.news.fragment.newscontent

import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.NavDirections

class NewsContentDialogFragmentDirections private constructor() {
    companion object {
        fun goToChannel(channelId: String): NavDirections = TwnewsNavGraphDirections.goToChannel(channelId)

        fun goToNewsContent(newsId: String): NavDirections = TwnewsNavGraphDirections.goToNewsContent(newsId)

        fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()
    }
}
