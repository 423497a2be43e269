/*
 * Builds the navigation actions offered by the start tags screen. Channel, news content and tags
 * actions delegate to the graph-wide TwnewsNavGraphDirections, while the explore action wraps a
 * local action id with no arguments.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.R
import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class StartTagsFragmentDirections private constructor() {
  companion object {
    public fun goToChannel(channelId: String): NavDirections =
        TwnewsNavGraphDirections.goToChannel(channelId)

    public fun goToExploreFragmentFromStart(): NavDirections =
        ActionOnlyNavDirections(R.id.goToExploreFragmentFromStart)

    public fun goToNewsContent(newsId: String): NavDirections =
        TwnewsNavGraphDirections.goToNewsContent(newsId)

    public fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()
  }
}
