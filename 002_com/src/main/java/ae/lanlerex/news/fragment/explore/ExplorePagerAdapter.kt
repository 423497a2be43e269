/*
 * Supplies the explore pages to a ViewPager2 and creates a new fragment for each position defined
 * in ExploreFragmentIndex. FragmentStateAdapter saves and restores those pages through the given
 * fragment manager and lifecycle.
 */
package ae.lanlerex.news.fragment.explore

import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.fragment.favorites.FavoritesFragment
import ae.lanlerex.news.fragment.feed.FeedFragment
import ae.lanlerex.news.fragment.feed.RecommendedFeedFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExplorePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = when (position) {
        ExploreFragmentIndex.Feed -> FeedFragment()
        ExploreFragmentIndex.Recommended -> RecommendedFeedFragment.createInstance(FeedType.MEDIA)
        ExploreFragmentIndex.Favorites -> FavoritesFragment()
        else -> throw IllegalStateException("incorrect position $position")
    }

    /**
     * This count must match the positions handled in createFragment; any higher position would
     * reach the else branch and throw.
     */
    override fun getItemCount(): Int = 3
}
