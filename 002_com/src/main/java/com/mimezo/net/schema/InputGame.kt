/*
 * Acts as the common type for game inputs. Its companion picks the variant from a constructor id
 * that has already been read from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputGame : TlMessage {
    public companion object : TlDecoder<InputGame> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputGame {
            // The negative constant is converted with toUInt so that it compares against the
            // unsigned id. Anything unmatched throws UnknownConstructor.
            when (val constructor = constructor.toInt().toUInt()) {
                (-1020139510).toUInt() -> return InputGameShortName.unsafeDecodeBody(stream)
                53231223u -> return InputGameID.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
