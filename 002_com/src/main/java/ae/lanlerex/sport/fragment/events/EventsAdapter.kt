/*
 * Feeds Match items into a RecyclerView through HeaderFooterAdapter and picks one of three row
 * layouts by match state. getItemViewTypeImpl turns a state into a type number, and
 * onCreateViewHolderImpl turns that number into a holder class. onBindViewHolderImpl then
 * dispatches on the holder class and passes the item and the stored click callback. These three
 * mappings must stay in step: a type number with no branch reaches an else and throws
 * IllegalArgumentException.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportItemEventLiveBinding
import ae.lanlerex.sport.databinding.TwSportItemEventPastBinding
import ae.lanlerex.sport.databinding.TwSportItemEventUpcomingBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

class EventsAdapter(
    headerView: View? = null,
    footerView: View? = null
) : HeaderFooterAdapter<Match>(headerView, footerView, DiffMatch()) {

    private var onClickListener: ((Match) -> Unit)? = null

    class DiffMatch : DiffUtil.ItemCallback<Match>() {

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame matched by id. Equality then
         * decides whether the row is bound again.
         */
        override fun areContentsTheSame(oldItem: Match, newItem: Match): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity rests on id alone, so a match whose score or state changes is treated as an
         * update to the same row. It is not removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Match, newItem: Match): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * For example, a LIVE match gives 0, and onCreateViewHolderImpl turns 0 into
     * EventLiveViewHolder. UPCOMING and SPECIAL both give 1 and share the upcoming layout. This
     * when has no else branch, so any new State value must be mapped here before the code
     * compiles.
     */
    override fun getItemViewTypeImpl(position: Int): Int {
        return when (getItem(position).state) {
            Match.State.PAST -> 2

            Match.State.LIVE -> 0

            Match.State.UPCOMING, Match.State.SPECIAL -> 1
        }
    }

    /**
     * Each holder's two-argument bind captures the current onClickListener value when it runs. So
     * rows already bound keep the callback they were given.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as BaseViewHolder<*>
        val item = getItem(position)
        when (holder) {
            is EventPastViewHolder -> holder.bind(item, onClickListener)

            is EventLiveViewHolder -> holder.bind(item, onClickListener)

            is EventUpcomingViewHolder -> holder.bind(item, onClickListener)

            else -> throw IllegalArgumentException("Invalid holder type")
        }
    }

    /**
     * The inflate calls pass attachToRoot false, so RecyclerView adds each row to the parent
     * itself.
     */
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> EventLiveViewHolder(
                TwSportItemEventLiveBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            1 -> EventUpcomingViewHolder(
                TwSportItemEventUpcomingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            2 -> EventPastViewHolder(
                TwSportItemEventPastBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Only rows bound after this call get the new callback. Passing null makes later-bound rows
     * ignore clicks.
     */
    fun setOnClickListener(onClickListener: ((Match) -> Unit)?) {
        this.onClickListener = onClickListener
    }
}
