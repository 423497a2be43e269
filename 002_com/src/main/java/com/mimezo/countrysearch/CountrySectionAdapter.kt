/*
 * Lists countries grouped under letter headers, where each section's rows come from
 * countriesByLetter under the letter at that index in letters. Every section except the last ends
 * with one extra row that is a 24dp spacer rather than a country cell. getSectionItemCount,
 * getItemViewType and isItemEnabled all find that split by comparing the position with the size of
 * the section's list. Headers show the letter upper-cased, and the pinned header position is found
 * by scaling the total item count by a fraction.
 */
package com.mimezo.countrysearch

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimezo.animation.SpacerView
import android.app.Activity
import com.mimezo.cells.TextPhoneCodeCell
import com.mimezo.clicks.Theme
import com.mimezo.k1.l1
import com.mimezo.placeholder2.SectionHeaderView
import com.mimezo.schema.ThemeColors
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.tasks.BaseSectionAdapter
import com.mimezo.tasks.DataSession
import com.mimezo.tasks.ViewHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class CountrySectionAdapter(
    val countriesByLetter: HashMap<String, ArrayList<Country>>,
    val letters: ArrayList<String>,
    val context: Activity,
    val theme: Theme
) : BaseSectionAdapter() {
    override fun getSectionCount(): Int {
        return letters.size
    }

    /**
     * Example: a non-last section with 3 countries reports 4 rows, while the last section with 3
     * reports just 3; a letter with no list reports -1.
     */
    override fun getSectionItemCount(section: Int): Int {
        val key = letters.get(section)
        val list = countriesByLetter.get(key) ?: return -1
        var count = list.size
        if (section != letters.size - 1) {
            count++
        }
        return count
    }

    override fun getItemViewType(section: Int, position: Int): Int {
        val key = letters.get(section)
        val list = countriesByLetter.get(key)
        if (list == null) return -1
        // Rows at or past the list size are the trailing spacer, type 1; with 3 countries,
        // positions 0 to 2 give 0 and position 3 gives 1.
        return if (position < list.size) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l1 {
        // Type 1 and any unrecognised type both produce the same 24dp spacer, so every type still
        // gets a view.
        val view = when (viewType) {
            0 -> TextPhoneCodeCell(context, theme)
            1 -> SpacerView(context, DensityUtils.dpToPxInt(24))
            else -> SpacerView(context, DensityUtils.dpToPxInt(24))
        }
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(section: Int, position: Int, holder: l1) {
        // Binding runs only when holder.f is 0; spacer rows are left as they were created.
        if (holder.f == 0) {
            val key = letters.get(section)
            val list = countriesByLetter.get(key)
            list?.let {
                val country = it.get(position)
                val cell = holder.a as TextPhoneCodeCell
                // The last flag is true for every country except the final one in its section.
                cell.setTextAndValue(country.formatLabel(), "+" + country.code, position != it.size - 1)
                cell.setContentDescription("countryCell: " + country.name)
            }
        }
    }

    override fun getSectionHeaderView(view: View?, section: Int): View? {
        var headerView = view
        // A view passed in is reused and only its text changes; a new one is styled once here.
        if (headerView == null) {
            headerView = SectionHeaderView(context)
            headerView.setLayoutParams(createFrame(DensityUtils.dpToPxInt(68), DensityUtils.dpToPxInt(38), Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL))
            headerView.setTextSize(1, 24f)
            headerView.setTextColor(ThemeColors.getColor(headerView, "app_secondary"))
            headerView.setGravity(Gravity.CENTER)
            // This second layout call replaces the 68x38dp params set above, so the header ends up
            // 68x48dp.
            headerView.setLayoutParams(createFrame(DensityUtils.dpToPxInt(68), DensityUtils.dpToPxInt(48), Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL))
        }
        val textView: TextView? = headerView as? SectionHeaderView
        textView?.setText(letters.get(section).uppercase(Locale.getDefault()).uppercase(Locale.getDefault()))
        return headerView
    }

    override fun getPinnedHeaderPosition(dataSession: DataSession, offset: Float, position: IntArray) {
        // Example: 200 items with an offset of 0.25 gives position 50; any fraction is truncated
        // toward zero.
        position[0] = (getItemCount() * offset).toInt()
        position[1] = 0
    }

    override fun isItemEnabled(section: Int, position: Int, holder: l1): Boolean {
        val key = letters.get(section)
        val list = countriesByLetter.get(key)
        // Spacer rows, and every row in a section whose letter has no list, are never enabled.
        return list != null && position < list.size
    }

    override fun getSectionName(section: Int): String {
        // The section argument is passed as a position, and a result of -1 falls back to the last
        // letter.
        val index = getSectionForPosition(section)
        val adjustedIndex = if (index == -1) letters.size - 1 else index
        return letters.get(adjustedIndex)
    }
}
