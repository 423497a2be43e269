/*
 * Holds a list of StickerSetCovered values as one variant of StickerSetInstallResult. encodeBody
 * writes a vector header and each element in full, and the companion's unsafeDecodeBody checks
 * that header and reads back as many elements as the header's count says. encodedSize must equal
 * the bytes encodeBody writes plus the 4-byte constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StickerSetCovered
import com.mimezo.tgnet.AbstractSerializedData

public class StickerSetInstallResultArchive(
  public var sets: ArrayList<StickerSetCovered>
) : StickerSetInstallResult {
  public override val constructor: Int
    get() = 904138920

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    val obj_0: ArrayList<StickerSetCovered> = sets
    // vector constructor, then element count
    stream.writeInt32(481674261)
    stream.writeInt32(obj_0.size)
    obj_0.forEach {
      it.encodeFull(stream)
    }
  }

  public override val encodedSize: Int get() {
    val flags_0 = 0
    val obj_1: ArrayList<StickerSetCovered> = sets
    // The fold starts at 8 for the vector constructor and count. With two elements of 20 bytes
    // each, size_0 is 48, and adding 4 for this object's constructor gives a total of 52.
    val size_0 = 0 + obj_1.fold(8) { size_1, element -> size_1 + element.encodedSize }
    return flags_0 + size_0 + 4
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StickerSetInstallResultArchive) return false
    if (this.sets != other.sets) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = result * 31 + sets.hashCode()
    return result
  }

  public override fun toString(): String = "StickerSetInstallResultArchive(sets=${sets})"

  public companion object : TlMessageDecoder<StickerSetInstallResultArchive> {
    public override val constructor: Int = 904138920

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetInstallResultArchive {
      val vectorConstructor = stream.readInt32(true)
      // Any other leading int means the data is not a vector, so decoding stops and attaches the
      // single expected value to the error.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // A count of zero yields an empty list, while a negative count makes the ArrayList
      // constructor throw IllegalArgumentException.
      val _sets = ArrayList<StickerSetCovered>(count)
      for (i in 0 until count) {
        _sets.add(StickerSetCovered.unsafeDecodeFull(stream))
      }
      return StickerSetInstallResultArchive(_sets)
    }
  }
}
