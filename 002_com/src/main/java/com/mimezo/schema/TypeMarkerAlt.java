/*
 * Marker interface extending TlPayload that declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TypeMarkerAlt extends TlPayload {}
