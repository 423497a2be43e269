/*
 * Navigation targets reachable from the filter choose screen. goToFilterNew is a local action with
 * no arguments. The others pass their ids to the app-wide graph directions.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.R
import ae.lanlerex.news.TwnewsNavGraphDirections

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FilterChooseFragmentDirections private constructor() {
  companion object {
    fun goToChannel(channelId: String): NavDirections = TwnewsNavGraphDirections.goToChannel(
        channelId)

    fun goToFilterNew(): NavDirections = ActionOnlyNavDirections(R.id.goToFilterNew)

    fun goToNewsContent(newsId: String): NavDirections = TwnewsNavGraphDirections.goToNewsContent(
        newsId)

    fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()
  }
}
