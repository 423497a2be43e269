/*
 * Encodes and decodes a request made of one privacy key and a list of rules, and reads its reply
 * as PrivacyRules. The body is the key followed by a TL vector of rules. encodedSize must count
 * exactly the bytes that encodeBody writes, and the companion reads the same layout back in the
 * same order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPrivacyKey
import com.mimezo.net.schema.InputPrivacyKeyNull
import com.mimezo.net.schema.InputPrivacyRule
import com.mimezo.tgnet.AbstractSerializedData

data class SetPrivacy(
    var key: InputPrivacyKey,
    val rules: ArrayList<InputPrivacyRule>
) : TlFunctionSingleton {
    /**
     * The no-argument form starts with InputPrivacyKeyNull and an empty rule list, so the real
     * values are set afterwards.
     */
    constructor() : this(InputPrivacyKeyNull, arrayListOf())

    override val constructor: Int
        get() = -906486552

    override fun encodeBody(stream: AbstractSerializedData) {
        key.encodeFull(stream);
        // TL vector: constructor, element count, elements
        stream.writeInt32(481674261);
        stream.writeInt32(rules.size);
        for (rule in rules) {
            rule.encodeFull(stream);
        }
    }

    override val encodedSize: Int
        get() {
            // Starting at 8 covers the vector's constructor and count. With an 8-byte key and two
            // 4-byte rules, the total is 8 + 4 + (8 + 8) = 28.
            var rulesSize = 8
            for (rule in rules) {
                rulesSize += rule.encodedSize
            }
            return key.encodedSize + 4 + rulesSize
        }

    override fun decodeResponse(stream: AbstractSerializedData): PrivacyRules {
        return PrivacyRules.unsafeDecodeFull(stream);
    }

    companion object : TlMessageDecoder<SetPrivacy> {
        override val constructor: Int
            get() = -906486552

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetPrivacy {
            val key = InputPrivacyKey.unsafeDecodeFull(stream);
            val vectorConstructor = stream.readInt32(true);
            // A different vector marker stops decoding with UnknownConstructor instead of
            // misreading the bytes that follow as rules.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261));
            }
            val count = stream.readInt32(true);
            val rules = ArrayList<InputPrivacyRule>();
            for (i in 0 until count) {
                rules.add(InputPrivacyRule.unsafeDecodeFull(stream));
            }
            return SetPrivacy(
                key = key,
                rules = rules
            );
        }
    }
}
