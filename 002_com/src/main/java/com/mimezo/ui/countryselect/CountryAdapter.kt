/*
 * Lists countries in lettered sections for the country picker. sortedCountries fixes the order of
 * the sections, and each entry is a key into the countries map. Every section except the last ends
 * with an extra 24dp empty row. Several methods rely on this extra row: getCountForSection adds
 * it, getItemViewType gives it the empty view type, and isEnabled turns it off. The section header
 * shows the key in upper case.
 */
package com.mimezo.ui.countryselect

import android.content.Context
import com.mimezo.countrysearch.Country
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.countryselect.cells.TextPhoneCodeCell
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.LetterSectionCell
import com.mimezo.ui.framework.utils.dp
import java.util.Locale

class CountryAdapter(
    val countries: HashMap<String, ArrayList<Country>>,
    private val sortedCountries: ArrayList<String>,
    private val context: Context,
    private val resourceProvider: Theme.ResourcesProvider?
) : RecyclerListView.SectionsAdapter() {
    companion object {
        private const val VIEW_TYPE_COUNTRY = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
    
    /**
     * This is the only lookup that checks both indices. Any out-of-range section or row, or a key
     * missing from the map, returns null.
     */
    override fun getItem(section: Int, position: Int): Country? {
        if (section < 0 || section >= sortedCountries.size) return null
        val countryList = countries[sortedCountries[section]] ?: return null
        return if (position >= 0 && position < countryList.size) {
            countryList[position]
        } else null
    }
    
    /**
     * Only real country rows can be tapped. The trailing spacer row, at index countryList.size,
     * returns false.
     */
    override fun isEnabled(holder: RecyclerView.ViewHolder, section: Int, row: Int): Boolean {
        val countryList = countries[sortedCountries[section]] ?: return false
        return row < countryList.size
    }
    
    override fun getSectionCount(): Int {
        return sortedCountries.size
    }
    
    /**
     * Example: a section with 3 countries that is not the last gives 4 rows, and row 3 is the
     * spacer. A key missing from the map returns -1.
     */
    override fun getCountForSection(section: Int): Int {
        var s = countries[sortedCountries[section]]?.size ?: return -1
        if (section != sortedCountries.size - 1) {
            s++
        }
        return s
    }
    
    override fun getSectionHeaderView(section: Int, view: View?): View? {
        // A header view passed in for reuse is only given the new letter. A new LetterSectionCell
        // of 48dp is created only when none is passed.
        var finalView = view
        if (finalView == null) {
            finalView = LetterSectionCell(context, null).apply { 
                setCellHeight(48.dp) 
            }
        }
        (finalView as? LetterSectionCell)?.setLetter(
            sortedCountries[section].uppercase(Locale.getDefault()))
        return finalView
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than country falls back to the 24dp empty cell.
        val view: View = when (viewType) {
            VIEW_TYPE_COUNTRY -> TextPhoneCodeCell(context, resourceProvider)
            VIEW_TYPE_EMPTY -> EmptyCell(context, 24.dp)
            else -> EmptyCell(context, 24.dp)
        }
        return RecyclerListView.Holder(view)
    }
    
    override fun onBindViewHolder(section: Int, position: Int, holder: RecyclerView.ViewHolder) {
        // Only country rows are bound, because the empty cell shows nothing. The last argument is
        // false only for the last country in its section.
        if (holder.itemViewType == VIEW_TYPE_COUNTRY) {
            val countryList = countries[sortedCountries[section]] ?: return
            val country = countryList[position]
            (holder.itemView as TextPhoneCodeCell).apply {
                setValues(country.formatLabel(), "+${country.code}", 
                    position != countryList.size - 1)
                contentDescription = "countryCell: ${country.name}"
            }
        }
    }
    
    /**
     * Rows past the end of the country list are spacers. A key missing from the map returns -1.
     */
    override fun getItemViewType(section: Int, position: Int): Int {
        val countryList = countries[sortedCountries[section]] ?: return -1
        return if (position < countryList.size) VIEW_TYPE_COUNTRY else VIEW_TYPE_EMPTY
    }
    
    override fun getLetter(position: Int): String {
        val section = getSectionForPosition(position)
        // When getSectionForPosition returns -1, the last section's key is used.
        val index = if (section == -1) sortedCountries.size - 1 else section
        return sortedCountries[index]
    }
    
    override fun getPositionForScrollProgress(listView: RecyclerListView, progress: Float, position: IntArray) {
        // Maps scroll progress straight onto the adapter position. For example, 200 items at
        // progress 0.5 give position 100, with an offset of 0.
        position[0] = (this.itemCount * progress).toInt()
        position[1] = 0
    }
}
