/*
 * Checks, under Robolectric, that mapExistingCountries turns a small country list into per-letter
 * groups plus a list of letters, that CountryAdapter lays those groups out as sections with
 * spacers, and that CountrySearchAdapter matches a query against the same groups. The search test
 * waits on a latch because its results arrive through a callback rather than as a return value.
 */
package com.mimezo.ui.countryselect

import com.mimezo.countrysearch.Country
import com.mimezo.ui.countryselect.utils.mapExistingCountries
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login's country list: countries grouped by letter, and the search over them. */
@RunWith(RobolectricTestRunner::class)
class CountryListTest {

    /**
     * The list is out of alphabetical order, so the section and row order asserted below must come
     * from mapExistingCountries or the adapter.
     */
    private val countries = arrayListOf(
        Country("Ghana", "233", "GH"),
        Country("Austria", "43", "AT"),
        Country("Germany", "49", "DE"),
    )

    @Test
    fun sectionsListCountriesByLetterWithASpacerBetweenSections() {
        val context = RuntimeEnvironment.getApplication()
        val (byLetter, letters) = mapExistingCountries(context, countries)
        val adapter = CountryAdapter(byLetter, letters, context, null)

        // A: Austria + spacer; G: Germany, Ghana (the last section has no spacer).
        assertEquals(4, adapter.itemCount)
        assertEquals("Austria", (adapter.getItem(0, 0) as Country).name)
        // Position 1 is the spacer after the one-entry A section, and the adapter reports view
        // type 1 for it.
        assertEquals(1, adapter.getItemViewType(1))
        // getItem takes a section and then a row: section 1 is G, and its row 1 is Ghana, after
        // Germany.
        assertEquals("Ghana", (adapter.getItem(1, 1) as Country).name)
        // Position 3 is the last of Austria, spacer, Germany, Ghana, so its letter is G.
        assertEquals("G", adapter.getLetter(3))
    }

    @Test
    fun searchFindsCountriesByTheStartOfAWord() {
        val context = RuntimeEnvironment.getApplication()
        val (byLetter, _) = mapExistingCountries(context, countries)
        val adapter = CountrySearchAdapter(null, byLetter)
        val latch = CountDownLatch(1)
        var found: List<Country> = emptyList()
        adapter.setOnNewResultsCallback {
            found = it
            latch.countDown()
        }

        // Lowercase "gh" matches the start of Ghana, while Germany shares only the G, so exactly
        // one result is expected.
        adapter.search("gh")

        // The test fails instead of hanging if the callback does not fire within five seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("Ghana"), found.map { it.name })
    }
}
