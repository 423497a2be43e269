/*
 * Describes a request that sends a channel and a list of 32-bit message ids and expects
 * AffectedMessages in reply. The ids travel as a vector: a fixed header id, an element count, then
 * each id. encodeBody writes them and the companion's unsafeDecodeBody reads them back in the same
 * order, rejecting any other header id. encodedSize must agree with that layout.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.messages.AffectedMessages
import com.mimezo.tgnet.AbstractSerializedData

data class DeleteMessages(
    var channel: InputChannel = InputChannelNull,
    var id: ArrayList<Int> = ArrayList()
) : TlFunctionSingleton {

    companion object : TlMessageDecoder<DeleteMessages> {
        const val Constructor = -2067661490

        override val constructor: Int
            get() = Constructor

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteMessages {
            var temp = InputChannel.unsafeDecodeFull(stream)
            var tempConstructor = stream.readInt32(true)
            var temp2: ArrayList<Int>?
            // 481674261 is the vector constructor id
            temp2 = if (tempConstructor == 481674261) {
                // A negative count from the stream makes the ArrayList constructor throw
                // IllegalArgumentException, while a count of zero yields an empty list.
                val size = stream.readInt32(true)
                val temp3 = ArrayList<Int>(size)
                for (i in 0 until size) {
                    (temp3)!!.add(
                        stream.readInt32(true)
                    )
                }
                temp3
            } else {
                // Any header other than the vector id stops decoding; the id is reported as
                // unsigned, so a negative Int shows as a large positive number.
                throw UnknownConstructor(tempConstructor.toUInt())
            }
            return DeleteMessages(
                temp,
                (temp2)!!
            )
        }
    }

    override val constructor: Int
        get() = Constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += (channel!!).encodedSize
            size += 4
            // vector constructor id and element count
            size += 8
            // Adds 4 bytes per id, so three ids add 12 and the total is channel size + 4 + 8 + 12;
            // an empty list still costs the 8 header bytes.
            countLoop@ for (value in (id)!!) {
                size += 4
            }
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        channel!!.encodeFull(stream)
        stream.writeInt32(481674261)
        val id1 = id!!
        stream.writeInt32(id1.size)
        for (i in id1) {
            stream.writeInt32(i)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedMessages {
        val result = AffectedMessages.unsafeDecodeFull(stream)
        return result
    }
}
