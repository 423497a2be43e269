/*
 * Converts a poll attachment to and from bytes on an AbstractSerializedData stream. encodeBody
 * writes a flags word, then the poll, then the optional fields that the flags mark as present.
 * encodedSize predicts the byte count of that output. The companion's unsafeDecodeBody reads the
 * same layout back in the same order, so all three must change together. equals and hashCode are
 * written by hand so that the byte-array answers compare by content rather than by identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Bit 0 of the flags marks correctAnswers as present. Bit 1 marks solution and solutionEntities
 * together, so a value decoded with bit 1 set has both fields non-null.
 */
public data class InputMediaPoll(
    public var poll: Poll,
    public var correctAnswers: ArrayList<ByteArray>? = null,
    public var solution: String? = null,
    public var solutionEntities: ArrayList<TlMessage>? = null,
) :
    InputMedia {
    override val constructor: Int
        get() = 261416433

    @Suppress("UNCHECKED_CAST")
    override fun encodeBody(stream: AbstractSerializedData) {
        // Every flag bit is computed from the current field values before anything is written,
        // because the flags word comes first on the wire and the decoder reads it before any
        // field.
        var flags = 0

        // flag 0
        if (correctAnswers != null) {
            flags = flags or (1 shl 0)
        }

        // flag 1
        if (solution != null && solutionEntities != null) {
            // Both fields must be non-null for bit 1 to be set. If only one is set, neither is
            // written, and the decoded copy has both fields null.
            flags = flags or (1 shl 1)
        }

        stream.writeInt32(flags)

        // The poll is written with encodeFull, so its own constructor goes out ahead of its body.
        poll.encodeFull(stream)

        // flag 0
        if (correctAnswers != null) {
            val vector = correctAnswers!!
            // Each vector is written as the vector constructor, then the element count, then each
            // element.
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(vector.size)
            for (element in vector) {
                stream.writeByteArray(element)
            }
        }

        // flag 1
        if (solution != null && solutionEntities != null) {
            // The presence test repeats bit 1's condition so that the string and the entity vector
            // are written exactly when the flag says they are.
            stream.writeString(solution!!)
        }

        // flag 1
        if (solution != null && solutionEntities != null) {
            val vector = solutionEntities!!
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(vector.size)
            for (element in vector) {
                (element as TlMessageEncoder).encodeFull(stream)
            }
        }
    }

    /**
     * The result must equal the number of bytes encodeBody writes. The terms are added in a
     * different order from the writes, which is harmless because the total is a sum.
     */
    override val encodedSize: Int get() {
        // constructor(4) + flags(4)
        var size = 8

        // flag 0
        if (correctAnswers != null) {
            // Vector<bytes>: constructor(4) + size(4) + elements
            val vector = correctAnswers!!
            var vecSize = 8
            for (element in vector) {
                // length prefix of 1 or 4 bytes, then alignment
                var bytesSize = element.size
                // Each element takes a 1-byte length prefix below 254 bytes, or 4 bytes otherwise,
                // and is then padded to a multiple of 4. For example, 10 bytes becomes 11, which
                // is padded by 1 to 12, while 300 bytes becomes 304 with no padding.
                bytesSize += if (bytesSize < 254) 1 else 4
                val remainder = bytesSize and 3
                vecSize += bytesSize + (if (remainder == 0) 0 else 4 - remainder)
            }
            size += vecSize
        }

        // flag 1
        if (solution != null && solutionEntities != null) {
            // length prefix of 1 or 4 bytes, then alignment
            var stringSize = TlString.encodedSize(solution!!)
            // The same prefix-and-pad rule applies to the string. If TlString.encodedSize returns
            // 5, the total is 6 plus 2 bytes of padding, giving 8.
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            size += stringSize + (if (remainder == 0) 0 else 4 - remainder)
        }

        // flag 1
        if (solution != null && solutionEntities != null) {
            // Vector: constructor(4) + size(4) + elements
            val vector = solutionEntities!!
            var vecSize = 8
            for (element in vector) {
                vecSize += (element as TlMessage).encodedSize
            }
            size += vecSize
        }

        // The poll's own encodedSize is taken to include its constructor, since encodeBody writes
        // it with encodeFull.
        size += poll.encodedSize

        return size
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InputMediaPoll) return false
        if (this.poll != other.poll) return false
        // byte arrays are compared by content
        val correctAnswers = this.correctAnswers
        val otherCorrectAnswers = other.correctAnswers
        if (correctAnswers != null || otherCorrectAnswers != null) {
            // If exactly one side is null, the sizes are null versus a number and the method
            // returns false. When the code gets past this check, both lists are non-null and the
            // same length, which is what makes the non-null assertions below hold.
            if (correctAnswers?.size != otherCorrectAnswers?.size) return false
            for (i in 0 until correctAnswers!!.size) {
                if (!correctAnswers[i].contentEquals(otherCorrectAnswers!![i])) return false
            }
        }
        return this.solution == other.solution &&
            this.solutionEntities == other.solutionEntities
    }

    override fun hashCode(): Int {
        // Each array is mapped to its content hash so that two objects that equals treats as equal
        // also hash the same.
        return Objects.hash(poll, correctAnswers?.map { it.contentHashCode() }, solution, solutionEntities)
    }

    public companion object : TlMessageDecoder<InputMediaPoll> {
        override val constructor: Int
            get() = 261416433

        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_VARIABLE")
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaPoll {
            // The fields are read in the order encodeBody writes them: flags, poll, answers,
            // solution, entities.
            val flags = stream.readInt32(true)
            val hasCorrectAnswers = (flags and (1 shl 0)) != 0
            val hasSolution = (flags and (1 shl 1)) != 0

            // The poll is read with its constructor, which matches the encodeFull call on the
            // writing side.
            val poll = Poll.unsafeDecodeFull(stream) as Poll
            var correctAnswers: ArrayList<ByteArray>? = null
            if (hasCorrectAnswers) {
                val vector0 = stream.readInt32(true)
                if (vector0 != 0x1cb5c415) {
                    throw UnknownConstructor(vector0.toUInt(), intArrayOf())
                }
                val vectorSize0 = stream.readInt32(true)
                val fArray0 = ArrayList<ByteArray>()
                for (i0 in 0 until vectorSize0) {
                    val fArray1 = (stream.readByteArray(true) as ByteArray)
                    fArray0.add(fArray1)
                }
                correctAnswers = fArray0
            }
            var solution: String? = null
            if (hasSolution) {
                // Bit 1 controls both the solution and the entity vector, so when it is set the
                // two are read back to back.
                solution = stream.readString(true)
            }
            var solutionEntities: ArrayList<TlMessage>? = null
            if (hasSolution) {
                val vector1 = stream.readInt32(true)
                if (vector1 != 0x1cb5c415) {
                    throw UnknownConstructor(vector1.toUInt(), intArrayOf(0x1cb5c415))
                }
                val vectorSize1 = stream.readInt32(true)
                val fArray0 = ArrayList<TlMessage>()
                for (i1 in 0 until vectorSize1) {
                    // Each entity is decoded through MessageEntity, while encodeBody accepts any
                    // element that can be cast to TlMessageEncoder.
                    val fArray1 = (MessageEntity.unsafeDecodeFull(stream) as TlMessage)
                    fArray0.add(fArray1)
                }
                solutionEntities = fArray0
            }

            return InputMediaPoll(
                poll = poll,
                correctAnswers = correctAnswers,
                solution = solution,
                solutionEntities = solutionEntities,
            )
        }
    }
}
