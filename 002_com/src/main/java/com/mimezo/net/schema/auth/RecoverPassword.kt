/*
 * Sends a recovery code with optional new password settings and reads the reply as an
 * Authorization. The body is a flags Int whose bit 0 marks that settings are present, then the
 * code, then the settings; decoding follows that same order.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.account.PasswordInputSettings
import com.mimezo.tgnet.AbstractSerializedData

data class RecoverPassword(
    val code: String,
    val newSettings: PasswordInputSettings?,
) : TlFunctionSingleton {
    override val constructor: Int get() = CONSTRUCTOR_ID

    override val encodedSize: Int get() {
        // 8 is the constructor and flags Ints; null settings add nothing, since encodeBody writes
        // none for them.
        val settingsSize = 8 + (newSettings?.encodedSize ?: 0)
        // string length prefix and padding
        var codeSize = TlString.encodedSize(code)
        codeSize += if (codeSize < 254) 1 else 4
        val remainder = codeSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return settingsSize + codeSize + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is ever set here; no other flag bits are written.
        val flags = (if (newSettings != null) 1 else 0)
        stream.writeInt32(flags)
        stream.writeString(code)
        newSettings?.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Authorization =
        Authorization.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<RecoverPassword> {
        const val CONSTRUCTOR_ID: Int = 923364464

        override val constructor: Int get() = CONSTRUCTOR_ID

        // The code is read into a local before the constructor call because named arguments
        // evaluate in written order, and the flagged settings sit after the code in the stream.
        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecoverPassword =
            stream.readInt32(true).let { flags ->
                val code = stream.readString(true)
                RecoverPassword(
                    newSettings = if (flags and 1 != 0) PasswordInputSettings.unsafeDecodeFull(stream) else null,
                    code = code!!,
                )
            }
    }
}
