/*
 * Builds a request that carries a flags word, a document reference and a Bool, and decodes a Bool
 * reply. encodeBody writes flags, id, then unsave, and the companion's unsafeDecodeBody reads them
 * back in that same order, so the two must change together. Only bit 0 of the flags word is used,
 * and it holds attached.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputDocumentNull
import com.mimezo.tgnet.AbstractSerializedData

data class SaveRecentSticker(
    var attached: Boolean,
    var id: InputDocument,
    var unsave: Bool
) : TlFunctionSingleton {
    /**
     * The no-argument form starts with attached false and the InputDocumentNull and BoolNull
     * objects, so fields can be assigned afterwards.
     */
    constructor() : this(false, InputDocumentNull, BoolNull)

    /**
     * Sums the sizes of id and unsave plus 8 bytes for the constructor id and the flags word; it
     * has to match what encodeFull writes.
     */
    override val encodedSize: Int
        get() {
            var size = 0

            size += id?.encodedSize ?: 0
            size += 8 // constructor + flags
            size += unsave?.encodedSize ?: 0

            return size
        }

    override val constructor: Int
        get() = 958863608

    override fun encodeBody(stream: AbstractSerializedData) {
        // flags: bit 0 = attached
        stream.writeInt32(if (attached) 1 else 0)
        id.encodeFull(stream)
        unsave.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<SaveRecentSticker> {
        override val constructor: Int
            get() = 958863608

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveRecentSticker {
            val tlFlags = stream.readInt32(true)
            // Flag bits other than bit 0 are ignored, so flags 3 decodes the same as flags 1:
            // attached is true.
            val attached = tlFlags and 1 != 0
            val id = InputDocument.unsafeDecodeFull(stream)
            val unsave = Bool.unsafeDecodeFull(stream)
            return SaveRecentSticker(attached, id, unsave)
        }
    }
}
