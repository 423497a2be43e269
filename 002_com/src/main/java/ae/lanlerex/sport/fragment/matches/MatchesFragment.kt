/*
 * Shows a paged list of matches for the criteria passed in its arguments. It groups them by date
 * for league criteria and by month otherwise. The view model's pager feeds two streams: its data
 * goes straight into the adapter, and its state drives the full-screen spinner, the footer
 * spinner, the swipe-refresh indicator and the empty placeholder. The state observer relies on the
 * binding and progress item set earlier in onViewCreated, so it is registered only after both
 * exist. Tapping a match opens an event screen chosen by the match's state.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.findNavController
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportFragmentMatchesBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.ui.utils.sticky_header.StickHeaderItemDecoration
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MatchesFragment : BaseFragment() {

    companion object {
        /**
         * Stores the criteria under the "criteria" key, which the model and onViewCreated both
         * read back with a non-null assertion, so a fragment created without this factory throws
         * once its view is created.
         */
        fun newInstance(criteria: MatchesCriteria) = MatchesFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable("criteria", criteria)
            }
        }
    }

    override fun getLayoutId() = R.layout.tw_sport_fragment_matches

    private lateinit var binding: TwSportFragmentMatchesBinding
    private lateinit var adapter: MatchesAdapter
    private lateinit var pagerController: PagerController

    private val model by lazy {
        // Resolved on first use in onViewCreated. The factory's criteria reach a new model only
        // when the provider has none stored for this fragment; otherwise the existing model is
        // reused.
        val criteria = requireArguments().getParcelable<MatchesCriteria>("criteria")!!
        ViewModelProvider(this, MatchesViewModelFactory(criteria)).get(MatchesViewModel::class.java)
    }
    private lateinit var progressItem: ProgressItem

    /**
     * Loading shows whichever indicator matches the loading phase the state reports: initial,
     * more, or empty. Idle and Error clear every indicator, including swipe refresh, and show the
     * placeholder only when the data is empty.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> {
                binding.initialProgress.setVisible(state.isLoadingInitial())
                progressItem.visible = state.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(state.isLoadingEmpty())
            }
            is PagerState.Idle,
            is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.root.setVisible(state.isDataEmpty())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // force matches refresh once we come back to the current destination
        model.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = TwSportFragmentMatchesBinding.bind(view).also { this.binding = it }
        setupSwipeRefresh(binding.swipeRefresh)

        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        // The footer view is handed to the adapter below, and its visibility is switched only by
        // the pager state observer.
        progressItem = ProgressItem.create(binding.recyclerView, true)

        val criteria = requireArguments().getParcelable<MatchesCriteria>("criteria")!!
        // For example, LEAGUE criteria give date headers, while any other entity type gives month
        // headers.
        val groupBy = if (criteria.entityType == MatchesCriteria.EntityType.LEAGUE)
            MatchesAdapter.GroupBy.GroupByDate
        else
            MatchesAdapter.GroupBy.GroupByMonth
        adapter = MatchesAdapter(
            footer = progressItem.view,
            groupBy = groupBy
        )
        // Each handled state maps to its own navigation action, which carries the tapped match.
        adapter.setOnClickListener { match ->
            when (match.state) {
                Match.State.PAST ->
                    findNavController().navigate(TwNavGraphDirections.twGoToEventPast(match))
                Match.State.LIVE ->
                    findNavController().navigate(TwNavGraphDirections.twGoToEventLive(match))
                Match.State.UPCOMING ->
                    findNavController().navigate(TwNavGraphDirections.twGoToEventUpcoming(match))
                Match.State.SPECIAL ->
                    findNavController().navigate(TwNavGraphDirections.twGoToEventSpecial(match))
                else -> {
                    // do nothing
                }
            }
        }

        binding.recyclerView.adapter = adapter
        model.pager.data.observe(viewLifecycleOwner, Observer {
            adapter.setMatches(requireContext(), it as List<Match>)
        })
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        pagerController = PagerController(model.pager, binding.recyclerView)
        PagerRetryController(this, pagerController)
        // The sticky header decoration takes the same adapter that holds the grouped matches.
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))

        binding.swipeRefresh.setOnRefreshListener {
            // A swipe calls reload rather than the refresh used in onResume, and the spinner stays
            // until the state observer sees Idle or Error.
            model.pager.reload()
        }

        // An empty observer keeps the updater's LiveData active for as long as the view lives.
        model.matchesUpdater.observe(viewLifecycleOwner, Observer { /* no op */ })
    }
}
