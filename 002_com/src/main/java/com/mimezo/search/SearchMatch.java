/*
 * Immutable value holding three ints, index, matchedAt and matchedLength, with equality, hashing
 * and a Found(...) string built from all three.
 */
package com.mimezo.search;

public final class SearchMatch {
    
    public final int index;
    
    public final int matchedAt;
    
    public final int matchedLength;

    public SearchMatch(int index, int matchedAt, int matchedLength) {
        super();
        this.index = index;
        this.matchedAt = matchedAt;
        this.matchedLength = matchedLength;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SearchMatch)) {
            return false;
        }

        SearchMatch other = (SearchMatch) obj;

        // The fields are compared in declaration order, and the first difference returns false.
        if (this.index != other.index) {
            return false;
        }

        if (this.matchedAt != other.matchedAt) {
            return false;
        }

        if (this.matchedLength != other.matchedLength) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: index 1, matchedAt 2 and
        // matchedLength 3 give (1*31+2)*31+3 = 1026.
        int result = this.index;
        result = 31 * result + this.matchedAt;
        result = 31 * result + this.matchedLength;
        return result;
    }

    @Override
    public final String toString() {
        return "Found(index=" + this.index + ", matchedAt=" + this.matchedAt + ", matchedLength=" + this.matchedLength + ')';
    }
}
