/*
 * Builds a transfer request for a target user, with a random id, an amount and an optional
 * description, and converts it to and from a flagged binary layout. encodeBody writes a flags word
 * whose bit 0 marks a description, then the three fixed fields, then the description only when
 * present. The companion's unsafeDecodeBody reads the fields back in exactly that order, so the
 * writer and reader must change together. The server's reply to this request is parsed as a
 * TransferResponse.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class Transfer(
    public var targetUserId: Int,
    public var randomId: Long,
    public var amount: Long,
    public var description: String?,
) : TlFunctionSingleton {
    /**
     * The reply stream is handed to TransferResponse's decoder, so callers receive a typed
     * TransferResponse.
     */
    override fun decodeResponse(stream: AbstractSerializedData): TransferResponse =
        TransferResponse.unsafeDecodeFull(stream)

    override val constructor: Int
        get() = 2124463190

    // constructor id and flags
    override val encodedSize: Int get() = 8 + Tl.Int32.encodedSize(targetUserId) +
            Tl.Int64.encodedSize(randomId) + Tl.Int64.encodedSize(amount) + Tl.String.sizeOf(description)


    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0: description is present
        var flag = 0
        // Example: description "rent" gives flag 1; a null description leaves flag 0 and the final
        // string write is skipped.
        if(description != null) flag = flag or (1 shl 0)
        // Flags must come first because the decoder reads them before any other field to learn
        // whether a description trails the fixed fields.
        Tl.Int32.encodeFull(stream, flag)
        Tl.Int32.encodeFull(stream, targetUserId)
        Tl.Int64.encodeFull(stream, randomId)
        Tl.Int64.encodeFull(stream, amount)
        // The description goes last, matching the decoder, which reads a string here only when bit
        // 0 was set.
        if(description != null) Tl.String.encodeFull(stream, description!!)
    }

    override fun toString(): String = "Transfer(targetUserId=$targetUserId, randomId=$randomId, amount=$amount, description=$description)"

    /**
     * All four fields take part, and two null descriptions count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Transfer) return false

        if(targetUserId != other.targetUserId) return false
        if(randomId != other.randomId) return false
        if(amount != other.amount) return false
        if(description != other.description) return false

        return true
    }

    public override fun hashCode(): Int {
        // targetUserId is already an Int, so it seeds the hash directly.
        var result = targetUserId
        result = 31 * result + randomId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    public companion object : TlMessageDecoder<Transfer> {
        public override val constructor: Int
            get() = 2124463190

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Transfer {
            val flag_description = Tl.Int32.unsafeDecodeFull(stream)
            // Only bit 0 is tested; any other bits in the flags word are ignored.
            val flag = (flag_description and 1) != 0
            val targetUserId = Tl.Int32.unsafeDecodeFull(stream)
            val randomId = Tl.Int64.unsafeDecodeFull(stream)
            val amount = Tl.Int64.unsafeDecodeFull(stream)
            // When the flag is clear no bytes are consumed and the description stays null.
            val description = if(flag) Tl.String.unsafeDecodeFull(stream) else null
            return  Transfer(targetUserId, randomId, amount, description)
        }

    }
}
