/*
 * Shows a mixed list of filter rows. Items with itemType 0 are drawn as checkable rows with a
 * name, a second name and a circular image, and all other items as plain labels. After every add,
 * remove or checkbox toggle, the adapter gathers the checked items and passes them to the
 * registered listener.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

import ae.lanlerex.sport.databinding.TwSportItemChooseNewFilterBinding
import ae.lanlerex.sport.databinding.TwSportItemNewFilterLabelBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class NewFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list: a position in it is the adapter position, and each item's itemType picks the
     * row layout.
     */
    val items = mutableListOf<NewFilterItem>()
    private var checkedListener: OnCheckedChangeListener? = null

    fun setCheckedListener(checkedListener: OnCheckedChangeListener?) {
        this.checkedListener = checkedListener
    }

    /**
     * Rebuilds the checked subset in list order on every call and sends it even when it is empty;
     * nothing is sent if no listener is set.
     */
    private fun checkedChange() {
        val checkedItems = mutableListOf<NewFilterItem>()
        items.forEach {
            if (it.isChecked){
                checkedItems.add(it);
            }
        }
        checkedListener?.onCheckedChange(checkedItems)
    }

    fun addItem(item: NewFilterItem) {
        items.add(item)
        checkedChange()
    }

    fun addAll(itms: List<NewFilterItem>) {
        items.addAll(itms)
        checkedChange()
    }

    fun removeItem(item: NewFilterItem) {
        items.remove(item)
        checkedChange()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets the checkable row and any other value falls back to the label row, matching
        // the branch in onBindViewHolder.
        if (i == 0) {
            val bnd = TwSportItemChooseNewFilterBinding.inflate(inflater, parent, false)
            return ChooseItemViewHolder(bnd)
        }
        val bnd = TwSportItemNewFilterLabelBinding.inflate(inflater, parent, false)
        return LabelViewHolder(bnd)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        if (item.itemType == 0) {
            holder as ChooseItemViewHolder
            holder.bnd.name.text = item.name
            holder.bnd.secondName.text = item.secondName
            // A recycled holder still carries the listener bound to its previous position
            holder.bnd.leagueCheck.setOnCheckedChangeListener(null)
            // Set while no listener is attached, so binding does not write back into items or
            // notify the listener.
            holder.bnd.leagueCheck.isChecked = item.isChecked

            Glide.with(holder.bnd.root)
                .load(item.imgURL)
                .circleCrop()
                .into(holder.bnd.image)
            // Tapping anywhere on the row toggles the checkbox, which then fires the listener
            // attached below.
            holder.bnd.root.setOnClickListener {
                holder.bnd.leagueCheck.performClick()
            }
            // Stores the new state on the item at the bound position, then reports the updated
            // checked set.
            holder.bnd.leagueCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                items[i].isChecked = isChecked
                checkedChange()
            }
        } else {
            holder as LabelViewHolder
            holder.bnd.name.text = item.name
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
