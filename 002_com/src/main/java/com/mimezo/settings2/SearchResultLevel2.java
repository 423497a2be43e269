/*
 * Two-level settings search result, like the single-level one but with a second string that also
 * takes part in equals, hashCode and toString; getType reports 2 and describe still returns only
 * search.
 */
package com.mimezo.settings2;

import com.mimezo.tl.helper.Serializer;

public final class SearchResultLevel2 implements SearchResult {
    public final Command id;
    public final int resId;
    public final String search;
    public final String second;

    public SearchResultLevel2(Command id, int resId, String search, String second) {
        this.id = id;
        this.resId = resId;
        this.search = search;
        this.second = second;
    }

    @Override
    public final String describe() {
        // Only search is described; second is left out.
        return this.search;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultLevel2)) {
            return false;
        }
        SearchResultLevel2 searchResultLevel2 = (SearchResultLevel2) other;
        // id is compared by reference; search and second must be non-null or equals throws
        // NullPointerException.
        return this.id == searchResultLevel2.id && this.resId == searchResultLevel2.resId && this.search.equals(searchResultLevel2.search) && this.second.equals(searchResultLevel2.second);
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
        return 2;
    }

    @Override
    public final int hashCode() {
        int myHashInt = this.id.hashCode();
        int myI;
        int myResId = this.resId;
        myI = myResId + myHashInt * 31;
        // Same hash as the single-level result, then times 31 plus the second hash; id hash 1,
        // resId 2, search hash 3 and second hash 4 give 1026·31 + 4 = 31810.
        myHashInt = 31 * myI;
        myI = this.search.hashCode();
        myHashInt += myI;
        myResId = this.second.hashCode();
        return 31 * myHashInt + myResId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultLevel2(id=");
        sb.append(this.id);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", second=");
        return Serializer.appendAndClose(sb, this.second, ')');
    }
}
