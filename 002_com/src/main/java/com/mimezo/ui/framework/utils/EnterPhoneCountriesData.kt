package com.mimezo.ui.framework.utils

/**
 * Collections are untyped, so callers must cast entries to the types they expect.
 */
data class EnterPhoneCountriesData(
    val countriesArray: ArrayList<*>,
    val codesMap: HashMap<*, *>,
    val phoneFormatMap: HashMap<*, *>,
    val languageMap: HashMap<*, *>,
)
