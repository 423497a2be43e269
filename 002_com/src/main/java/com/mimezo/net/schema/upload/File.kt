/*
 * Decodes either a file chunk or a CDN redirect, choosing the subclass by a constructor ID already
 * read and letting its companion read the body; unknown IDs throw UnknownConstructor with no
 * expected IDs.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface File : TlType, TlMessage {
    companion object : TlDecoder<File> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): File {
            return when (constructorId.toInt()) {
                 FileItem.constructor -> FileItem.unsafeDecodeBody(stream)
                 FileCdnRedirect.constructor -> FileCdnRedirect.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId.toUInt(), intArrayOf())
            }
        }
        /**
         * These overrides only cast the inherited decoders' results so callers get File; a result
         * of another type would throw ClassCastException.
         */
        override fun unsafeDecodeFull(data: AbstractSerializedData): File {
            return super.unsafeDecodeFull(data) as com.mimezo.net.schema.upload.File
        }
        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, validateId: Boolean): File {
            return super.decodeFull(constructorId, data, validateId) as com.mimezo.net.schema.upload.File
        }
    }
}
