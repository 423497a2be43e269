/*
 * Shows a vertical list of favorite football players, with a header row that opens the
 * add-favorites screen and a footer progress item for paging. onViewCreated sets up the binding,
 * view model, adapter, decorations and observers, then reloads the pager. onResume refreshes the
 * pager each time the screen returns. Pager data feeds the adapter, and pager state switches the
 * initial spinner, the footer progress and the empty placeholder, and stops swipe refresh.
 * Removing a player needs approval in a popup before the view model is called, and remove errors
 * show a snackbar.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.databinding.TwSportFragmentPlayersBinding
import ae.lanlerex.sport.fragment.dialog.RemoveMenuPopupWindow
import ae.lanlerex.sport.fragment.explore.BaseExploreFragment
import ae.lanlerex.sport.fragment.explore.ExploreFragmentDirections
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayersFragment : BaseExploreFragment() {

    private lateinit var binding: TwSportFragmentPlayersBinding

    private lateinit var model: PlayersViewModel
    private lateinit var addNewPlayer: View
    private lateinit var adapter: PlayersAdapter
    private lateinit var progressItem: ProgressItem

    private lateinit var pagerController: PagerController

    override fun getLayoutId(): Int = R.layout.tw_sport_fragment_players

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fragment lifecycle runs onViewCreated before this, so model is already set. On first
     * display, refresh follows straight after the reload issued in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        model.pager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentPlayersBinding.bind(view)
        model = ViewModelProvider(this).get(PlayersViewModel::class.java)

        setupSwipeRefresh(binding.swipeRefresh)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager

        // The RecyclerView is passed as parent only for layout params, and attachToRoot is false,
        // because the adapter places this view as its header row.
        addNewPlayer = LayoutInflater.from(requireContext())
            .inflate(R.layout.tw_sport_header_add_new_player, binding.recyclerView, false)

        addNewPlayer.setOnClickListener {
            findNavController().navigate(
                PlayersFragmentDirections.twGoToAddFavorites(FavoriteType.PLAYER)
            )
        }

        // Its view becomes the adapter footer, and pagerStateObserver toggles its visibility
        // during load-more.
        progressItem = ProgressItem.create(binding.recyclerView, vertical = true)

        adapter = createAdapter(
            header = addNewPlayer,
            footer = progressItem.view
        )
        binding.recyclerView.adapter = adapter

        val vMarginDecoration = VMarginDecoration(Rect(0, 4, 0, 4))
        binding.recyclerView.addItemDecoration(vMarginDecoration)
        model.pager.data.observe(viewLifecycleOwner, Observer { adapter.submitList(it as List<FootballPlayer>) })
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        // Every emission shows the same snackbar, whatever value it carries.
        model.rmFavoritesError.observe(viewLifecycleOwner) {
            showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite))
        }

        pagerController = PagerController(
            pager = model.pager,
            recyclerView = binding.recyclerView
        )

        PagerRetryController(this, pagerController)

        // Pull-to-refresh only reloads; the spinner stops when pagerStateObserver sees Idle or
        // Error.
        binding.swipeRefresh.setOnRefreshListener {
            model.pager.reload()
        }

        model.pager.reload()
    }

    /**
     * This runs only on state emissions, which start after onViewCreated observes it, so binding
     * and progressItem are initialized by then.
     */
    private val pagerStateObserver = Observer<PagerState> { state ->
        when (state) {
            is PagerState.Loading -> {
                // The isLoading helpers decide which of the three indicators fits the current
                // Loading state.
                binding.initialProgress.setVisible(state.isLoadingInitial())
                progressItem.visible = state.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(state.isLoadingEmpty())
            }
            is PagerState.Idle, is PagerState.Error -> {
                // Idle and Error are handled the same way: all progress indicators are hidden, and
                // the placeholder depends only on isDataEmpty.
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.root.setVisible(state.isDataEmpty() )
            }
        }
    }

    /**
     * A row click opens the player details screen for item.id. The row menu opens a remove popup.
     */
    private fun createAdapter(header: View, footer: View) = PlayersAdapter(header, footer).apply {
        onClickListener = { item ->
            findNavController().navigate(ExploreFragmentDirections.twActionPlayerListToPlayerDetails(item.id))
        }
        itemMenuMenuClick = (object : PlayersAdapter.ItemMenuAction {
            override fun onMenuClick(item: FootballPlayer, anchor: View) {
                RemoveMenuPopupWindow(requireContext()).show(anchor, object : RemoveMenuPopupWindow.RemoveItemCallback {
                    override fun onRemoveApprove() {
                        // Removal is requested only after the user approves in the popup.
                        model.removeItem(item)
                    }
                })
            }
        })
    }

    /**
     * The filter icon has no action on this screen.
     */
    override fun onFilterIconClick() {
    }
}
