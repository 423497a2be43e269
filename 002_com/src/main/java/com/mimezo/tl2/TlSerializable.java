/*
 * Marker subtype of TlObject that adds no methods.
 */
package com.mimezo.tl2;

public interface TlSerializable extends TlObject {
}
