/*
 * Decodes any JSON value by switching on an already-read constructor ID and passing the body to
 * the matching type's decoder. An unknown ID throws UnknownConstructor with an empty expected
 * list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface JSONValue : TlType, TlMessage {
    companion object : TlDecoder<JSONValue> {
        /**
         * The cases are signed Int forms of each type's constructor; for example, JsonArray's
         * 0xf7444763 appears here as -146520221.
         */
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): JSONValue = when (constructor.toInt()) {
            -1715350371 -> JsonObject.unsafeDecodeBody(stream)
            -1222740358 -> JsonString.unsafeDecodeBody(stream)
            -952869270 -> JsonBool.unsafeDecodeBody(stream)
            -146520221 -> JsonArray.unsafeDecodeBody(stream)
            736157604 -> JsonNumber.unsafeDecodeBody(stream)
            1064139624 -> JsonNull.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(
                constructor = constructor,
                expected = intArrayOf(),
            )
        }
    }
}
