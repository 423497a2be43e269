/*
 * Represents a join request identified only by a 64-bit request id. That id is written as one long
 * after the constructor id and read back by the companion decoder, and equality and hashing depend
 * on it alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputGroupCallJoinRequestGuest(
  public var requestId: Long,
) : InputGroupCallJoinRequest {
  override val encodedSize: Int
    get() = SIZE_CONSTANT

  override val constructor: Int
    get() = CONSTRUCTOR

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // The body is just this long. The constructor id is not written here, which is why encodedSize
    // adds its four bytes separately.
    stream.writeInt64(requestId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputGroupCallJoinRequestGuest) return false
    if (requestId != other.requestId) return false
    return true
  }

  override fun hashCode(): Int {
    // This is consistent with equals, which compares only requestId.
    return requestId.hashCode()
  }

  override fun toString(): String =  "InputGroupCallJoinRequestGuest(requestId=$requestId)"

  public companion object : TlMessageDecoder<InputGroupCallJoinRequestGuest> {
    public const val CONSTRUCTOR: Int = -0x168af8ec

    public const val SIZE_CONSTANT: Int = 12 // 8 + CONSTRUCTOR.SIZE_BYTES

    override val constructor: Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGroupCallJoinRequestGuest =
        InputGroupCallJoinRequestGuest(
        requestId = stream.readInt64(true)
    )
  }
}
