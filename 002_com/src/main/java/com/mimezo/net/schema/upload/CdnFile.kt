/*
 * Decodes either of two upload CDN file results by dispatching on a constructor ID already read
 * from the stream; the matching subclass companion then reads only the body.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface CdnFile : TlType, TlMessage {
    companion object : TlDecoder<CdnFile> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): CdnFile {
            // Both sides are compared as signed Int, so an ID above 0x7fffffff such as 0xa99fca4f
            // still matches the constant built with the same toInt conversion; any other ID throws
            // UnknownConstructor.
            return when (constructorId.toInt()) {
                 CdnFileItem.constructor -> CdnFileItem.unsafeDecodeBody(stream)
                 CdnFileReuploadNeeded.constructor -> CdnFileReuploadNeeded.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId.toUInt(), intArrayOf())
            }
        }
        /**
         * These overrides only cast the inherited results to CdnFile, so a result of another type
         * would throw ClassCastException.
         */
        override fun unsafeDecodeFull(data: AbstractSerializedData): CdnFile {
            return super.unsafeDecodeFull(data) as com.mimezo.net.schema.upload.CdnFile
        }
        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, validateId: Boolean): CdnFile {
            return super.decodeFull(constructorId, data, validateId) as com.mimezo.net.schema.upload.CdnFile
        }
    }
}
