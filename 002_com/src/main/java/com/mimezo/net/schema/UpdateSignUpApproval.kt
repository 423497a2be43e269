/*
 * Models an update carrying one revoke flag, encoded as a constructor id followed by a single
 * flags word whose bit 0 holds the boolean. The companion decodes the same layout, so encodeBody
 * and unsafeDecodeBody must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateSignUpApproval(
  public var revoke: Boolean,
) : Update {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    with (Tl) {
      // Flags word: bit 0 carries revoke
      stream.writeInt32(if (revoke) 1 else 0)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateSignUpApproval) return false
    return revoke == other.revoke
  }

  public override val constructor: Int
    get() = UpdateSignUpApproval.constructor

  /**
   * Four bytes of constructor id plus the four-byte flags word.
   */
  public override val encodedSize: Int
    get() = 8

  override fun hashCode(): Int = revoke.hashCode()

  override fun toString(): String = "UpdateSignUpApproval(revoke=$revoke)"

  public companion object : TlMessageDecoder<UpdateSignUpApproval> {
    public override val constructor: Int
      get() = -1369631351

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateSignUpApproval {
      // Only bit 0 is read; any other set bits are dropped, so they are lost if this value is
      // encoded again.
      val flags = stream.readInt32(true)
      val revoke = with (Tl) {
        (flags and 1) != 0
      }
      return UpdateSignUpApproval(revoke)
    }
  }
}
