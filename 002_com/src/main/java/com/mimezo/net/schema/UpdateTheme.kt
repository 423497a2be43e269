/*
 * Wraps a single Theme as an update, writing it through encodeFull and reading it back through
 * Theme.unsafeDecodeFull, so the body layout belongs to Theme. equals and hashCode compare only
 * that value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateTheme(
  public var theme: Theme,
) : Update {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    theme.encodeFull(stream)
  }

  public override val encodedSize: Int
    get() = 4 + theme.encodedSize

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateTheme) return false
    if (theme != other.theme) return false
    return true
  }

  public override val constructor: Int
    get() = UpdateTheme.constructor

  override fun hashCode(): Int = theme.hashCode()

  override fun toString(): String = "UpdateTheme(theme=$theme)"

  public companion object : TlMessageDecoder<UpdateTheme> {
    public override val constructor: Int
      get() = -2112423005

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateTheme {
      val theme = Theme.unsafeDecodeFull(stream)
      return UpdateTheme(theme)
    }
  }
}
