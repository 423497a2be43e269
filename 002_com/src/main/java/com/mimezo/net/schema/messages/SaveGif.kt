/*
 * Models a request naming one input document and a Bool unsave value, answered with a Bool.
 * encodeBody writes id then unsave, each in full, and the companion decoder reads them in that
 * same order, so changing one side means changing the other. equals, hashCode and toString cover
 * both fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputDocumentNull
import com.mimezo.tgnet.AbstractSerializedData

public class SaveGif(
    public var id: InputDocument,
    public var unsave: Bool,
) : TlFunctionSingleton {
    /**
     * No-argument form with id set to InputDocumentNull and unsave set to BoolNull rather than a
     * true or false value.
     */
    public constructor() : this(
        id = InputDocumentNull,
        unsave = BoolNull
    )

    public override val constructor: Int
        get() = 846868683

    /**
     * Totals the document's and the Bool's own encodedSize with a fixed 4, recomputed on every
     * read.
     */
    public override val encodedSize: Int get() {
        val tl = Tl
        var sizeBits = 0
        sizeBits += id?.encodedSize ?: 0
        sizeBits += 4
        sizeBits += unsave?.encodedSize ?: 0
        return sizeBits
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveGif) return false
        if (id != other.id) return false
        if (unsave != other.unsave) return false
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
        unsave.encodeFull(stream)
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + id.hashCode()
        result = 31 * result + unsave.hashCode()
        return result
    }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun toString(): String = "SaveGif(id=$id, unsave=$unsave)"

    public companion object : TlMessageDecoder<SaveGif> {
        public override val constructor: Int
            get() = 846868683

        /**
         * unsave is decoded as a full Bool object rather than a Kotlin Boolean, matching how
         * encodeBody writes it.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveGif =
            SaveGif(
                id = InputDocument.unsafeDecodeFull(stream),
                unsave = Bool.unsafeDecodeFull(stream)
            )
    }
}
