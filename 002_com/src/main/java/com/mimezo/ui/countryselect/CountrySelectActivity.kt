/*
 * Builds a search field over a list whose adapter is swapped: the sectioned adapter holds every
 * country by letter, and the search adapter holds the current matches. The text watcher picks the
 * adapter. The item click asks whichever adapter is set for the tapped country, then reports it
 * and closes the screen.
 */
package com.mimezo.ui.countryselect

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.countrysearch.Country
import com.mimezo.countrysearch.CountrySelectListener
import com.mimezo.messenger.R
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.countryselect.utils.mapExistingCountries
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.makeTextWatcher

/**
 * The country picker: every country by first letter, or those matching the search text; a tap
 * hands the country to the listener and closes the screen. [existingCountries] null loads them
 * from countries.txt.
 */
class CountrySelectActivity(private val existingCountries: ArrayList<Country>?) : KotlinFragment() {

    data class Views(
        override val fragmentView: LinearLayout,
        val searchField: EditText,
        val listView: RecyclerListView,
    ) : IFragmentViews

    /**
     * Optional: with no listener, a tap still closes the screen without reporting anything.
     */
    private var listener: CountrySelectListener? = null

    fun setCountrySelectListener(listener: CountrySelectListener) {
        this.listener = listener
    }

    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context)
        actionBar.setTitle(getString(R.string.ChooseCountry))
        actionBar.setupBackButton()
        actionBar.setActionBarMenuOnItemClick { id ->
            if (id == -1) {
                finishFragment()
            }
        }
        return actionBar
    }

    override fun createViews(context: Context): Views {
        // Both adapters are fed from the one country list that mapExistingCountries returns,
        // together with the section letters.
        val (countries, letters) = mapExistingCountries(context, existingCountries)
        val sectionsAdapter = CountryAdapter(countries, letters, context, resourceProvider)
        val searchAdapter = CountrySearchAdapter(resourceProvider, countries)
        val listView = RecyclerListView(context, null).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionsAdapter
        }
        // In the search list a position is the result's index. In the sectioned list it is first
        // split into a section and a place within that section.
        listView.setOnItemClickListener { _, position ->
            val country = if (listView.adapter === searchAdapter) {
                searchAdapter.getItem(position)
            } else {
                sectionsAdapter.getItem(
                    sectionsAdapter.getSectionForPosition(position),
                    sectionsAdapter.getPositionInSectionForPosition(position),
                )
            }
            // A position that yields no country leaves the screen open and the listener uncalled.
            if (country != null) {
                listener?.onCountrySelected(country)
                finishFragment()
            }
        }
        // Results from the search come back here and go into the same adapter.
        searchAdapter.setOnNewResultsCallback { results -> searchAdapter.setSearchResults(results) }
        val searchField = EditText(context).apply {
            hint = getString(R.string.SearchCountry)
            isSingleLine = true
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(getThemedColor("app_onBackground"))
            setHintTextColor(getThemedColor("app_outline"))
            addTextChangedListener(makeTextWatcher(onTextChanged = { _, text ->
                // An empty search shows the whole list again.
                if (text.isEmpty()) {
                    listView.adapter = sectionsAdapter
                } else {
                    // The adapter is set only on the switch into search, since setting a
                    // RecyclerView adapter again would drop its views and scroll on every
                    // keystroke.
                    if (listView.adapter !== searchAdapter) listView.adapter = searchAdapter
                    searchAdapter.search(text.toString())
                }
            }))
        }
        val fragmentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP, 16.dp, 8.dp, 16.dp, 8.dp))
            // Height 0 with weight 1 lets the list take all the height left under the search
            // field.
            addView(listView, createLinear(MATCH_PARENT, 0, 1f))
        }
        return Views(fragmentView, searchField, listView)
    }
}
