/*
 * Shows one past football match: a header with both teams, the score, any penalty score, date,
 * time, location and league, above a paged list of the match's events. The match comes from the
 * navigation arguments and is handed both to the events adapter and, through a factory, to the
 * view model. The view model's match stream fills the header, its pager's data stream feeds the
 * adapter, and its pager's state stream switches the progress indicators, pull-to-refresh spinner
 * and empty placeholder. The binding and footer item are assigned before any observer is
 * registered, because the observers read them.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.sport.data.model.FootballMatchEvent
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.scorePenaltyToString
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportFragmentEventPastBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.events.MatchEventsAdapter
import ae.lanlerex.sport.fragment.events.Theme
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class EventPastFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.tw_sport_fragment_event_past

    private lateinit var glide: RequestManager
    private lateinit var model: EventPastViewModel
    private lateinit var adapter: MatchEventsAdapter
    private lateinit var progressItem: ProgressItem
    private lateinit var binding: TwSportFragmentEventPastBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The same match argument seeds the adapter and the view-model factory, so the list and
        // the header start from one match.
        val match = EventPastFragmentArgs.fromBundle(requireArguments()).match
        glide = Glide.with(context)
        binding = TwSportFragmentEventPastBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The footer's view goes into the adapter below the events, and the pager-state observer
        // shows it only while more pages load.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = MatchEventsAdapter(Theme.LIGHT, match, footerView = progressItem.view)
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val factory = EventPastViewModelFactory(match)
        // Scoped to this fragment, so the view model is kept across view recreation and the
        // factory is used only when none exists yet.
        model = ViewModelProvider(this, factory).get(EventPastViewModel::class.java)
        // Runs on every emission of the match, so the header is rebuilt each time.
        model.match.observe(viewLifecycleOwner) { match ->
            // Home Team
            glide.clear(binding.leftEventMemberImageView)
            glide.load(match.homeTeamImage).into(binding.leftEventMemberImageView)
            binding.leftEventMemberName.text = match.homeTeamName
            binding.leftEventMemberImageView.setOnClickListener {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.homeTeamId))
            }
            binding.leftEventMemberName.setOnClickListener {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.homeTeamId))
            }
            // Away Team
            glide.clear(binding.rightEventMemberImageView)
            glide.load(match.awayTeamImage).into(binding.rightEventMemberImageView)
            binding.rightEventMemberName.text = match.awayTeamName
            binding.rightEventMemberImageView.setOnClickListener {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.awayTeamId))
            }
            binding.rightEventMemberName.setOnClickListener {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.awayTeamId))
            }
            // Score
            binding.score.text = match.scoreToString()
            // The penalty score is built only when the match had penalties; otherwise the view is
            // made INVISIBLE and keeps its space, so the layout does not shift.
            val scorePenalty: String? = if (match.hasPenalties()) match.scorePenaltyToString() else null
            if (scorePenalty != null) {
                binding.scorePenalty.visibility = View.VISIBLE
                binding.scorePenalty.text = scorePenalty
            } else {
                binding.scorePenalty.visibility = View.INVISIBLE
            }
            // Details
            binding.startDate.text = match.startDate
            binding.startTime.text = match.startTime
            // A null location hides both the text and its icon, leaving their space in the layout.
            if (match.location == null) {
                binding.location.visibility = View.INVISIBLE
                binding.locationImage.visibility = View.INVISIBLE
            }
            binding.location.text = match.location
            binding.league.text = match.league
            glide.clear(binding.leagueImage)
            glide.load(match.leagueImage).into(binding.leagueImage)
        }
        // Pull-to-refresh calls reload; the spinner is cleared when the pager state next becomes
        // Idle or Error.
        binding.swipeRefresh.setOnRefreshListener { model.pager.reload() }
        model.pager.data.observe(viewLifecycleOwner) {
            adapter.submitMatches(it as List<FootballMatchEvent>)
        }
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        PagerController(model.pager, binding.recyclerView)
        binding.broadcast.link(binding.locationAndLeague)
    }

    /**
     * Built when the fragment is constructed, but it only reads binding and progressItem when
     * invoked, which happens only after registration in onViewCreated.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> {
                // For Loading, the helpers choose between the full-screen initial spinner, the
                // footer spinner and the empty placeholder.
                binding.initialProgress.setVisible(state.isLoadingInitial())
                progressItem.visible = state.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(state.isLoadingEmpty())
            }
            is PagerState.Idle, is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.swipeRefresh.isRefreshing = false
                // When loading ends, whether with data or an error, every spinner is hidden and
                // the placeholder is shown only if no data was loaded.
                binding.emptyPlaceholder.root.setVisible(state.isDataEmpty())
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first one after the view is created, asks the pager to
        // refresh; pull-to-refresh uses reload instead.
        model.pager.refresh()
    }
}
