/*
 * Represents one channels request carrying a channel, a participant peer and a set of banned
 * rights, and converts it to and from a serialized stream. Encoding sizes and writes the three
 * fields in a fixed order, the companion decoder reads them back in that same order, and
 * decodeResponse parses the reply as Updates.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ChatBannedRights
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class EditBanned(
   var channel: InputChannel,
   var participant: InputPeer,
   var bannedRights: ChatBannedRights,
) : TlFunctionSingleton {
   /**
    * Fills every field with its Null object or a default rights value, so an instance can exist
    * before the real values are assigned through the var properties.
    */
   constructor() : this(InputChannelNull,InputPeerNull,ChatBannedRights())

   override val constructor: Int
      get() = 0x96e6cd81.toInt()

   override val encodedSize: Int get() {
      var size = channel.encodedSize
      // The size counts 4 bytes more than the three fields that encodeBody writes, since
      // encodeBody writes no such word itself.
      size += 4
      size += participant.encodedSize
      size += bannedRights.encodedSize
      return size
   }

   override fun encodeBody(stream: AbstractSerializedData) {
      channel.encodeFull(stream)
      participant.encodeFull(stream)
      bannedRights.encodeFull(stream)
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditBanned) return false
      if (channel != other.channel) return false
      if (participant != other.participant) return false
      if (bannedRights != other.bannedRights) return false
      return true
   }

   override fun hashCode(): Int {
      var result = channel.hashCode()
      result = 31 * result + participant.hashCode()
      result = 31 * result + bannedRights.hashCode()
      return result
   }

   override fun toString(): String = "EditBanned(" +
         "channel=$channel, " + 
         "participant=$participant, " + 
         "bannedRights=$bannedRights" + 
         ")"

   /**
    * The companion reports the same constructor value as the instance, so encoding and decoding of
    * this request agree on one identifier.
    */
   companion object : TlMessageDecoder<EditBanned> {
      override val constructor: Int
         get() = 0x96e6cd81.toInt()

      /**
       * Fields are read in exactly the order encodeBody writes them; swapping any two reads would
       * misparse the stream.
       */
      override fun unsafeDecodeBody(stream: AbstractSerializedData): EditBanned = EditBanned(
         channel = InputChannel.unsafeDecodeFull(stream),
         participant = InputPeer.unsafeDecodeFull(stream),
         bannedRights = ChatBannedRights.unsafeDecodeFull(stream),
      )
   }

   override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)
}
