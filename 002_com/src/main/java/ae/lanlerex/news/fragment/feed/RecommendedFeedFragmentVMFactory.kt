/*
 * Creates a RecommendedFeedFragmentVM for the given feed type through the safe factory base.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.db.FeedType
import ae.lanlerex.shared.arch.SafeViewModelFactory

class RecommendedFeedFragmentVMFactory(
    private val feedType: FeedType
) : SafeViewModelFactory() {

    override fun createImpl(): RecommendedFeedFragmentVM  = RecommendedFeedFragmentVM(feedType)

}
