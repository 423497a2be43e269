/*
 * Marker interface that puts a type among this package's serializable payloads.
 */
package com.mimezo.auth2;

public interface AuthObject extends com.mimezo.tl2.TlPayload {}
