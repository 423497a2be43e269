package com.mimezo.result2;

/**
 * Marker interface for result types.
 */
public interface Result {
}
