/*
 * Abstract TitleMode base with no members; ListItemView.bindTitle tells it apart by instanceof.
 */
package com.mimezo.calls.ui;

public abstract class AbstractTitle implements TitleMode {
}
