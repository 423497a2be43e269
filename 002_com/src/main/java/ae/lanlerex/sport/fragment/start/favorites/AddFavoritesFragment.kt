/*
 * Shows a paged, searchable list of favorite candidates of one type, taken from the navigation
 * arguments, and lets the user star or unstar entries or open their detail screens. onViewCreated
 * builds the view model, binds the views and wires the adapter, then observes the pager's data and
 * state and the favorite errors. The pager state drives the initial spinner, the footer progress
 * item, swipe refresh and the empty placeholder. Starring calls the view model at once, while
 * unstarring first asks for confirmation in a dialog. The pager is reloaded at the end of
 * onViewCreated and refreshed again in every onResume.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteLeague
import ae.lanlerex.sport.data.model.FavoritePlayer
import ae.lanlerex.sport.data.model.FavoriteTeam
import ae.lanlerex.sport.data.model.LeagueType
import ae.lanlerex.sport.databinding.TwSportFragmentAddFavoritesBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AddFavoritesFragment(@LayoutRes private val layoutId: Int = R.layout.tw_sport_fragment_add_favorites) : BaseFragment() {

    private lateinit var binding: TwSportFragmentAddFavoritesBinding
    private lateinit var model: AddFavoritesViewModel

    private lateinit var pagerController: PagerController

    private lateinit var adapter: FavoritesAdapter

    private lateinit var progressItem: ProgressItem

    /**
     * Loading is split into initial, load-more and empty cases, while Idle and Error both stop
     * every spinner and swipe refresh. The placeholder shows only when the data is empty. This
     * observer reads binding and progressItem, so it is registered only after onViewCreated has
     * assigned both.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> {
                binding.initialProgress.setVisible(state.isLoadingInitial())
                progressItem.visible = state.isLoadingMore()
                binding.emptyPlaceholder.setVisible(state.isLoadingEmpty())
            }
            is PagerState.Idle,
            is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.setVisible(state.isDataEmpty())
            }
        }
    }

    init {
        config = Config(true)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the first display gets a reload followed by a
        // refresh. Each later return to this screen, such as coming back from a detail screen,
        // refreshes the list again.
        model.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = AddFavoritesFragmentArgs.fromBundle(requireArguments())
        // The factory receives favoriteType, so the view model for this fragment is built for the
        // requested kind of favorite.
        model = ViewModelProvider(this, AddFavoritesViewModelFactory(args.favoriteType)).get(
            AddFavoritesViewModel::class.java
        )
        binding = TwSportFragmentAddFavoritesBinding.bind(view)
        binding.toolbar.apply {
            title = getString(R.string.tw_sport_fragment_add_favorites_title)
            setNavigationOnClickListener {
                this@AddFavoritesFragment.findNavController().navigateUp()
            }
        }
        setupSwipeRefresh(binding.swipeRefresh)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The progress item must exist before the adapter, because its view becomes the adapter's
        // footer.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = createAdapter(footer = progressItem.view)
        // A starred entry goes through the confirmation dialog before removal. An unstarred entry
        // is added right away.
        adapter.setOnFavoriteStarClickListener { favorite ->
            if (favorite.stared) {
                removeFavorite(favorite)
            } else {
                model.addFavorite(favorite)
            }
        }
        adapter.setOnFavoriteClickListener { favorite ->
            when (favorite) {
                is FavoriteLeague -> {
                    // Only leagues of type LEAGUE open the league screen by id. Every other league
                    // type opens the tournament screen, which takes the whole league object.
                    if (favorite.league.leagueType == LeagueType.LEAGUE) {
                        findNavController().navigate(
                            TwNavGraphDirections.twGoToLeague(leagueId = favorite.id)
                        )
                    } else {
                        findNavController().navigate(
                            TwNavGraphDirections.twGoToTournament(favorite.league)
                        )
                    }
                }
                is FavoriteTeam -> {
                    findNavController().navigate(
                        TwNavGraphDirections.twGoToTeam(teamId = favorite.id)
                    )
                }
                is FavoritePlayer -> {
                    findNavController().navigate(
                        TwNavGraphDirections.twGoToPlayer(playerId = favorite.id)
                    )
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Each item gets a margin of 4 at the top and 4 at the bottom, with no side margins.
        val itemSpace = Rect(0, 4, 0, 4)
        binding.recyclerView.addItemDecoration(VMarginDecoration(itemSpace))

        model.pager.data.observe(
            viewLifecycleOwner,
            Observer {
                // A null or empty page resets the adapter instead of submitting an empty list.
                if (it.isNullOrEmpty()) {
                    adapter.resetList()
                } else {
                    adapter.submitList(it as List<Favorite>)
                }
            }
        )
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        // Only add and remove failures produce a snackbar, each with its own message. Any other
        // throwable returns without showing anything.
        model.favoritesError.observe(viewLifecycleOwner, Observer { throwable ->
            val message = when (throwable) {
                is AddFavoritesThrowable -> getString(R.string.tw_sport_snackbar_cannot_add_to_favorite)
                is RemoveFavoritesThrowable -> getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)
                else -> return@Observer
            }
            showErrorSnackBar(message)
        })
        // Every query change reloads the pager from the start with the new search text.
        binding.search.queryListener = {
            model.reload(searchQuery = it)
        }
        pagerController = PagerController(model.pager, binding.recyclerView)
        PagerRetryController(this, pagerController)
        binding.swipeRefresh.setOnRefreshListener {
            model.pager.reload()
        }

        // The first load starts only after all observers are attached, so its earliest states
        // already reach the UI.
        model.pager.reload()
    }

    /**
     * The dialog is themed through a ContextThemeWrapper. The negative button has no listener and
     * only closes the dialog. The positive button asks the view model to remove the favorite, and
     * a failure comes back through favoritesError.
     */
    fun removeFavorite(favorite: Favorite) {
        AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.TwSportAlertDialog
            )
        )
            .setMessage(
                getString(
                    R.string.tw_sport_dialog_remove_favorite_message_template,
                    favorite.title
                )
            )
            .setNegativeButton(R.string.tw_sport_dialog_remove_favorite_button_negative, null)
            .setPositiveButton(R.string.tw_sport_dialog_remove_favorite_button_positive) { dialog, _ ->
                model.removeFavorite(favorite)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The header defaults to none. Only the footer is passed in onViewCreated.
     */
    private fun createAdapter(header: View? = null, footer: View? = null) = FavoritesAdapter(header, footer)
}
