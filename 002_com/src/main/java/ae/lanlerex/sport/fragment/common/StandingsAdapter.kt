/*
 * Shows a standings table in a RecyclerView that mixes group header rows with team rows, and
 * supplies the sticky-header callbacks that pin the current group's title. Rows come from the
 * items list, and each row's model type picks its view type, which then picks the view holder that
 * is created and bound. Header detection for pinning reuses the same view-type check. Tapping a
 * team row reports that team's id through onClickListener.
 */
package ae.lanlerex.sport.fragment.common

import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.databinding.TwSportItemStandingHeaderBinding
import ae.lanlerex.sport.databinding.TwSportItemStandingItemBinding
import ae.lanlerex.sport.ui.utils.sticky_header.StickyHeaderInterface
import ae.lanlerex.sport.utils.clearAndLoad
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class StandingsAdapter : RecyclerView.Adapter<BaseViewHolder<Any?>>(),
    StickyHeaderInterface {

    /**
     * Only assigning a new list triggers a redraw, and it always redraws the whole list through
     * notifyDataSetChanged with no diffing.
     */
    var items: List<StandingModelView> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The click lambda reads this property when the tap happens, not when the row is bound, so a
     * listener set after binding still receives clicks.
     */
    var onClickListener: ((teamId: Int) -> Unit)? = null

    /**
     * Fills the pinned header view with the title of the row at this position; if view is null, or
     * the row is a team row, nothing is set.
     */
    override fun bindHeaderData(view: View?, position: Int) {
        view?.let {
            val binding = TwSportItemStandingHeaderBinding.bind(view)

            when(val item = items[position]) {
                is StandingHeaderModelView -> {
                    binding.group.text = item.title
                }
            }
        }
    }

    override fun getHeaderLayout(position: Int): Int {
        return R.layout.tw_sport_item_standing_header
    }

    // Walks back to the nearest header; falls back to 0 if none is found.
    override fun getHeaderPositionForItem(position: Int): Int {
        var headerPosition = 0
        var currentPosition = position

        // With items [H, T, T, H, T], position 2 walks 2, 1, 0 and returns 0, while position 4
        // stops at 3.
        while (true) {
            if (isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
            if (currentPosition < 0) {
                headerPosition = 0
                break
            }
        }

        return headerPosition
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any other kind of StandingModelView throws here, so isHeader and getHeaderPositionForItem
     * throw for it too.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is StandingHeaderModelView -> ITEM_TYPE_HEADER
            is StandingItemModelView -> ITEM_TYPE_DEFAULT
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == ITEM_TYPE_HEADER
    }

    /**
     * The holder class follows the view type of the same position, so each cast matches the item
     * that produced that view type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int) = when(holder) {
        is StandingHeaderViewHolder -> holder.bind(items[position] as StandingHeaderModelView)
        is StandingItemViewHolder -> holder.bind(items[position] as StandingItemModelView)
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            ITEM_TYPE_HEADER -> StandingHeaderViewHolder(
                this,
                TwSportItemStandingHeaderBinding.inflate(inflater, parent, false)
            )

            ITEM_TYPE_DEFAULT -> StandingItemViewHolder(
                TwSportItemStandingItemBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException("Invalid view type ")
        }
    }

    inner class StandingItemViewHolder(private val binding: TwSportItemStandingItemBinding) :
        BaseViewHolder<Any?>(binding.root) {

        /**
         * The generic entry point from BaseViewHolder casts the item and delegates to the typed
         * bind below.
         */
        override fun bind(o: Any?) = bind(o as StandingItemModelView)

        fun bind(item: StandingItemModelView) {
            val entity = item.entity

            binding.image.clearAndLoad(entity.team.logo)
            binding.rank.text = entity.rank.toString()
            binding.name.text = entity.team.title
            binding.matchesPlayed.text = entity.matchesPlayed.toString()
            binding.win.text = entity.win.toString()
            binding.draw.text = entity.draw.toString()
            binding.lose.text = entity.lose.toString()
            binding.goalsFor.text = entity.goalsFor.toString()
            binding.goalsAgainst.text = entity.goalsAgainst.toString()
            binding.golasDiff.text = entity.goalsDiff.toString()
            binding.points.text = entity.points.toString()

            // The listener is set again on every bind, so a recycled row reports the id of the
            // team it currently shows.
            binding.root.setOnClickListener {
                onClickListener?.invoke(entity.team.id)
            }
        }

    }

    class StandingHeaderViewHolder(
        adapter: StandingsAdapter,
        private val binding: TwSportItemStandingHeaderBinding
    ): BaseViewHolder<Any?>(binding.root) {

        override fun bind(o: Any?) = bind(o as StandingHeaderModelView)

        fun bind(item: StandingHeaderModelView) {
            binding.group.text = item.title
        }
    }

    companion object {
        /**
         * Header rows use 0 and team rows use 1; the two values must stay distinct, because
         * isHeader compares against ITEM_TYPE_HEADER.
         */
        private const val ITEM_TYPE_DEFAULT = 1
        private const val ITEM_TYPE_HEADER = 0
    }
}
