/*
 * Shows a paged list of matches in a RecyclerView and sends each tapped match to a screen chosen
 * by its state. The view model's pager drives the whole screen. Its data LiveData fills the
 * adapter. Its state LiveData toggles the initial spinner, the loading-more row, the swipe spinner
 * and the empty placeholder. The pager is refreshed on every resume and reloaded on swipe.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportFragmentEventsBinding
import ae.lanlerex.sport.fragment.digest.DigestFragmentDirections
import ae.lanlerex.sport.fragment.explore.BaseExploreFragment
import ae.lanlerex.sport.fragment.explore.ExploreFragmentDirections
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class EventsFragment(private val layoutId: Int = R.layout.tw_sport_fragment_events) : BaseExploreFragment() {

    override fun getLayoutId(): Int = layoutId

    private lateinit var model: EventsViewModel
    private lateinit var binding: TwSportFragmentEventsBinding
    private lateinit var adapter: EventsAdapter
    private lateinit var progressItem: ProgressItem
    private lateinit var pastEvents: View
    private var pagerController: PagerController? = null


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // In the fragment lifecycle onResume runs after onViewCreated, so model is already
        // assigned here.
        model.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model     = ViewModelProvider(this).get(EventsViewModel::class.java)
        binding   = TwSportFragmentEventsBinding.bind(view)

        setupSwipeRefresh(binding.swipeRefresh)

        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager

        // Inflating with the RecyclerView as parent but not attaching gives the view the list's
        // layout params. The adapter decides where it appears.
        pastEvents = LayoutInflater.from(requireContext()).inflate(R.layout.tw_sport_item_past_events, binding.recyclerView, false).apply{
            setOnClickListener {
                findNavController().navigate(ExploreFragmentDirections.goToPastEvents())
            }
        }

        binding.emptyPlaceholder.addMoreFavoritesButton.setOnClickListener {
            findNavController().navigate(DigestFragmentDirections.twGoToFavorites())
        }

        // Created before the adapter because its view becomes the adapter's loading-more row; the
        // state observer later toggles its visibility.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = createAdapter(pastEvents, progressItem.view)
        binding.recyclerView.adapter = this@EventsFragment.adapter

        // The pager's data is cast unchecked to a list of Match before diffing.
        model.pager.data.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it as List<Match>)
        })
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        pagerController = PagerController(model.pager, binding.recyclerView)
        PagerRetryController(this, pagerController!!)

        // A swipe reloads the pager. The swipe spinner is cleared only by the state observer when
        // the pager reaches Idle or Error.
        binding.swipeRefresh.setOnRefreshListener {
            model.pager.reload()
        }

        // The observer ignores every value. It exists so that matchesUpdater has an active
        // observer while the view lives, since LiveData stays inactive without one.
        model.matchesUpdater.observe(viewLifecycleOwner, Observer { })
    }

    private fun createAdapter(pastEventsView: View, loadingMoreView: View) = EventsAdapter(pastEventsView, loadingMoreView).apply {
        // The when covers all four states and maps each to its own event destination.
        setOnClickListener { match: Match ->
            when (match.state) {
                Match.State.PAST -> findNavController().navigate(TwNavGraphDirections.twGoToEventPast(match))
                Match.State.LIVE -> findNavController().navigate(TwNavGraphDirections.twGoToEventLive(match))
                Match.State.UPCOMING -> findNavController().navigate(TwNavGraphDirections.twGoToEventUpcoming(match))
                Match.State.SPECIAL -> findNavController().navigate(TwNavGraphDirections.twGoToEventSpecial(match))
            }
        }
    }

    /**
     * Declared as a property but only registered in onViewCreated, so binding and progressItem are
     * set before it first runs.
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
}
