/*
 * Marks kind-0 results as both a TlPayload and a ChatThemes.
 */
package com.mimezo.account;

import com.mimezo.tl2.TlPayload;

public interface ObjectVariant extends TlPayload, ChatThemes {
}
