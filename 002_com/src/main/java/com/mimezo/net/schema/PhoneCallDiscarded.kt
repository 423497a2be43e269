/*
 * Models a discarded phone call and converts it to and from the binary stream. encodeBody writes a
 * flags word, the id, and then the reason and duration only when their flag bits are set.
 * unsafeDecodeBody reads the same fields in the same order and uses the flags to decide which
 * optional fields follow.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PhoneCallDiscarded(
    val needRating : Boolean,
    val needDebug : Boolean,
    val video : Boolean,
    override val id : Long,
    val reason : PhoneCallDiscardReason?,
    @JvmField val duration : Int?
    ) : PhoneCall {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bits 1 and 2 mark which optional fields follow, and the other bits carry the booleans
        // directly. For example, needRating with both a reason and a duration gives 4|1|2 = 7.
        stream.writeInt32(
            (if (this.needRating) 4 else 0) or
            (if (this.needDebug) 8 else 0) or
            (if (this.video) 64 else 0) or
            (if (this.reason != null) 1 else 0) or
            (if (this.duration != null) 2 else 0)
        )
        stream.writeInt64(this.id)
        // Reason must come before duration, because the decoder reads them in that order.
        this.reason?.encodeFull(stream)
        this.duration?.let { stream.writeInt32(it) }
    }

    /**
     * Counts 8 bytes for the constructor and flags words, 8 for the id, the reason's own size, and
     * 4 more only when a duration is present.
     */
    override val encodedSize: Int get() =
        0 +
        (this.reason?.encodedSize ?: 0) +
        8 +
        (if (this.duration != null) { 4 } else { 0 }) +
        8

    override val constructor = CONSTRUCTOR

    override fun equals(other: Any?) : Boolean {
        return when {
            this === other -> true
            other !is PhoneCallDiscarded -> false
            needRating != other.needRating -> false
            needDebug != other.needDebug -> false
            video != other.video -> false
            id != other.id -> false
            reason != other.reason -> false
            duration != other.duration -> false
            else -> true
        }
    }

    /**
     * A null reason or duration hashes to 0 through Kotlin's nullable hashCode, which keeps
     * hashing consistent with equals.
     */
    override fun hashCode() =
        ((((((
            needRating.hashCode()
            ) * 31 +
            needDebug.hashCode()
            ) * 31 +
            video.hashCode()
            ) * 31 +
            id.hashCode()
            ) * 31 +
            reason.hashCode()
            ) * 31 +
            duration.hashCode()
    )

    override fun toString() =
        "PhoneCallDiscarded(" +
            "needRating=" + this.needRating +
            ", needDebug=" + this.needDebug +
            ", video=" + this.video +
            ", id=" + this.id +
            ", reason=" + this.reason +
            ", duration=" + this.duration +
        ")"

    companion object Companion : TlMessageDecoder<PhoneCallDiscarded> {
        private const val CONSTRUCTOR = 1355435489

        override val constructor = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscarded {
            val mask = stream.readInt32(true)
            return PhoneCallDiscarded(
                (mask and 4) != 0,
                (mask and 8) != 0,
                (mask and 64) != 0,
                stream.readInt64(true),
                if ((mask and 1) != 0) {
                    PhoneCallDiscardReason.unsafeDecodeFull(stream)
                } else { null },
                if ((mask and 2) != 0) { stream.readInt32(true) } else { null }
            )
        }
    }
}
