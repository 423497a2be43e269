/*
 * Builds the country lists for two pickers, from a supplied list or from the countries.txt asset,
 * where each line holds semicolon-separated fields. `loadCountrySelectData` groups countries by
 * the uppercased first letter of their name and skips the "999" entry outside debug builds.
 * `loadEnterPhoneCountriesData` keeps every line and indexes it in several maps. Both catch any
 * read or parse error, log it only when logging is enabled, and return whatever was collected so
 * far, sorted by name.
 */
package com.mimezo.ui.framework.utils

import com.mimezo.core.logging.Logger
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.countrysearch.Country
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

/**
 * Load country select data.
 * Handles both pre-loaded data and loading from assets.
 * @return Map of country name first letter to list of countries (sorted by name),
 * and the sorted list of keys.
 */
fun loadCountrySelectData(
    preLoadedData: ArrayList<*>?
): Pair<HashMap<String, ArrayList<Country>>, ArrayList<String>> {
    val showTest = BuildVars.DEBUG_VERSION
    val countryData = HashMap<String, ArrayList<Country>>(400)
    val keysList: ArrayList<String> = ArrayList<String>(400)

    if (preLoadedData != null) {
        for (i in preLoadedData.indices) {
            val country = preLoadedData[i] as Country
            // The "999" entry is only shown in debug builds.
            if (country.code == "999" && !showTest) continue
            // The group key is the first character of the name, uppercased with the default
            // locale, so names must be non-empty.
            val c = country.name.substring(0, 1).uppercase(Locale.getDefault())
            // A key is appended to `keysList` only when its group is first created, so the list
            // holds each map key exactly once.
            countryData.getOrPut(c) {
                keysList.add(c)
                arrayListOf<Country>()
            }.add(country)
        }
    } else {
        try {
            val reader = BufferedReader(
                InputStreamReader(
                    ApplicationLoader.applicationContext
                        ?.resources
                        ?.assets
                        ?.open("countries.txt")
                )
            )
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // `dropLastWhile` removes trailing empty fields, so "a;b;c;;" yields three fields.
                // A line with fewer than three fields makes `args[2]` throw, which ends the whole
                // read in the catch below.
                val args = line!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c: String
                val list: ArrayList<Country>
                // Both branches build the same Country from the first three fields. A fourth field
                // is not used here.
                if (args.size > 3) {
                    if (args[0] == "999" && !showTest) continue
                    val country = Country(args[2], args[0], args[1])
                    c = country.name.substring(0, 1).uppercase(Locale.getDefault())
                    list = countryData.getOrPut(c) {
                        keysList.add(c)
                        arrayListOf<Country>()
                    }
                    list.add(country)
                } else {
                    if (args[0] == "999" && !showTest) continue
                    val country = Country(args[2], args[0], args[1])
                    c = country.name.substring(0, 1).uppercase(Locale.getDefault())
                    list = countryData.getOrPut(c) {
                        keysList.add(c)
                        arrayListOf<Country>()
                    }
                    list.add(country)
                }
            }
            reader.close()
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.critical("Cannot load countries.txt", e)
            }
        }
    }

    // Sorts the keys in String order and each group by name. For example, keys [Z, A] become [A,
    // Z].
    keysList.sort()
    for (list in countryData.values) {
        list.sortBy { country -> country.name }
    }

    return countryData to keysList
}

/**
 * Load enter phone countries data from assets.
 */
fun loadEnterPhoneCountriesData(): EnterPhoneCountriesData {
    val sortedCountries = arrayListOf<Country>()
    val dict = hashMapOf<String, Country>()
    val fixedPhonePrefixes = hashMapOf<String, String>()
    val countryFixedNumber = hashMapOf<String, String>()
    try {
        val reader = BufferedReader(
            InputStreamReader(
                ApplicationLoader.applicationContext
                    ?.resources
                    ?.assets
                    ?.open("countries.txt")
            )
        )
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            val args = line!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A fourth field becomes the fixed phone prefix, keyed by the first field.
            if (args.size > 3) {
                val country = Country(args[2], args[0], args[1])
                // A second Country with the same fields is constructed for the list, so the list
                // and `dict` hold distinct objects.
                sortedCountries.add(Country(args[2], args[0], args[1]))
                // Duplicate first fields overwrite earlier entries, and the same holds for the
                // second field in `countryFixedNumber`.
                dict[args[0]] = country
                countryFixedNumber[args[1]] = args[2]
                if (args[3] != null) {
                    fixedPhonePrefixes[args[0]] = args[3]
                }
            } else {
                val country = Country(args[2], args[0], args[1])
                sortedCountries.add(Country(args[2], args[0], args[1]))
                dict[args[0]] = country
                countryFixedNumber[args[1]] = args[2]
            }
        }
        reader.close()
    } catch (e: Exception) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.e(e)
        }
    }

    sortedCountries.sortBy { country -> country.name }
    return EnterPhoneCountriesData(
        sortedCountries,
        dict,
        fixedPhonePrefixes,
        countryFixedNumber
    )
}
