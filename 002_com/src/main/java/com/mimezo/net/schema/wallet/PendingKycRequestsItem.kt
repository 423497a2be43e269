/*
 * Holds a plain list of pending KYC requests as a TL vector. The encoder writes the vector header,
 * the count and each request, and the companion decoder reads them back in the same order. Unlike
 * the slice form, it carries no separate total.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PendingKycRequestsItem(
  val requests: ArrayList<PendingKycRequest>
) : PendingKycRequests {
  override fun encodeBody(stream: AbstractSerializedData) {
    // TL vector constructor, then the element count
    stream.writeInt32(481674261)
    stream.writeInt32(this.requests.size)
    for (request in this.requests) {
      request.encodeFull(stream)
    }
  }

  override val encodedSize: Int
    get() {
      val size = 4
      // The leading 4 plus 8 for the vector header and count, so two requests of 20 bytes each
      // give 52.
      return size + 8 + this.requests.sumOf { it.encodedSize }
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PendingKycRequestsItem) {
      return false
    }

    // The result depends on the order of the requests and on PendingKycRequest's equals.
    if (this.requests != other.requests) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    return this.requests.hashCode()
  }

  override fun toString(): String = "PendingKycRequestsItem(requests=${this.requests})"

  override val constructor: Int
    get() = -932654411

  companion object : TlMessageDecoder<PendingKycRequestsItem> {
    override val constructor: Int
      get() = -932654411

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PendingKycRequestsItem {
      // TL vector constructor, then the element count
      val vectorConstructor = stream.readInt32(true)
      // A wrong vector header ends decoding before any request is read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val requestCount = stream.readInt32(true)
      val requests = ArrayList<PendingKycRequest>()
      // A zero or negative count produces an empty list.
      for (i in 0 until requestCount) {
        requests.add(PendingKycRequest.unsafeDecodeFull(stream) as PendingKycRequest)
      }
      return PendingKycRequestsItem(requests)
    }
  }
}
