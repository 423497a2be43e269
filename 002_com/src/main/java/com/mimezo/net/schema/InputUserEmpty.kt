/*
 * Singleton user reference with an empty body, serving as both the encoded value and its own
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputUserEmpty : InputUser, TlMessageDecoder<InputUserEmpty> {
  public override val constructor: Int = 0xB98886CF.toInt()

  /**
   * Only the four constructor bytes are counted, since encodeBody writes nothing.
   */
  public override val encodedSize: Int = 4

  public override fun encodeBody(stream: AbstractSerializedData) {
  }

  public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUserEmpty = this

  public override fun toString(): String = "InputUserEmpty"
}
