/*
 * Callbacks from a sign-in cell to its host for field changes, country clicks and sign-in
 * attempts.
 */
package com.mimezo.business.ui.auth.cells

interface SignInDelegate {
    fun onFieldsChanged(allFieldsSet: Boolean)
    fun onCountryClicked(countriesArray: java.util.ArrayList<*>)
    fun trySignIn()
}
