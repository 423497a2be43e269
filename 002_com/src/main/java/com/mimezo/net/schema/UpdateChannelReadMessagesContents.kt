/*
 * Models an update that lists message ids in a channel, encoded as a channel id followed by a
 * boxed vector of 32-bit ints. encodeBody writes the vector's constructor id and element count
 * before the elements. The companion decoder rejects any other vector id, then reads count
 * elements in order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateChannelReadMessagesContents(
    public var channelId: Long,
    public var messages: ArrayList<Int>,
) : Update {
    public override val constructor: Int get() = UpdateChannelReadMessagesContents.constructor

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(channelId)
        val vector = TlVector
        // Vector: constructor id, element count, then the elements
        stream.writeInt32(481674261)
        // The count precedes the elements so the decoder knows how many ints to read.
        stream.writeInt32(messages.size)
        for (message in messages) {
            stream.writeInt32(message)
        }
    }

    public override val encodedSize: Int get() {
        var size = 0
        // Constructor id and channelId
        size += 12
        // Starts at 8 for the vector id and count, then adds 4 per id; three messages give 12 + 8
        // + 12 = 32 bytes.
        size += messages.fold(8) { acc, it -> acc + Int.SIZE_BYTES }
        return size
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateChannelReadMessagesContents) {
            return false
        }
        if (this.channelId != other.channelId) {
            return false
        }
        // ArrayList equality is element-wise and order-sensitive, so the same ids in a different
        // order compare unequal.
        if (this.messages != other.messages) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = result * 31 + messages.hashCode()
        return result
    }

    public override fun toString(): String =
        "UpdateChannelReadMessagesContents(channelId=$channelId, messages=$messages)"

    public companion object : TlMessageDecoder<UpdateChannelReadMessagesContents> {
        public override val constructor: Int
            get() = 1153291573

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelReadMessagesContents {
            val channelId = stream.readInt64(true)
            val vector = TlVector
            val vectorConstructor = stream.readInt32(true)
            // Any other id at this position means the data is not a plain vector, so decoding
            // stops with UnknownConstructor carrying the value as unsigned.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val messages = ArrayList<Int>()
            // A zero or negative count leaves the list empty.
            for (i in 0 until count) {
                messages.add(stream.readInt32(true))
            }
            return UpdateChannelReadMessagesContents(channelId, messages)
        }
    }
}
