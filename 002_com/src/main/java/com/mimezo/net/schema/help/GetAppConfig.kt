/*
 * Field-less request singleton that encodes to only its 4-byte constructor id; decoding its body
 * reads nothing and returns the same object.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.JSONValue
import com.mimezo.tgnet.AbstractSerializedData

object GetAppConfig : TlFunctionSingleton, TlMessageDecoder<GetAppConfig>
{
	override val constructor : Int get() = -1735311088
	override val encodedSize : Int = 4

	override fun encodeBody(stream: AbstractSerializedData)
	{
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetAppConfig = GetAppConfig

	override fun toString() : String = "GetAppConfig"

	/**
	 * The reply is decoded as a JSONValue.
	 */
	override fun decodeResponse(stream: AbstractSerializedData) : JSONValue = JSONValue.unsafeDecodeFull(stream)
}
