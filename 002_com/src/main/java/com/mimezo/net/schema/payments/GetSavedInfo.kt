/*
 * Describes a request with no parameters: the body is empty, so only the constructor id goes on
 * the wire, and the reply is decoded as a SavedInfo.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL Function get_saved_info id=578650699
 */
public object GetSavedInfo : TlFunctionSingleton, TlMessageDecoder<GetSavedInfo> {
  override public val constructor: Int = 578650699
  override public val encodedSize: Int = 4

  override public fun decodeResponse(stream: AbstractSerializedData): SavedInfo = SavedInfo.unsafeDecodeFull(stream)

  override public fun encodeBody(stream: AbstractSerializedData) {
  }

  /**
   * There are no fields to read, so decoding returns the shared singleton.
   */
  override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetSavedInfo = GetSavedInfo

  override public fun toString(): String = "GetSavedInfo"
}
