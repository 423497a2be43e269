/*
 * Serializes and parses a request carrying a call id, an integer rating and an optional comment,
 * and reads the reply as Updates. encodeBody builds the flags word from userInitiative in bit 0
 * and comment presence in bit 1. The companion reads the fields back in the same order.
 * encodedSize counts the bytes encodeBody writes plus the 4-byte constructor word.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request body: flags word, callId, rating, then comment only when flag bit 1 is set. The response
 * is decoded as Updates.
 */
class SetCallRating(
  public var userInitiative: Boolean,
  public var callId: Long,
  public var rating: Int,
  public var comment: String?,
) : TlFunctionSingleton {
  public override val constructor: Int get() = 0x352366B4

  public override val encodedSize: Int get() {
    // constructor, flags, callId and rating
    var size = 20
    // The property is copied to a local so the smart cast to non-null holds for the var.
    val comment = comment
    if (comment != null) {
      var length = TlString.encodedSize(comment)
      // This adds a length prefix of one byte below 254 and four bytes otherwise, then pads to a
      // multiple of 4. A count of 5 gives 5+1=6, rem 2, pad 2, so 8 bytes; a count of 300 gives
      // 304 with no padding.
      length += if (length < 254) 1 else 4
      val rem = length and 3
      size += length + (if (rem != 0) 4 - rem else 0)
    }
    return size
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetCallRating) return false
    if (this.userInitiative != other.userInitiative) return false
    if (this.callId != other.callId) return false
    if (this.rating != other.rating) return false
    if (this.comment != other.comment) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = userInitiative.hashCode()
    result = 31*result + callId.hashCode()
    result = 31*result + rating.hashCode()
    // A null comment hashes to 0 through Kotlin's nullable hashCode, which agrees with equals
    // treating two nulls as equal.
    result = 31*result + comment.hashCode()
    return result
  }

  public override fun toString(): String =
      "SetCallRating(userInitiative=$userInitiative, callId=$callId, rating=$rating, comment=$comment)"

  public override fun encodeBody(stream: AbstractSerializedData) {
    val flags = ((if(userInitiative) 1 shl 0 else 0) or (if(comment != null) 1 shl 1 else 0))
    stream.writeInt32(flags)
    stream.writeInt64(callId)
    stream.writeInt32(rating)
    // The written flag bit decides, so a comment is present exactly when bit 1 went out above.
    if ((flags and (1 shl 1)) != 0) stream.writeString(comment!!)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<SetCallRating> {
    public override val constructor: Int get() = 0x352366B4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SetCallRating {
      val flags = stream.readInt32(true)
      return SetCallRating(
        userInitiative = (flags and (1 shl 0)) != 0,
        callId = stream.readInt64(true),
        rating = stream.readInt32(true),
        comment = if ((flags and (1 shl 1)) != 0) stream.readString(true) else null,
      )
    }
  }
}
