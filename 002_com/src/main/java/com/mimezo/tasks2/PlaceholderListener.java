package com.mimezo.tasks2;

/**
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
public interface PlaceholderListener {
}
