/*
 * Shows a flat list of countries, each row a phone-code cell with the country's label and "+"
 * followed by its code. The constructor flattens every letter group into allItems and builds
 * sectionIndexer from them. Rows, however, come only from countries, which starts empty and has to
 * be filled from outside before anything is shown.
 */
package com.mimezo.countrysearch

import android.view.ViewGroup
import com.mimezo.cells.TextPhoneCodeCell
import com.mimezo.clicks.Theme
import com.mimezo.groupcall.CallActionReference
import com.mimezo.k1.l1
import com.mimezo.tasks.BaseListAdapter
import com.mimezo.tasks.ViewHolder
import java.util.ArrayList
import java.util.HashMap

class CountryListAdapter(
    val resourcesProvider: Theme,
    allCountries: HashMap<String, ArrayList<Country>>
) : BaseListAdapter() {
    var countries: ArrayList<Country> = ArrayList()
    val allItems = ArrayList<SearchableCountry>()
    val sectionIndexer: io.sentry.internal.debugmeta.c
    var filter: CallActionReference? = null

    init {
        // allItems follows the HashMap's iteration order over the groups, so it is not sorted by
        // letter.
        for (group in allCountries.values) {
            for (country in group) {
                allItems.add(SearchableCountry(country, country.name))
            }
        }
        sectionIndexer = io.sentry.internal.debugmeta.c(allItems)
    }

    override fun onBindViewHolder(holder: l1, position: Int) {
        // position indexes countries, the same list that getItemCount sizes, so both always read
        // whichever list is currently assigned.
        val country = countries.get(position)
        val cell = holder.a as TextPhoneCodeCell
        cell.setTextAndValue(country.formatLabel(), "+" + country.code, false)
        cell.setContentDescription("countryCell: " + country.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l1 {
        return ViewHolder(TextPhoneCodeCell(parent.context, resourcesProvider))
    }

    override fun isEnabled(holder: l1): Boolean {
        return true
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
