/*
 * Marker type that extends TlPayload and declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface StickerSetType extends TlPayload {
}
