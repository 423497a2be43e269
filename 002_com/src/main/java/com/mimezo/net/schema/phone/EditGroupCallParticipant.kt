/*
 * Represents a request that edits one participant of a group call. It carries the call, the
 * participant peer and six optional settings, where a null setting is left off the wire. The wire
 * layout is a 32-bit flags word, then the call, then the participant, then each present optional
 * field in flag-bit order. encodedSize counts bytes for this layout, encodeBody writes it, and the
 * companion's unsafeDecodeBody reads it back, so all three must change together. The reply is
 * parsed as Updates.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Each nullable property is optional: null clears its flag bit and writes nothing for it, and a
 * non-null value sets the bit and is written after the participant.
 */
class EditGroupCallParticipant(
    @JvmField public var call: InputGroupCall,
    @JvmField public var participant: InputPeer,
    @JvmField public var muted: Bool?,
    @JvmField public var volume: Int?,
    @JvmField public var raiseHand: Bool?,
    @JvmField public var videoStopped: Bool?,
    @JvmField public var videoPaused: Bool?,
    @JvmField public var presentationPaused: Bool?,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -1524155713

    /**
     * The size is a plain sum, so only the per-field amounts matter, not the order they are added.
     * For example, with only volume set the result is 8 + 4 plus the call and participant sizes.
     */
    override val encodedSize: Int get() {
        val muted = this.muted
        var muted_size = 0
        if (muted != null) {
            muted_size += muted.encodedSize
        }
        // constructor id and flags
        muted_size += 8
        val volume = this.volume
        var volume_size = 0
        if (volume != null) {
            // Volume is written as a bare 32-bit integer with no type header, so it adds exactly
            // four bytes.
            volume_size += Int.SIZE_BYTES
        }
        val raiseHand = this.raiseHand
        var raiseHand_size = 0
        if (raiseHand != null) {
            raiseHand_size += raiseHand.encodedSize
        }
        val videoStopped = this.videoStopped
        var videoStopped_size = 0
        if (videoStopped != null) {
            videoStopped_size += videoStopped.encodedSize
        }
        val videoPaused = this.videoPaused
        var videoPaused_size = 0
        if (videoPaused != null) {
            videoPaused_size += videoPaused.encodedSize
        }
        val presentationPaused = this.presentationPaused
        var presentationPaused_size = 0
        if (presentationPaused != null) {
            presentationPaused_size += presentationPaused.encodedSize
        }
        val call = this.call
        var call_size = 0
        if (call != null) {
            call_size += call.encodedSize
        }
        val participant = this.participant
        var participant_size = 0
        if (participant != null) {
            participant_size += participant.encodedSize
        }
        var size = 0
        size += muted_size
        size += volume_size
        size += raiseHand_size
        size += videoStopped_size
        size += videoPaused_size
        size += presentationPaused_size
        size += call_size
        size += participant_size
        return size
    }

    /**
     * Compares all eight properties with ==, so two separate instances with equal contents are
     * equal, and an absent optional matches only another absent one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EditGroupCallParticipant) return false

        if (this.call != other.call) return false
        if (this.participant != other.participant) return false
        if (this.muted != other.muted) return false
        if (this.volume != other.volume) return false
        if (this.raiseHand != other.raiseHand) return false
        if (this.videoStopped != other.videoStopped) return false
        if (this.videoPaused != other.videoPaused) return false
        if (this.presentationPaused != other.presentationPaused) return false
        return true
    }

    /**
     * Combines the same eight fields in declaration order with the usual 31 multiplier. A null
     * optional contributes 0, so hashes agree with equals.
     */
    override fun hashCode(): Int {
        var result = call.hashCode()
        result = 31 * result + participant.hashCode()
        result = 31 * result + (muted?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (raiseHand?.hashCode() ?: 0)
        result = 31 * result + (videoStopped?.hashCode() ?: 0)
        result = 31 * result + (videoPaused?.hashCode() ?: 0)
        result = 31 * result + (presentationPaused?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including absent optionals, which print as null.
     */
    override fun toString(): String {
        val fields = mutableListOf<String>()
        fields.add("call=$call")
        fields.add("participant=$participant")
        fields.add("muted=$muted")
        fields.add("volume=$volume")
        fields.add("raiseHand=$raiseHand")
        fields.add("videoStopped=$videoStopped")
        fields.add("videoPaused=$videoPaused")
        fields.add("presentationPaused=$presentationPaused")
        return "EditGroupCallParticipant(${fields.joinToString()})"
    }

    /**
     * The server's answer to this request is read with Updates.unsafeDecodeFull.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        with(Tl) {
            // Presence is computed once up front, so the flags word and the conditional writes
            // below are driven by the same booleans.
            val muted__present = this@EditGroupCallParticipant.muted != null
            val volume__present = this@EditGroupCallParticipant.volume != null
            val raiseHand__present = this@EditGroupCallParticipant.raiseHand != null
            val videoStopped__present = this@EditGroupCallParticipant.videoStopped != null
            val videoPaused__present = this@EditGroupCallParticipant.videoPaused != null
            val presentationPaused__present = this@EditGroupCallParticipant.presentationPaused != null
            // Each present field sets the bit its decoder tests. For example, muted and volume
            // give 0x1 or 0x2 = 0x3, and presentationPaused alone gives 0x20.
            stream.writeInt32((if (muted__present) 0x1 else 0) or (if (volume__present) 0x2 else 0) or (if (raiseHand__present) 0x4 else 0) or (if (videoStopped__present) 0x8 else 0) or (if (videoPaused__present) 0x10 else 0) or (if (presentationPaused__present) 0x20 else 0))
            // The required fields come right after the flags and before any optional one, matching
            // the read order in unsafeDecodeBody.
            this@EditGroupCallParticipant.call.encodeFull(stream)
            this@EditGroupCallParticipant.participant.encodeFull(stream)
            // The !! runs only when the matching presence flag found the property non-null, and
            // the fields follow the same bit order as the flags.
            if (muted__present) this@EditGroupCallParticipant.muted!!.encodeFull(stream)
            // Written raw, matching the plain readInt32 used for volume when decoding.
            if (volume__present) stream.writeInt32(this@EditGroupCallParticipant.volume!!)
            if (raiseHand__present) this@EditGroupCallParticipant.raiseHand!!.encodeFull(stream)
            if (videoStopped__present) this@EditGroupCallParticipant.videoStopped!!.encodeFull(stream)
            if (videoPaused__present) this@EditGroupCallParticipant.videoPaused!!.encodeFull(stream)
            if (presentationPaused__present) this@EditGroupCallParticipant.presentationPaused!!.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<EditGroupCallParticipant> {
        /**
         * Reads the flags word first, because it decides which optional fields are in the stream
         * and therefore where each one starts.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditGroupCallParticipant {
            with(Tl) {
                val flags = stream.readInt32(true)
                val call = InputGroupCall.unsafeDecodeFull(stream)
                val participant = InputPeer.unsafeDecodeFull(stream)
                // optional fields follow in flag bit order
                val muted = if (flags and (1 shl 0) != 0) Bool.unsafeDecodeFull(stream) else null
                // With flags = 0x2, the muted test (0x2 and 0x1) is zero, giving null, and this
                // test is non-zero, so exactly one int is read for volume.
                val volume = if (flags and (1 shl 1) != 0) stream.readInt32(true) else null
                val raiseHand = if (flags and (1 shl 2) != 0) Bool.unsafeDecodeFull(stream) else null
                val videoStopped = if (flags and (1 shl 3) != 0) Bool.unsafeDecodeFull(stream) else null
                val videoPaused = if (flags and (1 shl 4) != 0) Bool.unsafeDecodeFull(stream) else null
                val presentationPaused = if (flags and (1 shl 5) != 0) Bool.unsafeDecodeFull(stream) else null
                return EditGroupCallParticipant(call, participant, muted, volume, raiseHand, videoStopped,
                        videoPaused, presentationPaused)
            }
        }

        override val constructor: Int get() = -1524155713
    }
}
