/*
 * Item-list adapter that diffs itself on every list assignment. Subclasses supply the holders,
 * which are bound per position and unbound when detached from the window.
 */
package ae.lanlerex.news.arch.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

abstract class BaseAdapter: RecyclerView.Adapter<BaseViewHolder2>() {
    /**
     * Each assignment runs the whole diff on the calling thread, then dispatches fine-grained
     * insert, remove and move events.
     */
    var items: List<BaseAdapterItem> by Delegates.observable(emptyList()) { _, old, new ->
        DiffUtil.calculateDiff(AnyDiffCallback(old, new)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder2) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

}
