/*
 * Drives the new-filter screen through FilterNewViewModel, which is given the filter and channel
 * repositories in onCreate. Taps on the list and changes of the chips go to the model. The list,
 * the selected ids and the save result come back as LiveData observed with the view lifecycle. The
 * name field feeds the model and gates the save button. filterSaved then decides between leaving
 * and a snackbar.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.R
import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.databinding.TwnewsFragmentFilterNewBinding
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.shared.utils.AbstractTextWatcher
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * New filter: pick media or topics, tick subscribed sources, name it and save; the saved filter
 * becomes the active one.
 */
class FilterNewFragment : BaseFragment() {

    init {
        config = Config(true)
    }

    override val layoutId: Int = R.layout.twnews_fragment_filter_new

    private lateinit var model: FilterNewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) keeps the same model across recreation, so init runs again on
        // every onCreate on that same instance.
        model = ViewModelProvider(this).get(FilterNewViewModel::class.java)
        val libContainer = AppContainer.requireLibContainer()
        model.init(libContainer.filterRepository, libContainer.channelRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TwnewsFragmentFilterNewBinding.bind(view)

        val adapter = FilterNewAdapter(object : FilterNewClickListener {
            override fun selectTypeOption(typeOption: FilterNewTypeOptionModelView) = model.selectChannelType(typeOption.channelType)
            override fun selectMediaOption(media: FilterNewMediaModelView) = model.selectChannel(media)
            override fun selectTagOption(tag: FilterNewTagModelView) = model.selectChannel(tag)
        })
        binding.filterRecycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.filterRecycleView.adapter = adapter

        // Every channels emission is handed straight back to saveChannel, and only while the view
        // lifecycle is active.
        model.channels.observe(viewLifecycleOwner) { model.saveChannel(it) }
        model.items.observe(viewLifecycleOwner) { adapter.items = it }
        // The adapter gets the selected ids for each type separately, so media and topic ticks are
        // kept apart.
        model.selectedChannelMediaIds.observe(viewLifecycleOwner) { adapter.selectedChannelMediaId = it }
        model.selectedChannelTopicIds.observe(viewLifecycleOwner) { adapter.selectedChannelTopicId = it }

        // Restores the chip from the model's current type; the listener is attached only
        // afterwards, so this check does not call selectChannelType.
        binding.navChips.chipGroup.check(if (model.isTopicSelected()) R.id.topics else R.id.media)
        // Any checked id other than topics, including none, maps to MEDIA.
        binding.navChips.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            model.selectChannelType(if (checkedId == R.id.topics) ChannelType.TOPIC else ChannelType.MEDIA)
        }

        binding.saveEditText.addTextChangedListener(object : AbstractTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text becomes an empty name, and a blank name keeps the save button
                // disabled.
                model.setFilterName(s?.toString().orEmpty())
                binding.saveFilterTextView.isEnabled = !s.isNullOrBlank()
            }
        })
        // Disabled until the watcher sees non-blank text.
        binding.saveFilterTextView.isEnabled = false
        binding.saveFilterTextView.setOnClickListener { model.saveFilter() }
        // True pops back to the previous screen; false or null shows the cannot-save snackbar.
        model.filterSaved.observe(viewLifecycleOwner) { saved ->
            if (saved == true) findNavController().popBackStack()
            else LibSnackbar.cannotSaveFilter(binding.root).show()
        }
    }
}
