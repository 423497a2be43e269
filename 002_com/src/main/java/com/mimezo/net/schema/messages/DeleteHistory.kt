/*
 * Builds, sizes and parses one request carrying a flags word, a peer, a maxId and two optional
 * dates, and reads its reply as AffectedHistory. encodeBody writes the fields in the same order
 * that unsafeDecodeBody reads them. The flag bits tell the reader which optional ints follow, so
 * the encoder and decoder must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public data class DeleteHistory(
    public var justClear: Boolean = false,
    public var peer: InputPeer = InputPeerNull,
    public var maxId: Int = 0,
    public var minDate: Int? = null,
    public var maxDate: Int? = null,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0xb08f922a.toInt()

    /**
     * Eight covers the constructor and flags ints, each present date adds four, and the trailing
     * four is maxId; with neither date set the total is 12 plus the peer's size.
     */
    override val encodedSize: Int
        get() = 8 + (minDate?.let { 4 } ?: 0) + (this.maxDate?.let { 4 } ?: 0) + peer.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 is justClear, 4 marks minDate and 8 marks maxDate, so justClear with only maxDate
        // set gives 9.
        val flags = (if (this.justClear) 1 else 0) or
                (if (this.minDate != null) 4 else 0) or
                (if (this.maxDate != null) 8 else 0)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(maxId)
        minDate?.also { value -> stream.writeInt32(value) }
        this.maxDate?.also { value -> stream.writeInt32(value) }
    }

    public companion object : TlMessageDecoder<DeleteHistory> {
        override val constructor: Int
            get() = 0xb08f922a.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteHistory {
            val flags = stream.readInt32(true)
            val justClear = (flags and 1) != 0
            val hasMinDate = (flags and 4) != 0
            val hasMaxDate = (flags and 8) != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val maxId = stream.readInt32(true)
            val minDate = if (hasMinDate) stream.readInt32(true) else null
            val maxDate = if (hasMaxDate) stream.readInt32(true) else null
            return DeleteHistory(justClear = justClear, peer = peer, maxId = maxId, minDate = minDate,
            maxDate = maxDate)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedHistory =
            AffectedHistory.unsafeDecodeFull(stream)
}
