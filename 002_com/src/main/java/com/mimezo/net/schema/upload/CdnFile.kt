package com.mimezo.net.schema.upload

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface CdnFile : TlType, TlMessage {
    companion object : TlDecoder {
        override fun unsafeDecodeFull_qim9Vi0(constructorId: Int, stream: AbstractSerializedData): CdnFile {
            // Picks the concrete result by the constructor id already read; any id other than the
            // two variants throws UnknownConstructor with an empty list of expected ids.
            return when (constructorId) {
                 CdnFileItem.constructor -> CdnFileItem.unsafeDecodeBody(stream)
                 CdnFileReuploadNeeded.constructor -> CdnFileReuploadNeeded.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId.toUInt(), intArrayOf())
            }
        }
        override fun unsafeDecodeFull(data: AbstractSerializedData): CdnFile {
            // Narrows the inherited result to CdnFile; the cast throws if the base decoder yields
            // another type.
            return super.unsafeDecodeFull(data) as com.mimezo.net.schema.upload.CdnFile
        }
        override fun decodeFull_OzbTU_A(constructorId: Int, data: AbstractSerializedData, validateId: Boolean): CdnFile {
            return super.decodeFull_OzbTU_A(constructorId, data, validateId) as com.mimezo.net.schema.upload.CdnFile
        }
    }
}
