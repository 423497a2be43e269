/*
 * Row type for FilterListAdapter2; the ordinal of getType becomes the view type.
 */
package com.mimezo.dialogfilters;

public interface ListRow {
   HintKind getType();
}
