/*
 * Common type for the group call variants. The companion takes a constructor word already read
 * from the stream and passes the remaining body to the matching variant's decoder. Any other value
 * throws UnknownConstructor. -1690536963 is 0x9b3c73fd read as a signed Int.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface GroupCall : TlType, TlMessage {
  /**
   * Group call ID
   */
  public val id: Long

  public companion object : TlDecoder<GroupCall> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): GroupCall {
      return when (constructor.toInt()) {
        -849356135 -> GroupCallItem.unsafeDecodeBody(stream)
        0x7780bcb4 -> GroupCallDiscarded.unsafeDecodeBody(stream)
        -1690536963 -> GroupCallApprovalPending.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
