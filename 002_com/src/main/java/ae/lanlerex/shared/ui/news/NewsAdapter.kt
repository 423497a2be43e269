/*
 * Binds NewsAdapterItem rows for HeaderFooterAdapter with a single holder type,
 * NewsAdapterViewHolder. Both layouts expose a root and a body, so one holder fits either. The
 * three click callbacks are stored through setters and handed to the holder on each bind. A
 * listener set later therefore reaches a row only when that row is bound again.
 */
package ae.lanlerex.shared.ui.news

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import ae.lanlerex.shared.databinding.TwSharedItemNewsHorizontalBinding
import ae.lanlerex.shared.databinding.TwSharedItemNewsVerticalBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * News cards, full width in a vertical list when [expertView] is true, else compact for a
 * horizontal strip; optional header and footer rows.
 */
class NewsAdapter(
    private val expertView: Boolean,
    headerView: View? = null,
    footerView: View? = null
) : HeaderFooterAdapter<NewsAdapterItem>(headerView, footerView, DIFF) {

    private var onClick: ((NewsAdapterItem) -> Unit)? = null
    private var onChannelClick: ((String) -> Unit)? = null
    private var onShareClick: ((NewsAdapterItem) -> Unit)? = null

    fun setOnClickListener(listener: ((NewsAdapterItem) -> Unit)?) {
        onClick = listener
    }

    fun setOnChannelClickListener(listener: ((String) -> Unit)?) {
        onChannelClick = listener
    }

    fun setOnShareClickListener(listener: ((NewsAdapterItem) -> Unit)?) {
        onShareClick = listener
    }

    /**
     * viewType is ignored; the layout depends only on expertView, which is fixed at construction.
     */
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (expertView) {
            val binding = TwSharedItemNewsVerticalBinding.inflate(inflater, parent, false)
            NewsAdapterViewHolder(binding.root, binding.body)
        } else {
            val binding = TwSharedItemNewsHorizontalBinding.inflate(inflater, parent, false)
            NewsAdapterViewHolder(binding.root, binding.body)
        }
    }

    /**
     * The channel listener is wrapped to take a nullable id and is called only when the id is
     * non-null; with no listener, null is passed.
     */
    override fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsAdapterViewHolder).bind(
            getItem(position),
            onClick,
            onChannelClick?.let { listener -> { id: String? -> id?.let(listener) } },
            onShareClick
        )
    }

    private companion object {
        /**
         * Rows match by id and are rebound when any other field differs.
         */
        val DIFF = object : DiffUtil.ItemCallback<NewsAdapterItem>() {
            override fun areItemsTheSame(oldItem: NewsAdapterItem, newItem: NewsAdapterItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NewsAdapterItem, newItem: NewsAdapterItem) = oldItem == newItem
        }
    }
}
