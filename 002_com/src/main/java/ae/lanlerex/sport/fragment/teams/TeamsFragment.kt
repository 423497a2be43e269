/*
 * Shows the user's favourite football teams as a paged list, with a header row for adding a team,
 * a footer progress row and a remove menu on each item. After binding the view, the fragment
 * builds TeamsAdapter from the header and progress views, then observes the view model's pager
 * data, pager state and removal errors. Pager data goes straight into the adapter, while pager
 * state drives the spinners, the swipe-refresh indicator and the empty placeholder. The pager is
 * refreshed on every resume and reloaded on a swipe gesture.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.databinding.TwSportFragmentTeamsBinding
import ae.lanlerex.sport.databinding.TwSportLayoutAddNewItemBinding
import ae.lanlerex.sport.fragment.dialog.RemoveMenuPopupWindow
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

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout comes in through the constructor, defaulting to the teams layout, and getLayoutId
 * reports it.
 */
class TeamsFragment(@LayoutRes private val layoutId: Int = R.layout.tw_sport_fragment_teams) : BaseExploreFragment() {
    override fun getLayoutId() = layoutId
    /**
     * Created on first access and scoped to this fragment, so the same pager instance serves both
     * onViewCreated and onResume.
     */
    val viewModel: TeamsViewModel by lazy { ViewModelProvider(this).get(TeamsViewModel::class.java) }
    lateinit var adapter: TeamsAdapter
    lateinit var binding: TwSportFragmentTeamsBinding
    lateinit var progressItem: ProgressItem
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the add-favorites or details screens
        // opened below, so the list is fetched again each time.
        viewModel.pager.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentTeamsBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Inflated without attaching to the RecyclerView because the adapter places the header row
        // itself.
        val header = TwSportLayoutAddNewItemBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView, false).apply {
            twAddNewLeague.text = getString(R.string.tw_sport_add_new_team)
            addNew.setOnClickListener {
                this@TeamsFragment.findNavController()
                    .navigate(ExploreFragmentDirections.twGoToAddFavorites(FavoriteType.TEAM))
            }
        }
        // Must exist before the adapter, which takes its view as the footer row;
        // pagerStateObserver later toggles its visibility.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = TeamsAdapter(header.root, progressItem.view)
        binding.recyclerView.adapter = adapter
        adapter.listener = (object : ItemAction<FootballTeam> {
            override fun onItemClick(item: FootballTeam) {
                NavHostFragment.findNavController(this@TeamsFragment).navigate(ExploreFragmentDirections.twActionTeamListToTeamListDetails(item.id))
            }

            override fun onMenuClick(item: FootballTeam, anchor: View) {
                // Removal is requested only after the user approves it in the popup.
                RemoveMenuPopupWindow(requireContext()).show(anchor, object : RemoveMenuPopupWindow.RemoveItemCallback {
                    override fun onRemoveApprove() {
                        viewModel.removeItem(item)
                    }
                })
            }
        })
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not receive duplicate updates.
        viewModel.pager.data.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it as List<FootballTeam>)
        })
        viewModel.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        viewModel.rmFavoritesError.observe(viewLifecycleOwner, Observer { error ->
            val errorMessage = getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)
            showErrorSnackBar(errorMessage)
        })
        PagerRetryController(this@TeamsFragment, PagerController(viewModel.pager, binding.recyclerView))
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner started by this gesture is cleared only in the Idle or Error
            // branch below.
            viewModel.pager.reload()
        }
    }

    // Toggles the progress indicators and the empty placeholder for the current paging state
    private val pagerStateObserver = Observer<PagerState> {
        // Loading shows the full-screen spinner only for an initial load and the footer row only
        // for loading more. Idle and Error hide both spinners and show the placeholder when no
        // data is loaded.
        when (it) {
            is PagerState.Loading -> {
                binding.initialProgress.setVisible(it.isLoadingInitial())
                progressItem.visible = it.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(it.isLoadingEmpty())
            }
            is PagerState.Idle, is PagerState.Error -> {
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.swipeRefresh.isRefreshing = false
                binding.emptyPlaceholder.root.setVisible(it.isDataEmpty())
            }
        }
    }
}
