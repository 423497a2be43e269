/*
 * Builds a request carrying a peer, a message id, offset values, a limit, id bounds and a hash,
 * and decodes the reply as Messages. The body is the peer's full encoding, then seven Int32 values
 * and one Int64. encodeBody writes them and the companion's unsafeDecodeBody reads them back in
 * the same order. Every Int field has the same width, so swapping two of them in either method
 * would not misalign the stream. It would instead silently mix up their values.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

public class GetReplies(
    public var peer: InputPeer,
    public var msgId: Int,
    public var offsetId: Int,
    public var offsetDate: Int,
    public var addOffset: Int,
    public var limit: Int,
    public var maxId: Int,
    public var minId: Int,
    public var hash: Long,
) : TlFunctionSingleton {
  /**
   * The size is the peer's size plus 40 bytes: 28 for the seven Int32 fields, 8 for hash and 4 for
   * the Int constructor number.
   */
  override val encodedSize: Int
    get() {
      val tl = Tl
      var res = peer?.encodedSize ?: 0
      res += 40
      return res
    }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun encodeBody(stream: AbstractSerializedData) {
    this.peer.encodeFull(stream)
    stream.writeInt32(msgId)
    stream.writeInt32(offsetId)
    stream.writeInt32(offsetDate)
    stream.writeInt32(addOffset)
    stream.writeInt32(limit)
    stream.writeInt32(maxId)
    stream.writeInt32(minId)
    // hash is the only 8-byte field and is written last, which matches the 8 that encodedSize
    // counts for it.
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetReplies) return false
    if (peer != other.peer) return false
    if (msgId != other.msgId) return false
    if (offsetId != other.offsetId) return false
    if (offsetDate != other.offsetDate) return false
    if (addOffset != other.addOffset) return false
    if (limit != other.limit) return false
    if (maxId != other.maxId) return false
    if (minId != other.minId) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field in declaration order. Int overflow wraps
   * without error, so large field values still give a usable hash.
   */
  public override fun hashCode(): Int {
    var result = peer.hashCode()
    result = result * 31 + msgId
    result = result * 31 + offsetId
    result = result * 31 + offsetDate
    result = result * 31 + addOffset
    result = result * 31 + limit
    result = result * 31 + maxId
    result = result * 31 + minId
    result = result * 31 + hash.hashCode()
    return result
  }

  public override fun toString(): String =
      "GetReplies(peer=$peer, msgId=$msgId, offsetId=$offsetId, offsetDate=$offsetDate, addOffset=$addOffset, limit=$limit, maxId=$maxId, minId=$minId, hash=$hash)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetReplies> {
    public override val constructor: Int
      get() = 584962828

    /**
     * The locals tmp1 through tmp7 map to msgId through minId, in the same order as the writes in
     * encodeBody.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetReplies {
      val tmp0: InputPeer
      tmp0 = InputPeer.unsafeDecodeFull(stream)
      val tmp1: Int
      tmp1 = stream.readInt32(true)
      val tmp2: Int
      tmp2 = stream.readInt32(true)
      val tmp3: Int
      tmp3 = stream.readInt32(true)
      val tmp4: Int
      tmp4 = stream.readInt32(true)
      val tmp5: Int
      tmp5 = stream.readInt32(true)
      val tmp6: Int
      tmp6 = stream.readInt32(true)
      val tmp7: Int
      tmp7 = stream.readInt32(true)
      val tmp8: Long
      tmp8 = stream.readInt64(true)
      return GetReplies(
          peer = tmp0,
          msgId = tmp1,
          offsetId = tmp2,
          offsetDate = tmp3,
          addOffset = tmp4,
          limit = tmp5,
          maxId = tmp6,
          minId = tmp7,
          hash = tmp8,
      )
    }
  }
}
