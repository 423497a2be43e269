/*
 * Holds a slice of pending KYC requests: a separate count followed by a TL vector of requests. The
 * encoder writes the count first and then the vector, and the decoder reads them in that order.
 * The count is stored as given and is never checked against the number of requests in the list.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PendingKycRequestsSlice(
  private val count: Int,
  val requests: ArrayList<PendingKycRequest>
) : PendingKycRequests {
  override fun encodeBody(stream: AbstractSerializedData) {
    // This value can differ from requests.size, which is written separately after the vector
    // header.
    stream.writeInt32(this.count)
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
      // The leading 4, plus 4 for count and 8 for the vector header and length; two requests of 20
      // bytes each give 56.
      return size + 4 + 8 + this.requests.sumOf { it.encodedSize }
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PendingKycRequestsSlice) {
      return false
    }

    // Two slices holding the same requests but different counts are not equal.
    if (this.count != other.count) {
      return false
    }

    if (this.requests != other.requests) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Folds in count and then requests, the same fields that equals compares.
    var result = this.count
    result = 31 * result + this.requests.hashCode()
    return result
  }

  override fun toString(): String = "PendingKycRequestsSlice(count=${this.count}, requests=${this.requests})"

  override val constructor: Int
    get() = 1380108160

  companion object : TlMessageDecoder<PendingKycRequestsSlice> {
    override val constructor: Int
      get() = 1380108160

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PendingKycRequestsSlice {
      val count = stream.readInt32(true)
      // TL vector constructor, then the element count
      val vectorConstructor = stream.readInt32(true)
      // A wrong vector header stops decoding after only the count has been read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val requestCount = stream.readInt32(true)
      val requests = ArrayList<PendingKycRequest>()
      // A zero or negative request count leaves the list empty.
      for (i in 0 until requestCount) {
        requests.add(PendingKycRequest.unsafeDecodeFull(stream) as PendingKycRequest)
      }
      return PendingKycRequestsSlice(count, requests)
    }
  }
}
