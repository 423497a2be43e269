/*
 * Shows news items in a RecyclerView using the horizontal news layout, and appends an optional
 * footer view as the last row. Setting items redraws the whole list. The three click callbacks are
 * handed to each item holder when it is bound, so callbacks set later apply only to rows bound
 * after that.
 */
package ae.lanlerex.news.fragment.digest

import ae.lanlerex.shared.databinding.TwSharedItemNewsHorizontalBinding
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.news.NewsAdapterViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class DigestNewsAdapter(private val footer: View? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_FOOTER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    var onShareClickListener: ((NewsAdapterItem) -> Unit)? = null
    var onClickListener: ((NewsAdapterItem) -> Unit)? = null
    var onChannelClickListener: ((NewsAdapterItem) -> Unit)? = null

    /**
     * Every assignment triggers a full redraw, even when the new list equals the old one.
     */
    var items: List<NewsAdapterItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * With a footer, 3 items give a count of 4.
     */
    override fun getItemCount(): Int =
        items.size + if (footer != null) 1 else 0

    /**
     * The footer always takes the last position, for example position 3 when the count is 4.
     */
    override fun getItemViewType(position: Int): Int =
        if (footer != null && position == itemCount-1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ItemViewHolder wraps only the footer, so footer rows are never bound.
        if (holder !is ItemViewHolder) {
            // The channel callback is wrapped so its string argument is ignored and the whole news
            // item is reported instead.
            val news = items[position]
            (holder as NewsAdapterViewHolder).bind(news, onClickListener, onChannelClickListener?.let { l -> { _: String? -> l(news) } }, onShareClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            // getItemViewType returns this type only when footer is non-null, so the throw is
            // reached only if a holder is requested for that type without a footer.
            VIEW_TYPE_FOOTER -> footer ?: throw IllegalStateException()
            else -> null
        }

        return when {
            view != null -> {
                // The footer view may still be attached to a previous parent
                (view.parent as? ViewGroup)?.removeView(view)
                ItemViewHolder(view)
            }
            else -> {
                val binding = TwSharedItemNewsHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Forces the title to take exactly four lines of height, whatever the text length.
                binding.body.title.setLines(4)
                NewsAdapterViewHolder(binding.root, binding.body)
            }

        }
    }

    /**
     * A plain holder for the footer view; onBindViewHolder checks for this type to skip binding.
     */
    private class ItemViewHolder(view: View): RecyclerView.ViewHolder(view)
}
