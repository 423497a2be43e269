/*
 * Declares a marker type that adds nothing to TlPayload.
 */
package com.mimezo.schema;

public interface GroupCallBase extends com.mimezo.tl2.TlPayload {
}
