/*
 * Settings search entry with command id, resource id, text and level.
 */
package com.mimezo.settings2;

import com.mimezo.search.Describable;

public interface SearchResult extends Describable {
    Command getId();
    int getResId();
    String getSearch();
    int getType();
}
