/*
 * Marker for discover config states; DiscoverController dispatches on the concrete class.
 */
package com.mimezo.discover;

public interface DiscoverState {
}
