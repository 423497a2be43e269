/*
 * A TlPayload subtype whose implementations must supply their text through getText.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TlKeyboardButton extends TlPayload {
    String getText();
}
