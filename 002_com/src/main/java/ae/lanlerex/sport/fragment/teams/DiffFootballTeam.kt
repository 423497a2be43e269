/*
 * Lets DiffUtil treat two football team entries as the same row when their ids match, and redraw
 * that row only when the entries are no longer equal.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.sport.data.model.FootballTeam

import androidx.recyclerview.widget.DiffUtil

class DiffFootballTeam : DiffUtil.ItemCallback<FootballTeam>() {
    override fun areItemsTheSame(oldItem: FootballTeam, newItem: FootballTeam): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FootballTeam, newItem: FootballTeam): Boolean =
        oldItem == newItem
}
