/*
 * An empty marker interface extending TlPayload, with no members of its own.
 */
package com.mimezo.schema;

public interface InputChatPhoto extends com.mimezo.tl2.TlPayload {
}
