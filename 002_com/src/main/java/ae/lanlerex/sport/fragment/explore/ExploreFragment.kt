/*
 * Sets up a ViewPager2 of child fragments and a chip group that are kept in step both ways, with
 * the position in tabs as the shared index. Choosing a chip moves the pager, and changing the page
 * selects the matching chip. A click on the action icon is passed to the page that currentPage
 * finds.
 */
package ae.lanlerex.sport.fragment.explore

import ae.lanlerex.shared.ui.widget.ChipGroup
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentExploreBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The module's main screen: matches, leagues, teams and players of the user's favourites, one page
 * each, picked with the chips under the toolbar. The action icon hands over to the shown page.
 */
class ExploreFragment : BaseFragment() {

    private lateinit var binding: TwSportFragmentExploreBinding

    /**
     * Holds a chip id and a label for each page. The list order must match the pager adapter's
     * page order, because the index is used as the page position in both directions.
     */
    private val tabs = listOf(
        R.id.tw_sport_explore_chip_events to R.string.tw_sport_explore_tab_events,
        R.id.tw_sport_explore_chip_leagues to R.string.tw_sport_explore_tab_leagues,
        R.id.tw_sport_explore_chip_teams to R.string.tw_sport_explore_tab_teams,
        R.id.tw_sport_explore_chip_players to R.string.tw_sport_explore_tab_players
    )

    override fun getLayoutId() = R.layout.tw_sport_fragment_explore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentExploreBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The pages are child fragments of this fragment, which is what lets currentPage find them
        // in childFragmentManager.
        binding.viewPager.adapter = ExplorePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.chipGroup.chips = tabs.map { (id, text) -> ChipGroup.Chip(id, getString(text)) }
        binding.chipGroup.selectedChipChangeListener = object : ChipGroup.SelectedChipChangeListener {
            override fun onSelectedChipChanged(selectedChipId: Int?) {
                // Gives -1 for a null chip id (nothing selected) or an unknown id, and the check
                // below then leaves the pager where it is.
                val index = tabs.indexOfFirst { it.first == selectedChipId }
                // Skipping this when the pager is already on that page stops the page callback
                // from setting the same chip again in a loop.
                if (index >= 0 && binding.viewPager.currentItem != index) {
                    binding.viewPager.currentItem = index
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.chipGroup.selectedChipId = tabs[position].first
            }
        })
        // Selects the chip for the page the pager starts on, so the chips match the pager before
        // any swipe.
        binding.chipGroup.selectedChipId = tabs[binding.viewPager.currentItem].first

        binding.actionIcon.setOnClickListener {
            currentPage()?.onFilterIconClick()
        }
    }

    /** The page the pager shows now; FragmentStateAdapter tags its pages "f" + item id. */
    fun currentPage(): BaseExploreFragment? =
        childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? BaseExploreFragment
}
