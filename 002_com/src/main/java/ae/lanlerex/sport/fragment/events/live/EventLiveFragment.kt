/*
 * Shows one live football match: a header with both teams, score, elapsed time, location, league
 * and penalty score, above a paged list of the match's events. onViewCreated builds the view model
 * for the match id taken from the navigation arguments, binds the layout, sets up the list with a
 * progress footer, and then subscribes to the model's LiveData. Each match emission refills the
 * header, pager data feeds the adapter, and pager state drives the spinners and the swipe-refresh
 * indicator. The model's timers run only between onResume and onPause, and each resume refreshes
 * the pager before restarting them. When the model emits startPastMatch, this screen removes
 * itself and opens the past-event screen for that match.
 */
package ae.lanlerex.sport.fragment.events.live

import ae.lanlerex.sport.data.model.FootballMatchEvent
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.model.scorePenaltyToString
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportFragmentEventLiveBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.events.MatchEventsAdapter
import ae.lanlerex.sport.fragment.events.Theme
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal class EventLiveFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.tw_sport_fragment_event_live

    /**
     * Assigned in onViewCreated, which runs before onResume and onPause, so those callbacks can
     * use it.
     */
    private lateinit var model: EventLiveViewModel

    private lateinit var glide: RequestManager
    private lateinit var binding: TwSportFragmentEventLiveBinding

    private lateinit var adapter: MatchEventsAdapter
    private lateinit var progressItem: ProgressItem

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Timers are stopped while the screen is not in the foreground and started again in
        // onResume.
        model.stopTimers()
    }

    override fun onResume() {
        super.onResume()
        // The pager is refreshed before the timers restart, so a returning user sees current
        // events.
        model.pager.refresh()
        model.startTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val id = EventLiveFragmentArgs.fromBundle(requireArguments()).match
        // The factory receives the match id, so the model it builds serves this match only.
        val factory = EventLiveViewModelFactory(id)
        model = ViewModelProvider(this, factory)[EventLiveViewModel::class.java]

        this.glide = Glide.with(context)
        this.binding = TwSportFragmentEventLiveBinding.bind(view)

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.binding.recyclerView.layoutManager = manager

        // The progress item must exist before the adapter because its view becomes the adapter's
        // footer. pagerStateObserver toggles its visibility.
        this.progressItem = ProgressItem.create(binding.recyclerView, true)
        this.adapter = MatchEventsAdapter(Theme.DARK, id, footerView = progressItem.view)
        this.binding.recyclerView.adapter = adapter

        this.binding.toolbar.setNavigationOnClickListener {
            this@EventLiveFragment.findNavController().navigateUp()
        }

        this.model.matchLV.observe(viewLifecycleOwner, object : Observer<Match?> {
            // A null match is ignored, so the header keeps whatever it last showed.
            override fun onChanged(match: Match?) { match ?: return

                fun goToTeamHome(view: View) {
                    this@EventLiveFragment.findNavController()
                        .navigate(TwNavGraphDirections.twGoToTeam(match.homeTeamId))
                }

                // Clearing first cancels any pending load for the previous image before the new
                // one is requested.
                this@EventLiveFragment.glide
                    .clear(this@EventLiveFragment.binding.leftEventMemberImageView)
                this@EventLiveFragment.glide
                    .load(match.homeTeamImage)
                    .into(this@EventLiveFragment.binding.leftEventMemberImageView)

                this@EventLiveFragment.binding.leftEventMemberName.text = match.homeTeamName
                // Listeners are set again on every emission, and each replaces the previous one.
                // The handler captures the latest match's home team id.
                this@EventLiveFragment.binding.leftEventMemberImageView.setOnClickListener { goToTeamHome(it) }
                this@EventLiveFragment.binding.leftEventMemberName.setOnClickListener { goToTeamHome(it) }

                fun goToTeamAway(view: View) {
                    this@EventLiveFragment.findNavController()
                        .navigate(TwNavGraphDirections.twGoToTeam(match.awayTeamId))
                }

                this@EventLiveFragment.glide
                    .clear(this@EventLiveFragment.binding.rightEventMemberImageView)
                this@EventLiveFragment.glide
                    .load(match.awayTeamImage)
                    .into(this@EventLiveFragment.binding.rightEventMemberImageView)

                this@EventLiveFragment.binding.rightEventMemberName.text = match.awayTeamName
                this@EventLiveFragment.binding.rightEventMemberImageView.setOnClickListener { goToTeamAway(it) }
                this@EventLiveFragment.binding.rightEventMemberName.setOnClickListener { goToTeamAway(it) }

                this@EventLiveFragment.binding.score.text = match.scoreToString()
                this@EventLiveFragment.binding.currentTime.text = match.elapsedTime

                // INVISIBLE keeps the space reserved. The text is still assigned below, even when
                // it is null.
                if (null == match.location) {
                    this@EventLiveFragment.binding.location.visibility = View.INVISIBLE
                    this@EventLiveFragment.binding.locationImage.visibility = View.INVISIBLE
                } else {
                    this@EventLiveFragment.binding.location.visibility = View.VISIBLE
                    this@EventLiveFragment.binding.locationImage.visibility = View.VISIBLE
                }
                this@EventLiveFragment.binding.location.text = match.location
                this@EventLiveFragment.binding.league.text = match.league
                this@EventLiveFragment.glide.clear(this@EventLiveFragment.binding.leagueImage)
                this@EventLiveFragment.glide
                    .load(match.leagueImage)
                    .into(this@EventLiveFragment.binding.leagueImage)

                // The penalty row is shown only when the match has penalties and a penalty string
                // is produced. Otherwise it is hidden, but its space is kept.
                val isPenaltyScoreboard = match.hasPenalties()
                // The penalty score is only computed when the match has penalties
                val scorePenaltyString = if (isPenaltyScoreboard) match.scorePenaltyToString() else null
                if (isPenaltyScoreboard && scorePenaltyString != null) {
                    this@EventLiveFragment.binding.scorePenalty.visibility = View.VISIBLE
                    this@EventLiveFragment.binding.scorePenalty.text =
                        scorePenaltyString
                } else {
                    this@EventLiveFragment.binding.scorePenalty.visibility = View.INVISIBLE
                }
            }
        })

        // A swipe reloads the pager. The spinner is cleared in pagerStateObserver once the state
        // becomes Idle or Error.
        this.binding.swipeRefresh.setOnRefreshListener {
            this@EventLiveFragment.model.pager.reload()
        }
        this.model.pager.data.observe(viewLifecycleOwner) { matches ->
            this@EventLiveFragment.adapter.submitMatches(matches as List<FootballMatchEvent>)
        }
        // pagerStateObserver is a property set when the fragment is constructed, so it already
        // exists here.
        this.model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        // Created for its effect of tying the pager to the list; the instance is not stored.
        PagerController(model.pager, binding.recyclerView)
        // The live screen is popped before navigating, so pressing back on the past-event screen
        // skips it.
        this.model.startPastMatch.observe(this.viewLifecycleOwner) { match ->
            this@EventLiveFragment.findNavController().popBackStack()
            this@EventLiveFragment.findNavController()
                .navigate(TwNavGraphDirections.twGoToEventPast(match!!))
        }

        // The view with id locationAndLeague is looked up from the root; the !! throws if the
        // layout lacks it.
        binding.broadcast.link(binding.root.findViewById<View>(R.id.locationAndLeague)!!)
    }

    private val pagerStateObserver = object : Observer<PagerState> {
        override fun onChanged(state: PagerState) {
            // During Loading, the full-screen spinner shows only for an initial load and the
            // footer only for a load-more. For example, a load-more state shows the footer and
            // hides the initial spinner. Idle and Error hide both spinners and end any swipe
            // refresh.
            when (state) {
                is PagerState.Loading -> {
                    this@EventLiveFragment.binding.initialProgress
                        .setVisible(state.isLoadingInitial())
                    this@EventLiveFragment.progressItem
                        .visible = state.isLoadingMore()
                }
                is PagerState.Idle, is PagerState.Error -> {
                    this@EventLiveFragment.progressItem.visible = false
                    this@EventLiveFragment.binding.initialProgress.setVisible(false)
                    this@EventLiveFragment.binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }
}
