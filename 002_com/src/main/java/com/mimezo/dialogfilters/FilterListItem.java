/*
 * Row of the filter list; getType picks the view type the adapter creates.
 */
package com.mimezo.dialogfilters;

public interface FilterListItem {
   ItemType getType();
}
