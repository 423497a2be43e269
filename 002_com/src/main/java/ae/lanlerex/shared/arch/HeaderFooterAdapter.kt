package ae.lanlerex.shared.arch

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Opinionated [RecyclerView.Adapter].
 *
 * [E] - entity.
 */
abstract class HeaderFooterAdapter<E : Any>(
    private var header: View?,
    private var footer: View?,
    private val diffUtilEntity: DiffUtil.ItemCallback<E>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows that hold no entity, e.g. header and footer both present gives 2.
     */
    private val countOffset get() = (if (header == null) 0 else 1) + (if (footer == null) 0 else 1)

    /**
     * Rows of different kinds never match; header and footer match themselves; entity rows defer
     * to diffUtilEntity.
     */
    private val asyncListDiffer: AsyncListDiffer<Item> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
            @Suppress("UNCHECKED_CAST")
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem::class == newItem::class && if (oldItem is Item.ItemEntity<*>) diffUtilEntity.areItemsTheSame(
                    oldItem.entity as E, (newItem as Item.ItemEntity<*>).entity as E
                ) else true


            @Suppress("UNCHECKED_CAST")
            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem::class == newItem::class && if (oldItem is Item.ItemEntity<*>) diffUtilEntity.areContentsTheSame(
                    oldItem.entity as E, (newItem as Item.ItemEntity<*>).entity as E
                ) else true
        })
    }

    /** Get entity for [position]. Unwraps the entity from its list item. */
    @Suppress("UNCHECKED_CAST")
    fun getItem(position: Int) = (asyncListDiffer.currentList[position] as Item.ItemEntity<E>).entity

    @Suppress("UNCHECKED_CAST")
    private fun castHolder(holder: RecyclerView.ViewHolder?) =
        holder as? RecyclerView.ViewHolder ?: throw TypeCastException()

    /**
     * Header first, entities in order, footer last; 3 entities with both views gives 5 rows.
     */
    private fun wrapList(list: List<E>) = ArrayList<Item>(list.size + countOffset).apply {
        if (header != null) add(Item.ItemHeader)
        for (i in list) add(Item.ItemEntity(i))
        if (footer != null) add(Item.ItemFooter)
    }

    /** Header view, if any. */
    fun getHeader() = header

    /** Footer view, if any. */
    fun getFooter() = footer

    /** Pass list of entities for display. */
    @CallSuper
    open fun submitList(list: List<E>) = asyncListDiffer.submitList(wrapList(list))

    /** Clear list from entities. */
    open fun resetList() = asyncListDiffer.submitList(null)

    /** Pass header view. */
    fun setHeader(header: View?) {
        this.header = header
    }
    /** Pass footer view. */
    fun setFooter(footer: View?) {
        this.footer = footer
    }

    /** Return entity count without header or footer if present. */
    fun getEntityCount() = itemCount - countOffset

    /** Do not override! */
    final override fun getItemCount() = asyncListDiffer.currentList.size

    /** Do not override! */
    final override fun getItemViewType(position: Int) = when {
        // Header and footer own types 0 and 1; subclass types are shifted by 2, so subclass type 0
        // becomes 2.
        header != null && position == 0 -> VIEW_TYPE_HEADER
        footer != null && position == itemCount - 1 -> VIEW_TYPE_FOOTER
        else -> getItemViewTypeImpl(position) + 2
    }

    /**
     * Use [position] with [getItem] to get the entity.
     *
     * @return view type; it is shifted by 2 to keep clear of header and footer types
     */
    protected open fun getItemViewTypeImpl(position: Int) = 0

    /** Do not override! */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The same header or footer instance is reused, so it is detached from any previous parent
        // first, since a ViewGroup rejects a child that already has a parent.
        val view = when (viewType) {
            VIEW_TYPE_HEADER -> header ?: throw IllegalStateException()
            VIEW_TYPE_FOOTER -> footer ?: throw IllegalStateException()
            else -> null
        }?.also { (it.parent as? ViewGroup)?.removeView(it) }
        // viewType - 2 undoes the shift applied in getItemViewType.
        return if (view != null) {
            ItemViewHolder(view)
        } else onCreateViewHolderImpl(parent, viewType - 2)
    }

    /** Do not override! */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders carry a prebuilt view and are never bound.
        if (holder !is ItemViewHolder) onBindViewHolderImpl(castHolder(holder), position)
    }

    /** Use [position] with [getItem] to get the entity. */
    protected abstract fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, position: Int)

    /** Receives the view type returned by [getItemViewTypeImpl]; header and footer are handled here. */
    protected abstract fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Holder for the header or footer view; no binding logic.
     */
    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Header and footer are singletons, so the class check alone identifies them when diffing.
     */
    private sealed class Item {
        class ItemEntity<E>(val entity: E) : Item()
        object ItemHeader : Item()
        object ItemFooter : Item()
    }

    companion object {
        /** Header view. Only one or no header in list. */
        const val VIEW_TYPE_HEADER = 0

        /** Footer view. Only one or no footer in list. */
        const val VIEW_TYPE_FOOTER = 1
    }
}
