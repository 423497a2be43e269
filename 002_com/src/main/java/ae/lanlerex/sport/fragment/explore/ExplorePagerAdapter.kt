/*
 * Supplies the explore screen's ViewPager2 with four tab pages in fixed order: events, leagues,
 * teams, players. FragmentStateAdapter creates each page on demand through createFragment and
 * manages its state with the given FragmentManager and lifecycle.
 */
package ae.lanlerex.sport.fragment.explore

import ae.lanlerex.sport.fragment.events.EventsFragment
import ae.lanlerex.sport.fragment.leagues.LeaguesFragment
import ae.lanlerex.sport.fragment.players.PlayersFragment
import ae.lanlerex.sport.fragment.teams.TeamsFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExplorePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the number of branches in createFragment, or a page index will reach the throwing
     * branch.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> EventsFragment()
            1 -> LeaguesFragment()
            2 -> TeamsFragment()
            3 -> PlayersFragment()
            else -> {
                // Only reached if the pager asks for an index outside 0..3.
                throw IllegalStateException("incorrect position $position")
            }
        }
    }
}
