/*
 * Three-level settings search result with search, second and third strings, each of which takes
 * part in equals, hashCode and toString; getType reports 3 and describe returns search alone.
 */
package com.mimezo.settings2;

import com.mimezo.tl.helper.Serializer;

public final class SearchResultLevel3 implements SearchResult {
    public final Command id;
    public final int resId;
    public final String search;
    public final String second;
    public final String third;

    /**
     * All three strings must be non-null, since equals and hashCode call methods on each.
     */
    public SearchResultLevel3(Command id, int resId, String search, String second, String third) {
        this.id = id;
        this.resId = resId;
        this.search = search;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String describe() {
        return this.search;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultLevel3)) {
            return false;
        }
        SearchResultLevel3 searchResultLevel3 = (SearchResultLevel3) other;
        // id is compared by reference and the strings by content, in the order search, second,
        // third.
        return this.id == searchResultLevel3.id && this.resId == searchResultLevel3.resId && this.search.equals(searchResultLevel3.search) && this.second.equals(searchResultLevel3.second) && this.third.equals(searchResultLevel3.third);
    }
    @Override
    public final Command getId() {
        return this.id;
    }

    @Override
    public final int getResId() {
        return this.resId;
    }

    @Override
    public final String getSearch() {
        return this.search;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final int hashCode() {
        int myHashInt = this.id.hashCode();
        int myI;
        int myResId = this.resId;
        myI = myResId + myHashInt * 31;
        myHashInt = 31 * myI;
        myHashInt += this.search.hashCode();
        // Each further string multiplies the running hash by 31 before adding, wrapping on int
        // overflow; id hash 1, resId 2 and string hashes 3, 4, 5 give 1026, then 31810, then
        // 31810·31 + 5 = 986115.
        myResId = 31 * myHashInt;
        myI = this.second.hashCode();
        myHashInt = myResId + myI;
        myResId = 31 * myHashInt;
        myI = this.third.hashCode();
        return myResId + myI;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultLevel3(id=");
        sb.append(this.id);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", second=");
        sb.append(this.second);
        sb.append(", third=");
        return Serializer.appendAndClose(sb, this.third, ')');
    }
}
