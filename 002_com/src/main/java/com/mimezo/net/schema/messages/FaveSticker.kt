/*
 * Builds a function call that carries a document and a Bool flag, writes both in that order, and
 * reads a Bool as its response. The companion decoder reads the same two fields in the same order
 * and shares the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputDocumentNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Both fields default to InputDocumentNull and BoolNull and are var, so they can be set after
 * construction and before encoding.
 */
class FaveSticker(
    var id: InputDocument = InputDocumentNull,
    var unfave: Bool = BoolNull,
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
        unfave.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // As in the other classes, the 4 is not written by encodeBody. For example, a 12-byte id
        // and a 4-byte flag give 4 + 12 + 4 = 20.
        return 4 + (id?.encodedSize ?: 0) + (unfave?.encodedSize ?: 0)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() {
        return -1174420133
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + unfave.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaveSticker) return false
        if (id != other.id) return false
        if (unfave != other.unfave) return false
        return true
    }

    override fun toString(): String {
        return "FaveSticker(id=$id, unfave=$unfave)"
    }

    companion object : TlMessageDecoder<FaveSticker> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): FaveSticker {
            return FaveSticker(
                id = InputDocument.unsafeDecodeFull(stream),
                unfave = Bool.unsafeDecodeFull(stream),
            )
        }

        override val constructor: Int get() {
            return -1174420133
        }
    }
}
