/*
 * Declares the closed family of secure value error messages and picks the decoder for one of them
 * by its constructor number. unsafeDecodeFull converts the unsigned constructor to Int and matches
 * it against nine known values. It then hands the rest of the stream to that class's body decoder.
 * Any other number throws UnknownConstructor with an empty list of expected ids.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SecureValueError : TlMessage {

	companion object : TlDecoder<SecureValueError> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SecureValueError {
			val constructor = constructor.toInt()
			return when (constructor.toInt()) {
				-2037765467 -> SecureValueErrorReverseSide.unsafeDecodeBody(stream)
				-2036501105 -> SecureValueErrorItem.unsafeDecodeBody(stream)
				-1592506512 -> SecureValueErrorTranslationFile.unsafeDecodeBody(stream)
				-449327402 -> SecureValueErrorSelfie.unsafeDecodeBody(stream)
				-391902247 -> SecureValueErrorData.unsafeDecodeBody(stream)
				12467706 -> SecureValueErrorFrontSide.unsafeDecodeBody(stream)
				878931416 -> SecureValueErrorTranslationFiles.unsafeDecodeBody(stream)
				1717706985 -> SecureValueErrorFiles.unsafeDecodeBody(stream)
				2054162547 -> SecureValueErrorFile.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor.toUInt(), intArrayOf())
			}
		}
	}
}
