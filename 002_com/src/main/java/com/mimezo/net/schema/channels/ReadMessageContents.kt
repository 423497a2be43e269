/*
 * Serializes a request made of one channel reference followed by a vector of 32-bit ids, and reads
 * its reply as a Bool. The companion decodes the same body back into an instance. encodeBody,
 * unsafeDecodeBody and encodedSize all follow one layout: channel, then vector header, then ids.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents the TL function channels.readMessageContents#eab5dc38 with function return value Bool
 */
class ReadMessageContents internal constructor(
    var channel: InputChannel, // InputChannel
    var id: ArrayList<Int>, // Vector<int>
) : TlFunctionSingleton {
    // own constructor (4) + channel + vector header (8) + 4 bytes per id
    override val encodedSize: Int get() = channel.encodedSize + 4 + (8 + 4 * id.size)
    /**
     * Only the body is written here. For three ids it emits the channel, the vector marker, the
     * count 3 and three ints; with the 4-byte own constructor that totals channel.encodedSize +
     * 24, which is what encodedSize reports.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (value in id) {
            stream.writeInt32(value)
        }
    }
    override val constructor: Int get() = -0x154a23c8
    override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)

    /**
     * The primary constructor is internal, so outside this module this no-arg form is the way to
     * build one before assigning the var fields.
     */
    constructor() : this(
        InputChannelNull,
        ArrayList()
    )

    override fun equals(other: Any?) = this === other || other is ReadMessageContents && channel == other.channel && id == other.id
    override fun hashCode() = 31 * channel.hashCode() + id.hashCode()
    override fun toString() = """ReadMessageContents(channel=$channel, id=$id)"""
    companion object : TlMessageDecoder<ReadMessageContents> {
        override val constructor: Int get() = -0x154a23c8
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadMessageContents {
            val channel = InputChannel.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            // vector constructor
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            // A zero or negative count leaves the loop empty and yields an empty id list.
            val count = stream.readInt32(true)
            val id = ArrayList<Int>()
            for (i in 0 until count) {
                id.add(stream.readInt32(true))
            }
            return ReadMessageContents(channel, id)
        }
    }
}
