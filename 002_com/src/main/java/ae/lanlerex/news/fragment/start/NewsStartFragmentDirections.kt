/*
 * Exposes the navigation graph's global actions under this fragment's name. The private
 * constructor leaves only the companion functions, and each one forwards its argument unchanged.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.TwnewsNavGraphDirections

import androidx.navigation.NavDirections

class NewsStartFragmentDirections private constructor() {

    companion object {

        fun goToTagsFragment(): NavDirections = TwnewsNavGraphDirections.goToTagsFragment()

        fun goToNewsContent(newsId: String): NavDirections = TwnewsNavGraphDirections.goToNewsContent(newsId)

        fun goToChannel(channelId: String): NavDirections = TwnewsNavGraphDirections.goToChannel(channelId)
    }
}
