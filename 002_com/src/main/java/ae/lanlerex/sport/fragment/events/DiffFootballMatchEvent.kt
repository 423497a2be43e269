package ae.lanlerex.sport.fragment.events

import androidx.recyclerview.widget.DiffUtil

/**
 * Event rows and dividers compare by their own equals: an event row by its event, dividers all
 * alike.
 */
class DiffFootballMatchEvent : DiffUtil.ItemCallback<MatchEventItem>() {
    override fun areItemsTheSame(oldItem: MatchEventItem, newItem: MatchEventItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: MatchEventItem, newItem: MatchEventItem) = oldItem == newItem
}
