/*
 * Treats two leagues as the same list item when their ids match, and as unchanged only when equals
 * holds.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.sport.data.model.League
import androidx.recyclerview.widget.DiffUtil

class DiffLeague : DiffUtil.ItemCallback<League>() {
    override fun areItemsTheSame(oldItem: League, newItem: League): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: League, newItem: League): Boolean {
        return oldItem == newItem
    }
}
