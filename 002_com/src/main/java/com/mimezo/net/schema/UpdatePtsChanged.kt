/*
 * A parameterless update held as a single shared object that is both the value and its own
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object UpdatePtsChanged : Update, TlMessageDecoder<UpdatePtsChanged> {
    /**
     * Only the four-byte constructor id, because the body is empty.
     */
    override val encodedSize: Int = 4

  override val constructor: Int
    get() = 861169551u.toInt()

  override fun encodeBody(stream: AbstractSerializedData) {
    // No-op, this element does not have parameters.
  }


  override fun toString(): String = "UpdatePtsChanged"

  /**
   * Reads no bytes and returns the shared instance.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePtsChanged = UpdatePtsChanged
}
