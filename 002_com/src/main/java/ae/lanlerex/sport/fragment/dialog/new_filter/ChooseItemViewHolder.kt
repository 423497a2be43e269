/*
 * Holds the inflated checkable filter row binding so the adapter can fill its views.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

import ae.lanlerex.sport.databinding.TwSportItemChooseNewFilterBinding
import androidx.recyclerview.widget.RecyclerView

class ChooseItemViewHolder(val bnd: TwSportItemChooseNewFilterBinding) : RecyclerView.ViewHolder(bnd.root) {
}
