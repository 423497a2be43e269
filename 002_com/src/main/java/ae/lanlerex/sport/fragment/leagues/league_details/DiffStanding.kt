/*
 * Diff callback for standings lists: rows are matched by id, then compared whole to decide whether
 * a matched row needs rebinding.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.sport.data.model.FootballStanding
import androidx.recyclerview.widget.DiffUtil

class DiffStanding : DiffUtil.ItemCallback<FootballStanding>() {
    override fun areItemsTheSame(oldItem: FootballStanding, newItem: FootballStanding): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FootballStanding, newItem: FootballStanding): Boolean {
        return oldItem == newItem
    }

}
