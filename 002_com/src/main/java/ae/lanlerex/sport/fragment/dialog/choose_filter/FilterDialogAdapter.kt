/*
 * Binds FilterItem rows, each with a radio button, a name and a delete button, and forwards row
 * taps and delete taps to the FilterAction. Assigning items redraws the whole list. The selected
 * id only decides which radio button is checked.
 */
package ae.lanlerex.sport.fragment.dialog.choose_filter

import ae.lanlerex.sport.data.model.FilterItem
import ae.lanlerex.sport.databinding.TwSportItemFilterDialogBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class FilterDialogAdapter(val filterAction: FilterAction?) : RecyclerView.Adapter<FilterViewHolder>() {

    var items by Delegates.observable<List<FilterItem>>(ArrayList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * With 0, no row is checked unless an item has id 0.
     */
    private var selectedID = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        items[position].let { item ->
            holder.bnd.radioButton.isChecked = item.id == selectedID
            holder.bnd.name.text = item.filterName

            holder.bnd.root.setOnClickListener {
                // Reads the item again at click time, using the position captured when the row was
                // bound.
                filterAction?.onFilterApply(items[position])
            }

            holder.bnd.deleteButton.setOnClickListener {
                filterAction?.onRemoveFilter(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(TwSportItemFilterDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Does not refresh rows, so the caller must notify the adapter afterwards.
     */
    fun setSelectedID(id: Int) {
        selectedID = id
    }
}
