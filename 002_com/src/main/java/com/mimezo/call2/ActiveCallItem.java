package com.mimezo.call2;

/**
 * Marker for Connecting, Reconnecting and Connected. Ending and Ended implement CallItem directly.
 */
public interface ActiveCallItem extends CallItem {
}
