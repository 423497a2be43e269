/*
 * Diffs two item lists for DiffUtil using only equals(), so the identity and content checks always
 * give the same answer.
 */
package ae.lanlerex.news.arch.adapter

import androidx.recyclerview.widget.DiffUtil

internal class AnyDiffCallback(
    private val oldItems: List<Any?>,
    private val newItems: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * Any item whose equals() holds counts as unchanged, so it gets no change event.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
