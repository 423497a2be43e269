/*
 * Callback that receives a chosen Country.
 */
package com.mimezo.countrysearch;

public interface CountrySelectListener {
    void onCountrySelected(Country country);
}
