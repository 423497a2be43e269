/*
 * Groups countries into buckets keyed by the uppercased first letter of each name. The countries
 * come from the given list or, when that list is null, from the countries.txt asset. It returns
 * the buckets and the list of their keys, both sorted.
 */
package com.mimezo.ui.countryselect.utils

import android.content.Context
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.countrysearch.Country
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

fun mapExistingCountries(context: Context, existing: ArrayList<Country>?): Pair<HashMap<String, ArrayList<Country>>, ArrayList<String>> {
    val countriesArray = HashMap<String, ArrayList<Country>>(400)
    val sortedCountries = ArrayList<String>(400)

    if (existing != null) {
        for (i in existing.indices) {
            val c = existing[i]
            // Each name must be non-empty, since substring(0, 1) needs at least one character.
            val key = c.name.substring(0, 1).uppercase(Locale.getDefault())

            // A key joins sortedCountries only when getOrPut creates its bucket, so each letter is
            // listed once.
            val arr = countriesArray.getOrPut(key) {
                ArrayList<Country>().also {
                    sortedCountries.add(key)
                }
            }

            arr.add(c)
        }
    } else {
        loadFromFile(countriesArray, sortedCountries, context)
    }

    // String.compareTo orders by character code rather than by locale collation.
    sortedCountries.sortWith(Comparator { s1, s2 ->
        s1.compareTo(s2)
    })

    for (arr in countriesArray.values) {
        arr.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name) })
    }

    return Pair(countriesArray, sortedCountries)
}

private fun loadFromFile(
    countriesArray: HashMap<String, java.util.ArrayList<Country>>,
    sortedCountries: java.util.ArrayList<String>,
    context: Context,
) {
    // Any exception, including a malformed line, ends loading. Buckets filled before the failure
    // are kept and returned.
    try {
        val stream = context.resources.assets.open("countries.txt")
        val reader = BufferedReader(InputStreamReader(stream))

        var line: String?

        do {
            line = reader.readLine()

            if (line != null) {
                // For "A;B;C" the fields are [A, B, C], giving Country("C", "A", "B"). A line with
                // fewer than three fields throws and stops the load.
                val args = line.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c = Country(args[2], args[0], args[1])
                val key = c.name.substring(0, 1).uppercase(Locale.getDefault())

                val arr = countriesArray.getOrPut(key) {
                    ArrayList<Country>().also {
                        sortedCountries.add(key)
                    }
                }

                arr.add(c)
            }
        } while (line != null)

        reader.close()
        stream.close()
    } catch (e: java.lang.Exception) {
        // With logs disabled, a failed load returns silently with partial or empty results.
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.critical("Cannot load countries.txt", e)
        }
    }
}
