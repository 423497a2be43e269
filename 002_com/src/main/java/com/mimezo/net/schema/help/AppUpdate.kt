/*
 * Sealed type over the two app-update results. Its companion takes a constructor that has already
 * been read and passes the rest of the stream to the matching body decoder.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface AppUpdate : TlType, TlMessage {
    companion object : TlDecoder<AppUpdate> {
        override fun unsafeDecodeFull(ctor: UInt, stream: AbstractSerializedData): AppUpdate {
            // Any constructor other than the two listed throws UnknownConstructor.
            return when (ctor.toInt()) {
                -1000708810 -> NoAppUpdate.unsafeDecodeBody(stream)
                -860107216 -> AppUpdateItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(ctor)
            }
        }
    }
}
