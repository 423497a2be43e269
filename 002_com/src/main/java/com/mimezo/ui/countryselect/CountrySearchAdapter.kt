/*
 * Wraps a map of country lists in a search index and shows matches as phone-code rows in a
 * RecyclerListView. The constructor flattens every map value into searchableCountryList and builds
 * the SearchEngine over it. search runs a query and hands the matching countries to the registered
 * callback. Nothing is shown until setSearchResults is called, which diffs the new list against
 * the current one and updates the rows on the main thread. Binding, item count and getItem all
 * read searchResults.
 */
package com.mimezo.ui.countryselect

import android.view.ViewGroup
import com.mimezo.countrysearch.Country
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.engine.SearchEngine
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.countryselect.cells.TextPhoneCodeCell
import com.mimezo.ui.framework.adapter.diff.BaseDiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountrySearchAdapter(
    val resourceProvider: Theme.ResourcesProvider?,
    countries: HashMap<*, *>,
) : RecyclerListView.SelectionAdapter() {
    /**
     * The list currently shown, replaced only on the main thread inside setSearchResults.
     */
    private var searchResults: ArrayList<Country> = arrayListOf()
    // Counts setSearchResults calls on the main thread, so only the latest diff is applied.
    private var updateGeneration = 0
    /**
     * Filled in map iteration order, so positions here are the indices the SearchEngine reports
     * back in search.
     */
    private val searchableCountryList: ArrayList<SearchableCountry> = arrayListOf()
    private val searchEngine: SearchEngine

    data class SearchableCountry(
        val country: Country,
        override val query: String,
    ) : SearchEngine.ISearchable
    init {
        // Every map value must be an ArrayList of Country or the cast throws during construction,
        // and each country is searchable by its name only.
        countries.values.forEach {
            (it as ArrayList<Country>).forEach { country ->
                searchableCountryList.add(SearchableCountry(country, country.name))
            }
        }
        searchEngine = SearchEngine(searchableCountryList)
    }

    override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun getItemCount(): Int = searchResults.size

    /**
     * There is one row type, so every holder wraps a TextPhoneCodeCell.
     */
    override fun getItemViewType(i: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val frameLayout =
            TextPhoneCodeCell(
                context,
                resourceProvider,
            )
        return RecyclerListView.Holder(frameLayout)
    }



    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val country = searchResults[position]
        (holder.itemView as TextPhoneCodeCell).apply {
            // The prefix gets a plus sign, so code 44 shows as +44, and the divider is never drawn
            // here.
            setValues(country.formatLabel(), "+${country.code}", false)
        }
        (holder.itemView as TextPhoneCodeCell).contentDescription =
            "countryCell: ${country.name}"
    }

    private var onNewResultsDelegate: ((ArrayList<Country>) -> Unit)? = null

    fun setOnNewResultsCallback(callback: (ArrayList<Country>) -> Unit) {
        this.onNewResultsDelegate = callback
    }

    /**
     * Returns null instead of throwing for a position outside the current results.
     */
    fun getItem(i: Int): Country? = searchResults.getOrNull(i)

    fun search(query: String?) {
        // A null query is searched as an empty string. Each result's index maps back into
        // searchableCountryList, and with no callback set the found list is dropped.
        searchEngine.search(query ?: "") { res ->
            val foundCountries = ArrayList<Country>(res?.size ?: 0)
            res?.forEach {
                foundCountries.add(searchableCountryList[it.index].country)
            }
            onNewResultsDelegate?.invoke(foundCountries)
        }
    }

    class DiffUtilCallback(
        oldItems: ArrayList<Country>,
        newItems: ArrayList<Country>,
    ) : BaseDiffCallback<Country>(oldItems, newItems)

    // The diff is computed off the main thread, then applied on the main thread.
    fun setSearchResults(newItems: ArrayList<Country>) {
        /**
         * The current list is captured on the main thread before the background diff. searchResults
         * is swapped on the main thread just before dispatch, so getItemCount matches the dispatched
         * updates; a diff overtaken by a newer call is not applied.
         */
        CoroutineScope(Dispatchers.Main).launch {
            val oldItems = searchResults
            val generation = ++updateGeneration
            val diffUtilCallback = DiffUtilCallback(oldItems, newItems)
            val diffResult = withContext(Dispatchers.Default) { DiffUtil.calculateDiff(diffUtilCallback) }
            if (generation != updateGeneration) return@launch
            searchResults = newItems
            diffResult.dispatchUpdatesTo(this@CountrySearchAdapter)
        }
    }
}
