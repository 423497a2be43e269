/*
 * Describes the auth.verifyPasswordRecovery request as a mutable data class. It reports its
 * encoded size, writes email, txHash and code in that order, and reads the reply as an
 * Authorization. The companion rebuilds a request from a stream by reading the same three fields
 * in the same order, so a change to one side must be made on the other as well.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
Constructor: auth.verifyPasswordRecovery<br/>
ResponseType: auth.Authorization<br/>
Description: auth.verifyPasswordRecovery<br/>
```
  verifyPasswordRecovery
    email:string
    txHash:long
    code:string
    = auth.Authorization
  ```
 */
public data class VerifyPasswordRecovery(
  public var email: String,
  public var txHash: Long,
  public var `code`: String,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 980350530

  override val encodedSize: Int get() = with(Tl) {
    // The size starts at 12: 8 bytes for the fixed-width txHash plus 4 for the constructor id,
    // which encodeBody does not write itself. Each string then adds its own encoded size.
    var size = 12
    size += email.tlEncodedSize()
    size += `code`.tlEncodedSize()
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeString(email)
    stream.writeInt64(txHash)
    stream.writeString(`code`)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Authorization =
      Authorization.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<VerifyPasswordRecovery> {
    override val constructor: Int
      get() = 980350530

    override fun unsafeDecodeBody(stream: AbstractSerializedData): VerifyPasswordRecovery {
      val email = stream.readString(true)
      val txHash = stream.readInt64(true)
      val `code` = stream.readString(true)
      return VerifyPasswordRecovery(
        email = email!!,
        txHash = txHash,
        `code` = `code`!!,
        )
    }
  }
}
