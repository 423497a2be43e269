/*
 * Shows the user's favorite media and topic channels in a paged list, with a header that leads to
 * recommendations, and lets the user unsubscribe from an entry. Tapping an entry opens its
 * channel. Tapping remove opens a popup anchored to the tapped view, which leads to a confirmation
 * dialog that asks the view model to remove the channel. onViewCreated connects the view model's
 * pager state and data to the adapter, the progress row, swipe refresh and the empty panels, and
 * passes the search text to the data source. A failed removal reported by the view model shows a
 * snackbar.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.R
import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.databinding.TwnewsFragmentFavoritesBinding
import ae.lanlerex.news.databinding.TwnewsHeaderFavoriteAddNewBinding
import ae.lanlerex.news.databinding.TwnewsPopupMenuRemoveBinding
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.fragment.BaseFragment.Config
import ae.lanlerex.news.fragment.digest.DigestFragmentDirections
import ae.lanlerex.news.fragment.explore.BaseExploreFragment
import ae.lanlerex.news.fragment.explore.ExploreFragmentDirections
import ae.lanlerex.news.shared.PagerRetryController
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.news.utils.getStringResource
import ae.lanlerex.news.utils.showConfirmDialog
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class FavoritesFragment : BaseExploreFragment() {
    override val layoutId: Int = R.layout.twnews_fragment_favorites

    /**
     * All lateinit fields below are assigned in onViewCreated, so nothing may read them before it
     * runs.
     */
    private lateinit var binding: TwnewsFragmentFavoritesBinding

    private lateinit var pagerController: PagerController

    /**
     * Holds the most recently opened popup so removeItem can dismiss it; each new popup replaces
     * it.
     */
    private var removePopupWindow: PopupWindow? = null

    private lateinit var adapter: FavoritesAdapter

    private lateinit var model: FavoritesFragmentViewModel

    private lateinit var progressItem: ProgressItem

    /**
     * Both select callbacks navigate to the same channel destination by id. The remove callbacks
     * differ only in the channel type passed: media entries use MEDIA, tags use TOPIC.
     */
    private val clickListener = object : FavoritesAdapterClickListener {
        override fun selectFavoriteMedia(item: FavoriteMediaModelView) {
            findNavController().navigate(DigestFragmentDirections.goToChannel(item.id))
        }

        override fun selectFavoriteTag(item: FavoriteTagModelView) {
            findNavController().navigate(DigestFragmentDirections.goToChannel(item.id))
        }

        override fun removeFavoriteMedia(anchorView: View,
                                         item: FavoriteMediaModelView) {
            openRemovePopUp(
                anchorView,
                ChannelType.MEDIA,
                item.id,
                item.name
            )
        }

        override fun removeFavoriteTag(anchorView: View,
                                       item: FavoriteTagModelView) {
            openRemovePopUp(
                anchorView,
                ChannelType.TOPIC,
                item.id,
                item.name
            )
        }
    }

    /**
     * The popup's root and its icon both trigger the same removal flow. The title is filled from
     * the template with the channel type's own string.
     */
    fun openRemovePopUp(anchorView: View,
                        channelType: ChannelType,
                        channelId: String,
                        channelName: String) {
        val binding = TwnewsPopupMenuRemoveBinding
            .inflate(LayoutInflater.from(context),
                null,
                false
            )
        binding.root.setOnClickListener {
            removeItem(
                channelId,
                channelName,
                channelType
            )
        }
        binding.icon.setOnClickListener {
            removeItem(
                channelId,
                channelName,
                channelType
            )
        }
        val typeString =
            resources.getString(channelType.getStringResource())
        binding.title.text =
            getString(
                R.string.twnews_remove_template,
                typeString
            )
        // Measuring with 0 specs, which are unspecified modes, gives the layout its natural wrap
        // size. That size fixes the popup's dimensions and the horizontal offset used below.
        binding.root.measure(0, 0)
        val popupWidth = binding.root.measuredWidth
        val popupHeight = binding.root.measuredHeight
        removePopupWindow = PopupWindow(
            binding.root,
            popupWidth,
            popupHeight,
            true
        )
        removePopupWindow?.elevation = 20f
        removePopupWindow?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Shift the popup left by its own width so it opens beside the anchor
        removePopupWindow?.showAsDropDown(anchorView, -popupWidth, 0)
    }

    /**
     * The popup is dismissed as soon as the dialog is requested, whatever the user then chooses.
     * The removal runs only in the confirm callback, and its result comes back later through
     * favoriteRemoved.
     */
    private fun removeItem(channelId: String,
                           channelName: String,
                           channelType: ChannelType) {
        showConfirmDialog(
            R.string.twnews_dialog_confirmation_title,
            getString(
                R.string.twnews_unsubscribe_message,
                channelName
            )
        ) {
            model.removeFromFavorites(channelId, channelType)
        }
        removePopupWindow?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so pager state survives view recreation while
        // the fragment lives.
        model = ViewModelProvider(this).get(FavoritesFragmentViewModel::class.java)
        binding = TwnewsFragmentFavoritesBinding.bind(view)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        val inflater = LayoutInflater.from(requireContext())
        val addNewTabHeaderBinding = TwnewsHeaderFavoriteAddNewBinding.inflate(
            inflater, binding.recyclerView,
            false
        )
        addNewTabHeaderBinding.root.setOnClickListener {
            findNavController().navigate(ExploreFragmentDirections.goToRecommended())
        }
        // The progress row and the header are handed to the adapter as ready views instead of list
        // items.
        progressItem = ProgressItem.create(binding.recyclerView, true)
        adapter = FavoritesAdapter(clickListener, addNewTabHeaderBinding.root,
            progressItem.view)
        binding.recyclerView.adapter = adapter
        // This is registered only after binding and progressItem are set, because
        // pagerStateObserver reads both.
        model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
        model.pager.data.observe(viewLifecycleOwner, {
            // Only FavoriteItemModelView entries reach the adapter; pager items of any other type
            // are dropped.
            adapter.submitList(it.filterIsInstance<FavoriteItemModelView>())
        })
        setupSwipeRefresh(binding.swipeRefresh)
        val margin = Rect()
        margin.setEmpty()
        val marginDecoration = VMarginDecoration(margin)
        binding.recyclerView.addItemDecoration(marginDecoration)
        pagerController = PagerController(
            model.pager,
            binding.recyclerView)
        PagerRetryController(this, pagerController)
        binding.swipeRefresh.setOnRefreshListener { model.pager.reload() }

        // Any non-null search disables pagerController, including an empty string. The empty-panel
        // choice in pagerStateObserver instead treats a blank search as no search.
        search.observe(viewLifecycleOwner, { search ->
            model.favoriteDataSource.search.value = search
            pagerController.enabled = search == null
        })
        // favoriteRemoved carries a Boolean result, and only false leads to the error snackbar.
        observe(model.favoriteRemoved) { store ->
            showErrorSnackBar(!store)
        }
    }

    /**
     * When a failure must be shown and the view is already gone, this throws IllegalStateException
     * instead of skipping the snackbar.
     */
    private fun showErrorSnackBar(show: Boolean) {
        if (show) {
            view?.let {
                LibSnackbar.cannotRemoveFromFavorite(it).show()
            } ?: throw IllegalStateException()
        }
    }

    /**
     * This runs at construction, before any view exists, and marks the fragment as not searchable
     * in its config.
     */
    init {
        config = Config(isSearchable = false)
    }

    /**
     * The progress row shows only for a first or paging load. A reload (reload = true) hides it,
     * leaving the swipe spinner as the only indicator.
     */
    private val pagerStateObserver =
            Observer<PagerState> { state ->
                progressItem.visible = state is PagerState.Loading && !state.reload
                // Only empty == false hides both panels. If empty is null or true, exactly one
                // panel is shown: emptyPanel when the search is null or blank, for example no
                // search, and nothingFoundPanel for a search such as "abc".
                if (state.empty != null && state.empty != true) {
                    binding.nothingFoundPanel.setVisible(false)
                    binding.emptyPanel.setVisible(false)
                } else {
                    binding.nothingFoundPanel.setVisible(false)
                    binding.emptyPanel.setVisible(false)
                    val search = search.value
                    val emptyPanel =
                            if (search.isNullOrBlank()) binding.emptyPanel else binding.nothingFoundPanel
                    emptyPanel.setVisible(true)
                }
                // Every state other than Loading, whether it holds data or is empty, stops the
                // swipe-refresh spinner.
                if (state !is PagerState.Loading) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
}
