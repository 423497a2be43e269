/*
 * Marker interface extending TlPayload with no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface SponsoredMessageType extends TlPayload { }
