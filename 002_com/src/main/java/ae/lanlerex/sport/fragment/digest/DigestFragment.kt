/*
 * Shows a horizontally scrolling digest of football matches that a paging view model loads, with
 * an empty state whose text and action change with whether the user has favorites and whether a
 * start step was passed. onCreate builds a shared app container and a library container from the
 * fragment arguments, and onDestroy releases the library container through a per-instance counter.
 * Once the view exists, LiveData observers on the pager's data, its load state and the favorites
 * flag all feed updateFootballEmpty. An external app bar host, found on attach, is shown on start
 * and hidden on stop. Swipe-to-refresh reloads the pager and reports completion when the pager
 * state leaves Loading.
 */
package ae.lanlerex.sport.fragment.digest

import ae.lanlerex.shared.digest.ExternalAppBarController
import ae.lanlerex.shared.digest.OnSwipeRefreshListener
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.addGraph
import ae.lanlerex.shared.utils.enforceSingleScrollDirection
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.api.PagerRetryController
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportFragmentDigestBinding
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.di.LibContainer
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.events.EventsAdapter
import ae.lanlerex.sport.ui.utils.PeekingLinearLayoutManager
import ae.lanlerex.sport.utils.findNavController
import ae.lanlerex.sport.utils.isDataEmpty
import ae.lanlerex.sport.utils.isLoadingEmpty
import ae.lanlerex.sport.utils.isLoadingInitial
import ae.lanlerex.sport.utils.isLoadingMore

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

class DigestFragment : BaseFragment(), OnSwipeRefreshListener {

    init {
        config = Config(false)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(DigestViewModel::class.java) }
    private val prefs by lazy { AppContainer.requireLibContainer().prefs }

    private lateinit var binding: TwSportFragmentDigestBinding
    private lateinit var footballEventsAdapter: EventsAdapter
    private lateinit var footballProgressItem: ProgressItem

    private var onRefreshFinishedCallback: OnSwipeRefreshListener.Callback? = null
    private var externalAppBarController: ExternalAppBarController? = null

    companion object {

        private const val KEY_USER_ID = "keyUserId"
        private const val KEY_BACKEND_URL = "keyBackendUrl"

        @JvmStatic
        fun newInstance(userId: Int, backendUrl: String): DigestFragment {
            return DigestFragment().apply {
                val args = Bundle(2)
                args.putInt(KEY_USER_ID, userId)
                args.putString(KEY_BACKEND_URL, backendUrl)
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.tw_sport_fragment_digest

    override fun onAttach(context: Context) {
        // The activity is checked before the parent fragment, so it wins if both implement the
        // interface; if neither does, the earlier value is kept.
        externalAppBarController = when {
            activity is ExternalAppBarController -> activity as ExternalAppBarController
            parentFragment is ExternalAppBarController -> parentFragment as ExternalAppBarController
            else -> externalAppBarController
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the containers exist before anything later reads
        // prefs through AppContainer.requireLibContainer.
        if (AppContainer.get() == null) {
            AppContainer.set(AppContainer(requireActivity().applicationContext))
        }
        val appContainer = AppContainer.require() as AppContainer
        // The library container is shared between fragment instances and reference-counted.
        if (appContainer.libContainer.get() == null) {
            val argumentsBundle = requireArguments()
            val userId = argumentsBundle.getInt(KEY_USER_ID).toString()
            val backendUrl = argumentsBundle.getString(KEY_BACKEND_URL)!!
            appContainer.libContainer.set(
                LibContainer(
                    appContext = appContainer.applicationContext,
                    userId = userId,
                    backendUrl = backendUrl,
                    authToken = "YOUR_SPORT_API_KEY",
                )
            )
        } else {
            (appContainer.libContainer.require() as LibContainer).instanceCount++
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        val libContainer = AppContainer.requireLibContainer()
        // Each onDestroy undoes one onCreate, and the container is dropped only when the
        // decremented count reaches zero, so the next onCreate builds a fresh one.
        if (--libContainer.instanceCount == 0) {
            (AppContainer.require() as AppContainer).libContainer.set(null)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        externalAppBarController = null
        super.onDetach()
    }

    /**
     * Returning true tells the caller this fragment handles the refresh; the stored callback fires
     * from pagerStateObserver once a non-Loading state arrives.
     */
    override fun onRefresh(callback: OnSwipeRefreshListener.Callback): Boolean {
        viewModel.footballPager.reload()
        onRefreshFinishedCallback = callback
        return true
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the pager to refresh, in addition to the explicit reload done by
        // onRefresh.
        viewModel.footballPager.refresh()
    }

    override fun onStart() {
        super.onStart()
        externalAppBarController?.showAppBar()
    }

    override fun onStop() {
        externalAppBarController?.hideAppBar()
        super.onStop()
    }

    private fun setupViews() {
        binding.title.text = getString(R.string.tw_sport_digest_title)
        binding.openAppFootballApp.setOnClickListener {
            findNavController().navigate(
                DigestFragmentDirections.twGoToExplore()
            )
        }
        // The list scrolls horizontally, and the progress item is passed to the adapter as its
        // footer so that load-more progress shows at the end of the row.
        val layoutManager = PeekingLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.footballEventsRecyclerView.layoutManager = layoutManager
        footballProgressItem = ProgressItem.create(binding.footballEventsRecyclerView, false)
        footballEventsAdapter = EventsAdapter(footerView = footballProgressItem.view).apply {
            // Each of the four handled match states opens its own destination and passes the match
            // along; any other state leaves the click without effect.
            setOnClickListener { match ->
                when (match.state) {
                    Match.State.PAST -> findNavController().navigate(
                        TwNavGraphDirections.twGoToEventPast(match)
                    )
                    Match.State.LIVE -> findNavController().navigate(
                        TwNavGraphDirections.twGoToEventLive(match)
                    )
                    Match.State.UPCOMING -> findNavController().navigate(
                        TwNavGraphDirections.twGoToEventUpcoming(match)
                    )
                    Match.State.SPECIAL -> findNavController().navigate(
                        TwNavGraphDirections.twGoToEventSpecial(match)
                    )
                    else -> Unit
                }
            }
        }
        binding.footballEventsRecyclerView.adapter = footballEventsAdapter
        binding.footballEventsRecyclerView.enforceSingleScrollDirection()
    }

    /**
     * Loading shows either the full-screen initial spinner or the footer spinner, as the Loading
     * helpers decide; Idle and Error hide both.
     */
    private val pagerStateObserver = Observer<PagerState> { result ->
        val loading = result is PagerState.Loading
        if (loading) {
            result as PagerState.Loading
            binding.footballInitialProgress.setVisible(result.isLoadingInitial())
            footballProgressItem.visible = result.isLoadingMore()
            if (result.isLoadingEmpty()) updateFootballEmpty()
        } else if (result is PagerState.Idle || result is PagerState.Error) {
            footballProgressItem.visible = false
            binding.footballInitialProgress.setVisible(false)
            if (result.isDataEmpty()) updateFootballEmpty()
        }
        // Any state other than Loading counts as the end of a swipe refresh, including Error.
        if (!loading) onRefreshFinishedCallback?.onRefreshFinished()
        // The empty view is evaluated after every state change, whatever the branch above did.
        updateFootballEmpty()
    }

    /**
     * Until both the favorites flag and the pager data hold values this returns early, so the
     * empty view appears only after both have loaded. It only fills and shows the empty view;
     * hiding it again for a non-empty list is done by the data observer in onViewCreated.
     */
    private fun updateFootballEmpty() {
        val hasFavorites = viewModel.footballHasFavorites.value ?: return
        val digest = viewModel.footballPager.data.value ?: return
        if (digest.isEmpty()) {
            // Example: with an empty digest and no favorites, a user who has not passed the start
            // step gets the open-app button that leads to start, and the open-app football button
            // is hidden. With favorites or a passed start step, the button leads to favorites
            // instead.
            if (hasFavorites) {
                binding.openAppFootballApp.setVisible(true)
                binding.footballEmptyImage.setImageResource(R.drawable.tw_sport_ic_empty_placeholder)
                binding.footballEmptyText.text = getText(R.string.tw_sport_events_empty_message)
                binding.footballEmptyActionButton.text = getString(R.string.tw_sport_add_more_favorites)
                binding.footballEmptyActionButton.setOnClickListener {
                    findNavController().navigate(
                        DigestFragmentDirections.twGoToFavorites()
                    )
                }
            } else {
                binding.footballEmptyImage.setImageResource(R.drawable.tw_sport_digest_football)
                binding.footballEmptyText.text = getText(R.string.tw_sport_digest_football_empty)
                if (prefs.startPassed) {
                    binding.openAppFootballApp.setVisible(true)
                    binding.footballEmptyActionButton.text = getString(R.string.tw_sport_add_favorites)
                    binding.footballEmptyActionButton.setOnClickListener {
                        findNavController().navigate(
                            DigestFragmentDirections.twGoToFavorites()
                        )
                    }
                } else {
                    binding.openAppFootballApp.setVisible(false)
                    binding.footballEmptyActionButton.text = getString(R.string.tw_sport_open_app)
                    binding.footballEmptyActionButton.setOnClickListener {
                        findNavController().navigate(
                            DigestFragmentDirections.twGoToStart()
                        )
                    }
                }
            }
            binding.footballEmpty.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before setupViews and the observers below, since all of them use
        // it, the adapter or the progress item.
        binding = TwSportFragmentDigestBinding.bind(view)
        setupViews()
        viewModel.footballPager.data.observe(viewLifecycleOwner) { digest ->
            if (digest.isEmpty()) {
                updateFootballEmpty()
            } else {
                binding.openAppFootballApp.setVisible(true)
                binding.footballEmpty.visibility = View.GONE
            }
            // An empty or null list clears the adapter instead of submitting an empty list.
            if (digest.isNullOrEmpty()) {
                footballEventsAdapter.resetList()
            } else {
                footballEventsAdapter.submitList(digest as List<Match>)
            }
        }
        viewModel.footballHasFavorites.observe(viewLifecycleOwner) { updateFootballEmpty() }
        // The empty observer keeps this LiveData active for the view's lifetime; its values are
        // not used here.
        viewModel.footballMatchesUpdater.observe(viewLifecycleOwner) {}
        viewModel.footballPager.state.observe(viewLifecycleOwner, pagerStateObserver)
        // The retry controller gets this fragment and a PagerController that ties the football
        // pager to the recycler view.
        PagerRetryController(this, PagerController(viewModel.footballPager, binding.footballEventsRecyclerView))
        // The sport navigation graph is added to the nav controller so the destinations used by
        // the click handlers can be reached.
        findNavController().addGraph(R.navigation.tw_sport_nav_graph)
    }
}
