/*
 * Builds the explore screen around one ExploreContainer that lives from onCreate to onDestroy.
 * onViewCreated adds a ViewPager2 in code under the app bar. It links the chip group to the pager
 * in both directions. It wires the search box and the action icon to the container's LiveData and
 * calls, so the shell only relays and the container holds the shared state.
 */
package ae.lanlerex.news.fragment.explore

import ae.lanlerex.news.R
import ae.lanlerex.news.databinding.TwnewsFragmentExploreBinding
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.ExploreContainer
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.shared.ui.widget.ChipGroup
import ae.lanlerex.shared.utils.setVisible
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

/**
 * The explore shell: an app bar with the search box, the tab chips and the action icon, over the
 * Feed, Recommended and Favourites tabs. Search text and icon clicks go to the resumed tab through
 * the [ExploreContainer] this screen holds while it exists.
 */
class ExploreFragment : BaseFragment() {

    override val layoutId: Int = R.layout.twnews_fragment_explore

    /**
     * Resolved again on every access rather than cached, so each read goes through the current lib
     * container.
     */
    private val exploreContainerReference get() = AppContainer.requireLibContainer().exploreContainer
    /**
     * The cast assumes the reference still holds the container set in onCreate; after onDestroy
     * the reference holds null.
     */
    private val exploreContainer get() = exploreContainerReference.require() as ExploreContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the container is already in place while super restores
        // saved state, child fragments included.
        exploreContainerReference.set(ExploreContainer())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the container does not outlive this screen.
        exploreContainerReference.set(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TwnewsFragmentExploreBinding.bind(view)

        // Swiping is off, so the page changes only through the chips; the adapter is tied to
        // childFragmentManager and the view lifecycle, so the tab fragments follow this view's
        // lifetime.
        val pager = ViewPager2(requireContext()).apply {
            // A fixed id lets the pager's state, such as the current page, be saved and restored
            // with the view hierarchy.
            id = R.id.twnews_explore_pager
            isUserInputEnabled = false
            adapter = ExplorePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
        // ScrollingViewBehavior lays the pager out below the AppBarLayout inside the coordinator
        // and lets the pager's scrolling move the bar.
        binding.clExploreContainer.addView(pager, CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply { behavior = AppBarLayout.ScrollingViewBehavior() })

        // Pairs each pager position with its chip; the list order is also the chip order.
        val tabs = listOf(
            ExploreFragmentIndex.Feed to ChipGroup.Chip(R.id.twnews_explore_tab_feed, getString(R.string.twnews_explore_tab_feed)),
            ExploreFragmentIndex.Recommended to ChipGroup.Chip(R.id.twnews_explore_tab_recommended, getString(R.string.twnews_explore_tab_recommended)),
            ExploreFragmentIndex.Favorites to ChipGroup.Chip(R.id.twnews_explore_tab_favorites, getString(R.string.twnews_explore_tab_favorites))
        )
        binding.chipGroup.chips = tabs.map { it.second }
        binding.chipGroup.selectedChipChangeListener = object : ChipGroup.SelectedChipChangeListener {
            override fun onSelectedChipChanged(selectedChipId: Int?) {
                // A null id or an id not in the list leaves the page as it is; the switch is made
                // without animation.
                tabs.firstOrNull { it.second.id == selectedChipId }?.let { pager.setCurrentItem(it.first, false) }
            }
        }
        // Selects the chip of the pager's current page, for example Recommended after a restore;
        // first throws if that position has no entry in tabs.
        binding.chipGroup.selectedChipId = tabs.first { it.first == pager.currentItem }.second.id

        // The text is set before the listener is attached, so this initial value is not written
        // back into the container.
        binding.search.search = exploreContainer.search.value
        binding.search.searchChangedListener = { exploreContainer.search.value = it }

        binding.actionIcon.setOnClickListener { exploreContainer.actionButtonClick.call() }
        // A null icon hides the button; otherwise the drawable is set and the content description
        // is the tooltip string, or null when there is none.
        exploreContainer.actionIcon.observe(viewLifecycleOwner) { icon ->
            setVisible(binding.actionIcon, icon != null)
            if (icon != null) {
                binding.actionIcon.setIconResource(icon.drawableRes)
                binding.actionIcon.contentDescription = icon.tooltipRes?.let { getString(it) }
            }
        }
    }
}
