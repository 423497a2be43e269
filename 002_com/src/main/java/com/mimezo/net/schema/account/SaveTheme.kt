/*
 * Models a request that pairs an InputTheme with a Bool unsave value and gets a Bool reply. Both
 * fields go out as full nested encodings, theme first, and the companion decoder reads them in
 * that same order so the stream lines up. Equality and hashing use both fields.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputTheme
import com.mimezo.tgnet.AbstractSerializedData

class SaveTheme(
        @JvmField var theme: InputTheme,
        @JvmField var unsave: Bool,
) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        theme.encodeFull(stream)
        unsave.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<SaveTheme> {
        override val constructor: Int get() = -229175188

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveTheme {
            val theme: InputTheme = InputTheme.unsafeDecodeFull(stream)
            // Unsave is itself a Bool object decoded from the stream, not a raw flag bit.
            val unsave: Bool = Bool.unsafeDecodeFull(stream)
            return SaveTheme(theme, unsave)
        }
    }

    override val constructor: Int get() = SaveTheme.constructor

    override val encodedSize: Int
        get() {
            // Four bytes of constructor id, then each nested object's own encoded size.
            var result = 4
            result += theme?.encodedSize ?: 0
            result += unsave?.encodedSize ?: 0
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is com.mimezo.net.schema.account.SaveTheme) return false
        if (theme != other.theme) return false
        if (unsave != other.unsave) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal requests hash alike, since equals checks these same two fields.
        return theme.hashCode() * 31 + unsave.hashCode()
    }

    override fun toString(): String {
        return "SaveTheme(theme=$theme, unsave=$unsave)"
    }
}
