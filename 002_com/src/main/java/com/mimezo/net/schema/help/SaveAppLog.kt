/*
 * Builds a request that sends a list of app events and parses the Bool reply. The events go out as
 * one vector, which the companion decoder reads back as InputAppEvent values.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputAppEvent
import com.mimezo.tgnet.AbstractSerializedData

data class SaveAppLog(
    val events: ArrayList<TlMessage> = arrayListOf()
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1862465352

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor id
        stream.writeInt32(481674261)
        stream.writeInt32(events.size)
        for (event in events) {
            event.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // vector constructor id and element count
        var size = 4 + 8
        for (event in events) {
            size += event.encodedSize
        }
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        // The reply is decoded as a full Bool, independent of the request's own fields.
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<SaveAppLog> {
        override val constructor: Int
            get() = 1862465352

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveAppLog {
            val header = stream.readInt32(true)
            // vector constructor id
            if (header != 481674261) {
                throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val events = ArrayList<TlMessage>()
            for (index in 0 until count) {
                events.add(InputAppEvent.unsafeDecodeFull(stream))
            }
            return SaveAppLog(events)
        }
    }
}
