/*
 * Wraps an Updates value as one PaymentResult variant; its body is just the nested Updates object,
 * so size, encoding and decoding all delegate to it.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Updates
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Payment result
 *
 * @param updates Updates
 */
public class PaymentResultItem(
  public var updates: Updates,
) : PaymentResult {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentResultItem) return false

    if (updates != other.updates) return false

    return true
  }

  override public fun hashCode(): Int {
    var result = updates.hashCode()
    return result
  }

  override public fun toString(): String = "PaymentResultItem(updates=$updates)"

  override public val constructor: Int = 1314881805

  override public val encodedSize: Int
    get() {
      // 4 bytes for this type's constructor id, plus whatever the nested Updates reports.
      var size = 4

      size += updates.encodedSize

      return size
    }

  override public fun encodeBody(stream: AbstractSerializedData) {
    updates.encodeFull(stream)
  }

  public companion object : TlMessageDecoder<PaymentResultItem> {
    override public val constructor: Int = 1314881805

    override public fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentResultItem {
      // Read with Updates.unsafeDecodeFull to mirror the encodeFull call in encodeBody, so both
      // sides handle the nested object the same way.
      val updates = Updates.unsafeDecodeFull(stream)

      return PaymentResultItem(
        updates = updates,
      )
    }
  }
}
