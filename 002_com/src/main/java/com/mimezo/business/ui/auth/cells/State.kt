/*
 * Holds the phone-plus-password and email-plus-password form states, the phone state also carrying
 * an optional country and pattern.
 */
package com.mimezo.business.ui.auth.cells

import com.mimezo.ui.countryselect.CountrySelectActivity

interface State {
    data class PhoneState(
        val phone: String,
        val password: String,
        val country: CountrySelectActivity.Country?,
        val pattern: String?
    ) : State
    data class EmailState(val email: String, val password: String) : State
}
