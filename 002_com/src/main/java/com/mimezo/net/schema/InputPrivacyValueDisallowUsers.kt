/*
 * Holds a list of user entries and moves it to and from the binary stream. It uses the same vector
 * layout as the chat-participant rule, but with whole encoded objects in place of fixed 8-byte
 * ids. encodeBody and encodedSize walk the same users list. The companion decoder rebuilds each
 * element through InputUser.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class InputPrivacyValueDisallowUsers(
    public var users: ArrayList<TlMessage>,
) : InputPrivacyRule {
    @Suppress("UNUSED_PARAMETER")
    public constructor() : this(
        arrayListOf<TlMessage>()
    )

    public override val constructor: Int
        get() = -1877932953

    public override fun encodeBody(stream: AbstractSerializedData) {
        val __type_users = TlVector
        val __b_users = users
        stream.writeInt32(481674261)
        stream.writeInt32(__b_users.size)
        // Each element must implement TlMessageEncoder. Any other TlMessage fails this cast with
        // ClassCastException after the vector header has already been written.
        for (it in __b_users) {
            (it as TlMessageEncoder).encodeFull(stream)
        }
    }

    public override val encodedSize: Int
        
        get() {
            val __type_users = TlVector
            val __b_users = users
            // vector header (constructor id + count) followed by each encoded element
            var size = 4 + 8
            // Adds each element's own encodedSize. That value must equal the bytes encodeFull
            // writes for the element, or the total will not match the stream.
            for (it in __b_users) {
                size += it.encodedSize
            }
            return size
        }

    public companion object : TlMessageDecoder<InputPrivacyValueDisallowUsers> {
        public override val constructor: Int = -1877932953

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                InputPrivacyValueDisallowUsers {
            val __type_users = TlVector
            val __type1_users = InputUser
            val constructorId__b_users = stream.readInt32(true)
            // Only the vector id is accepted here. Any other id raises UnknownConstructor before
            // the count is read.
            if (constructorId__b_users != 481674261) throw UnknownConstructor(
                    constructorId__b_users.toUInt(),
                    intArrayOf(
                      481674261)
            )
            val __result_users = stream.readInt32(true)
            val it_users = ArrayList<TlMessage>(__result_users).also {
                for (i0 in 0 until __result_users) {
                    it.add(__type1_users.unsafeDecodeFull(stream))
                }
            }
            return InputPrivacyValueDisallowUsers(
                users = it_users
            )
        }
    }
}
