/*
 * Immutable single-level settings search result holding a command id, a resource id and the search
 * text, with equals and hashCode built from all three; getType reports 1 and describe returns the
 * search text.
 */
package com.mimezo.settings2;

import com.mimezo.tl.helper.Serializer;

public final class SearchResultLevel1 implements SearchResult {
    public final Command id;
    public final int resId;
    public final String search;

    public SearchResultLevel1(Command id, int resId, String search) {
        this.id = id;
        this.resId = resId;
        this.search = search;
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
        if (!(other instanceof SearchResultLevel1)) {
            return false;
        }
        SearchResultLevel1 searchResultLevel1 = (SearchResultLevel1) other;
        // id is compared by reference; search must be non-null or equals throws
        // NullPointerException.
        return this.id == searchResultLevel1.id && this.resId == searchResultLevel1.resId && this.search.equals(searchResultLevel1.search);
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
        return 1;
    }

    @Override
    public final int hashCode() {
        int myHashInt = this.id.hashCode();
        int myI;
        int myResId = this.resId;
        // The hash is (resId + 31·idHash)·31 + searchHash in wrapping int arithmetic; id hash 1,
        // resId 2 and search hash 3 give 33·31 + 3 = 1026.
        myI = myResId + myHashInt * 31;
        myHashInt = 31 * myI;
        myResId = this.search.hashCode();
        return myHashInt + myResId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultLevel1(id=");
        sb.append(this.id);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", search=");
        return Serializer.appendAndClose(sb, this.search, ')');
    }
}
