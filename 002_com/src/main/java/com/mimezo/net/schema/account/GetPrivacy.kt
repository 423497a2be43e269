/*
 * Describes a request that carries a privacy key and parses the reply as PrivacyRules. encodeBody
 * writes only the key with its own constructor, and unsafeDecodeBody reads it back in the same
 * form. So the size is the key's size plus one constructor word.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPrivacyKey
import com.mimezo.net.schema.InputPrivacyKeyNull
import com.mimezo.tgnet.AbstractSerializedData

data class GetPrivacy(
    var key: InputPrivacyKey,
) : TlFunctionSingleton {
    /**
     * Defaults key to InputPrivacyKeyNull so the no-argument constructor yields a complete
     * instance; key is a var and can be set later.
     */
    constructor() : this(
        key = InputPrivacyKeyNull,
    )

    override val constructor: Int
        get() = -623130288

    override val encodedSize: Int
        get() = key.encodedSize +
            4 /*constructor*/

    override fun encodeBody(stream: AbstractSerializedData) {
        key.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        PrivacyRules.unsafeDecodeFull(stream) as PrivacyRules

    companion object : TlMessageDecoder<GetPrivacy> {
        override val constructor: Int
            get() = -623130288

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPrivacy {
            val key = (InputPrivacyKey as TlDecoder<*>).unsafeDecodeFull(stream) as InputPrivacyKey
            return GetPrivacy(key = key)
        }
    }
}
