/*
 * Describes the bots.answerWebhookJSONQuery request, which carries a query id and a DataJSON
 * payload and expects a Bool reply. Encoding writes the id and then the full payload, and the
 * companion decodes them in that same order.
 */
package com.mimezo.net.schema.bots

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

/**
Constructor: bots.answerWebhookJSONQuery<br/>
ResponseType: Bool<br/>
Description: bots.answerWebhookJSONQuery<br/>
```
  answerWebhookJSONQuery
    query_id:long
    data:DataJSON
    = Bool
  ```
 */
public data class AnswerWebhookJSONQuery(
  public var queryId: Long,
  public var `data`: DataJSON,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = -434028723

  override val encodedSize: Int get() = with(Tl) {
    // The 12 is the 8-byte queryId plus 4 for the constructor id. The nested DataJSON adds
    // whatever its own encodedSize reports, which matches the encodeFull call in encodeBody.
    var size = 12
    size += `data`.encodedSize()
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeInt64(queryId)
    `data`.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool =
      Bool.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<AnswerWebhookJSONQuery> {
    override val constructor: Int
      get() = -434028723

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AnswerWebhookJSONQuery {
      val queryId = stream.readInt64(true)
      val `data` = DataJSON.unsafeDecodeFull(stream)
      return AnswerWebhookJSONQuery(
        queryId = queryId,
        `data` = `data`,
        )
    }
  }
}
