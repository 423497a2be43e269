/*
 * Entry type for FilterEditAdapter; the ordinal of getType becomes the view type.
 */
package com.mimezo.dialogfilters;

public interface ListItem {
   SectionKind getType();
}
