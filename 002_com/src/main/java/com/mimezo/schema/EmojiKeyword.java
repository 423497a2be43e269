/*
 * Declares a marker type that adds nothing to TlPayload.
 */
package com.mimezo.schema;

public interface EmojiKeyword extends com.mimezo.tl2.TlPayload {
}
