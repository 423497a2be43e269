/*
 * Models a remote call carrying one Bool argument named offline, with a Bool reply. The companion
 * decodes the argument with Bool's full decoder, and encodeBody writes it with encodeFull. The
 * no-argument constructor starts offline at BoolNull.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.tgnet.AbstractSerializedData

class UpdateStatus(
    var offline: Bool
) : TlFunctionSingleton {
    constructor() : this(
        offline = BoolNull
    )

    companion object : TlMessageDecoder<UpdateStatus> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateStatus {
            val offline = Bool.unsafeDecodeFull(stream)
            return UpdateStatus(
                offline
            )
        }

        override val constructor: Int get() = 0x6628562c
    }

    /**
     * The 4 bytes are this call's constructor id, added to whatever size the current offline value
     * reports.
     */
    override val encodedSize: Int
        get() = 4 + offline.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        offline.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateStatus) return false
        if (offline != other.offline) return false
        return true
    }

    override val constructor: Int
        get() = 0x6628562c

    /**
     * Hashes the one field that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = offline.hashCode()

    override fun toString(): String = "UpdateStatus(offline=$offline)"
}
