/*
 * Turns a list of matches into a flat list of header rows and match rows for a RecyclerView whose
 * headers stick to the top while scrolling. setMatches asks the chosen GroupBy for each match's
 * title and inserts a header row whenever that title changes, then submits the list for diffing.
 * View type 0 marks headers and 1 marks matches, and isHeader, view holder creation and binding
 * all rely on this pairing. For sticky headers, the adapter walks back from a visible row to its
 * nearest header row and fills the header layout with that row's title.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.api.ApiDateConverter
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportItemMatchBinding
import ae.lanlerex.sport.databinding.TwSportItemMatchesHeaderBinding
import ae.lanlerex.sport.fragment.matches.MatchItemViewHolder.MatchesHeaderMV
import ae.lanlerex.sport.fragment.matches.MatchItemViewHolder.MatchesItemMV
import ae.lanlerex.sport.fragment.matches.MatchItemViewHolder.MatchesMV
import ae.lanlerex.sport.ui.utils.sticky_header.StickyHeaderInterface
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class MatchesAdapter(
    header: View? = null,
    footer: View? = null,
    private val groupBy: GroupBy
) : HeaderFooterAdapter<MatchesMV>(header, footer, MatchItemViewHolder.DiffMatches()),
    StickyHeaderInterface {

    /**
     * Each subclass maps a match to the title of its group. setMatches only compares each title
     * with the one before it, so matches with equal titles share a header only when they are
     * adjacent in the input.
     */
    sealed class GroupBy {

        val dateConverter = ApiDateConverter()

        abstract fun formatMatch(context: Context, match: Match): String

        object GroupByDate : GroupBy() {

            private val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }

            override fun formatMatch(context: Context, match: Match): String {
                // A planned date that cannot be converted gives an empty title, so such matches
                // gather under a blank header.
                val date = dateConverter.toLocalDate(match.plannedDate) ?: return ""
                val cal = Calendar.getInstance().apply { time = date }
                val calToday = Calendar.getInstance()
                // Days are compared by DAY_OF_YEAR within the same year. If today is day 100, a
                // match on day 101 reads as tomorrow and one on day 99 as yesterday. Across New
                // Year (31 December against 1 January) the years differ, so the plain date is
                // shown.
                return when {
                    cal.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR) &&
                    cal.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) ->
                            context.getString(R.string.tw_sport_today)
                    cal.get(Calendar.DAY_OF_YEAR) - 1 == calToday.get(Calendar.DAY_OF_YEAR) &&
                    cal.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) ->
                            context.getString(R.string.tw_sport_tomorrow)
                    cal.get(Calendar.DAY_OF_YEAR) + 1 == calToday.get(Calendar.DAY_OF_YEAR) &&
                    cal.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) ->
                            context.getString(R.string.tw_sport_yesterday)
                    else -> format.format(date)
                }
            }
        }

        object GroupByMonth : GroupBy() {

            private val format = SimpleDateFormat("MMM yyyy", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }

            override fun formatMatch(context: Context, match: Match): String {
                val date = dateConverter.toLocalDate(match.plannedDate) ?: return ""
                return format.format(date)
            }
        }
    }

    private var onClickListener: ((Match) -> Unit)? = null

    /**
     * Positions at or past getEntityCount are never headers, so getItem is not called for them.
     */
    override fun isHeader(position: Int) =
        position < getEntityCount() && getItemViewTypeImpl(position) == 0

    /**
     * Returns 0 for header rows and 1 for match rows; onCreateViewHolderImpl and isHeader depend
     * on these same numbers.
     */
    override fun getItemViewTypeImpl(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is MatchesHeaderMV -> 0
            is MatchesItemMV -> 1
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MatchHeaderViewHolder(TwSportItemMatchesHeaderBinding.inflate(inflater, parent, false))
            1 -> MatchItemViewHolder(TwSportItemMatchBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type ")
        }
    }

    /**
     * The click listener is handed over at bind time, so a listener set later reaches only rows
     * bound after that.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as BaseViewHolder<*>
        val item = getItem(position)
        when (holder) {
            is MatchHeaderViewHolder -> holder.bind(item as MatchesHeaderMV)
            is MatchItemViewHolder -> holder.bind((item as MatchesItemMV).entity, onClickListener)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Input order is kept. Titles A, A, B, A give header A, two matches, header B, one match,
     * header A, one match. The first match always gets a header because groupTitle starts as null.
     */
    fun setMatches(context: Context, matches: List<Match>) {
        val list = mutableListOf<MatchesMV>()
        var groupTitle: String? = null
        matches.forEach {
            val newTitle = groupBy.formatMatch(context, it)
            if (newTitle != groupTitle) {
                groupTitle = newTitle
                list.add(MatchesHeaderMV(newTitle))
            }
            list.add(MatchesItemMV(it))
        }
        submitList(list)
    }

    fun setOnClickListener(listener: ((Match) -> Unit)?) {
        this.onClickListener = listener
    }

    /**
     * Exits when there are no entities or no header view. A row that is not a header leaves the
     * previous title on screen.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        if (getEntityCount() <= 0 || getHeader() == null)
            return
        val binding = TwSportItemMatchesHeaderBinding.bind(header!!)
        val item = getItem(headerPosition)
        when (item) {
            is MatchesHeaderMV -> binding.group.text = item.title
            else -> {
            }
        }
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.tw_sport_item_matches_header
    }

    /**
     * Walks back from itemPosition to the nearest header row. With rows H0, M1, M2, H3, M4, item 4
     * gives 3 and item 2 gives 0. If no header is found, 0 is returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPos = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPos)) {
                headerPosition = itemPos
                break
            }
            itemPos -= 1
        } while (itemPos >= 0)
        return headerPosition
    }
}
