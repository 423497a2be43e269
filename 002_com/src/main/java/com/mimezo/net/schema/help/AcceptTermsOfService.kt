/*
 * Request whose only field is a DataJSON value, with a Bool expected in reply. Decoding, encoding
 * and size all delegate to that DataJSON.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

class AcceptTermsOfService(
    /**
     * ID of terms of service
     */
    var id: DataJSON = DataJSON(),
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<AcceptTermsOfService> {
        override val constructor: Int = -294455398

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptTermsOfService {
            // The field is read together with its own constructor, which matches encodeFull in
            // encodeBody.
            val id = DataJSON.Companion.unsafeDecodeFull(stream)
            return AcceptTermsOfService(id)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.Companion.unsafeDecodeFull(stream)
    }

    override val constructor: Int = -294455398

    /**
     * 4 bytes for this request's constructor plus the full size of id, including id's own
     * constructor word.
     */
    override val encodedSize: Int
        get() = 4 + this.id.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        this.id.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptTermsOfService) return false

        // Equality and hashCode depend only on id, so two requests holding equal DataJSON values
        // compare equal.
        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    override fun toString(): String = "AcceptTermsOfService(id=$id)"
}
