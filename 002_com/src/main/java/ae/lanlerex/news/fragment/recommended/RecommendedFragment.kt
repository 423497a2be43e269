/*
 * Shows a paged, searchable list of recommended media or tags that the user can add to favorites,
 * with chips to switch between the two channel types. The view model's pager drives the screen
 * through two LiveData streams. Its data fills the adapter. Its state controls the footer spinner,
 * a shimmer skeleton, the empty or nothing-found panels and the swipe-refresh indicator. Tapping
 * an item asks the view model to add it to favorites, and the favoriteAdded result either shows an
 * error snackbar or pops the back stack.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.R
import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.databinding.TwnewsFragmentRecommendedBinding
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.shared.PagerRetryController
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.shared.widget.shimmer.skeleton.RecyclerViewSkeletonScreen
import ae.lanlerex.shared.widget.shimmer.skeleton.showSkeleton
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup

internal class RecommendedFragment : BaseFragment(){

    override val layoutId = R.layout.twnews_fragment_recommended


    init {
        config = Config(true)
    }

    private lateinit var model: RecommendedFragmentVM
    private lateinit var binding: TwnewsFragmentRecommendedBinding
    private lateinit var adapter: RecommendedAdapter
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private lateinit var progressItem: ProgressItem

    /**
     * Calls model, which is lateinit, so it works only after onViewCreated has assigned the view
     * model.
     */
    private val clickListener = object : RecommendedAdapterClickListener {
        override fun selectRecommendedMedia(item: RecommendedMediaModelView) {
            model.addMediaToFavorite(item)
        }

        override fun selectRecommendedTag(item: RecommendedTagModelView) {
            model.addTagToFavorite(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the refresh listener so the destroyed view's layout no longer holds a lambda
        // that reloads the pager.
        binding.srlRecommended.setOnRefreshListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProvider(this).get(RecommendedFragmentVM::class.java)
        binding = TwnewsFragmentRecommendedBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // LiveData delivers values only once the view lifecycle is started, so progressItem and
        // adapter, which are assigned below, exist before the first state arrives.
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)

        val layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }

        binding.favoritesRecycleView.layoutManager = layoutManager
        progressItem = ProgressItem.create(binding.favoritesRecycleView, true)

        adapter = RecommendedAdapter(footer = progressItem.view, listener = clickListener)
        binding.favoritesRecycleView.adapter = adapter
        setupSwipeRefresh(binding.srlRecommended, 36, 64)

        PagerRetryController(this, PagerController(model.pager, binding.favoritesRecycleView))

        // A null or empty page clears the adapter. Otherwise only RecommendedItemModelView
        // elements are submitted, and any other type is dropped.
        model.pager.data.observe(viewLifecycleOwner, Observer { items ->
            if (items.isNullOrEmpty()) adapter.resetList()
            else adapter.submitList(items.filterIsInstance<RecommendedItemModelView>())
        })

        // A null search text is passed on as an empty string.
        binding.searchEditText.searchChangedListener = {
            model.setSearch(it ?: "")
        }

        binding.srlRecommended.setOnRefreshListener {
            model.pager.reload()
        }

        // The chip is checked before the listener is attached, so the initial MEDIA selection does
        // not call selectChannel.
        binding.navChips.chipGroup.check(R.id.media)
        binding.navChips.chipGroup.setOnCheckedChangeListener(selectedChipChangeListener)

        // A failed add shows the snackbar and keeps the screen open. A successful add leaves the
        // screen.
        observe(model.favoriteAdded) { success ->
            showErrorSnackBar(!success)
            if (success) NavHostFragment.findNavController(this@RecommendedFragment).popBackStack()
        }
    }

    private val pagerStateObserver: Observer<PagerState> = Observer { state ->
        val isLoading = state is PagerState.Loading
        // The cast is reached only when isLoading is true, because of the short-circuit. The
        // footer spinner shows for next-page loads, not for reloads.
        progressItem.visible = isLoading && !(state as PagerState.Loading).reload

        // A skeleton appears only on a reload whose emptiness is unknown or empty, while no data
        // is held and none is already shown. For example, Loading(reload = true, empty = false)
        // falls to the else branch and hides it.
        if (state is PagerState.Loading && state.reload && (state.empty == null || state.empty == true)) {

            if (model.pager.data.value.isNullOrEmpty() && skeletonScreen == null)
                skeletonScreen = this.binding.favoritesRecycleView.showSkeleton(adapter, R.layout.twnews_item_channel_shimmer)
        } else {
            skeletonScreen?.hide()
            skeletonScreen = null
        }

        // Both panels are hidden first so that at most one is visible. A non-blank search picks
        // nothing-found; otherwise the empty panel is shown.
        if (skeletonScreen == null && state.empty == true) {
            binding.nothingFoundPanel.setVisible(false)
            binding.emptyPanel.setVisible(false)
            (if (model.search.isNotBlank()) binding.nothingFoundPanel else binding.emptyPanel)
                .setVisible(true)
        } else {
            binding.nothingFoundPanel.setVisible(false)
            binding.emptyPanel.setVisible(false)
        }
        // Any non-loading state, success or error, stops the refresh spinner.
        if (!isLoading) binding.srlRecommended.isRefreshing = false
    }

    private fun showErrorSnackBar(show: Boolean) {
        if (!show) return
        (view ?: throw IllegalStateException()).run {
            LibSnackbar.cannotAddToFavorite(this)
                .show()
        }
    }

    private val selectedChipChangeListener = ChipGroup.OnCheckedChangeListener { chipGroup, checkedId ->
        if (checkedId != View.NO_ID) {
            val view = requireView()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            when (checkedId) {
                R.id.media -> {
                    selectChannel(ChannelType.MEDIA)
                }
                R.id.topics -> {
                    selectChannel(ChannelType.TOPIC)
                }
            }
        }

        binding.navChips.chipGroup.run {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                // The checked chip becomes unclickable, so tapping it again cannot uncheck it or
                // reselect the same channel.
                v.isClickable = v.id != checkedId
            }
        }
    }

    private fun selectChannel(type: ChannelType) {
        // Clears the old channel's items before the view model starts loading the new channel.
        adapter.resetList()
        model.selectChannel(type)
    }
}
