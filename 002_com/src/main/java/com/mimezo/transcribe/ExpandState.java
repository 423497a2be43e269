/*
 * Two flags, opened and loading, that ExpandButton reads to drive its icon and outline.
 */
package com.mimezo.transcribe;

public interface ExpandState {
    boolean isOpened();

    boolean isLoading();
}
