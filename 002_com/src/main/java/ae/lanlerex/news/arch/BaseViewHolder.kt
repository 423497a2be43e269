/*
 * Base class for RecyclerView holders whose subclasses render an untyped, possibly null item.
 */
package ae.lanlerex.news.arch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
