/*
 * A filter with no parameters, held as one shared object: encoding writes nothing after the 4-byte
 * constructor id, and decoding reads no body and returns this same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChannelParticipantsRecent : ChannelParticipantsFilter, TlMessageDecoder<ChannelParticipantsRecent> {
  override val constructor: Int = -566281095
  override val encodedSize: Int = 4

  override fun toString(): String = "ChannelParticipantsRecent"

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsRecent = ChannelParticipantsRecent
}
