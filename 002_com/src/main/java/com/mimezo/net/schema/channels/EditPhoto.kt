/*
 * Holds a channels request that pairs a channel with a chat photo input and serializes both,
 * reading the reply back as Updates. The no-arg constructor starts from Null objects so the fields
 * can be set afterwards, encoding writes channel then photo, and the companion decoder reads them
 * in that same order.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputChatPhoto
import com.mimezo.net.schema.InputChatPhotoNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class EditPhoto(
   var channel: InputChannel,
   var photo: InputChatPhoto,
) : TlFunctionSingleton {
   constructor() : this(InputChannelNull,InputChatPhotoNull)

   override val constructor: Int
      get() = 0xf12e57c9.toInt()

   override val encodedSize: Int get() {
      var size = channel.encodedSize
      // The reported size is the two field sizes plus 4 bytes that encodeBody does not itself
      // write.
      size += 4
      size += photo.encodedSize
      return size
   }

   override fun encodeBody(stream: AbstractSerializedData) {
      channel.encodeFull(stream)
      photo.encodeFull(stream)
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditPhoto) return false
      if (channel != other.channel) return false
      if (photo != other.photo) return false
      return true
   }

   /**
    * Folding channel then photo with the multiplier 31 keeps hash codes consistent with equals,
    * which compares the same two fields.
    */
   override fun hashCode(): Int {
      var result = channel.hashCode()
      result = 31 * result + photo.hashCode()
      return result
   }

   override fun toString(): String = "EditPhoto(" +
         "channel=$channel, " + 
         "photo=$photo" + 
         ")"

   companion object : TlMessageDecoder<EditPhoto> {
      override val constructor: Int
         get() = 0xf12e57c9.toInt()

      override fun unsafeDecodeBody(stream: AbstractSerializedData): EditPhoto = EditPhoto(
         channel = InputChannel.unsafeDecodeFull(stream),
         photo = InputChatPhoto.unsafeDecodeFull(stream),
      )
   }

   override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)
}
