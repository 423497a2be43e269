/*
 * Four sheet states, Min through Expanded, also wrapped in entries.
 */
package com.mimezo.sheet;

import com.mimezo.collections.ReasonCollection;

public enum SheetState {
    Min,
    Collapsed,
    PreExpanded,
    Expanded;

    public static final ReasonCollection entries = new ReasonCollection(SheetState.values());
}
