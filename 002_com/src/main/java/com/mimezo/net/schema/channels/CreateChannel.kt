/*
 * Describes a request that creates a channel from a title, a description, mode switches and an
 * optional location, answered with Updates. The switches and the presence of the location are
 * packed into one 32-bit flags word written first. encodedSize, encodeBody and the companion
 * decoder must follow the same order: flags, title, about, geo point, address.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputGeoPoint
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class CreateChannel(
  var broadcast: Boolean = false,
  var megagroup: Boolean = false,
  var forImport: Boolean = false,
  var title: String = "",
  var about: String = "",
  var geoPoint: InputGeoPoint? = null,
  var address: String? = null,
  var broadcastList: Boolean = false
) : TlFunctionSingleton {
  override val encodedSize: Int get() {
    var ret = 0
    // The location part is counted and written only when both geoPoint and address are set; if
    // just one is set, neither is sent and flag 4 stays clear.
    val hasGeoPoint = geoPoint != null && address != null
    // constructor id and flags
    ret += 8
    // string length prefix is 1 byte below 254 bytes, 4 bytes otherwise
    var titleSize = TlString.encodedSize(title)
    titleSize += if (titleSize < 254) 1 else 4
    val titlePadding = titleSize and 3
    ret += titleSize + (if (titlePadding != 0) 4 - titlePadding else 0)
    var aboutSize = TlString.encodedSize(about)
    aboutSize += if (aboutSize < 254) 1 else 4
    val aboutPadding = aboutSize and 3
    ret += aboutSize + (if (aboutPadding != 0) 4 - aboutPadding else 0)
    if (hasGeoPoint) {
      ret += geoPoint!!.encodedSize
    }
    if (hasGeoPoint) {
      var addressSize = TlString.encodedSize(address!!)
      addressSize += if (addressSize < 254) 1 else 4
      val addressPadding = addressSize and 3
      ret += addressSize + (if (addressPadding != 0) 4 - addressPadding else 0)
    }
    return ret
  }

  override val constructor: Int get() = 1029681423

  override fun encodeBody(stream: AbstractSerializedData) {
    val hasGeoPoint = geoPoint != null && address != null
    // Bit 1 is broadcast, 2 megagroup, 4 location, 8 forImport, and the sign bit is broadcastList;
    // a megagroup with a location gives 2 OR 4 = 6.
    stream.writeInt32((if (broadcastList) Int.MIN_VALUE else 0)
        or (if (hasGeoPoint) 4 else 0)
        or (if (megagroup) 2 else 0)
        or (if (forImport) 8 else 0)
        or (if (broadcast) 1 else 0))
    stream.writeString(title)
    stream.writeString(about)
    if (hasGeoPoint) {
      geoPoint!!.encodeFull(stream)
    }
    if (hasGeoPoint) {
      stream.writeString(address!!)
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<CreateChannel> {
    override val constructor: Int get() = 1029681423

    override
    fun unsafeDecodeBody(stream: AbstractSerializedData):
        com.mimezo.net.schema.channels.CreateChannel {
      val flags: Int = stream.readInt32(true)
      val hasGeoPoint = (flags and 4) != 0
      // Named arguments are evaluated in the order written, so title, about and then geoPoint are
      // read from the stream in encoding order; the arguments taken from flags read nothing.
      val result = com.mimezo.net.schema.channels.CreateChannel(broadcast =
          (flags and 1) != 0,
      megagroup = (flags and 2) != 0,
      forImport = (flags and 8) != 0,
      title = stream.readString(true)!!,
      about = stream.readString(true)!!,
      broadcastList = (flags and Int.MIN_VALUE) != 0,
      geoPoint = if (hasGeoPoint) {
        InputGeoPoint.unsafeDecodeFull(stream) as InputGeoPoint
      } else {
        null
      }
      )
      // The address is read after the geo point, matching encodeBody, and is kept without a
      // non-null assertion.
      result.address = if (hasGeoPoint) {
        stream.readString(true)
      } else {
        null
      }
      return result
    }
  }
}
