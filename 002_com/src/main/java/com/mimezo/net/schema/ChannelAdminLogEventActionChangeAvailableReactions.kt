/*
 * Represents a log action that holds two ordered lists of strings, an earlier one and a later one,
 * and converts it to and from the tagged binary stream. The companion decoder reads the body that
 * follows the tag it exposes as constructor. That body is two vectors, each checked for the vector
 * tag and a non-negative count and then filled string by string. encodeBody writes the same layout
 * in the same order, and encodedSize predicts that byte count plus four for the tag, so the three
 * must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public class ChannelAdminLogEventActionChangeAvailableReactions(
    @JvmField public var prevValue: ArrayList<String>,
    @JvmField public var newValue: ArrayList<String>,
) : ChannelAdminLogEventAction {
  override val encodedSize: Int
    get() {
      // each vector: vector constructor and element count, then length-prefixed strings padded to 4 bytes
      var prevSize = 8
      // Each string takes a one-byte length prefix below 254 and four bytes otherwise, padded to a
      // multiple of 4; e.g. a 5-byte string gives 5+1=6, remainder 2, so 8 bytes.
      for (value in prevValue) {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        prevSize += size + if (remainder == 0) 0 else 4 - remainder
      }
      var newSize = 8
      for (value in newValue) {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        newSize += size + if (remainder == 0) 0 else 4 - remainder
      }
      // The 4 covers the constructor tag written ahead of the body, so two empty lists give
      // 4+8+8=20.
      return 4 + prevSize + newSize
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // 481674261 is the vector constructor
    stream.writeInt32(481674261)
    stream.writeInt32(prevValue.size)
    for (value in prevValue) {
      stream.writeString(value)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(newValue.size)
    for (value in newValue) {
      stream.writeString(value)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelAdminLogEventActionChangeAvailableReactions) return false

    // List equality compares elements in order, so the same strings in a different order are not
    // equal.
    if (prevValue != other.prevValue) return false
    if (newValue != other.newValue) return false
    return true
  }

  override val constructor: Int
    get() = -1661470870

  override fun hashCode(): Int {
    var result = prevValue.hashCode()
    result = 31 * result + newValue.hashCode()
    return result
  }

  override fun toString(): String =
      "ChannelAdminLogEventActionChangeAvailableReactions(prevValue=${prevValue}, newValue=${newValue})"

  public companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeAvailableReactions> {
    override val constructor: Int
      get() = -1661470870

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        ChannelAdminLogEventActionChangeAvailableReactions {
      // Each vector must begin with the vector tag, and anything else aborts with
      // UnknownConstructor before any element is read.
      val prevConstructor = stream.readInt32(true)
      if (prevConstructor != 481674261) {
        throw UnknownConstructor(prevConstructor.toUInt(), intArrayOf())
      }
      val prevCount = stream.readInt32(true)
      // A negative count is rejected, while zero yields an empty list.
      if (prevCount < 0) {
        throw IOException("Invalid vector size $prevCount")
      }
      val prevValue = ArrayList<String>()
      for (i in 0 until prevCount) {
        val value: String = stream.readString(true)
        prevValue.add(value)
      }
      val newConstructor = stream.readInt32(true)
      if (newConstructor != 481674261) {
        throw UnknownConstructor(newConstructor.toUInt(), intArrayOf())
      }
      val newCount = stream.readInt32(true)
      if (newCount < 0) {
        throw IOException("Invalid vector size $newCount")
      }
      val newValue = ArrayList<String>()
      for (i in 0 until newCount) {
        val value: String = stream.readString(true)
        newValue.add(value)
      }
      return ChannelAdminLogEventActionChangeAvailableReactions(
        prevValue = prevValue,
        newValue = newValue
      )
    }
  }
}
