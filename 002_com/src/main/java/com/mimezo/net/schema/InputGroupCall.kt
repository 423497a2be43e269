/*
 * Identifies a group call by id and access hash, serialized as two 64-bit integers after the
 * constructor id. The companion's decoder reads them back in the same order, and equality and
 * hashing cover both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlMessage
import com.mimezo.tgnet.AbstractSerializedData

public class InputGroupCall(
  public var id: Long,
  public var accessHash: Long,
) : TlType, TlMessage {
  /**
   * The size is fixed at 20 bytes whatever the field values are, since both fields are fixed-width
   * longs.
   */
  override val encodedSize: Int
    get() = SIZE_CONSTANT

  override val constructor: Int
    get() = CONSTRUCTOR

  /**
   * id is written before accessHash, and unsafeDecodeBody reads them in this order. Swapping
   * either side would exchange the two values without any error.
   */
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeInt64(id)
    stream.writeInt64(accessHash)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputGroupCall) return false
    if (id != other.id) return false
    if (accessHash != other.accessHash) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + accessHash.hashCode()
    return result
  }

  override fun toString(): String =  "InputGroupCall(id=$id, accessHash=$accessHash)"

  public companion object : TlMessageDecoder<InputGroupCall> {
    public const val CONSTRUCTOR: Int = -0x27557bf1

    public const val SIZE_CONSTANT: Int = 20 // 16 + CONSTRUCTOR.SIZE_BYTES

    override val constructor: Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGroupCall =
        InputGroupCall(
        id = stream.readInt64(true),
        accessHash = stream.readInt64(true)
    )
  }
}
