/*
 * Sends one Int puzzle answer and reads the reply as a Puzzle. The body is just that Int, so the
 * size, write and read paths each deal with a single 4-byte value.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class CheckAuthPuzzle(@JvmField var puzzleAnswer: Int) : TlFunctionSingleton {
  override val constructor: Int get() = Companion.constructor

  /**
   * Totals 8: the starting 4 plus 4 for the 32-bit puzzleAnswer written by encodeBody.
   */
  override val encodedSize : Int get() {
    var result = 4
    result += 4
    return result
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(puzzleAnswer)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Puzzle =
    Puzzle.unsafeDecodeFull(stream)

  override fun toString() = "CheckAuthPuzzle(puzzleAnswer=$puzzleAnswer)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckAuthPuzzle) return false

    if (puzzleAnswer != other.puzzleAnswer) return false

    return true
  }

  override fun hashCode(): Int {
    // An Int's hashCode is the Int itself, so the hash equals puzzleAnswer.
    var result = puzzleAnswer.hashCode()

    return result
  }

  companion object : TlMessageDecoder<CheckAuthPuzzle> {
    override val constructor: Int get() = -230943498

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckAuthPuzzle {
      return CheckAuthPuzzle(stream.readInt32(true))
    }
  }
}
