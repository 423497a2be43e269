/*
 * Shows a paged list of leagues with an add-new row and a progress row, all driven by the pager in
 * LeaguesViewModel. onViewCreated binds the views, builds the adapter with click and remove-menu
 * handlers, and observes the pager's data, the pager's state and removal errors.
 * pagerStateObserver maps each pager state to the spinners and the empty placeholder. The pager is
 * refreshed on every resume and reloaded on swipe-to-refresh.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.data.model.LeagueType
import ae.lanlerex.sport.databinding.TwSportFragmentLeaguesBinding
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout can be swapped, but onViewCreated binds it as TwSportFragmentLeaguesBinding, so any
 * replacement must hold the same view ids.
 */
class LeaguesFragment(private val layoutId: Int = R.layout.tw_sport_fragment_leagues) : BaseExploreFragment() {

    /**
     * Created on first access and scoped to this fragment, so the pager and its data live as long
     * as the ViewModel rather than the view.
     */
    val viewModel: LeaguesViewModel by lazy {
        ViewModelProvider(this).get(LeaguesViewModel::class.java)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so the list is
        // reloaded each time the screen returns.
        viewModel.pager.refresh()
    }

    /**
     * These three are set only in onViewCreated; pagerStateObserver reads binding and
     * progressItem, which is safe because it is observed only from there with viewLifecycleOwner.
     */
    lateinit var binding: TwSportFragmentLeaguesBinding

    lateinit var progressItem: ProgressItem

    lateinit var adapter: LeagueAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentLeaguesBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflated against the RecyclerView for correct layout params but not attached (false);
        // the adapter decides where this row appears.
        val addNewBinding =
                TwSportLayoutAddNewItemBinding.inflate(layoutInflater, binding.recyclerView, false).apply {
                    twAddNewLeague.text = getString(R.string.tw_sport_add_new_league)
                    addNew.setOnClickListener {
                        this@LeaguesFragment.findNavController()
                                .navigate(ExploreFragmentDirections.twGoToAddFavorites(FavoriteType.LEAGUE))
                    }
                }
        progressItem = ProgressItem.create(binding.recyclerView, true)
        // The adapter receives both the add-new view and the progress view, so it shows them as
        // rows alongside the leagues.
        adapter = LeagueAdapter(addNewBinding.addNew, progressItem.view).apply {
            listener = (object : ItemAction {
                override fun onItemClick(item: League) {
                    // A cup, and any type other than CUP or LEAGUE, opens the tournament screen, as
                    // the add-favourites list does.
                    when (item.leagueType) {
                        LeagueType.CUP, LeagueType.NONE -> {
                            NavHostFragment.findNavController(this@LeaguesFragment)
                                    .navigate(ExploreFragmentDirections.twActionTournament(item))
                        }
                        // A LEAGUE opens league details by its id only; any type not matched above
                        // throws IllegalStateException.
                        LeagueType.LEAGUE ->
                            NavHostFragment.findNavController(this@LeaguesFragment).navigate(ExploreFragmentDirections.twActionExploreFragToLeagueDetailsFrag(item.id))
                        else -> error("wrong league type")
                    }
                }

                override fun onMenuClick(item: League, anchor: View) {
                    val removePopUp = RemoveMenuPopupWindow(requireContext())
                    removePopUp.show(anchor, object : RemoveMenuPopupWindow.RemoveItemCallback {
                        // Removal is delegated to the ViewModel; a failure arrives through
                        // rmFavoritesError and shows a snackbar.
                        override fun onRemoveApprove() = viewModel.removeItem(item)

                    })
                }
            })
        }
        binding.recyclerView.adapter = adapter
        // Each emission replaces the adapter's whole list.
        viewModel.pager.data.observe(viewLifecycleOwner, Observer { adapter.submitList(it as List<League>) })
        viewModel.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        viewModel.rmFavoritesError.observe(viewLifecycleOwner,
                Observer<Throwable> { showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_remove_from_favorite)) })

        // Attaches paging and retry handling to the list
        PagerController(viewModel.pager, binding.recyclerView).also {
            PagerRetryController(this, it)
        }
        // The swipe spinner is stopped only when the pager reaches Error or Idle, never during
        // Loading.
        binding.swipeRefresh.setOnRefreshListener { viewModel.pager.reload() }
    }

    /**
     * Example: a Loading state for which isLoadingInitial is true shows the full-screen spinner.
     * An Idle state with empty data hides every spinner and shows the placeholder.
     */
    private val pagerStateObserver = Observer<PagerState> {
        when (it) {
            is PagerState.Loading -> {
                binding.initialProgress.setVisible(it.isLoadingInitial())
                progressItem.visible = it.isLoadingMore()
                binding.emptyPlaceholder.root.setVisible(it.isLoadingEmpty())
            }
            is PagerState.Error,
            is PagerState.Idle -> {
                binding.swipeRefresh.isRefreshing = false
                progressItem.visible = false
                binding.initialProgress.setVisible(false)
                binding.emptyPlaceholder.root.setVisible(it.isDataEmpty())
            }
        }
    }

}
