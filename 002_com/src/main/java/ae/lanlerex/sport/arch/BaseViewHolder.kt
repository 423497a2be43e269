package ae.lanlerex.sport.arch

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * bind takes the row's item type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
