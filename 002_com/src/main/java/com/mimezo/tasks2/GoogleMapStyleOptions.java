/*
 * Value wrapper that implements MapOption around a StyleOptions, with equality, hashing and text
 * form all taken from the wrapped object.
 */
package com.mimezo.tasks2;

import com.mimezo.common.Checks;
import com.mimezo.maps.StyleOptions;

public final class GoogleMapStyleOptions implements MapOption {
    public final StyleOptions mapStyleOptions;

    public GoogleMapStyleOptions(StyleOptions mapStyleOptions) {
        this.mapStyleOptions = mapStyleOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleMapStyleOptions)) {
            return false;
        }
        GoogleMapStyleOptions other = (GoogleMapStyleOptions) obj;
        // Equality rests on Checks.areEqual over the wrapped options; objects of any other class
        // are never equal.
        if (!Checks.areEqual(mapStyleOptions, other.mapStyleOptions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on the wrapped value directly, so a null mapStyleOptions throws
        // NullPointerException.
        return mapStyleOptions.hashCode();
    }

    public final String toString() {
        return "GoogleMapStyleOptions(mapStyleOptions=" + mapStyleOptions + ")";
    }
}
