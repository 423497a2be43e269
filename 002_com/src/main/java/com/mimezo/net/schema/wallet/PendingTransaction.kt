/*
 * Singleton transaction state whose body is empty, so decoding returns the shared instance without
 * reading anything.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PendingTransaction : TransactionState, TlMessageDecoder<PendingTransaction> {
  /**
   * Constant, because encodeBody writes no bytes.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData): PendingTransaction = this

  override fun toString(): String = "PendingTransaction"

  override fun encodeBody(stream: AbstractSerializedData) = Unit

  override val constructor: Int
    get() = 1280514101
}
