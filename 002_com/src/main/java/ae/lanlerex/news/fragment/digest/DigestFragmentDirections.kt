/*
 * Builds navigation directions for the digest screen. Two actions are local and carry only a
 * resource id. The other three delegate to the graph-wide directions object, passing their
 * argument through unchanged.
 */
package ae.lanlerex.news.fragment.digest

import ae.lanlerex.news.R
import ae.lanlerex.news.TwnewsNavGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion as the only way to get directions.
 */
public class DigestFragmentDirections private constructor() {

  public companion object {
    public fun goToStartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goToStartFragment)

    public fun goToExploreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goToExploreFragment)

    /**
     * Reuses the graph-level action instead of a local one, so the news id is forwarded as given.
     */
    public fun goToNewsContent(newsId: String): NavDirections =
        TwnewsNavGraphDirections.goToNewsContent(newsId)

    public fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()

    public fun goToChannel(channelId: String): NavDirections =
        TwnewsNavGraphDirections.goToChannel(channelId)
  }
}
