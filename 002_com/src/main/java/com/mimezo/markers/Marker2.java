/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.mimezo.markers;

public interface Marker2 {
}
