/*
 * Lets the players list diff its updates: rows are matched by player id and redrawn only when the
 * old and new objects differ by equals.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.sport.data.model.FootballPlayer
import androidx.recyclerview.widget.DiffUtil

class DiffFootballPlayer : DiffUtil.ItemCallback<FootballPlayer>() {
    override fun areItemsTheSame(oldItem: FootballPlayer, newItem: FootballPlayer): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FootballPlayer, newItem: FootballPlayer): Boolean {
        return oldItem == newItem
    }
}
