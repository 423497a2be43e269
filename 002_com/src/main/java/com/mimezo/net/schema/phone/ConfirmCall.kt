/*
 * Builds a request that carries a phone call reference, the gA bytes, a 64-bit key fingerprint and
 * a PhoneCallProtocol, and decodes its reply as a PhoneCall. encodedSize, encodeBody and the
 * companion's unsafeDecodeBody follow the same field order, so a change to one needs the same
 * change in the other two.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

data class ConfirmCall(
    var peer: InputPhoneCall,
    var gA: ByteArray,
    var keyFingerprint: Long,
    var protocol: PhoneCallProtocol,
) : TlFunctionSingleton {
    /**
     * The no-argument form fills every field with an empty or zero default.
     */
    constructor() : this(InputPhoneCall(), ByteArray(0), 0L, PhoneCallProtocol())

    override val constructor: Int get() = 788404002

    override val encodedSize: Int get() {
        // constructor id
        var encodedSize = 4
        encodedSize += Tl.encodedSize(peer)

        encodedSize += Tl.encodedSize(gA)

        // keyFingerprint always takes a fixed 8 bytes, because it is written with writeInt64.
        encodedSize += 8

        encodedSize += Tl.encodedSize(protocol)

        return encodedSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.encode(stream, peer)

        Tl.encode(stream, gA)

        stream.writeInt64(keyFingerprint)

        Tl.encode(stream, protocol)
    }

    override fun decodeResponse(stream: AbstractSerializedData) : PhoneCall {
        return PhoneCall.unsafeDecodeFull(stream)
    }

    /**
     * Data-class equality would compare gA by reference. Arrays.equals compares its bytes, so two
     * requests with the same contents are equal, and hashCode uses Arrays.hashCode to match.
     */
    override fun equals(other: Any?): Boolean =
        other is ConfirmCall && peer == other.peer && Arrays.equals(gA, other.gA) &&
            keyFingerprint == other.keyFingerprint && protocol == other.protocol

    override fun hashCode(): Int = Objects.hash(peer, Arrays.hashCode(gA), keyFingerprint, protocol)

    override fun toString(): String =
        "ConfirmCall(peer=$peer, gA=${Arrays.toString(gA)}, keyFingerprint=$keyFingerprint, protocol=$protocol)"

    companion object : TlMessageDecoder<ConfirmCall> {
        override val constructor: Int get() = 788404002

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ConfirmCall {
            val peer = InputPhoneCall.unsafeDecodeFull(stream)
            val gA = stream.readByteArray(true)
            val keyFingerprint = stream.readInt64(true)
            val protocol = PhoneCallProtocol.unsafeDecodeFull(stream)
            // A null gA throws NullPointerException here, only after protocol has also been read
            // from the stream.
            return ConfirmCall(peer, gA!!, keyFingerprint, protocol)
        }
    }
}
