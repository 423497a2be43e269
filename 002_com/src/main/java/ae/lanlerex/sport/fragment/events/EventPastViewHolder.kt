/*
 * Fills a row for a finished Match: teams, crests, final score, an optional penalty score, start
 * date and time, league, and an optional location. Optional parts are hidden with INVISIBLE, so
 * the row keeps the same layout whether or not they exist.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.model.scorePenaltyToString
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportItemEventPastBinding
import ae.lanlerex.sport.utils.clearAndLoad
import android.view.View

class EventPastViewHolder(private val binding: TwSportItemEventPastBinding) : BaseViewHolder<Match>(binding.root) {

    override fun bind(item: Match) {
        with(binding) {
            leftEventMemberName.text = item.homeTeamName
            leftEventMemberImageView.clearAndLoad(item.homeTeamImage)

            rightEventMemberName.text = item.awayTeamName
            rightEventMemberImageView.clearAndLoad(item.awayTeamImage)

            score.text = item.scoreToString()
            // Both ways of having no penalty text end as null here: either the match has no
            // penalties, or scorePenaltyToString returns null. In both cases the view is hidden.
            val scorePenaltyText: String? = if (item.hasPenalties()) item.scorePenaltyToString() else null
            if (scorePenaltyText != null) {
                scorePenalty.visibility = View.VISIBLE
                scorePenalty.text = scorePenaltyText
            } else scorePenalty.visibility = View.INVISIBLE

            startDate.text = item.startDate
            startTime.text = item.startTime
            league.text = item.league
            leagueImage.clearAndLoad(item.leagueImage)
            // The location text and its icon share one visibility, decided only by whether
            // location is null.
            if (item.location == null) {
                location.visibility = View.INVISIBLE
                locationImage.visibility = View.INVISIBLE
            } else {
                location.visibility = View.VISIBLE
                locationImage.visibility = View.VISIBLE
            }
            // The text is set even when it is null. This also clears a location left over from the
            // item this recycled row showed before.
            location.text = item.location
        }
    }

    /**
     * The click listener is set again on every bind, so a reused row reports its current item.
     */
    fun bind(item: Match, onItemClickFun: ((Match) -> Unit)?) {
        binding.root.setOnClickListener {
            onItemClickFun?.invoke(item)
        }
        bind(item)
    }
}
