/*
 * Singleton reference to the current user, whose encoding is the constructor alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a current user.
 */
public object InputUserSelf : InputUser, TlMessageDecoder<InputUserSelf> {
  public override val constructor: Int = 0xF7C1B13F.toInt()

  public override val encodedSize: Int = 4

  public override fun encodeBody(stream: AbstractSerializedData) {
  }

  /**
   * Nothing follows the constructor, so decoding reads no bytes and returns the shared instance.
   */
  public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUserSelf = this

  public override fun toString(): String = "InputUserSelf"
}
