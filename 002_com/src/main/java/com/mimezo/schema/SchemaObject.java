/*
 * Declares a subtype of TlPayload that adds no members of its own.
 */
package com.mimezo.schema;

public interface SchemaObject extends com.mimezo.tl2.TlPayload {
}
