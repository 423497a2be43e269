/*
 * Wraps a BaseAdapter and adds a trailing loading row. It keeps its own item list, which may end
 * in a LoadingItem, while swapItems gives both adapters the same list. Non-loader positions
 * forward view type, holder creation, binding and detach to the wrapped adapter.
 */
package ae.lanlerex.news.arch.adapter

import ae.lanlerex.news.R
import ae.lanlerex.news.utils.inflate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.properties.Delegates

class LoadingAdapterDecorator(private val adapter: BaseAdapter) : RecyclerView.Adapter<ViewHolder>() {
    private var items: List<BaseAdapterItem> by Delegates.observable(emptyList()) { _, old, new ->
        DiffUtil.calculateDiff(AnyDiffCallback(old, new)).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * Positions before the loader match the wrapped list index for index, so they are forwarded
     * unchanged.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is LoadingItem) VIEW_TYPE_LOADER else adapter.getItemViewType(position)


    fun getItemAt(position: Int) = items[position]

    fun isLoadingItem(position: Int) = items[position] is LoadingItem

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            VIEW_TYPE_LOADER -> {
                holder as LoadingViewHolder
            }
            else -> {
                adapter.bindViewHolder(holder as BaseViewHolder2, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when(viewType) {
            VIEW_TYPE_LOADER -> {
                LoadingViewHolder(parent.inflate(R.layout.twnews_item_loading))
            }
            else -> {
                adapter.createViewHolder(parent, viewType)
            }
        }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is LoadingViewHolder) {
            adapter.onViewDetachedFromWindow(holder as BaseViewHolder2)
        }
    }



    fun showLoading(showLoading: Boolean) {
        // On an empty list nothing changes, so no loader can show before swapItems supplies items.
        if (items.isNotEmpty()) {
            val list = items.toMutableList()
            if (showLoading) {
                // Checking only the last item keeps repeated calls from appending a second loader.
                if (list.last() !is LoadingItem) {
                    list.add(items.size, LoadingItem())
                }
            } else {
                list.removeAll { it is LoadingItem }
            }
            items = list.toList()
        }
    }


    /**
     * Replacing the local list also drops any loader, because the new list holds none.
     */
    fun swapItems(items: List<BaseAdapterItem>) {
        this.items = items
        adapter.items = items
    }


    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

private const val VIEW_TYPE_LOADER = 10
