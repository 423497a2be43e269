/*
 * Marks a TL payload that exposes a StickerSet through getStickerSet.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface ContentHolder extends TlPayload {
    StickerSet getStickerSet();
}
