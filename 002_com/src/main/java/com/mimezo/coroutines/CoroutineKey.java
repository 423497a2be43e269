/*
 * Marker type used to identify and look up context elements.
 */
package com.mimezo.coroutines;

public interface CoroutineKey {
}
