/*
 * Describes an ICE candidate signaling message with six fields, each defaulting to empty or zero.
 * encodeBody writes the fields in declaration order and the companion reads them back in the same
 * order, so adding, removing or reordering a field means changing both, along with encodedSize.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ---- functions ----
 *
 * @param callId The call id
 *
 */
data class IceCandidate(
    var callId: String = "",
    var participantId: Int = 0,
    var candidate: String = "",
    var sdpMId: String = "",
    var sdpMLineIndex: Int = 0,
    var userNameFragment: String = "",
) : SignalingMessage {
    override val encodedSize: Int
        get() {
            // 8 covers the 4 bytes that body-less messages also count plus the participantId Int,
            // and the later 4 is sdpMLineIndex; the string terms come from Tl, so the total is 12
            // plus four encoded string sizes.
            return 8 + Tl { callId.encodedSize() } + Tl { candidate.encodedSize() } + Tl { sdpMId.encodedSize() } + 4 + Tl { userNameFragment.encodedSize() }
        }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<IceCandidate> {
        override val constructor: Int = 478009695

        override fun unsafeDecodeBody(stream: AbstractSerializedData): IceCandidate {
            return IceCandidate(
                /* callId = */
                stream.readString(true)!!,
                /* participantId = */
                stream.readInt32(true),
                /* candidate = */
                stream.readString(true)!!,
                /* sdpMId = */
                stream.readString(true)!!,
                /* sdpMLineIndex = */
                stream.readInt32(true),
                /* userNameFragment = */
                stream.readString(true)!!,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(callId)
        stream.writeInt32(participantId)
        stream.writeString(candidate)
        stream.writeString(sdpMId)
        stream.writeInt32(sdpMLineIndex)
        stream.writeString(userNameFragment)
    }
}
