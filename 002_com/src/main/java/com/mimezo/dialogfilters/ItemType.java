/*
 * Filter list row kinds; FilterListAdapter uses their ordinals 0 to 2 as view types.
 */
package com.mimezo.dialogfilters;

public enum ItemType {
   Title, DialogFilter, ActionAdd
}
