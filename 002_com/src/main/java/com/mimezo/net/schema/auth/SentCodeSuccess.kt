/*
 * Wraps a single Authorization as a sent-code result. The body is just that authorization's full
 * encoding, so encoding, sizing and decoding all delegate to Authorization.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class SentCodeSuccess(
    authorization: Authorization,
) : SentCode {
    public var authorization: Authorization = authorization

    override val constructor: Int get() = 596704836

    override fun encodeBody(stream: AbstractSerializedData) {
        authorization.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // Four bytes of fixed overhead go on top of the nested authorization's own size, matching
        // the overhead the sibling getters count.
        var size = 4
        size += authorization.encodedSize
        return size
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SentCodeSuccess -> false
        this.authorization != other.authorization -> false
        else -> true
    }

    public override fun hashCode(): Int {
        // Hash and equality rest only on authorization, so instances holding equal authorizations
        // behave as the same key.
        var result: Int = authorization.hashCode()
        return result
    }

    public override fun toString(): String = "SentCodeSuccess(" +
            "authorization=$authorization)"

    public companion object : TlMessageDecoder<SentCodeSuccess> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeSuccess {
            val `_authorization` = Authorization.unsafeDecodeFull(stream)
            return SentCodeSuccess(_authorization)
        }

        override val constructor: Int get() = 596704836
    }
}
