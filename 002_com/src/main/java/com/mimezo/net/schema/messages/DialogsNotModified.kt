/*
 * Carries only a count for the not-modified dialogs case. encodeBody writes that single int, the
 * companion reads it back, and equals, hashCode and toString depend on it alone.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DialogsNotModified(
    public var count: Int,
) : Dialogs {
  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(count)
  }

  /**
   * 4 bytes of constructor plus the 4-byte count.
   */
  public override val encodedSize: Int get() = 8

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DialogsNotModified) return false
    if (this.count != other.count) return false
    return true
  }

  public override fun hashCode(): Int {
    return this.count
  }

  public override fun toString(): String = "DialogsNotModified(count=$count)"

  public override val constructor: Int get() = -253500010

  public companion object : TlMessageDecoder<DialogsNotModified> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogsNotModified {
      // The count is taken as read, with no range check, so negative values are kept.
      val count = stream.readInt32(true)
      return DialogsNotModified(count)
    }

    public override val constructor: Int get() = -253500010
  }
}
