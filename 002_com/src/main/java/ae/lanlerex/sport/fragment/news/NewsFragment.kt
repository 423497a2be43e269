/*
 * Shows a paged news feed in a RecyclerView inside a swipe-to-refresh layout, fed by the pager
 * held in NewsViewModel. onViewCreated binds the view, builds the adapter with a progress footer
 * and adds margin decoration. It then observes the pager's data, which goes into the adapter, and
 * its state, which switches the spinners and the empty placeholder. Both observers are registered
 * before the first reload so that the first load's states reach the UI. A filter dialog opens from
 * the base class's filter-icon callback and is dismissed when the view is destroyed.
 */
package ae.lanlerex.sport.fragment.news

import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.ui.news.NewsAdapter
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentNewsBinding
import ae.lanlerex.sport.fragment.dialog.choose_filter.FilterDialogFragment
import ae.lanlerex.sport.fragment.explore.BaseExploreFragment
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class NewsFragment : BaseExploreFragment() {

    override fun getLayoutId(): Int {
        return R.layout.tw_sport_fragment_news
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state-loss variant lets the dialog be dismissed even after the fragment's state has
        // been saved, where a plain dismiss would throw.
        filterDialogFragment?.dismissAllowingStateLoss()
    }

    private var filterDialogFragment: FilterDialogFragment? = null
    override fun onFilterIconClick() {
        // Each click creates a new dialog and overwrites the reference, so onDestroyView dismisses
        // only the most recently opened one.
        filterDialogFragment = FilterDialogFragment()
        filterDialogFragment!!.show(childFragmentManager, "add_photo_dialog_fragment")
    }

    private val viewModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }

    private lateinit var binding: TwSportFragmentNewsBinding

    private lateinit var progressItem: ProgressItem
    private lateinit var newsAdapter: NewsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentNewsBinding.bind(view)

        binding.newsRecycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // This item's view becomes the adapter's footer, and pagerStateObserver toggles its
        // visibility while more pages load.
        progressItem = ProgressItem.create(binding.newsRecycleView, true)

        newsAdapter = NewsAdapter(expertView = true, footerView = progressItem.view).apply {
            setOnShareClickListener {
                Toast.makeText(requireContext(), "share click handle", Toast.LENGTH_SHORT).show()
            }
        }

        binding.newsRecycleView.apply {
            adapter = newsAdapter
        }

        // Rect arguments are left, top, right, bottom, so items get 16 on each side and 16 below,
        // with nothing above.
        val interval = Rect(16, 0, 16, 16)

        val decoration = VMarginDecoration(interval)
        binding.newsRecycleView.addItemDecoration(decoration)

        viewModel.pager.data.observe(viewLifecycleOwner) {
            // The cast is unchecked, so the pager's list elements must actually be NewsAdapterItem
            // or the adapter fails later, not here.
            newsAdapter.submitList(it as List<NewsAdapterItem>)
        }
        viewModel.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        PagerController(viewModel.pager, binding.newsRecycleView)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.pager.reload()
        }

        // This starts the initial load; swipe-to-refresh calls the same reload again.
        viewModel.pager.reload()
    }

    /**
     * A null or any state other than Loading, Idle or Error matches no branch and leaves the UI
     * unchanged.
     */
    private val pagerStateObserver = Observer<PagerState?> {
        when (it) {
            is PagerState.Loading -> {
                binding.initialProgress.setVisible(it.isLoadingInitial())
                progressItem.visible = it.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(it.isLoadingEmpty())
            }
            is PagerState.Idle, is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)

                // Only Idle and Error clear the swipe indicator, so a pull-to-refresh keeps
                // spinning until the load finishes or fails.
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.root.setVisible(it.isDataEmpty())
            }
        }
    }
}
