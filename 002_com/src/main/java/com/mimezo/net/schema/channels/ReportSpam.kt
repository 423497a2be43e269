/*
 * Serializes a request made of a channel reference, a peer reference and a vector of 32-bit ids,
 * and reads its reply as a Bool. The companion decodes the same body back into an instance. The
 * write order in encodeBody, the read order in unsafeDecodeBody and the sum in encodedSize all
 * follow channel, participant, vector header, ids.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents the TL function channels.reportSpam#f44a8315 with function return value Bool
 */
class ReportSpam internal constructor(
    var channel: InputChannel, // InputChannel
    var participant: InputPeer, // InputPeer
    var id: ArrayList<Int>, // Vector<int>
) : TlFunctionSingleton {
    // own constructor (4) + channel + participant + vector header (8) + 4 bytes per id
    override val encodedSize: Int get() = channel.encodedSize + 4 + participant.encodedSize + (8 + 4 * id.size)
    /**
     * participant sits between channel and the vector both here and in unsafeDecodeBody. Moving it
     * on only one side would make the decoder read peer bytes as a channel.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        participant.encodeFull(stream)
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (value in id) {
            stream.writeInt32(value)
        }
    }
    override val constructor: Int get() = -0xbb57ceb
    override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)
    /**
     * The primary constructor is internal, so callers outside the module start from
     * InputChannelNull, InputPeerNull and an empty list, then assign the fields.
     */
    constructor() : this(
        InputChannelNull,
        InputPeerNull,
        ArrayList()
    )

    override fun equals(other: Any?) = this === other || other is ReportSpam && channel == other.channel && participant == other.participant && id == other.id
    /**
     * Folds the three field hashes with multiplier 31 in field order, over the same fields equals
     * compares, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = 31 * channel.hashCode() + participant.hashCode()
        return 31 * result + id.hashCode()
    }

    override fun toString() = """ReportSpam(channel=$channel, participant=$participant, id=$id)"""
    companion object : TlMessageDecoder<ReportSpam> {
        override val constructor: Int get() = -0xbb57ceb
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReportSpam {
            val channel = InputChannel.unsafeDecodeFull(stream)
            val participant = InputPeer.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            // vector constructor
            if (vectorConstructor != 481674261) {
                // A word other than the vector marker aborts decoding with UnknownConstructor,
                // which carries that word as unsigned.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val id = ArrayList<Int>()
            for (i in 0 until count) {
                id.add(stream.readInt32(true))
            }
            return ReportSpam(channel, participant, id)
        }
    }
}
