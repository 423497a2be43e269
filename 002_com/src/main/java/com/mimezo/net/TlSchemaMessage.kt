/*
 * Decodes any schema message by its constructor. Vectors and gzip-packed payloads are unpacked
 * recursively, and other constructors are looked up in a map built from the schema's types and
 * functions.
 */
package com.mimezo.net

import com.mimezo.net.extensions.unsafeDecodeGzipped
import com.mimezo.net.schema.Schema
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

object TlSchemaMessage{
    /**
     * Built on first use. If two entries share a constructor, associateBy keeps the later one.
     */
    val messages by lazy { (Schema.getTypes() + Schema.getFunctions()).associateBy { it.constructor }}

    @Throws(UnknownConstructor::class, IOException::class)
    fun unsafeDecodeBody(constructor: Int, stream: AbstractSerializedData): TlMessage? {
        // vector constructor
        if(constructor == 0x1cb5c415){
            val length = stream.readInt32(true)
            val vec = com.mimezo.net.vector.TlVector<TlMessage>(length)
            for(i in 0 until length){
                // Each element carries its own constructor. An element whose constructor is not in
                // the map yields null, and the assertion then throws.
                vec.add(unsafeDecodeFull(stream)!!)
            }
            return vec
        }else if(constructor == GzipPacked.Companion.constructor){
            return GzipPacked.Companion.unsafeDecodeBody(stream).unsafeDecodeGzipped()
        }
        // An unknown constructor gives null here rather than throwing UnknownConstructor.
        return messages[constructor]?.unsafeDecodeBody(stream)
    }

    @Throws(UnknownConstructor::class, IOException::class)
    fun unsafeDecodeFull(stream: AbstractSerializedData): TlMessage? {

        return unsafeDecodeBody(stream.readInt32(true), stream)
    }

    fun decodeFull(stream: AbstractSerializedData): TlMessage? {

        // runCatching also swallows the assertion failure and IO errors, so every failure becomes
        // null.
        return runCatching {
            unsafeDecodeFull(stream)
        }.getOrNull()
    }
}
