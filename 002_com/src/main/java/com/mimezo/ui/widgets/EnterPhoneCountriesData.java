/*
 * Bundles a country list and three maps (codes, phone formats, languages) into one value object.
 * equals, hashCode and toString are built over all four collections, so two instances with equal
 * contents compare equal.
 */
package com.mimezo.ui.widgets;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class EnterPhoneCountriesData {
    public final ArrayList countriesArray;
    public final HashMap codesMap;
    public final HashMap languageMap;
    public final HashMap phoneFormatMap;

    /**
     * phoneFormatMap comes before languageMap in the parameters. The collections are stored by
     * reference, not copied, so later changes made by the caller show up here and change hashCode
     * and equals.
     */
    public EnterPhoneCountriesData(ArrayList countriesArray, HashMap codesMap, HashMap phoneFormatMap, HashMap languageMap) {
        this.countriesArray = countriesArray;
        this.codesMap = codesMap;
        this.phoneFormatMap = phoneFormatMap;
        this.languageMap = languageMap;
    }

    @Override
    public final int hashCode() {
        // Computes ((countries*31 + codes)*31 + formats)*31 + languages; each field must be
        // non-null for this to return.
        return this.languageMap.hashCode() + ((this.phoneFormatMap.hashCode() + ((this.codesMap.hashCode() + (this.countriesArray.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterPhoneCountriesData)) {
            return false;
        }
        EnterPhoneCountriesData enterPhoneCountriesData = (EnterPhoneCountriesData) obj;
        // Intrinsics.areEqual compares by equals and accepts nulls, so contents matter, not
        // identity.
        return Intrinsics.areEqual(this.countriesArray, enterPhoneCountriesData.countriesArray) && Intrinsics.areEqual(this.codesMap, enterPhoneCountriesData.codesMap) && Intrinsics.areEqual(this.phoneFormatMap, enterPhoneCountriesData.phoneFormatMap) && Intrinsics.areEqual(this.languageMap, enterPhoneCountriesData.languageMap);
    }

    @Override
    public final String toString() {
        return "EnterPhoneCountriesData(countriesArray=" + this.countriesArray + ", codesMap=" + this.codesMap + ", phoneFormatMap=" + this.phoneFormatMap + ", languageMap=" + this.languageMap + ")";
    }
}
