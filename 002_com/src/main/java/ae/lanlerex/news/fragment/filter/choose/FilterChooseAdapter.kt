/*
 * RecyclerView adapter for the filter choice list, built with no header or footer and diffed by
 * DiffUtilFilterChoose. Each row inflates its own binding and gets a holder that shares the one
 * click listener.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.databinding.TwnewsItemFilterChooseOptionBinding
import ae.lanlerex.shared.arch.HeaderFooterAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

class FilterChooseAdapter(private val listener: FilterChooseClickListener):
        HeaderFooterAdapter<FilterChooseOptionModelView>(null, null, DiffUtilFilterChoose())
{
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): ae.lanlerex.news.fragment.filter.choose.FilterChooseOptionViewHolder
    {
        val binding  = TwnewsItemFilterChooseOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterChooseOptionViewHolder(binding, listener)
    }

    override fun onBindViewHolderImpl(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int)
    {
        (holder as FilterChooseOptionViewHolder).bind(getItem(position))
    }
}
