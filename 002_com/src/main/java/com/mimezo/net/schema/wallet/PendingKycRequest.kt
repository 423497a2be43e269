/*
 * Encodes and decodes one pending KYC request: a user id, a nested UserDetails value and a vector
 * of Document values. encodeBody and the companion's unsafeDecodeBody handle the fields in the
 * same order, so changing one side alone misaligns every later read. The constructor id appears on
 * both the instance and the companion, and the two must stay equal.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PendingKycRequest(
  private val userId: Int,
  private val userDetails: UserDetails,
  private val documents: ArrayList<Document>
) : TlType, TlMessage {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(this.userId)
    this.userDetails.encodeFull(stream)
    // TL vector constructor, then the element count
    stream.writeInt32(481674261)
    // The list's current size is written, so an empty list still writes the vector header and a
    // zero count.
    stream.writeInt32(this.documents.size)
    for (document in this.documents) {
      document.encodeFull(stream)
    }
  }

  override val encodedSize: Int
    get() {
      val size = 4
      // Adds 4 for userId and 8 for the vector header and count to the leading 4, so with no
      // documents the result is 16 plus the UserDetails size.
      return size + 4 + (this.userDetails?.encodedSize ?: 0) + 8 + this.documents.sumOf { it.encodedSize }
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PendingKycRequest) {
      return false
    }

    if (this.userId != other.userId) {
      return false
    }

    if (this.userDetails != other.userDetails) {
      return false
    }

    // ArrayList equality compares documents pairwise in order, so it relies on Document's equals.
    if (this.documents != other.documents) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = this.userId
    result = 31 * result + this.userDetails.hashCode()
    result = 31 * result + this.documents.hashCode()
    return result
  }

  override fun toString(): String = "PendingKycRequest(userId=${this.userId}, userDetails=${this.userDetails}, documents=${this.documents})"

  override val constructor: Int
    get() = 808641680

  companion object : TlMessageDecoder<PendingKycRequest> {
    override val constructor: Int
      get() = 808641680

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PendingKycRequest {
      val userId = stream.readInt32(true)
      val userDetails = UserDetails.unsafeDecodeFull(stream) as UserDetails
      // TL vector constructor, then the element count
      val vectorConstructor = stream.readInt32(true)
      // Any other value stops decoding before any document is read, and the expected id is passed
      // to the exception.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val documentCount = stream.readInt32(true)
      val documents = ArrayList<Document>()
      // A zero or negative count leaves the loop empty and yields an empty list.
      for (i in 0 until documentCount) {
        documents.add(Document.unsafeDecodeFull(stream) as Document)
      }
      return PendingKycRequest(userId, userDetails, documents)
    }
  }
}
