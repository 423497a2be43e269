/*
 * Holds a list of 64-bit chat ids and moves it to and from the binary stream. encodeBody writes a
 * vector header and then each id. encodedSize predicts those bytes plus the 4-byte constructor id.
 * The companion decoder reads the same layout back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class InputPrivacyValueDisallowChatParticipants(
    public var chats: ArrayList<Long>,
) : InputPrivacyRule {
    @Suppress("UNUSED_PARAMETER")
    public constructor() : this(
        arrayListOf<Long>()
    )

    public override val constructor: Int
        get() = -380694650

    public override fun encodeBody(stream: AbstractSerializedData) {
        val __type_chats = TlVector
        val __b_chats = chats
        // The vector id goes before the count, and the decoder rejects any other leading id, so
        // these two writes must stay in this order.
        stream.writeInt32(481674261)
        stream.writeInt32(__b_chats.size)
        for (it in __b_chats) {
            stream.writeInt64(it)
        }
    }

    public override val encodedSize: Int
        
        get() {
            val __type_chats = TlVector
            val __b_chats = chats
            // vector header (constructor id + count) followed by 8 bytes per id
            var size = 4 + 8
            for (it in __b_chats) {
                size += 8
            }
            // Example: three chats give 4 + 8 + 3 × 8 = 36 bytes, where the leading 4 is this
            // type's own constructor id.
            return size
        }

    public companion object : TlMessageDecoder<InputPrivacyValueDisallowChatParticipants> {
        public override val constructor: Int = -380694650

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                InputPrivacyValueDisallowChatParticipants {
            val it_chats = run {
                val __type_chats = TlVector
                val constructorId__b_chats = stream.readInt32(true)
                if (constructorId__b_chats != 481674261) throw UnknownConstructor(
                        constructorId__b_chats.toUInt(),
                        intArrayOf()
                )
                val __result_chats = stream.readInt32(true)
                // The count read from the stream sizes the list up front. A negative count makes
                // the ArrayList constructor throw, and zero yields an empty list.
                ArrayList<Long>(__result_chats).also {
                    for (i0 in 0 until __result_chats) {
                        it.add(stream.readInt64(true))
                    }
                }
            }
            return InputPrivacyValueDisallowChatParticipants(
                chats = it_chats
            )
        }
    }
}
