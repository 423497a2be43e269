package com.mimezo.ui.framework.utils

import com.mimezo.countrysearch.Country

/**
 * The countries of countries.txt: sorted by name, by calling code, each code's number pattern
 * ("XX XXX XXXX") and each two-letter code's country name.
 */
data class EnterPhoneCountriesData(
    val countriesArray: ArrayList<Country>,
    val codesMap: HashMap<String, Country>,
    val phoneFormatMap: HashMap<String, String>,
    val languageMap: HashMap<String, String>,
)
