/*
 * Binds a live Match into a row: team names and crests, the current score, elapsed time and, when
 * there is one, a penalty score. The two-argument bind wires the click callback first and then
 * calls the plain bind to fill the views.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.model.scorePenaltyToString
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportItemEventLiveBinding
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class EventLiveViewHolder(private val binding: TwSportItemEventLiveBinding) : BaseViewHolder<Match>(binding.root) {

    /**
     * One Glide request manager is tied to this row's view and reused for both crests on every
     * bind.
     */
    private val glide: RequestManager = Glide.with(itemView)

    override fun bind(item: Match) {
        with(binding) {
            leftEventMemberName.text = item.homeTeamName
            // Clearing first cancels any load still pending for the item this recycled row showed
            // before, so an old crest cannot appear over the new one.
            glide.clear(leftEventMemberImageView)
            glide.load(item.homeTeamImage).into(leftEventMemberImageView)

            rightEventMemberName.text = item.awayTeamName
            glide.clear(rightEventMemberImageView)
            glide.load(item.awayTeamImage).into(rightEventMemberImageView)

            score.text = item.scoreToString()
            currentTime.text = item.elapsedTime

            // The penalty text shows only when the match reports penalties and the formatter
            // returns non-null. INVISIBLE rather than GONE keeps the row's layout space.
            if (item.hasPenalties()) {
                val scorePenaltyText = item.scorePenaltyToString()
                if (scorePenaltyText != null) {
                    scorePenalty.visibility = View.VISIBLE
                    scorePenalty.text = scorePenaltyText
                } else scorePenalty.visibility = View.INVISIBLE
            } else scorePenalty.visibility = View.INVISIBLE

        }
    }

    /**
     * The listener is set again on each bind, so a recycled row reports the item it shows now. A
     * null callback leaves a listener that does nothing.
     */
    fun bind(item: Match, onItemClickFun: ((Match) -> Unit)?) {
        binding.root.setOnClickListener {
            onItemClickFun?.invoke(item)
        }
        bind(item)
    }
}
