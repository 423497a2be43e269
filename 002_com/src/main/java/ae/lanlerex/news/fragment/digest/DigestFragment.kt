/*
 * onCreate sets up the shared containers before the base onCreate and before the view model is
 * created. onViewCreated binds the adapter and the empty panel to the pager's data and state. The
 * external app bar is shown from onStart until onStop.
 */
package ae.lanlerex.news.fragment.digest

import ae.lanlerex.news.R
import ae.lanlerex.news.databinding.TwnewsFragmentDigestBinding
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.LibContainer
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.shared.digest.ExternalAppBarController
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.utils.addGraph
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Entry of the news module, embedded by the host inside its NavHostFragment. The first instance
 * builds the news [AppContainer] and [LibContainer] from its arguments; further instances share
 * them (counted), and the last one to go drops the [LibContainer].
 */
class DigestFragment : BaseFragment() {

    override val layoutId: Int = R.layout.twnews_fragment_digest

    private lateinit var model: DigestFragmentVM
    /**
     * Cleared in onDestroyView so the fragment holds no views once its view is gone.
     */
    private var binding: TwnewsFragmentDigestBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first digest in the process creates the AppContainer; later ones reuse it.
        if (AppContainer.get() == null) {
            AppContainer.set(AppContainer(requireActivity().applicationContext))
        }
        val appContainer = AppContainer.require() as AppContainer
        // Null on the first run, and again after the last digest has dropped it in onDestroy.
        val libContainer = appContainer.libContainer.get() as LibContainer?
        if (libContainer == null) {
            // Only the instance that creates the container reads its arguments, and each of the
            // three keys must be present or !! throws. Later instances' arguments are ignored.
            val args = requireArguments()
            appContainer.libContainer.set(
                LibContainer(
                    appContainer.applicationContext,
                    appContainer.database,
                    args.getString(KEY_USER_ID)!!,
                    args.getString(KEY_AUTH_TOKEN)!!,
                    args.getString(KEY_BACKEND_URL)!!
                )
            )
        } else {
            // Each further instance adds one; onDestroy takes one off.
            libContainer.instanceCount++
        }
        super.onCreate(savedInstanceState)
        // The view model is created only after the containers exist.
        model = ViewModelProvider(this).get(DigestFragmentVM::class.java)
    }

    override fun onDestroy() {
        val appContainer = AppContainer.require() as AppContainer
        val libContainer = appContainer.libContainer.require() as LibContainer
        // Pre-decrement: the container is dropped only when this destroy brings the count to
        // exactly zero.
        if (--libContainer.instanceCount == 0) {
            appContainer.libContainer.set(null)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The news graph is added before any navigation below uses its directions.
        findNavController().addGraph(R.navigation.twnews_nav_graph)
        val binding = TwnewsFragmentDigestBinding.bind(view).also { binding = it }

        val adapter = DigestNewsAdapter().apply {
            onClickListener = { findNavController().navigate(DigestFragmentDirections.goToNewsContent(it.id)) }
            onChannelClickListener = { findNavController().navigate(DigestFragmentDirections.goToChannel(it.channelId)) }
        }
        // The news strip scrolls horizontally.
        binding.newsRecycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.newsRecycleView.adapter = adapter

        binding.openAppButton.setOnClickListener { openApp() }
        binding.emptyPanel.actionButton.setOnClickListener { openApp() }

        model.pager.data.observe(viewLifecycleOwner) { list ->
            adapter.items = list.orEmpty().filterIsInstance<NewsAdapterItem>()
        }
        model.pager.state.observe(viewLifecycleOwner) { state ->
            val empty = state !is PagerState.Loading && state.empty == true
            setVisible(binding.emptyPanel.root, empty)
            setVisible(binding.recyclerViewMaxHeight, !empty)
        }
        // A recreated view reuses the data the view model already holds instead of reloading.
        if (model.pager.data.value.isNullOrEmpty()) model.pager.reload()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        appBarController()?.showAppBar()
    }

    override fun onStop() {
        appBarController()?.hideAppBar()
        super.onStop()
    }

    /**
     * The activity is checked first, then the parent fragment; with neither, the app bar calls do
     * nothing.
     */
    private fun appBarController(): ExternalAppBarController? =
        activity as? ExternalAppBarController ?: parentFragment as? ExternalAppBarController

    /** Explore once onboarding has been passed, onboarding before. */
    private fun openApp() {
        val prefs = AppContainer.requireLibContainer().prefs
        findNavController().navigate(
            if (prefs.getStartPassed()) DigestFragmentDirections.goToExploreFragment()
            else DigestFragmentDirections.goToStartFragment()
        )
    }

    companion object {
        const val KEY_USER_ID = "keyUserId"
        const val KEY_AUTH_TOKEN = "keyAuthToken"
        const val KEY_BACKEND_URL = "keyBackendUrl"

        /** The arguments the digest needs; a host passes them to newInstance or as its NavHost's start arguments. */
        fun arguments(userId: String, authToken: String, backendUrl: String): Bundle =
            bundleOf(KEY_USER_ID to userId, KEY_AUTH_TOKEN to authToken, KEY_BACKEND_URL to backendUrl)

        fun newInstance(userId: String, authToken: String, backendUrl: String) =
            DigestFragment().apply { arguments = arguments(userId, authToken, backendUrl) }
    }
}
