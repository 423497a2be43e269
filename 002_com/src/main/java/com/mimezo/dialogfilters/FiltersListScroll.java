package com.mimezo.dialogfilters;

import com.mimezo.chat.ChatScrollListener;
import com.mimezo.tasks.DataSession;

/**
 * The folder list's scroll listener, a line of the built DialogFiltersSetupActivity kept out
 * beside it (its first-commit line, as it stood there in createViewProvider): chat.ChatScrollListener
 * is held by no file, and no line says what its kind 18 does on a scroll.
 */
final class FiltersListScroll {

    private FiltersListScroll() {
    }

    /** In createViewProvider, after the list's bottom padding. */
    static void attach(DialogFiltersSetupActivity fragment, DataSession listView) {
        listView.onScrollListener = new ChatScrollListener(18, fragment);
    }
}
