package ae.lanlerex.sport.arch

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * bind takes Any, so each subclass casts the item itself; mismatches fail at runtime.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any)
}
