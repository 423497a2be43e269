package com.mimezo.net.schema.companies

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputUsersFilter: TlType, TlMessage {
	
	companion object: TlDecoder<InputUsersFilter> {
		/**
		 * The caller has already read the constructor id, so only the body is decoded here.
		 * Unknown ids throw UnknownConstructor.
		 */
		override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputUsersFilter = when (constructorId.toInt()) {
			-1309744812 -> InputUsersFilterEmpty.unsafeDecodeBody(stream)
			-1040349507 -> InputUsersFilterPendingSignUp.unsafeDecodeBody(stream)
			1235941336 -> InputUsersFilterInactive.unsafeDecodeBody(stream)
			-482830981 -> InputUsersFilterActive.unsafeDecodeBody(stream)
			
			else -> throw UnknownConstructor(constructorId)
		}
	}
	
}
