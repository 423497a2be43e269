/*
 * Shows one league's detail screen: a header with logo, title and subscriber count, a favorite
 * toggle, a horizontal strip of teams, and two tabs for matches and tables. onViewCreated binds
 * the layout, builds the view model keyed by the league id taken from the navigation arguments,
 * and observes its LiveData streams to fill the header, favorite button, error snackbars and team
 * list. Taps on a team, the toolbar arrow or the ring view navigate away, while favorite taps are
 * passed to the view model. viewModel is a lateinit set in onViewCreated, so onNetworkAvailable's
 * initLoad call needs onViewCreated to have run first.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.databinding.TwSportFragmentLeagueDetailsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.leagues.league_details.tables.TablesFragment
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import ae.lanlerex.sport.fragment.matches.MatchesFragment
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import ae.lanlerex.sport.fragment.teams.teams_details.TeamDetailsFragmentDirections
import ae.lanlerex.sport.ui.widget.FavoriteButton
import ae.lanlerex.sport.ui.widget.ViewPagerTabAdapter
import ae.lanlerex.sport.ui.widget.ViewPagerTabItem
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

class LeagueDetailsFragment : BaseFragment() {

    private val layoutId = R.layout.tw_sport_fragment_league_details

    lateinit var binding: TwSportFragmentLeagueDetailsBinding
    lateinit var viewModel: LeagueDetailsViewModel
    lateinit var teamsAdapter: HorizontalTeamsStandingsAdapter

    init {
        // Set in the initializer so the base class has its config before any view is created.
        config = BaseFragment.Config(true, false)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TwSportFragmentLeagueDetailsBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            val navController = Navigation.findNavController(binding.root)
            navController.navigateUp()
        }

        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.setNavigationIcon(R.drawable.twshared_ic_baseline_arrow_back_24)

        binding.commandsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Each team tap hands the adapter's team id to the team-details navigation action.
        teamsAdapter = HorizontalTeamsStandingsAdapter().apply {
            onClickListener = { teamId ->
                findNavController().navigate(LeagueDetailsFragmentDirections.twGoToTeam(teamId))
            }
        }
        binding.commandsRecycler.adapter = teamsAdapter


        // The league id comes from the navigation arguments and keys the view model, the tabs and
        // the ring's past-matches action.
        val leagueId = LeagueDetailsFragmentArgs.fromBundle(requireArguments()).leagueId
        // ViewModelProvider returns the instance already scoped to this fragment if one exists, so
        // the factory's league id only applies on first creation.
        viewModel = ViewModelProvider(this, LeagueDetailsViewModel.Factory(leagueId))[LeagueDetailsViewModel::class.java]

        setupTabs(leagueId)

        viewModel.league.observe(viewLifecycleOwner, { league -> displayLeague(league) })
        viewModel.favorite.observe(viewLifecycleOwner) { favorite ->
            binding.favoriteButton.favorite = (favorite)
        }
        // This stream carries failure throwables. Add and remove failures each map to their own
        // snackbar text, and any other type returns from the observer without showing anything.
        viewModel.rmFavorite.observe(viewLifecycleOwner) {
            showErrorSnackBar(when(it) {
                is AddFavoritesThrowable    -> getString(R.string.tw_sport_snackbar_cannot_add_to_favorite)
                is RemoveFavoritesThrowable -> getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)
                else -> return@observe
            })
        }
        // The button only reports the user's intent; its displayed state is set by the favorite
        // observer above once the view model updates.
        binding.favoriteButton.onFavoriteClickListener = (object : FavoriteButton.OnFavoriteClickListener {
            override fun onAddToFavorites() {
                viewModel.addToFavorites()
            }

            override fun onRemoveFromFavroites() {
                viewModel.removeFromFavorites()
            }

        })

        viewModel.footballTeams.observe(viewLifecycleOwner, Observer { footballTeams ->
            teamsAdapter.submitList(footballTeams)
        })

        binding.panel.link(binding.nester)
    }

    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        viewModel.initLoad()
    }

    /**
     * Glide loads the logo asynchronously into the image view. The subscriber count is formatted
     * through a localized pattern, so the resource must contain a matching placeholder.
     */
    fun displayLeague(league: League) {
        Glide.with(requireContext())
                .load(league.logo)
                .into(binding.twImageview)
        binding.name.text = league.title
        binding.secondName.text =
                String.format(getString(R.string.tw_sport_team_subscribers), league.subscribers)
    }

    private fun setupTabs(leagueId: Int) {
        // Tab order follows this list: matches first, with the STANDARD source, then tables.
        val items = arrayListOf(object : ViewPagerTabItem {
            override fun createFragment() = MatchesFragment.newInstance(MatchesCriteria(MatchesCriteria.EntityType.LEAGUE, leagueId, arrayOf(MatchesCriteria.Source.STANDARD)))
            override fun getTabText() = getText(R.string.tw_sport_fragment_league_tab_matches)
        }, object : ViewPagerTabItem {
            override fun createFragment() = TablesFragment.newInstance(leagueId)
            override fun getTabText() = getText(R.string.tw_sport_fragment_league_tab_tables)
        })

        // Passing the child fragment manager and this fragment's lifecycle makes the tab fragments
        // children of this screen.
        binding.tabs.attachViewPager(binding.viewPager, ViewPagerTabAdapter(childFragmentManager, lifecycle, items))
        binding.tabs.onTabSelectedListenerCallback = (object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only tabs whose custom view is a MaterialTextView are examined; for any other
                // tab the ring keeps its current visibility.
                if (tab?.customView == null || tab.customView !is MaterialTextView)
                    return

                val text = (tab.customView as MaterialTextView).text
                val ring = binding.ring
                // The tab is identified by its label text. The ring shows only on the matches tab;
                // for example, choosing the tables tab hides it.
                if (text == getString(R.string.tw_sport_fragment_league_tab_matches))
                    ring.visibility = View.VISIBLE
                else
                    ring.visibility = View.GONE
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
        })

        binding.ring.setOnClickListener {
            // The ring opens past matches for the same league, using the PAST source instead of
            // STANDARD through an action defined on the team-details directions.
            findNavController().navigate(TeamDetailsFragmentDirections.twSportOpenPastMatches(
                MatchesCriteria(MatchesCriteria.EntityType.LEAGUE, leagueId, arrayOf(MatchesCriteria.Source.PAST))
            ))
        }
    }
}
