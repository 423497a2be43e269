/*
 * Page positions of the explore pager, matched in ExplorePagerAdapter.
 */
package ae.lanlerex.news.fragment.explore

object ExploreFragmentIndex {
    const val Feed = 0
    const val Recommended = 1
    const val Favorites = 2
}
