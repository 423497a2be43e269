/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.mimezo.core2;

public interface Marker2 {
}
