/*
 * Binds one filter-chooser row, made of a radio, a title and a remove button, and passes its
 * clicks to the listener.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.arch.BaseViewHolder
import ae.lanlerex.news.databinding.TwnewsItemFilterChooseOptionBinding

import android.view.View

class FilterChooseOptionViewHolder(
    private val binding: TwnewsItemFilterChooseOptionBinding,
    private val listener: FilterChooseClickListener
) :
    BaseViewHolder(binding.root) {

    private fun selectItem(view: FilterChooseOptionModelView) {
        binding.radio.isChecked = true
        // The disable row reports null, so the listener clears the active filter instead of
        // choosing one.
        if (view.isFilterDisable)
            listener.selectFilterOption(null)
        else
            listener.selectFilterOption(view)
    }

    override fun bind(item: Any?) {
        item as FilterChooseOptionModelView
        binding.radio.isChecked = item.isSelected
        binding.filterText.text = item.title
        // The disable row hides its remove button, so it offers no delete.
        if (item.isFilterDisable) {
            binding.remove.visibility = View.GONE
        } else {
            binding.remove.visibility = View.VISIBLE
        }
        // Tapping the row or the radio selects the item; each bind replaces the earlier listeners,
        // so a reused row acts on its current item.
        binding.root.setOnClickListener {
            selectItem(item)
        }
        binding.radio.setOnClickListener {
            selectItem(item)
        }
        binding.remove.setOnClickListener {
            listener.removeFilterOption(item)
        }
    }

}
