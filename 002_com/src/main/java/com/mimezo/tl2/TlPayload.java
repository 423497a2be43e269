/*
 * Marker that combines TlSerializable and TlObject and adds no members of its own.
 */
package com.mimezo.tl2;

public interface TlPayload extends TlSerializable, TlObject {}
