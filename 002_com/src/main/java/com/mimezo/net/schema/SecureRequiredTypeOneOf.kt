/*
 * Holds a list of required-type entries and serializes it as a TL vector: vector constructor,
 * element count, then each element with its own constructor id. Decoding checks the vector header
 * and rebuilds each element through SecureRequiredType, so groups may nest.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class SecureRequiredTypeOneOf(
    
    public val types: ArrayList<TlMessage>
) : SecureRequiredType {
    public override val constructor: Int
        get()  = 41187252
    // Vector header (constructor and element count) plus the elements.
    public override val encodedSize: Int
        get()  = 4 +
            8 + types.sumOf { it.encodedSize }
    
    /**
     * Elements go out with encodeFull, so each carries the constructor id the decoder dispatches
     * on.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector constructor, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(types.size)
        for (type in types) {
            type.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<SecureRequiredTypeOneOf> {
        public override val constructor: Int
            get()  = 41187252
        
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureRequiredTypeOneOf {
            val vectorConstructor = stream.readInt32(true)
            // A mismatched header throws UnknownConstructor naming the vector id as the one
            // expected.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException; zero yields an empty list.
            require(count >= 0) { "Invalid vector element count: $count" }
            val types = ArrayList<TlMessage>()
            for (i in 0 until count) {
                types.add(SecureRequiredType.unsafeDecodeFull(stream))
            }
            return SecureRequiredTypeOneOf(types = types)
        }

    }
}
