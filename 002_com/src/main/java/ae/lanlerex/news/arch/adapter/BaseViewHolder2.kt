/*
 * Holder contract: bind receives the row's item, while unbind is an optional cleanup hook that
 * does nothing by default.
 */
package ae.lanlerex.news.arch.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: BaseAdapterItem)
    open fun unbind() {}
}
