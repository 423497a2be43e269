/*
 * One required secure value type with three boolean options, which travel packed into a single
 * flags word ahead of the nested type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class SecureRequiredTypeItem(
    public val nativeNames: Boolean,
    public val selfieRequired: Boolean,
    public val translationRequired: Boolean,
    public val type: SecureValueType
) : SecureRequiredType {
    public override val constructor: Int
        get()  = -2103600678
    /**
     * Constructor id and flags word take 4 bytes each; the nested type is written with encodeFull,
     * so its share is type.encodedSize.
     */
    public override val encodedSize: Int
        get()  = 4 +
            4 +
            type.encodedSize
    
    public override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 is nativeNames, 2 selfieRequired, 4 translationRequired; for example nativeNames
        // and translationRequired alone give flags 5.
        var flags = 0
        if (nativeNames) flags = flags or 1
        if (selfieRequired) flags = flags or 2
        if (translationRequired) flags = flags or 4
        stream.writeInt32(flags)
        type.encodeFull(stream)
    }

    public companion object : TlMessageDecoder<SecureRequiredTypeItem> {
        public override val constructor: Int
            get()  = -2103600678
        
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureRequiredTypeItem {
            val flags = stream.readInt32(true)
            // Each option reads its own bit; bits other than 1, 2 and 4 are ignored.
            val nativeNames = flags and 1 != 0
            val selfieRequired = flags and 2 != 0
            val translationRequired = flags and 4 != 0
            val type = SecureValueType.unsafeDecodeFull(stream)
            return SecureRequiredTypeItem(nativeNames = nativeNames, selfieRequired = selfieRequired,
                    translationRequired = translationRequired, type = type)
        }

    }
}
