/*
 * Builds the screen for one football player. onViewCreated binds the layout, reads the player id
 * from the arguments and gets a PlayerViewModel for that id. It then observes the view model's
 * player, favorite and error data to fill the header, set the favorite button and show snackbars.
 * setupTabs uses the same id for three child tabs and for a ring control that opens past matches.
 * The binding is assigned first because every observer and listener writes through it.
 */
package ae.lanlerex.sport.fragment.player

import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.databinding.TwSportFragmentPlayerBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import ae.lanlerex.sport.fragment.matches.MatchesFragment
import ae.lanlerex.sport.fragment.player.info.PlayerInfoFragment
import ae.lanlerex.sport.fragment.player.statistics.PlayerStatisticsFragment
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
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

class PlayerFragment: BaseFragment() {

    /**
     * Runs at construction, so the base fragment's Config is already set before any lifecycle
     * callback can read it.
     */
    init {
        config = (Config(true, false))
    }

    private val layoutId = R.layout.tw_sport_fragment_player

    lateinit var viewModel: PlayerViewModel
    lateinit var binding: TwSportFragmentPlayerBinding

    /**
     * Every field is read through a safe call, so a null player still reaches Glide and the text
     * views, and the string template then renders the literal "null subscribers".
     */
    fun displayPlayer(player: FootballPlayer?) {
        Glide.with(binding.twPlayerImage)
            .load(player?.photo)
            .circleCrop()
            .into(binding.twPlayerImage)
        binding.twPlayerName.text = player?.name
        binding.twPlayerSubscribers.text = "${player?.subscribers} subscribers"
    }

    /**
     * Each tab item only creates its fragment when the adapter asks for it, and every one captures
     * the same playerId. In order the tabs are matches (STANDARD source), statistics and info.
     */
    private fun setupTabs(playerId: Int) {
        // tabs
        val items = arrayListOf<ViewPagerTabItem>(
            object : ViewPagerTabItem {
                override fun getTabText(): CharSequence? {
                    return getText(R.string.tw_sport_matches_matches)
                }

                override fun createFragment(): BaseFragment {
                    return MatchesFragment.newInstance(
                        MatchesCriteria(
                            MatchesCriteria.EntityType.PLAYER,
                            playerId,
                            arrayOf(MatchesCriteria.Source.STANDARD)
                        )
                    )
                }
            },
            object : ViewPagerTabItem {
                override fun getTabText(): CharSequence? {
                    return getText(R.string.tw_sport_matches_statistics)
                }

                override fun createFragment(): BaseFragment {
                    return PlayerStatisticsFragment.newInstance(playerId)
                }
            },
            object : ViewPagerTabItem {
                override fun getTabText(): CharSequence? {
                    return getText(R.string.tw_sport_matches_info)
                }

                override fun createFragment(): BaseFragment {
                    return PlayerInfoFragment.newInstance(playerId)
                }
            }
        )
        // The adapter gets childFragmentManager and this fragment's lifecycle, so the tab
        // fragments are children of this screen.
        binding.tabs.attachViewPager(
            binding.twPlayerViewpager, ViewPagerTabAdapter(
                childFragmentManager, lifecycle, items
            )
        )
        binding.tabs.onTabSelectedListenerCallback = (object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                // The ring is shown only when the selected tab's custom view is a MaterialTextView
                // whose text equals that string resource. Any other selected tab hides it, and a
                // tab without such a view leaves its visibility unchanged.
                if (view is MaterialTextView) {
                    binding.ring.visibility = if (view.text ==
                        getString(R.string.tw_sport_fragment_league_tab_matches)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Unlike the matches tab, this criteria asks for the PAST source for the same player.
        binding.ring.setOnClickListener {
            findNavController().navigate(
                TeamDetailsFragmentDirections.twSportOpenPastMatches(
                    MatchesCriteria(
                        MatchesCriteria.EntityType.PLAYER,
                        playerId,
                        arrayOf(MatchesCriteria.Source.PAST)
                    )
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TwSportFragmentPlayerBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // fromBundle throws IllegalArgumentException when the arguments have no playerId, so this
        // screen cannot open without one.
        val playerId = PlayerFragmentArgs.fromBundle(requireArguments()).playerId

        // The factory passes playerId into the view model. Because the owner is this fragment, the
        // provider returns the existing instance on later view recreations instead of building a
        // new one.
        viewModel = ViewModelProvider(this, PlayerViewModel.Factory(playerId))[PlayerViewModel::class.java]
        viewModel.player.observe(viewLifecycleOwner, Observer {
            displayPlayer(it)
        })
        viewModel.favorite.observe(viewLifecycleOwner, Observer {
            // The button only shows this observed state. Its clicks go through the listener below
            // to the view model, which then sends the new value back here.
            binding.favoriteButton.favorite = (it)
        })
        // This one stream carries both add and remove failures, and the throwable's type picks the
        // message. Values of any other type are ignored.
        viewModel.rmFavorite.observe(viewLifecycleOwner, Observer { exception ->
            when (exception) {
                is AddFavoritesThrowable -> {
                    showErrorSnackBar(
                        getString(R.string.tw_sport_snackbar_cannot_add_to_favorite)
                    )
                }
                is RemoveFavoritesThrowable -> {
                    showErrorSnackBar(
                        getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)
                    )
                }
            }

        })
        binding.favoriteButton.onFavoriteClickListener = (object : FavoriteButton.OnFavoriteClickListener {
            override fun onAddToFavorites() {
                viewModel.addToFavorites()
            }
            override fun onRemoveFromFavroites() {
                viewModel.removeFromFavorites()
            }
        })
        // Runs after the binding is assigned, because the tab and ring listeners write into it.
        setupTabs(playerId)

        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.setNavigationIcon(R.drawable.twshared_ic_baseline_arrow_back_24)

    }

}
