/*
 * Shows a paged news feed whose view model comes from the subclass through createViewModel and
 * starts its first load in onCreate. When the view is created, the fragment binds the layout and
 * builds a recycler with a loading footer, margins and a PagerController over the model's pager.
 * Pull-to-refresh reloads the pager. Pager state drives the footer spinner, a shimmer skeleton,
 * the empty and nothing-found panels, and the refresh indicator, while pager data fills the
 * adapter. The action button opens one of two filter screens, chosen by the filter count.
 */
package ae.lanlerex.news.fragment.feed.common

import ae.lanlerex.news.R
import ae.lanlerex.news.databinding.TwnewsFragmentFeedBinding
import ae.lanlerex.news.fragment.digest.DigestFragmentDirections
import ae.lanlerex.news.fragment.explore.BaseExploreFragment
import ae.lanlerex.news.shared.PagerRetryController
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.ui.news.NewsAdapter
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.shared.widget.shimmer.skeleton.RecyclerViewSkeletonScreen
import ae.lanlerex.shared.widget.shimmer.skeleton.showSkeleton

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

abstract class BaseFeedFragment : BaseExploreFragment() {
    override val layoutId: Int get() = R.layout.twnews_fragment_feed

    /**
     * Assigned once in onCreate from createViewModel; subclasses may replace it, but every
     * observer below reads whatever instance is current.
     */
    lateinit var model: BaseFeedViewModel protected set
    private lateinit var binding: TwnewsFragmentFeedBinding
    private lateinit var adapter: NewsAdapter

    private lateinit var pagerController: PagerController
    private lateinit var progressItem: ProgressItem

    /**
     * Non-null only while a shimmer covers the list; it is cleared whenever hidden so a later
     * reload can show a fresh one.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    abstract fun createViewModel(): BaseFeedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = createViewModel()
        // Runs once per fragment instance, not each time the view is recreated, so returning to
        // the feed keeps the loaded pages.
        model.pager.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only once the view lifecycle is started, which is after this method
        // returns, so binding, adapter and progressItem are set before either observer runs.
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        model.pager.data.observe(viewLifecycleOwner, pagerDataObserver)

        binding = TwnewsFragmentFeedBinding.bind(view)

        setupSwipeRefresh(binding.swipeRefresh)
        binding.newsRecycleView.layoutManager = LinearLayoutManager(context)

        progressItem = ProgressItem.create(binding.newsRecycleView, true)
        adapter = createAdapter(null, progressItem.view)
        binding.newsRecycleView.adapter = adapter

        // Raw pixel values, applied to the left, right and bottom of each item.
        val margin = 16
        binding.newsRecycleView.addItemDecoration(
            VMarginDecoration(Rect(margin, 0, margin, margin))
        )

        pagerController =
            PagerController(
                model.pager,
                binding.newsRecycleView
            )

        PagerRetryController(this, pagerController)

        binding.swipeRefresh.setOnRefreshListener {
            model.pager.reload()
        }

        actionButtonClick.observe(viewLifecycleOwner, filterButtonObserver)
    }

    private fun createAdapter(header: View? = null, footer: View? = null): NewsAdapter {
        val adapter = NewsAdapter(
            true,
            header, footer
        )

        adapter.setOnClickListener { news ->
            findNavController().navigate(DigestFragmentDirections.goToNewsContent(news.id))
        }

        adapter.setOnChannelClickListener { channel ->
            val directions = DigestFragmentDirections.goToChannel(channel)
            findNavController().navigate(directions)
        }

        return adapter
    }

    private val pagerStateObserver = Observer<PagerState> {
        val isLoading: Boolean = it is PagerState.Loading

        // The footer spinner is for appending pages only; a reload never shows it.
        progressItem.visible = it is PagerState.Loading && !it.reload

        // A reload whose emptiness is unknown or true shows the skeleton, unless a pull-to-refresh
        // is running, where the swipe spinner is enough, or data is already on screen.
        if (it is PagerState.Loading && it.reload && (it.empty == null || it.empty == true)) {
            if (binding.swipeRefresh.isRefreshing) {
                skeletonScreen?.hide()
                skeletonScreen = null
            } else {
                if (model.pager.data.value.isNullOrEmpty() && skeletonScreen == null) {
                    skeletonScreen = binding.newsRecycleView.showSkeleton(
                        adapter, R.layout.twnews_item_news_vertical_shimmer
                    )
                }
            }
        } else {
            skeletonScreen?.hide()
            skeletonScreen = null
        }

        // For example, an empty result with search "abc" shows nothingFoundPanel, and with a blank
        // search it shows emptyPanel; both hide while a skeleton is up.
        if (skeletonScreen == null && it.empty == true) {
            binding.emptyPanel.root.setVisible(false)
            binding.nothingFoundPanel.root.setVisible(false)
            if (model.search.isBlank()) binding.emptyPanel.root.setVisible(true)
            else binding.nothingFoundPanel.root.setVisible(true)
        } else {
            binding.emptyPanel.root.setVisible(false)
            binding.nothingFoundPanel.root.setVisible(false)
        }

        // Any non-loading state, success or failure, stops the pull-to-refresh spinner.
        if (!isLoading) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private val pagerDataObserver = Observer<List<*>?> {
        // Elements that are not NewsAdapterItem are dropped before submitting.
        if (it.isNullOrEmpty()) {
            adapter.resetList()
        } else {
            adapter.submitList(it.filterIsInstance<NewsAdapterItem>())
        }
    }


    /**
     * Does nothing until filterCount holds a value; 0 opens the new-filter screen, and any
     * positive count opens the chooser.
     */
    private val filterButtonObserver = Observer<Unit> {
        model.filterCount.value?.let { hasFilters ->
            findNavController()
                .navigate(if (hasFilters > 0) R.id.twnews_filterchoosefragment else R.id.twnews_filternewfragment)
        }
    }
}
