/*
 * Builds a channels request from a channel, a user and a password, fixed at construction because
 * the properties are val and there is no no-arg constructor. Size counting, encoding, equality,
 * hashing and decoding all walk channel, userId and password in that order, and the reply is
 * parsed as Updates.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputPassword
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class EditCreator(
   val channel: InputChannel,
   val userId: InputUser,
   val password: InputPassword,
) : TlFunctionSingleton {
   override val constructor: Int
      get() = 0x3ada6c87.toInt()

   override val encodedSize: Int get() {
      var size = channel.encodedSize
      // As in the other requests here, the reported size is 4 bytes more than the sum of the
      // fields encodeBody writes.
      size += 4
      size += userId.encodedSize
      size += password.encodedSize
      return size
   }

   override fun encodeBody(stream: AbstractSerializedData) {
      channel.encodeFull(stream)
      userId.encodeFull(stream)
      password.encodeFull(stream)
   }

   /**
    * Equality compares the same three fields that hashCode folds together with the multiplier 31,
    * so equal requests always have equal hash codes.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditCreator) return false
      if (channel != other.channel) return false
      if (userId != other.userId) return false
      if (password != other.password) return false
      return true
   }

   override fun hashCode(): Int {
      var result = channel.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + password.hashCode()
      return result
   }

   override fun toString(): String = "EditCreator(" +
         "channel=$channel, " + 
         "userId=$userId, " + 
         "password=$password" + 
         ")"

   companion object : TlMessageDecoder<EditCreator> {
      override val constructor: Int
         get() = 0x3ada6c87.toInt()

      /**
       * Reading must follow the encodeBody order channel, userId, password, or each later field
       * would start at the wrong stream position.
       */
      override fun unsafeDecodeBody(stream: AbstractSerializedData): EditCreator = EditCreator(
         channel = InputChannel.unsafeDecodeFull(stream),
         userId = InputUser.unsafeDecodeFull(stream),
         password = InputPassword.unsafeDecodeFull(stream),
      )
   }

   override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)
}
