package com.mimezo.core.engine

import com.mimezo.messenger.Utilities
import java.util.Locale

class SearchEngine(
    private val items: List<Any>
) {

    private var searchRunnable: Runnable? = null

    fun search(query: String, onComplete: (ArrayList<Found>?) -> Unit) {
        // Cancels a search that has not started yet, so only the newest query reports results. A
        // search that is already running still calls onComplete.
        searchRunnable?.let {
            Utilities.searchQueue.cancelRunnable(it)
            searchRunnable = null
        }

        if (query.isEmpty()) {
            onComplete(null)
            return
        }

        // dropLastWhile removes only trailing empty pieces. A double space in the middle leaves an
        // empty word, which matches the start of any word.
        val words =
            query.lowercase(Locale.getDefault())
                .split(' ')
                .dropLastWhile { w -> w.isEmpty() }
                .map { word -> word.trim() }
                .toTypedArray()

        if (words.isEmpty()) {
            onComplete(null)
            return
        }

        // The search walks a copy taken here, on the caller's thread, so the caller may add to its
        // list while a search runs. Found.index points into the list as it was now.
        val searched = items.toList()

        searchRunnable = Runnable {
            val foundItems = ArrayList<Found>(2)

            for ((index, data) in searched.withIndex()) {
                // The leading space lets the first word match at position 0. It also makes
                // matchedAt the word's start in the original text: "smi" in "John Smith" gives 5.
                // Every item must implement ISearchable or the cast throws.
                val q = " " + (data as ISearchable).query
                    .lowercase(Locale.getDefault())

                var foundResult: Pair<Int, Int>? = null
                // An item is kept only if every word of the query starts a word of its text.
                for (word in words) {
                    val idx = q.indexOf(" $word")
                    if (idx < 0) {
                        foundResult = null
                        break
                    }
                    foundResult = if (foundResult == null) {
                        Pair(idx, word.length)
                    } else {
                        // Treats the words as adjacent and adds 1 for each space between them, so
                        // "jo sm" gives length 2+2+1=5.
                        Pair(
                            foundResult.first,
                            foundResult.second + word.length + 1
                        )
                    }
                }
                if (foundResult == null) {
                    continue
                }

                foundItems.add(Found(index, foundResult.first, foundResult.second))
            }

            // Called on the search queue thread, not the caller's thread.
            onComplete(foundItems)
        }.also {
            Utilities.searchQueue.postRunnable(it)
        }
    }

    data class Found(
        val index: Int,
        val matchedAt: Int,
        val matchedLength: Int
    )

    interface ISearchable {

        val query: String

    }
}
