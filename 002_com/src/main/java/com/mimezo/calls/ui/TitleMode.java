/*
 * Marker type with no members. ListItemView.bindTitle branches on the concrete implementing class.
 */
package com.mimezo.calls.ui;

public interface TitleMode {
}
