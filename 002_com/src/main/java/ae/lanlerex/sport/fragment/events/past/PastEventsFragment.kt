/*
 * Shows the paged list of matches from PastEventsViewModel. The pager's data feeds the adapter,
 * and its state switches the initial spinner, the footer spinner and the empty placeholder.
 * PagerController asks for more items as the list scrolls. A swipe reloads the list and each
 * resume refreshes it. Tapping a match opens the past-event screen with that match.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentPastEventsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.digest.DigestFragmentDirections
import ae.lanlerex.sport.fragment.events.EventsAdapter
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class PastEventsFragment : BaseFragment() {

    init {
        config = Config(true)
    }

    private lateinit var model: PastEventsViewModel
    private lateinit var binding: TwSportFragmentPastEventsBinding
    private lateinit var adapter: EventsAdapter
    private lateinit var progressItem: ProgressItem

    override fun getLayoutId() = R.layout.tw_sport_fragment_past_events

    private fun createAdapter(
        header: View? = null,
        footer: View? = null
    ): EventsAdapter {
        return EventsAdapter(header, footer).apply {
            // The tapped match becomes the argument of the past-event destination.
            setOnClickListener { match ->
                findNavController().navigate(
                    PastEventsFragmentDirections.twGoToEventPast(match)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Model is lateinit and set in onViewCreated, which the fragment lifecycle runs before
        // onResume, so this refresh also fires right after the first creation.
        model.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProvider(this).get(PastEventsViewModel::class.java)
        binding = TwSportFragmentPastEventsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        setupSwipeRefresh(binding.swipeRefresh)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The placeholder's button reaches the favorites screen through the digest screen's
        // directions.
        binding.emptyPlaceholder.addMoreFavoritesButton.setOnClickListener {
            findNavController().navigate(DigestFragmentDirections.twGoToFavorites())
        }

        // The progress item has to exist before the adapter, because its view becomes the adapter
        // footer.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = createAdapter(footer = progressItem.view)

        binding.recyclerView.adapter = adapter

        // Page data arrives untyped, and the cast assumes every item is a Match.
        model.pager.data.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data as List<Match>)
        }

        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        // This controller triggers pager for load more items
        PagerController(model.pager, binding.recyclerView)

        binding.swipeRefresh.setOnRefreshListener { model.pager.reload() }
    }

    /**
     * The lambda reads binding and progressItem only when it runs. It is registered after both are
     * set in onViewCreated.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> {
                // While loading, the initial spinner, the footer spinner and the placeholder each
                // show only in their own loading case.
                binding.initialProgress.setVisible(state.isLoadingInitial())
                progressItem.visible = state.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(state.isLoadingEmpty())
            }
            is PagerState.Idle, is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                // Only idle and error states stop the swipe-refresh indicator.
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.root.setVisible(state.isDataEmpty())
            }
        }
    }

}
