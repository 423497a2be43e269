/*
 * Builds a football team's detail screen: a header with logo, name and subscriber count, a
 * favorite toggle, a horizontal player strip with a paging footer, and three tabs for matches,
 * statistics and info. onViewCreated reads teamId from the navigation arguments and builds the
 * tabs. It then creates TeamDetailsViewModel through a factory keyed by that id, wires the player
 * adapter and pager, and registers every LiveData observer against viewLifecycleOwner. After that
 * the view model's streams drive the UI. onResume refreshes the pager and onNetworkAvailable
 * restarts the initial load.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.databinding.TwSportFragmentTeamDetailsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import ae.lanlerex.sport.fragment.matches.MatchesFragment
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesThrowable
import ae.lanlerex.sport.fragment.start.favorites.RemoveFavoritesThrowable
import ae.lanlerex.sport.fragment.teams.teams_details.info.TeamInfoFragment
import ae.lanlerex.sport.fragment.teams.teams_details.statistics.TeamStatisticFragment
import ae.lanlerex.sport.ui.widget.FavoriteButton
import ae.lanlerex.sport.ui.widget.ViewPagerTabAdapter
import ae.lanlerex.sport.ui.widget.ViewPagerTabItem
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isLoadingMore

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

import kotlin.properties.Delegates

class TeamDetailsFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.tw_sport_fragment_team_details

    private lateinit var progressItem: ProgressItem

    /**
     * Delegates.notNull makes any read before onViewCreated assigns it throw
     * IllegalStateException, so tabs and navigation that capture it must be built after that
     * assignment.
     */
    var teamId by Delegates.notNull<Int>()
        private set
    lateinit var binding: TwSportFragmentTeamDetailsBinding
    lateinit var adapter: HorizontalPlayersAdapter
    lateinit var viewModel: TeamDetailsViewModel
    /**
     * Shows the footer spinner only while a load-more page is loading, not for a first load. Idle
     * and Error hide it, and any other state leaves it as it was. It dereferences progressItem, so
     * it must not be registered before progressItem is created.
     */
    private val pagerStateObserver = Observer<PagerState> {
        when(it) {
            is PagerState.Loading -> {
                progressItem.visible = it.isLoadingMore()
            }
            is PagerState.Idle, is PagerState.Error -> {
                progressItem.visible = false
            }
            else -> {}
        }
    }

    init {
        config = Config(true, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Horizontal spacing between players; the first item has no left margin
    private val playerItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val viewHolder = view.layoutParams as RecyclerView.LayoutParams
            val position = viewHolder.viewLayoutPosition

            // The margin is read from resources on every offset call rather than cached.
            val mrgn = resources.getDimension(R.dimen.tw_sport_player_margin).toInt()

            // For example, with three players the entity count is 3: position 0 gets only a right
            // margin, 2 gets only a left margin, 1 gets both, and the footer at 3 falls to else.
            // With a single player, position 0 matches the first branch. If the adapter is not a
            // HorizontalPlayersAdapter the second branch evaluates to null and never matches.
            when (position) {
                0 -> {
                    outRect.set(0, 0, mrgn, 0)
                }
                // The progress footer is always the adapter's last row, so the last player is
                // the last entity.
                (parent.adapter as? HorizontalPlayersAdapter)?.getEntityCount()?.minus(1) -> {
                    outRect.set(mrgn, 0, 0, 0)
                }
                else -> {
                    outRect.set(mrgn, 0, mrgn, 0)
                }
            }
        }
    }

    /**
     * The array order sets the tab order. Each item's createFragment closes over teamId, so every
     * child fragment is created for the same team.
     */
    private fun setupTabs(teamId: Int) {
        val tabItems = arrayListOf<ViewPagerTabItem>(object : ViewPagerTabItem {
            override fun getTabText(): CharSequence {
                return getText(R.string.tw_sport_matches)
            }

            override fun createFragment(): BaseFragment {
                return MatchesFragment.newInstance(MatchesCriteria(
                    MatchesCriteria.EntityType.TEAM,
                    teamId,
                    arrayOf(MatchesCriteria.Source.STANDARD)))
            }
        }, object : ViewPagerTabItem {
            override fun getTabText(): CharSequence {
                return getText(R.string.tw_sport_item_statistics)
            }

            override fun createFragment(): BaseFragment {
                return TeamStatisticFragment.newInstance(teamId)
            }
        }, object : ViewPagerTabItem {
            override fun getTabText(): CharSequence {
                return getText(R.string.tw_sport_item_info)
            }

            override fun createFragment(): BaseFragment {
                return TeamInfoFragment.newInstance(teamId)
            }
        })
        binding.tabs.attachViewPager(
            binding.viewPager,
            ViewPagerTabAdapter(childFragmentManager, lifecycle, tabItems)
        )

        binding.tabs.onTabSelectedListenerCallback = (object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Shows the ring only when the selected tab's custom text equals the
                // league-matches string and hides it for any other text. Tabs without a
                // MaterialTextView custom view leave the ring unchanged.
                if (tab?.customView != null && tab.customView is MaterialTextView) {
                    val textView = tab.customView as MaterialTextView
                    binding.ring.isVisible =
                        textView.text == getString(R.string.tw_sport_fragment_league_tab_matches)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * Loads the logo circle-cropped with a Glide request tied to the activity, then fills the
     * title and a formatted subscriber count.
     */
    internal fun displayTeam(team: FootballTeam) {
        val glide = Glide.with(requireActivity())
            .load(team.logo)
            .circleCrop()
        glide.into(binding.twImageview)

        binding.name.text = team.title
        binding.secondName.text = getString(R.string.tw_sport_team_subscribers, team.subscribers)

    }

    /**
     * team is also observed in onViewCreated, so both observers run on each emission. This one
     * registers later, loads the logo again without cropping and clears the indicators container.
     */
    private fun observeViewModel() {
        viewModel.favorite.observe(viewLifecycleOwner) {
            binding.favoriteButton.favorite = (it)
        }

        viewModel.players.observe(viewLifecycleOwner) {
            // Hides the whole strip when the list is empty, then hands the list to the adapter's
            // diffing submitList.
            binding.recyclerView.setVisible(it.isNotEmpty())
            adapter.submitList(it)
        }

        viewModel.team.observe(viewLifecycleOwner) {
            Glide.with(this)
                .load(it.logo).into(binding.twImageview)

            binding.name.text = it.title
            binding.secondName.text = getString(R.string.tw_sport_team_subscribers, it.subscribers)
            binding.indicators.removeAllViews()
        }
    }


    /**
     * Restarts the view model's initial load whenever connectivity comes back.
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        viewModel.initLoad()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the pager each time the screen returns to the foreground, not only on first
        // display.
        viewModel.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentTeamDetailsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(binding.root).navigateUp()
        }

        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.setNavigationIcon(R.drawable.twshared_ic_baseline_arrow_back_24)

        // This must run before setupTabs and the factory below, which both use teamId.
        teamId = TeamDetailsFragmentArgs.fromBundle(requireArguments()).teamId


        setupTabs(teamId)

        val viewModelFactory = TeamDetailsViewModel.Factory(teamId)
        // Scoped to this fragment, so the same view model, and its loaded data, is returned while
        // the fragment exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            TeamDetailsViewModel::class.java
        )
        viewModel.team.observe(viewLifecycleOwner) {
            displayTeam(it)
        }


        viewModel.rmFavorite.observe(viewLifecycleOwner) {
            // rmFavorite carries the failure of either favorite action. The throwable type picks
            // the message, and any other value is ignored through return@observe.
            val message = when (it) {
                is RemoveFavoritesThrowable -> getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)
                is AddFavoritesThrowable -> getString(R.string.tw_sport_snackbar_cannot_add_to_favorite)
                else -> return@observe
            }
            showErrorSnackBar(message)
        }

        viewModel.errorWatcher.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, shows the same generic load-error message.
            showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_load_info))

        }

        val lm = LinearLayoutManager(requireContext())
        lm.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = lm

        // Created before the adapter because the adapter takes its view as the footer row. It
        // starts hidden until pagerStateObserver reports a load-more.
        progressItem = ProgressItem.create(binding.recyclerView, false)
        adapter = HorizontalPlayersAdapter(
            footer = progressItem.view
        )
        // A player click navigates to the player screen with the value the adapter passes to the
        // listener.
        adapter.onClickListener = {
            findNavController().navigate(
                TeamDetailsFragmentDirections.twGoToPlayer(
                    it
                )
            )
        }
        binding.recyclerView.adapter = adapter


        binding.recyclerView.addItemDecoration(playerItemDecoration)

        observeViewModel()


        // Binds the pager to the list's scrolling. The retry controller is constructed with this
        // fragment and the pager controller, and its result is not kept.
        var pagerController = PagerController(viewModel.pager, binding.recyclerView)
        PagerRetryController(this, pagerController)
        // Registered only after progressItem exists, since the observer writes to it.
        viewModel.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        // The button only forwards the intent. Its displayed state is set by the favorite observer
        // when the view model updates.
        binding.favoriteButton.onFavoriteClickListener = (object : FavoriteButton.OnFavoriteClickListener {
            override fun onAddToFavorites() {
                viewModel.addToFavorites()
            }

            override fun onRemoveFromFavroites() {
                viewModel.removeFromFavorites()
            }
        })

        binding.panel.link(binding.nester)

        // Opens past matches for this team with Source.PAST, unlike the matches tab, which uses
        // Source.STANDARD.
        binding.ring.setOnClickListener {
            findNavController().navigate(
                TeamDetailsFragmentDirections.twSportOpenPastMatches(
                    MatchesCriteria(
                        MatchesCriteria.EntityType.TEAM,
                        teamId,
                        arrayOf(MatchesCriteria.Source.PAST)
                    )
                )
            )
        }


    }
}
