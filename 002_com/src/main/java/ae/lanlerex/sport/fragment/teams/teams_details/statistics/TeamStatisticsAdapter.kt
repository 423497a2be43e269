/*
 * Shows team statistics as a RecyclerView list of header rows and player rows, and gives the
 * header positions and layout to a sticky-header mechanism through StickyHeaderInterface. View
 * type 0 marks a header and 1 a player row, and getItemViewType, onCreateViewHolder and isHeader
 * must agree on this mapping. Assigning items replaces the whole list. Tapping a player row passes
 * that player's id to onClickListener.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.databinding.TwSportItemTeamStatisticItemBinding
import ae.lanlerex.sport.databinding.TwSportItemTeamStatisticsHeaderBinding
import ae.lanlerex.sport.ui.utils.sticky_header.StickyHeaderInterface
import ae.lanlerex.sport.utils.clearAndCircleLoad

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

class TeamStatisticsAdapter : RecyclerView.Adapter<BaseViewHolder<*>>(), StickyHeaderInterface {

    /**
     * Every assignment, even of an equal list, triggers a full notifyDataSetChanged with no
     * diffing.
     */
    var items: List<TeamStatisticsModelView> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var onClickListener: ((Int) -> Unit)? = null

    /**
     * All headers share one layout whatever their position.
     */
    override fun getHeaderLayout(headerPosition: Int) = R.layout.tw_sport_item_team_statistics_header

    override fun bindHeaderData(header: View?, headerPosition: Int) {
    }

    /**
     * For items [H, I, H, I, I] and itemPosition 4, the walk checks 4 and 3 and stops at 2. If no
     * header comes before the item, the result is 0 anyway.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walk back to the closest header; fall back to the first position
        var headerPosition = itemPosition
        while (!isHeader(headerPosition)) {
            headerPosition -= 1
            if (headerPosition < 0) {
                headerPosition = 0
                break
            }
        }
        return headerPosition
    }

    /**
     * Throws for any model subclass other than the two handled here, and for a position outside
     * items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TeamStatisticsHeaderModelView -> 0
            is TeamStatisticsItemModelView -> 1
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun isHeader(itemPosition: Int): Boolean = getItemViewType(itemPosition) == 0

    override fun getItemCount(): Int = items.size

    /**
     * The casts rely on onCreateViewHolder having built the holder from the view type of this same
     * position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TeamStatisticsHeaderVH -> holder.bind(items[position] as TeamStatisticsHeaderModelView)
            is TeamStatisticsItemVH -> holder.bind(items[position] as TeamStatisticsItemModelView)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding = TwSportItemTeamStatisticsHeaderBinding.inflate(inflater, parent, false)
                TeamStatisticsHeaderVH(this, binding)
            }

            1 -> {
                val binding = TwSportItemTeamStatisticItemBinding.inflate(inflater, parent, false)
                TeamStatisticsItemVH(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type ")
        }

    }

    /**
     * Inner class, so its click handler can reach the adapter's onClickListener.
     */
    inner class TeamStatisticsItemVH(private val binding: TwSportItemTeamStatisticItemBinding) :
        BaseViewHolder<TeamStatisticsItemModelView>(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: TeamStatisticsItemModelView) {

            val value = item.entity

            binding.image.clearAndCircleLoad(value.player.photo)
            // The rank is the holder's adapter position, read at bind time.
            binding.rank.text = adapterPosition.toString()
            binding.name.text = value.player.name
            binding.GP.text = value.gp.toString()
            binding.GS.text = value.gs.toString()
            binding.MIN.text = value.mins.toString()
            // Shows g with pkg in parentheses, so g=5 and pkg=2 gives "5(2)".
            binding.G.text = "${value.g}(${value.pkg})"
            binding.A.text = value.a.toString()
            binding.YC.text = value.y.toString()
            binding.RC.text = value.r.toString()

            // The listener is looked up at click time, so one assigned after binding still fires,
            // and a null listener does nothing.
            binding.root.setOnClickListener {
                onClickListener?.invoke(value.player.id)
            }
        }
    }

    /**
     * Header rows show only their inflated layout, and bind sets nothing.
     */
    class TeamStatisticsHeaderVH(
        adapter: TeamStatisticsAdapter,
        binding: TwSportItemTeamStatisticsHeaderBinding
    ) : BaseViewHolder<TeamStatisticsHeaderModelView>(binding.root) {

        override fun bind(item: TeamStatisticsHeaderModelView) {

        }
    }
}
