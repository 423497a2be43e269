/*
 * Shows one league's screen: a header with logo, title and subscriber count, a horizontal paged
 * list of teams, a favorite toggle, and a tabbed pager of matches, groups and rounds.
 * onViewCreated binds the view, builds TournamentViewModel from the league navigation argument,
 * then wires LiveData observers: leagueLiveData drives displayLeague and setupTabs, teams feeds
 * the adapter, and teamsPager.state toggles the footer progress item. Favorite clicks go to the
 * view model, and its rmFavorites errors come back as snackbars. binding, viewModel, adapter and
 * progressItem are lateinit and only assigned in onViewCreated, so the observers and tab callbacks
 * depend on it having run first.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.databinding.TwSportFragmentTournamentBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import ae.lanlerex.sport.fragment.matches.MatchesFragment
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import ae.lanlerex.sport.fragment.teams.teams_details.TeamDetailsFragmentDirections
import ae.lanlerex.sport.fragment.leagues.league_details.LeagueDetailsFragmentDirections
import ae.lanlerex.sport.fragment.tournament.groups.TournamentGroupsFragment
import ae.lanlerex.sport.ui.widget.FavoriteButton
import ae.lanlerex.sport.ui.widget.ViewPagerTabAdapter
import ae.lanlerex.sport.ui.widget.ViewPagerTabItem
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isLoadingMore

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsFirst

class TournamentFragment : BaseFragment() {

    init {
        // Set in init so the value is already in place when BaseFragment's lifecycle code runs for
        // this instance.
        config = (Config(true, false))
    }

    override fun getLayoutId(): Int {
        return R.layout.tw_sport_fragment_tournament
    }

    private lateinit var binding: TwSportFragmentTournamentBinding
    private lateinit var viewModel: TournamentViewModel
    private lateinit var adapter: HorizontalTeamsAdapter
    private lateinit var progressItem: ProgressItem

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already created from getLayoutId rather than inflating a second
        // layout.
        binding = TwSportFragmentTournamentBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(binding.root).navigateUp()
        }
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val leagueArgumentLeague = TournamentFragmentArgs.fromBundle(requireArguments()).league
        // Scoped to this fragment, so the same view model survives view recreation and the factory
        // is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            TournamentViewModelFactory(leagueArgumentLeague)
        )[TournamentViewModel::class.java]
        binding.commandsRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Created before the adapter because its view is passed in as the adapter's footer.
        progressItem = ProgressItem.create(binding.commandsRecycler, false)
        adapter = HorizontalTeamsAdapter(footerView = progressItem.view)
        // Passes the clicked team's id to the navigation action.
        adapter.onClickListener = {
            findNavController().navigate(
                LeagueDetailsFragmentDirections.twGoToTeam(
                    it.id
                )
            )
        }
        binding.commandsRecycler.adapter = adapter

        viewModel.favorite.observe(viewLifecycleOwner) {
            binding.favoriteButton.favorite = (it)
        }
        // Only the two known throwable types produce a snackbar; any other value returns from the
        // observer lambda and nothing is shown.
        viewModel.rmFavorites.observe(viewLifecycleOwner) {
            val text = when (it) {
                is AddFavoritesThrowable -> R.string.tw_sport_snackbar_cannot_add_to_favorite
                is RemoveFavoritesThrowable -> R.string.tw_sport_snackbar_cannot_remove_from_favorite
                else -> return@observe
            }
            showErrorSnackBar(getString(text))
        }
        binding.favoriteButton.onFavoriteClickListener = (object :
            FavoriteButton.OnFavoriteClickListener {
            override fun onAddToFavorites() {
                viewModel.addToFavorites()
            }

            override fun onRemoveFromFavroites() {
                viewModel.removeFromFavorites()
            }
        })
        // Every emission rebuilds both the header and the whole tab set, including a new
        // ViewPagerTabAdapter.
        viewModel.leagueLiveData.observe(viewLifecycleOwner) {
            displayLeague(it)
            setupTabs(it)
        }
        viewModel.teams.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.setNavigationIcon(R.drawable.twshared_ic_baseline_arrow_back_24)
        PagerController(viewModel.teamsPager, binding.commandsRecycler)
        // Footer visibility follows the pager state through pagerStateObserver.
        viewModel.teamsPager.state.observe(viewLifecycleOwner, pagerStateObserver)
        binding.panel.link(binding.nester)
    }

    /**
     * Tab order is fixed: league matches first, then groups only when hasStandings is true, then
     * one tab per round.
     */
    fun setupTabs(league: League) {
        val tabs = mutableListOf<ViewPagerTabItem>()
        tabs += object : ViewPagerTabItem {
            override fun createFragment(): BaseFragment =
                MatchesFragment.newInstance(
                    MatchesCriteria(
                        MatchesCriteria.EntityType.LEAGUE,
                        league.id,
                        arrayOf(MatchesCriteria.Source.STANDARD)
                    )
                )

            override fun getTabText(): CharSequence? =
                getText(R.string.tw_sport_fragment_tournament_tab_matches)
        }
        if (league.hasStandings) {
            tabs += object : ViewPagerTabItem {
                override fun createFragment(): BaseFragment =
                    TournamentGroupsFragment.newInstance(league.id)

                override fun getTabText(): CharSequence? =
                    getText(R.string.tw_sport_fragment_tournament_tab_groups)
            }
        }
        (league.rounds?.sortedWith(nullsFirst(compareBy<League.FootballRound> { it.order })))
            ?.forEach { round ->
                if (round.genericRound != null)
                    // Rounds are sorted by order, with null rounds and null order values first, so
                    // orders 3, null, 1 are visited as null, 1, 3; a null rounds list adds no
                    // tabs, and a round whose genericRound is null is skipped.
                    tabs += object : ViewPagerTabItem {
                        // Round tabs query the ROUND entity with both PAST and STANDARD sources,
                        // unlike the league tab, which uses STANDARD only.
                        override fun createFragment(): BaseFragment = MatchesFragment.newInstance(
                            MatchesCriteria(
                                MatchesCriteria.EntityType.ROUND, round.id, arrayOf(
                                    MatchesCriteria.Source.PAST,
                                    MatchesCriteria.Source.STANDARD,
                                )
                            )
                        )

                        override fun getTabText(): CharSequence? {
                            // genericRound "1" and "3" map to localized labels; any other value is
                            // shown as its raw text.
                            return when (round.genericRound) {
                               "1" -> getString(R.string.tw_sport_fragment_tournament_tab_final)
                               "3" -> getString(R.string.tw_sport_fragment_tournament_tab_final_3rd)
                                else -> round.genericRound
                            }
                        }

                    }
            }
        // Child fragment manager and this fragment's lifecycle own the tab fragments, so they are
        // tied to this fragment's lifetime.
        val adapter = ViewPagerTabAdapter(childFragmentManager, lifecycle, tabs)
        binding.tabs.attachViewPager(binding.viewPager, adapter)
        binding.tabs.onTabSelectedListenerCallback = (object : TabLayout.OnTabSelectedListener {
            // The past-matches button is only shown while the matches tab is selected
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                // The matches tab is recognised by comparing its displayed text with the matches
                // label; if the tab has no MaterialTextView custom view, the ring's visibility is
                // left unchanged.
                if (view is MaterialTextView) {
                    binding.ring.setVisibility(
                        if (view.text == getString(R.string.tw_sport_fragment_tournament_tab_matches)) View.VISIBLE else View.GONE
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Opens the league's matches filtered to the PAST source only.
        binding.ring.setOnClickListener {
            findNavController().navigate(
                TeamDetailsFragmentDirections.twSportOpenPastMatches(
                    MatchesCriteria(
                        MatchesCriteria.EntityType.LEAGUE,
                        league.id,
                        arrayOf(MatchesCriteria.Source.PAST)
                    )
                )
            )
        }
    }

    /**
     * Initialised with the fragment but touches progressItem only when it is invoked, which
     * happens after onViewCreated assigns progressItem. During Loading the footer shows only when
     * isLoadingMore() is true, and Idle and Error both hide it.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> progressItem.visible = state.isLoadingMore()
            is PagerState.Idle, is PagerState.Error -> progressItem.visible = false
        }
    }

    /**
     * Glide loads the logo asynchronously into the header image, using the fragment's context.
     */
    fun displayLeague(league: League) {
        Glide.with(requireContext())
            .load(league.logo)
            .into(binding.twImageview)

        binding.name.setText(league.title)

        // The subscribers value fills the template's placeholder through String.format, using the
        // default locale.
        binding.secondName.setText(
            String.format(
                getString(R.string.tw_sport_subscribers_template),
                league.subscribers
            )
        )
    }
}
