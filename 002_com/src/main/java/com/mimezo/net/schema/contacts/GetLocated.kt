/*
 * Represents one request as a mutable value. encodeBody writes a flags word, then the geo point,
 * then an optional expiry; encodedSize predicts those bytes, and the companion's unsafeDecodeBody
 * reads them back in the same order. The flags word is built from background and from whether
 * selfExpires is set, so one bit decides on both sides whether the trailing int exists. The reply
 * is read as Updates.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGeoPoint
import com.mimezo.net.schema.InputGeoPointNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class GetLocated(
  var background: Boolean,
  var geoPoint: InputGeoPoint,
  var selfExpires: Int?,
) : TlFunctionSingleton {

  @Suppress("UNUSED")
  constructor() : this(
    background = false,
    geoPoint = InputGeoPointNull,
    selfExpires = null,
  )

  override val encodedSize: Int
    get() {
      // 8 is the flags word plus the same fixed 4 bytes that an empty GetSaved body counts. With
      // selfExpires set and a 20-byte geo point the total is 8 + 4 + 20 = 32.
      var __size = 8

      if (selfExpires != null) {
        __size += 4
      }
      __size += geoPoint.encodedSize

      return __size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 1 is background and bit 0 marks a present selfExpires, so background with selfExpires 60
    // gives flags 3.
    var byte9: Int = 0
    if (background) {
      byte9 = byte9 or (1 shl 1)
    }

    if (selfExpires != null) {
      byte9 = byte9 or (1 shl 0)
    }
    stream.writeInt32(byte9)

    // The geo point goes out in full form, so the decoder can call InputGeoPoint.unsafeDecodeFull
    // to pick its subtype.
    geoPoint.encodeFull(stream)

    if (selfExpires != null) {
      // The !! is needed because a mutable property is not smart-cast after the null check above.
      stream.writeInt32(selfExpires!!)
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates {
    return Updates.unsafeDecodeFull(stream)
  }

  override fun toString(): String {
    return "GetLocated(background=" + background + ", geoPoint=" + geoPoint + ", selfExpires=" + selfExpires + ')'
  }

  override fun hashCode(): Int {
    var __h = background.hashCode()
    __h = __h * 31 + geoPoint.hashCode()
    __h = __h * 31 + (selfExpires?.hashCode() ?: 0)
    return __h
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLocated) return false

    if (background != other.background) return false
    if (geoPoint != other.geoPoint) return false
    if (selfExpires != other.selfExpires) return false

    return true
  }

  override val constructor: Int get() = 0xD348BC44.toInt()

  companion object : TlMessageDecoder<GetLocated> {
    @Suppress("NOTHING_TO_INLINE")
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetLocated {
      val byte9 = stream.readInt32(true)
      val background = byte9 and (1 shl 1) != 0
      val selfExpiresPresent = byte9 and (1 shl 0) != 0
      val geoPoint = InputGeoPoint.unsafeDecodeFull(stream)
      val selfExpires = if (selfExpiresPresent) stream.readInt32(true) else null
      return GetLocated(
        background = background,
        geoPoint = geoPoint,
        selfExpires = selfExpires,
      )
    }

    override val constructor: Int get() = 0xD348BC44.toInt()
  }
}
