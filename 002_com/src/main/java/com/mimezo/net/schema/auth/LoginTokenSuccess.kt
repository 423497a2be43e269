/*
 * Wraps an Authorization as a login-token variant. Encoding delegates to the authorization's
 * encodeFull, so its own constructor id is written too, and decoding reads it back through
 * Authorization.unsafeDecodeFull.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class LoginTokenSuccess(
  public var authorization: Authorization,
) : LoginToken {
  override val constructor: Int get() = CONSTRUCTOR_ID

  /**
   * Adds 4 bytes to whatever size the wrapped authorization reports.
   */
  override val encodedSize: Int get() = 4 + authorization.encodedSize

  override fun encodeBody(stream: AbstractSerializedData) {
    authorization.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginTokenSuccess) return false
    if (authorization != other.authorization) return false
    return true
  }

  override fun hashCode(): Int = authorization.hashCode()

  override fun toString(): String = "LoginTokenSuccess(authorization=$authorization)"

  public companion object : TlMessageDecoder<LoginTokenSuccess> {
    public override val constructor: Int get() = CONSTRUCTOR_ID

    override fun unsafeDecodeBody(stream: AbstractSerializedData): LoginTokenSuccess {
      // Reads the authorization's full form, its id included, to match encodeFull.
      val authorization = Authorization.unsafeDecodeFull(stream) as Authorization
      return LoginTokenSuccess(authorization)
    }

    public const val CONSTRUCTOR_ID: Int = 957176926
  }
}
