package com.mimezo.call2;

/**
 * Marker for Connecting and Connected. Ending and Ended implement CallItem directly.
 */
public interface ActiveCallItem extends CallItem {
}
