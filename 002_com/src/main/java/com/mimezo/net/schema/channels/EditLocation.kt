/*
 * Represents a channels request pairing a channel with a geo point and an address string, whose
 * reply is parsed as Bool. The object fields report their own sizes, but the address size is
 * worked out here from the string's encoded length plus a length prefix and padding to a 4-byte
 * boundary, so encodedSize must stay in step with what writeString emits.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputGeoPoint
import com.mimezo.net.schema.InputGeoPointNull
import com.mimezo.tgnet.AbstractSerializedData

class EditLocation(
   var channel: InputChannel,
   var geoPoint: InputGeoPoint,
   var address: String,
) : TlFunctionSingleton {
   constructor() : this(InputChannelNull,InputGeoPointNull,"")

   override val constructor: Int
      get() = 0x58e63f6d.toInt()

   override val encodedSize: Int get() {
      var size = channel.encodedSize
      size += 4
      size += geoPoint.encodedSize
      // Example: an encoded length of 10 gets a 1-byte prefix, making 11, remainder 3, padding 1,
      // total 12; a length of 300 gets a 4-byte prefix, making 304, remainder 0, no padding.
      var addressSize = TlString.encodedSize(address)
      // length prefix: 1 byte for short strings, 4 bytes otherwise
      addressSize += if (addressSize < 254) 1 else 4
      // Masking with 3 gives the remainder modulo 4, and the padding lifts the address size to the
      // next multiple of 4.
      val remainder = addressSize and 3
      val padding = if (remainder != 0) 4 - remainder else 0
      return size + addressSize + padding
   }

   override fun encodeBody(stream: AbstractSerializedData) {
      channel.encodeFull(stream)
      geoPoint.encodeFull(stream)
      stream.writeString(address)
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditLocation) return false
      if (channel != other.channel) return false
      if (geoPoint != other.geoPoint) return false
      if (address != other.address) return false
      return true
   }

   override fun hashCode(): Int {
      var result = channel.hashCode()
      result = 31 * result + geoPoint.hashCode()
      result = 31 * result + address.hashCode()
      return result
   }

   override fun toString(): String = "EditLocation(" +
         "channel=$channel, " + 
         "geoPoint=$geoPoint, " + 
         "address=$address" + 
         ")"

   companion object : TlMessageDecoder<EditLocation> {
      override val constructor: Int
         get() = 0x58e63f6d.toInt()

      /**
       * The !! after readString throws if that call returns null, so a missing address makes the
       * whole decode fail instead of yielding a request.
       */
      override fun unsafeDecodeBody(stream: AbstractSerializedData): EditLocation = EditLocation(
         channel = InputChannel.unsafeDecodeFull(stream),
         geoPoint = InputGeoPoint.unsafeDecodeFull(stream),
         address = stream.readString(true)!!,
      )
   }

   override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)
}
