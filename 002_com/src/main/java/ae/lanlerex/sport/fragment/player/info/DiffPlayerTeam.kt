/*
 * Treats two teams as the same row when their ids match, and as unchanged only when every field of
 * the data class is equal.
 */
package ae.lanlerex.sport.fragment.player.info

import androidx.recyclerview.widget.DiffUtil

internal class DiffPlayerTeam : DiffUtil.ItemCallback<PlayerInfo.Team>() {
    override fun areContentsTheSame(
        oldItem: PlayerInfo.Team,
        newItem: PlayerInfo.Team
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: PlayerInfo.Team,
        newItem: PlayerInfo.Team
    ): Boolean = oldItem.id == newItem.id
}
