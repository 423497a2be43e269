/*
 * Navigation actions available from the explore fragment. Channel, news-content and tags delegate
 * to the graph-wide actions, while filter choosing and recommended use local action ids.
 */
package ae.lanlerex.news.fragment.explore

import ae.lanlerex.news.R
import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class ExploreFragmentDirections private constructor() {
  public companion object {
    public fun goToChannel(channelId: String): NavDirections =
        TwnewsNavGraphDirections.goToChannel(channelId)

    public fun goToNewsContent(newsId: String): NavDirections =
        TwnewsNavGraphDirections.goToNewsContent(newsId)

    public fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()

    /**
     * Carries only the action id, with no arguments.
     */
    public fun goToFilterChoose(): NavDirections = ActionOnlyNavDirections(R.id.goToFilterChoose)

    public fun goToRecommended(): NavDirections = ActionOnlyNavDirections(R.id.goToRecommended)
  }
}
