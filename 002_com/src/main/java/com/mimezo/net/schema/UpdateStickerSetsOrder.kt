/*
 * Models an update that carries a masks flag and an ordered list of 64-bit ids. The body is a
 * flags word with masks in bit 0, then a boxed vector: vector constructor id, element count and
 * each id as an Int64. The companion reads the same sequence back and rejects a wrong vector id or
 * a negative count.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateStickerSetsOrder(
  public var masks: Boolean,
  public var order: ArrayList<Long>,
) : Update {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    with (Tl) {
      // Flags word: bit 0 carries masks
      stream.writeInt32(if (masks) 1 else 0)
    }
    with (TlVector) {
      // Vector constructor id, element count, then the elements
      stream.writeInt32(481674261)
      stream.writeInt32(order.size)
      for (item in order) {
        stream.writeInt64(item)
      }
    }
  }

  public override val encodedSize: Int
    get() = 8 + with (TlVector) {
      // The outer 8 is the constructor id plus flags; the vector adds 8 for its id and count and 8
      // per id, so three ids give 8 + 8 + 24 = 40.
      8 + 8 * order.size
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateStickerSetsOrder) return false
    if (masks != other.masks) return false
    if (order != other.order) return false
    return true
  }

  public override val constructor: Int
    get() = UpdateStickerSetsOrder.constructor

  override fun hashCode(): Int {
    var result = masks.hashCode()
    result = 31 * result + order.hashCode()
    return result
  }

  override fun toString(): String = "UpdateStickerSetsOrder(masks=$masks, order=$order)"

  public companion object : TlMessageDecoder<UpdateStickerSetsOrder> {
    public override val constructor: Int
      get() = 196268545

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateStickerSetsOrder {
      val flags = stream.readInt32(true)
      val masks = with (Tl) {
        (flags and 1) != 0
      }
      val order = with (TlVector) {
        val vectorConstructor = stream.readInt32(true)
        // A different id means the data is not a boxed vector, so decoding stops with
        // UnknownConstructor.
        if (vectorConstructor != 481674261) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        val size = stream.readInt32(true)
        // A zero count yields an empty list; a negative one fails with IllegalArgumentException
        // from require.
        require(size >= 0) { "Negative vector size: $size" }
        val list = ArrayList<Long>()
        for (i in 0 until size) {
          list.add(stream.readInt64(true))
        }
        list
      }
      return UpdateStickerSetsOrder(masks, order)
    }
  }
}
