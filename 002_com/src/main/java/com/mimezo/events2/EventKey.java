/*
 * Marker type for the keys that EventBus files receivers under.
 */
package com.mimezo.events2;

public interface EventKey {
}
