/*
 * An empty marker interface over TlPayload that adds no members to its implementers.
 */
package com.mimezo.schema;

public interface InputDialogPeer extends com.mimezo.tl2.TlPayload {
}
