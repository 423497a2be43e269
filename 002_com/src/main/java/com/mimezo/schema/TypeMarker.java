/*
 * A TlPayload subtype that declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TypeMarker extends TlPayload {}
