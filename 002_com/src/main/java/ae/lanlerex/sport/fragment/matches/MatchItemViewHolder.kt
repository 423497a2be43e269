/*
 * Binds one match row in the matches list and defines that list's row models and diff rules. The
 * typed bind fills in team images, names, scores and times, then sets which views are visible
 * based on the match state. The click overload attaches the listener first and then calls the
 * typed bind. DiffMatches treats two headers as the same row when their titles match, and two
 * items as the same row when their match ids match. MatchesHeaderMV and MatchesItemMV wrap a
 * header title or a Match and tag each with a ViewType.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.model.scorePenaltyToString
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportItemMatchBinding
import ae.lanlerex.sport.utils.clearAndLoad

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

class MatchItemViewHolder(
    private val binding: TwSportItemMatchBinding
) : BaseViewHolder<Any?>(binding.root) {


    fun bind(item: Match, clickEvent: ((Match) -> Unit)?) {
        // The listener is replaced on every bind, so a recycled view never fires for the match it
        // showed before; a null clickEvent makes clicks do nothing.
        binding.root.setOnClickListener { clickEvent?.invoke(item) }
        bind(item)
    }

    fun bind(item: Match) {
        binding.homeTeamImage.clearAndLoad(item.homeTeamImage)
        binding.awayTeamImage.clearAndLoad(item.awayTeamImage)

        binding.homeTeamName.text = item.homeTeamName
        binding.awayTeamName.text = item.awayTeamName

        binding.score.text = item.scoreToString()
        // The penalty line appears only when hasPenalties is true, and is GONE otherwise so the
        // row gives up that space; both branches set visibility because views are recycled.
        val penaltyScore:String? =
            if(item.hasPenalties()) item.scorePenaltyToString()
            else null
        if(penaltyScore!=null) {
            binding.scorePenalty.visibility = View.VISIBLE
            binding.scorePenalty.text = penaltyScore
        }
        else{
            binding.scorePenalty.visibility = View.GONE
        }
        binding.startTime.text = item.startTime
        binding.startDate.text = item.startDate
        binding.elapsedTime.text = item.elapsedTime

        // LIVE hides the start time and date but keeps their space (INVISIBLE) and colours elapsed
        // time dark red, while PAST shows all three with black elapsed time; UPCOMING and SPECIAL
        // hide elapsed time and leave its colour as it was.
        when(item.state){
            Match.State.PAST -> {
                binding.live.visibility = View.INVISIBLE
                binding.startTime.visibility = View.VISIBLE
                binding.startDate.visibility = View.VISIBLE
                binding.elapsedTime.visibility = View.VISIBLE
                binding.elapsedTime.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tw_sport_black))
            }
            Match.State.LIVE -> {
                binding.live.visibility = View.VISIBLE
                binding.startTime.visibility = View.INVISIBLE
                binding.startDate.visibility = View.INVISIBLE
                binding.elapsedTime.visibility = View.VISIBLE
                binding.elapsedTime.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tw_sport_dark_red))
            }
            Match.State.UPCOMING, Match.State.SPECIAL -> {
                binding.live.visibility = View.INVISIBLE
                binding.startTime.visibility = View.VISIBLE
                binding.startDate.visibility = View.VISIBLE
                binding.elapsedTime.visibility = View.INVISIBLE
            }
        }
    }

    override fun bind(item: Any?) = bind(item as Match)

    class DiffMatches : DiffUtil.ItemCallback<MatchesMV>() {
        override fun areContentsTheSame(
            oldItem: MatchesMV,
            newItem: MatchesMV
        ): Boolean {
            // Mixed kinds, such as a header compared with an item, return false at once; matching
            // kinds compare title or Match with ==.
            val oldContent: Any?
            val newContent: Any?

            if (oldItem is MatchesHeaderMV && newItem is MatchesHeaderMV) {
                oldContent = oldItem.title
                newContent = newItem.title
            } else if (oldItem is MatchesItemMV && newItem is MatchesItemMV) {
                oldContent = oldItem.entity
                newContent = newItem.entity
            } else return false

            return oldContent == newContent
        }

        override fun areItemsTheSame(
            oldItem: MatchesMV,
            newItem: MatchesMV
        ): Boolean {
            return if (oldItem is MatchesHeaderMV && newItem is MatchesHeaderMV){
                oldItem.title == newItem.title
            } else oldItem is MatchesItemMV && newItem is MatchesItemMV
                    && oldItem.entity.id == newItem.entity.id
        }
    }

    data class MatchesHeaderMV(val title: String):MatchesMV(ViewType.HEADER)

    data class MatchesItemMV(val entity: Match):MatchesMV(ViewType.ITEM)

    enum class ViewType {
        HEADER,
        ITEM
    }

    /**
     * viewType is only a constructor parameter here, not a stored property.
     */
    abstract class MatchesMV(viewType: ViewType)
}
