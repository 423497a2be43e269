/*
 * Shows a Match that has not started: teams, crests, start date and time, league and location. A
 * fixed placeholder stands in for the score. The adapter also sends SPECIAL matches to this
 * holder.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportItemEventUpcomingBinding
import ae.lanlerex.sport.utils.clearAndLoad
import android.view.View

class EventUpcomingViewHolder(private val binding: TwSportItemEventUpcomingBinding) : BaseViewHolder<Match>(binding.root) {

    override fun bind(item: Match) {
        with(binding) {
            leftEventMemberName.text = item.homeTeamName
            leftEventMemberImageView.clearAndLoad(item.homeTeamImage)

            rightEventMemberName.text = item.awayTeamName
            rightEventMemberImageView.clearAndLoad(item.awayTeamImage)

            startDate.text = item.startDate
            startTime.text = item.startTime
            league.text = item.league
            leagueImage.clearAndLoad(item.leagueImage)
            location.text = item.location

            // No score exists yet, so the dash placeholder is written on every bind. This
            // overwrites any score a recycled row still held.
            score.text = "- : -"

            // The location and its icon are hidden together when location is null.
            if (item.location == null) {
                location.visibility = View.INVISIBLE
                locationImage.visibility = View.INVISIBLE
            } else {
                location.visibility = View.VISIBLE
                locationImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the click listener before filling the views, so each reused row reports the item it
     * shows now.
     */
    fun bind(item: Match, onItemClickFun: ((Match) -> Unit)?) {
        binding.root.setOnClickListener {
            onItemClickFun?.invoke(item)
        }
        bind(item)
    }
}
