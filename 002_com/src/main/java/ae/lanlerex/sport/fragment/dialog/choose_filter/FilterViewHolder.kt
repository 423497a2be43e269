/*
 * Keeps the inflated row binding so the adapter can reach each row's views.
 */
package ae.lanlerex.sport.fragment.dialog.choose_filter

import ae.lanlerex.sport.databinding.TwSportItemFilterDialogBinding
import androidx.recyclerview.widget.RecyclerView

class FilterViewHolder(val bnd: TwSportItemFilterDialogBinding) : RecyclerView.ViewHolder(bnd.root) {}
