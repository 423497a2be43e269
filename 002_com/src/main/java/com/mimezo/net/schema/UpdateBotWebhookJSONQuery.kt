/*
 * Carries a 64-bit queryId, a DataJSON payload and a 32-bit timeout as an Update. encodeBody
 * writes them in that order, and the companion's unsafeDecodeBody reads them back in the same
 * order. Any reordering on one side must be mirrored on the other.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateBotWebhookJSONQuery(
  var queryId: Long,
  var data: DataJSON,
  var timeout: Int
) : Update {
  override val constructor: Int = 0x9b9240a6.toInt()

  /**
   * 16 is 8 bytes for queryId, 4 for timeout, and 4 more that encodeBody does not write itself,
   * matching the 32-bit constructor.
   */
  override val encodedSize: Int get() = data.encodedSize + 16

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(queryId)
    data.encodeFull(stream)
    stream.writeInt32(timeout)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBotWebhookJSONQuery) return false
    if (queryId != other.queryId) return false
    if (data != other.data) return false
    if (timeout != other.timeout) return false
    return true
  }

  override fun hashCode(): Int {
    var result: Int = queryId.hashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + timeout
    return result
  }

  override fun toString(): String =
    "UpdateBotWebhookJSONQuery(queryId=$queryId, data=$data, timeout=$timeout)"

  companion object: TlMessageDecoder<UpdateBotWebhookJSONQuery> {
    /**
     * Must equal the instance constructor so that encoded and decoded values agree.
     */
    override val constructor: Int = 0x9b9240a6.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotWebhookJSONQuery {
      val queryId = stream.readInt64(true)
      val data = DataJSON.unsafeDecodeFull(stream)
      val timeout = stream.readInt32(true)
      return UpdateBotWebhookJSONQuery(
        queryId = queryId,
        data = data,
        timeout = timeout
      )
    }
  }
}
