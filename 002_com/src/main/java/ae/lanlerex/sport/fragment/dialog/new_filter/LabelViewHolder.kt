/*
 * Holds the inflated label row binding so the adapter can set its name text.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

import ae.lanlerex.sport.databinding.TwSportItemNewFilterLabelBinding
import androidx.recyclerview.widget.RecyclerView

class LabelViewHolder(val bnd: TwSportItemNewFilterLabelBinding) : RecyclerView.ViewHolder(bnd.root) {
}
