/*
 * Holds one puzzle record of three strings, an Int and a PuzzleAlgo, and moves it to and from an
 * AbstractSerializedData stream. encodeBody and the companion's unsafeDecodeBody handle the fields
 * in the same order: prefix, postfix, offset, hash, then algo. Both must change together, and
 * encodedSize predicts the byte count of that layout. equals, hashCode and toString all cover the
 * same five fields.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class HashPuzzle(
  public var prefix: String,
  public var postfix: String,
  public var offset: Int,
  public var hash: String,
  public var algo: PuzzleAlgo,
) : Puzzle {
  /**
   * Each string counts as a length-prefixed run padded to a multiple of 4. A 5-byte string takes
   * 1+5=6, padded to 8. A 300-byte string takes 4+300=304, which is already aligned. The two fixed
   * 4s and algo's own encodedSize make up the rest, and the order of the additions does not change
   * the total.
   */
  public override val encodedSize: Int
    get() {
      val tl = Tl
      var result = 0
      prefix?.let { r ->
        val l = TlString.encodedSize(r)
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      result += 4
      postfix?.let { r ->
        val l = TlString.encodedSize(r)
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      result += 4
      hash?.let { r ->
        val l = TlString.encodedSize(r)
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      algo?.let { r ->
        result += r.encodedSize
      }
      return result
    }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(prefix)
    stream.writeString(postfix)
    stream.writeInt32(offset)
    stream.writeString(hash)
    // algo is written with its full encoding, and unsafeDecodeBody reads it back through
    // PuzzleAlgo.unsafeDecodeFull, so these two calls must stay paired.
    algo.encodeFull(stream)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is HashPuzzle) return false

    if (prefix != other.prefix) return false

    if (postfix != other.postfix) return false

    if (offset != other.offset) return false

    if (hash != other.hash) return false

    if (algo != other.algo) return false

    return true
  }

  public override fun hashCode(): Int {
    var hash  = prefix.hashCode()
    hash = 31 * hash + (postfix.hashCode())
    hash = 31 * hash + (offset.hashCode())
    // The local variable hash shadows the property, so the property has to be reached as
    // this.hash.
    hash = 31 * hash + (this.hash.hashCode())
    hash = 31 * hash + (algo.hashCode())
    return hash
  }

  public override fun toString(): String {
    return "HashPuzzle(prefix=$prefix, postfix=$postfix, offset=$offset, hash=$hash, algo=$algo)"
  }

  public override val constructor: Int
    get() = 2098636299

  public companion object : TlMessageDecoder<HashPuzzle> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): HashPuzzle {
      val prefix = stream.readString(true)
      val postfix = stream.readString(true)
      val offset = stream.readInt32(true)
      val hash = stream.readString(true)
      val algo = PuzzleAlgo.unsafeDecodeFull(stream)
      // Each !! throws NullPointerException if a string read from the stream comes back null.
      return HashPuzzle(prefix!!, postfix!!, offset, hash!!, algo)
    }

    public override val constructor: Int
      get() = 2098636299
  }
}
