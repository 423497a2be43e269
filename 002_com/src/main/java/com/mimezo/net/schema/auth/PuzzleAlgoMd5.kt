/*
 * Carries an iteration count for a puzzle algorithm and serializes it as a single 32-bit integer
 * after the constructor id. Decoding reads that one integer back. Equality compares only the
 * count, and the hash code is the count itself.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PuzzleAlgoMd5(
    public var iterations: Int,
) : PuzzleAlgo {
    override public val constructor: Int
        get() = PuzzleAlgoMd5.constructor

    override public fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(iterations)
    }

    override public val encodedSize: Int
        get() {
            // 4 bytes for the constructor id plus 4 for iterations, so the size is always 8.
            return 0 + 4 + 4
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PuzzleAlgoMd5) {
            return false
        }
        if (iterations != other.iterations) {
            return false
        }
        return true
    }

    override public fun hashCode(): Int {
        // Equal objects share the same iterations, so returning it directly keeps hashCode
        // consistent with equals.
        return iterations
    }

    override public fun toString(): String {
        return "PuzzleAlgoMd5(iterations=$iterations)"
    }

    public companion object : TlMessageDecoder<PuzzleAlgoMd5> {
        override public val constructor: Int = -80059261

        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PuzzleAlgoMd5 {
            val iterations = stream.readInt32(true)
            return PuzzleAlgoMd5(
                iterations,
            )
        }
    }
}
