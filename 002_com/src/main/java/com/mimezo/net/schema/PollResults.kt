/*
 * Models poll results as mutable fields and converts them to and from a flags word followed by the
 * optional parts in bit order. encodeBody derives the flags from which fields are non-null,
 * encodedSize adds up the same parts, and the companion reads them back under the same bits.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Results of a poll: how many voted for each option, the total, some recent voters and, for a
 * quiz, the solution. Flags: bit 0 min, 1 results, 2 totalVoters, 3 recentVoters, 4 the solution
 * and its entities together; the fields follow in that order.
 */
public data class PollResults(
    public var min: Boolean,
    public var results: ArrayList<PollAnswerVoters>? = null,
    public var totalVoters: Int? = null,
    public var recentVoters: ArrayList<Long>? = null,
    public var solution: String? = null,
    public var solutionEntities: ArrayList<MessageEntity>? = null,
) : TlType, TlMessage {
    override val constructor: Int
        get() = PollResults.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // The solution and its entities share bit 4, so both must be non-null for either to be
        // written. A solution without entities, or entities without a solution, is left out.
        val hasSolution = solution != null && solutionEntities != null
        var flags = if (min) 1 else 0
        if (results != null) flags = flags or (1 shl 1)
        if (totalVoters != null) flags = flags or (1 shl 2)
        if (recentVoters != null) flags = flags or (1 shl 3)
        if (hasSolution) flags = flags or (1 shl 4)
        stream.writeInt32(flags)
        results?.let { TlVector.encode(stream, it) }
        totalVoters?.let { stream.writeInt32(it) }
        // Voter ids are written through encodeBox with writeInt64 for each element, matching
        // decodeBox with readInt64 when they are read back.
        recentVoters?.let { voters -> TlVector.encodeBox(stream, voters) { stream.writeInt64(it) } }
        if (hasSolution) {
            stream.writeString(solution!!)
            TlVector.encode(stream, solutionEntities!!)
        }
    }

    /**
     * Must stay in step with encodeBody. Each optional part is counted under the same condition
     * that writes it, and recentVoters is sized with 8 bytes per id.
     */
    override val encodedSize: Int
        get() {
            // constructor(4) + flags(4)
            var size = 8
            results?.let { size += TlVector.encodedSize(it) }
            if (totalVoters != null) size += 4
            recentVoters?.let { size += TlVector.encodedSize(8, it) }
            if (solution != null && solutionEntities != null) {
                size += Tl.bytesEncodedSize(solution!!)
                size += TlVector.encodedSize(solutionEntities!!)
            }
            return size
        }

    public companion object : TlMessageDecoder<PollResults> {
        // The id the legacy reader of this layout gives it (schema.ConstructorDescriptorE, kind 8).
        override val constructor: Int = -591909213

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PollResults {
            val flags = stream.readInt32(true)
            // Reads happen in the order of bits 1 to 4, the same order encodeBody writes them.
            val results = if (flags and (1 shl 1) != 0) TlVector.decode(PollAnswerVoters, stream) else null
            val totalVoters = if (flags and (1 shl 2) != 0) stream.readInt32(true) else null
            val recentVoters = if (flags and (1 shl 3) != 0) TlVector.decodeBox(stream) { stream.readInt64(true) } else null
            val hasSolution = flags and (1 shl 4) != 0
            val solution = if (hasSolution) stream.readString(true) else null
            val solutionEntities = if (hasSolution) TlVector.decode(MessageEntity, stream) else null
            // Bit 0 becomes min; each unset bit leaves its matching field null.
            return PollResults(flags and 1 != 0, results, totalVoters, recentVoters, solution, solutionEntities)
        }
    }
}
