/*
 * Builds, encodes, decodes and compares a validated-requested-info message whose two parts, an id
 * string and a list of shipping options, are each optional. A flags word records which parts are
 * present: bit 0x1 for the id and bit 0x2 for the options. encodeBody writes that word and then
 * only the present parts, in a fixed order; encodedSize predicts the byte count of that output;
 * and the companion's unsafeDecodeBody reads the same layout back.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ShippingOption
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Validated requested info
 *
 * @property id Identifier of the validated info, encoded only when present.
 *
 * @property shippingOptions If present, contains a list of available shipping options.
 */
class ValidatedRequestedInfo(
  var id: String?,
  var shippingOptions: ArrayList<TlMessage>?
) : TlType, TlMessage {
  /**
   * Recomputes the flags from nullability on every call, so setting a field to null drops it from
   * the output without any other bookkeeping.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    val fields = (if (id != null) 0x1 else 0) or
      (if (shippingOptions != null) 0x2 else 0)
    stream.writeInt32(fields)
    // The id must come before the options because the decoder reads them in that order and uses
    // the flags alone to know what follows.
    this.id?.let { stream.writeString(it) }
    this.shippingOptions?.let {
      // Vector constructor, then the element count and the elements
      stream.writeInt32(481674261)
      stream.writeInt32(it.size)
      it.forEach { option -> option.encodeFull(stream) }
    }
  }

  /**
   * Adds the padded id, the vector header and elements when present, and 8 bytes for constructor
   * and flags.
   */
  override val encodedSize: Int get() {
    val idSize = id?.let {
      var length = TlString.encodedSize(it)
      // The length prefix takes 1 byte below 254 and 4 bytes from there on, and the total is
      // padded to a multiple of 4; for example, a 5-byte id gives 5+1=6, rest 2, so 8 bytes.
      length += if (length < 254) 1 else 4
      val rest = length and 3
      length + if (rest == 0) 0 else 4 - rest
    } ?: 0
    // Vector constructor and count, then the elements
    val shippingOptionsSize = shippingOptions?.let { options -> 8 + options.sumOf { it.encodedSize } } ?: 0
    // Constructor and flags
    return idSize + 8 + shippingOptionsSize
  }

  /**
   * Options compare by ArrayList equality, element by element in order, so an empty list and null
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ValidatedRequestedInfo) return false
    if (id != other.id) return false
    if (shippingOptions != other.shippingOptions) return false

    return true
  }

  override fun hashCode(): Int =
    (id?.hashCode() ?: 0) * 31 + (shippingOptions?.hashCode() ?: 0)

  override fun toString(): String = "ValidatedRequestedInfo(id=$id, shippingOptions=$shippingOptions)"

  override val constructor: Int
    get() = -784000893

  companion object : TlMessageDecoder<ValidatedRequestedInfo> {
    override val constructor: Int
      get() = -784000893

  override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, boxed: Boolean) =
      super.decodeFull(constructorId, data, boxed) as ValidatedRequestedInfo
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ValidatedRequestedInfo {
      // Missing bits yield null fields; a set 0x2 bit with count 0 yields an empty list, so the
      // null-or-empty distinction survives a round trip.
      val fields = stream.readInt32(true)

      val hasId = (fields and 0x1) != 0
      val hasShippingOptions = (fields and 0x2) != 0
      val id = if (hasId) stream.readString(true) else null
      val shippingOptions = if (hasShippingOptions) {
        // Vector constructor, then the element count and the elements
        val vectorConstructor = stream.readInt32(true)
        if (vectorConstructor != 481674261) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        // A negative count fails with IllegalArgumentException before any element is read.
        require(count >= 0) { "Negative vector size: $count" }
        val options = ArrayList<TlMessage>()
        for (index in 0 until count) {
          // Each element is decoded through ShippingOption's decoder, so an element of any other
          // type cannot be added to the list.
          options.add(ShippingOption.unsafeDecodeFull(stream) as TlMessage)
        }
        options
      } else null
      return ValidatedRequestedInfo(id, shippingOptions)

    }

  override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData) =
      super.unsafeDecodeFull(constructorId, data) as ValidatedRequestedInfo
  override fun unsafeDecodeFull(data: AbstractSerializedData) =
      super.unsafeDecodeFull(data) as ValidatedRequestedInfo
  }
}
