/*
 * Shows the feed narrowed by the active filter and the search text, passing LiveData from the view
 * model, the preferences and the search box into the view model. The filter count picks the
 * explore icon. The pager state clears a filter id when the server answers 404 for it. The stored
 * active filter id is pushed into the model.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.R
import ae.lanlerex.news.data.api.service.HttpError
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.ExploreIcon
import ae.lanlerex.news.fragment.BaseFragment.Config
import ae.lanlerex.news.fragment.explore.BaseExploreFragment.ExploreConfig
import ae.lanlerex.news.fragment.feed.common.BaseFeedFragment
import ae.lanlerex.shared.utils.paging.PagerState

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class FeedFragment : BaseFeedFragment() {

    init {
        config = Config(allFeed = false)
        // A transparent placeholder icon is shown until the first filter count arrives.
        exploreConfig = ExploreConfig(
            icon = ExploreIcon(
                drawableRes = android.R.color.transparent
            )
        )
    }

    /**
     * For example, a count of 2 gives the filter-list icon, while 0 or less gives the add-filter
     * icon; copy keeps the rest of the config unchanged.
     */
    private val filterCountObserver = Observer<Int> { count ->
        val icon = if (count > 0) {
            ExploreIcon(
                R.drawable.twshared_ic_baseline_filter_list_24,
                R.string.twnews_explore_filter_icon
            )
        } else {
            ExploreIcon(
                R.drawable.twnews_ic_add_filter,
                R.string.twnews_explore_add_filter_icon
            )
        }
        exploreConfig = exploreConfig.copy(icon = icon)
    }

    private val activeFilterIdObserver = Observer<String?> { filterId ->
        model.setFilterId(filterId)
    }

    private val pagerStateObserver = Observer<PagerState> { state ->
        if (state is PagerState.Error) {
            when (val error = state.error) {
                // reset filter id if the server no longer knows it (404)
                is HttpError -> if (error.code == 404 && model.filterId != null) {
                    model.setFilterId(null)
                }
            }
        }
    }

    override fun createViewModel(): FeedViewModel {
        return ViewModelProvider(this).get(FeedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.filterCount.observe(viewLifecycleOwner, filterCountObserver)
        // Every observer is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        // track active filter
        AppContainer.requireLibContainer().prefs.activeFilterLiveData.observe(
            viewLifecycleOwner, activeFilterIdObserver
        )
        // A null search is sent as an empty string.
        search.observe(viewLifecycleOwner, { s ->
            model.setSearch(s ?: "")
        })
    }

}
