/*
 * Displays a matches-list header row: the untyped bind casts its item to MatchesHeaderMV and
 * passes it to the typed bind, which writes the title.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.databinding.TwSportItemMatchesHeaderBinding
import ae.lanlerex.sport.fragment.matches.MatchItemViewHolder.MatchesHeaderMV

internal class MatchHeaderViewHolder(private val binding: TwSportItemMatchesHeaderBinding) :
    BaseViewHolder<Any?>(binding.root) {

    fun bind(item: MatchesHeaderMV) {
        binding.group.text = item.title
    }

    override fun bind(item: Any?) = bind(item as MatchesHeaderMV)

}
