/*
 * Row in AudioDeviceAdapter's list; getViewType picks the view built for it.
 */
package com.mimezo.searchheader;

public interface ListItem {
    int getViewType();
}
