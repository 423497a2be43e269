package com.mimezo.core.engine

import com.mimezo.ui.contacts.ContactsAdapter.Contact
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search the contacts tab, the country list and the folder picker share. */
@RunWith(RobolectricTestRunner::class)
class SearchEngineTest {

    @Test
    fun aSearchRunningWhileItsListGrowsFindsWhatTheListHeldWhenItStarted() {
        // The first item's text, read on the search queue, adds a person to the searched list, as
        // the contacts tab adds a server match on the UI thread while a search runs.
        val items = ArrayList<Any>()
        items.add(object : SearchEngine.ISearchable {
            override val query get() = "Dev Patel".also { items.add(Contact(3, "Patel Nur")) }
        })
        items.add(Contact(2, "Amal Haddad"))
        val latch = CountDownLatch(1)
        var found: List<SearchEngine.Found>? = null

        SearchEngine(items).search("pate") {
            found = it
            latch.countDown()
        }

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(0), found!!.map { it.index })
    }
}
