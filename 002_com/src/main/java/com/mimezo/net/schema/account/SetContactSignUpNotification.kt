/*
 * Builds a request that sets contact sign-up notifications from one Bool object, which is encoded
 * in full, and expects a Bool reply. The mutable silent field defaults to BoolNull when the
 * no-argument constructor is used.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.tgnet.AbstractSerializedData

data class SetContactSignUpNotification(var silent: Bool) : TlFunctionSingleton {
    /**
     * Lets the object be created first and filled in later through the var.
     */
    constructor() : this(BoolNull)
    override val constructor: Int get() = -806076575

    /**
     * Computed on each read, so it follows whichever Bool object silent holds at that moment.
     */
    override val encodedSize: Int get() {
        // Nested object plus the 4-byte constructor id
        return silent.encodedSize + 4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Writes the Bool object in full rather than as a raw int, unlike SetContentSettings.
        silent.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetContactSignUpNotification> {
        override val constructor: Int get() = -806076575

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetContactSignUpNotification {
            // Reads back the full Bool object that encodeBody wrote.
            val silent = Bool.unsafeDecodeFull(stream)
            return SetContactSignUpNotification(silent)
        }
    }
}
