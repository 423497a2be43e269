/*
 * Lets the list differ match football players across updates by id, then decide about rebinding by
 * equality.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.sport.data.model.FootballPlayer
import androidx.recyclerview.widget.DiffUtil

class DiffFootballPlayer : DiffUtil.ItemCallback<FootballPlayer>() {
    override fun areItemsTheSame(oldItem: FootballPlayer, newItem: FootballPlayer): Boolean {
        // Rows with equal ids count as one item, so updates show as changes rather than remove and
        // insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: FootballPlayer,
        newItem: FootballPlayer
    ): Boolean {
        return oldItem == newItem
    }
}
