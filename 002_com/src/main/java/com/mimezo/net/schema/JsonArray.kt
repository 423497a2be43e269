/*
 * Encodes a JSON array as a vector of JSON values, with each element written with its own
 * constructor. Decoding reads each element back through JSONValue's dispatcher, so nested arrays
 * and objects recurse through it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class JsonArray(
    val `value`: ArrayList<JSONValue>,
) : JSONValue {
    override val constructor: Int = 0xf7444763.toInt()
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(value.size)
        for (item in value) {
            item.encodeFull(stream)
        }
    }
    override val encodedSize: Int get() {
        // constructor, vector constructor and count
        var size = Int.SIZE_BYTES + 8
        for (item in value) {
            size += item.encodedSize
        }
        return size
    }
    companion object : TlMessageDecoder<JsonArray> {
        override val constructor: Int = 0xf7444763.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): JsonArray {
            // The vector constructor must come first; any other value is rejected before the count
            // is read.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, and zero gives an empty array
            // without reading further.
            require(count >= 0) { "Negative vector count: $count" }
            val `value` = ArrayList<JSONValue>()
            for (index in 0 until count) {
                value.add(JSONValue.unsafeDecodeFull(stream))
            }
            return JsonArray(
                value = value,
            )
        }
    }
}
