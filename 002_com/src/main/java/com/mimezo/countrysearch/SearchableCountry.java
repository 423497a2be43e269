/*
 * Pairs a Country with the text it is matched against, exposed through Describable.describe().
 * Equality and hashing combine the country (by name and code) with that text, so one country
 * stored under two texts gives two distinct entries.
 */
package com.mimezo.countrysearch;

import com.mimezo.search.Describable;

import java.util.Objects;

public final class SearchableCountry implements Describable {
    public final Country country;
    public final String query;

    public SearchableCountry(Country country, String query) {
        this.country = country;
        this.query = query;
    }

    @Override
    public final String describe() {
        // Returns the stored query, not the country name.
        return query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchableCountry)) return false;
        SearchableCountry that = (SearchableCountry) other;
        return Objects.equals(country, that.country) && Objects.equals(query, that.query);
    }

    @Override
    public final int hashCode() {
        int result = country.hashCode();
        return 31 * result + query.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchableCountry(country=" + country + ", query=" + query + ')';
    }
}
