/*
 * Runs the start-tag screen from StartTagsViewModel. The list is paged through the RecyclerView
 * pagination helper. Its load-more callback asks the model for a page, while its page size,
 * last-page flag and busy flag come from model LiveData. Taps go to itemSelected, and the selected
 * set drives both the adapter and the Next button. Next calls saveTags, and canLeave then finishes
 * the start flow.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.R
import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.databinding.TwnewsFragmentStartTagsBinding
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.news.utils.getPagination
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Start-tag picker: media, then topics, most subscribed first; the ticked ones are subscribed when
 * the user goes on, and the start counts as passed.
 */
class StartTagsFragment : BaseFragment() {

    init {
        config = Config(true)
    }

    override val layoutId: Int = R.layout.twnews_fragment_start_tags

    private lateinit var model: StartTagsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(StartTagsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TwnewsFragmentStartTagsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val adapter = StartTagAdapter().apply {
            onClickListener = object : OnTagClickListener {
                override fun onTagClick(tag: StartTagModelView) = model.itemSelected(tag)
                override fun onMediaClick(media: StartMediaModelView) = model.itemSelected(media)
            }
        }
        binding.rvMedia.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMedia.adapter = adapter
        // The pagination helper calls loadMoreCallback with the page to load, and the three
        // observers below keep its page size, last-page flag and loading flag in step with the
        // model.
        val pagination = binding.rvMedia.getPagination()
        pagination.loadMoreCallback = { model.loadMore(it) }

        model.count.observe(viewLifecycleOwner) { pagination.perPage = it }
        model.isLastPage.observe(viewLifecycleOwner) { pagination.isLastPage = it }
        model.items.observe(viewLifecycleOwner) { adapter.items = it }
        model.selectedItems.observe(viewLifecycleOwner) {
            adapter.selected = it
            // Next is enabled only while at least one item is selected.
            binding.btnNext.isEnabled = it.isNotEmpty()
        }
        model.loadings.observe(viewLifecycleOwner) { loadings ->
            val loading = loadings.values.any { it }
            // The progress bar shows while any loading entry is true, but only the LOAD entry,
            // looked up by enum name, marks pagination as busy.
            pagination.isLoading = loadings[TagsLoadings.LOAD.name] == true
            if (loading) binding.progress.show() else binding.progress.hide()
        }
        // A non-null error shows a snackbar whose retry reloads from page 1 with clear = true.
        model.error.observe(viewLifecycleOwner) { error ->
            if (error != null) LibSnackbar.cannotLoadItems(binding.root) { model.loadMore(1, clear = true) }.show()
        }
        binding.btnNext.setOnClickListener { model.saveTags() }
        // Any emission, whatever its value, marks the start as passed before navigating, so the
        // flag is written before the screen changes.
        model.canLeave.observe(viewLifecycleOwner) {
            AppContainer.requireLibContainer().prefs.setStartPassed(true)
            findNavController().navigate(StartTagsFragmentDirections.goToExploreFragmentFromStart())
        }
    }
}
