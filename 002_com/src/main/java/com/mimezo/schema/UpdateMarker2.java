/*
 * Empty marker that extends TlPayload and declares no members.
 */
package com.mimezo.schema;

public interface UpdateMarker2 extends com.mimezo.tl2.TlPayload {
}
