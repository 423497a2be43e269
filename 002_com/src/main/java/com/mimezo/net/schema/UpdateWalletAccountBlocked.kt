/*
 * Represents a wallet-account-blocked update whose only payload is a pts integer, which is written
 * and read as a single Int32 and compared by that value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletAccountBlocked(private val pts: Int): Update {
    /**
     * The body is one Int32 of 4 bytes, and the other 4 bytes lie outside what encodeBody writes.
     */
    override val encodedSize: Int
        get() = 8

    override val constructor: Int
        get() = -63567589

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletAccountBlocked) return false

        if (pts != other.pts) return false

        return true
    }

    override fun hashCode(): Int {
        // Using pts directly as the hash keeps it consistent with equals, which compares only pts.
        return pts
    }

    override fun toString(): String {
        return "UpdateWalletAccountBlocked(pts=$pts)"
    }
    
    
    companion object: TlMessageDecoder<UpdateWalletAccountBlocked> {
        override val constructor: Int
            get() = -63567589

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletAccountBlocked {
            
            val pts: Int
            pts = stream.readInt32(true)
            
            return UpdateWalletAccountBlocked(pts)
        }
    }
}
