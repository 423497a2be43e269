/*
 * Holds one WebRTC phone-connection record and converts it to and from the binary wire form.
 * encodeBody writes a flags word, id, ip, ipv6, port, username and password in that order, and the
 * companion's unsafeDecodeBody reads them back in the same order. encodedSize predicts the byte
 * count, including a 4-byte constructor that encodeBody itself does not write. equals and hashCode
 * compare all eight properties, so two records decoded from the same bytes are equal.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @param turn Field turn of [phoneConnectionWebrtc].
 * @param stun Field stun of [phoneConnectionWebrtc].
 * @param id Field id of [phoneConnectionWebrtc].
 * @param ip Field ip of [phoneConnectionWebrtc].
 * @param ipv6 Field ipv6 of [phoneConnectionWebrtc].
 * @param port Field port of [phoneConnectionWebrtc].
 * @param username Field username of [phoneConnectionWebrtc].
 * @param password Field password of [phoneConnectionWebrtc].
 */
class PhoneConnectionWebrtc(
    override var turn: Boolean,
    override var stun: Boolean,
    override var id: Long,
    override var ip: String,
    override var ipv6: String,
    override var port: Int,
    override var username: String,
    override var password: String
) : PhoneConnection {
    override val encodedSize: Int get() {
        // Constructor, flags and id take 16 bytes; each string adds its length prefix and padding.
        return 16 +
            ip.let {
                // Strings under 254 bytes take a 1-byte length prefix, longer ones a 4-byte
                // prefix; e.g. an encoded size of 7 gives 8, and 300 gives 304.
                val len = TlString.encodedSize(it).let { size -> if (size < 254) size + 1 else size + 4 }
                // Pads up to a multiple of 4: a len of 11 has (11 and 3) = 3, adds 1 and becomes
                // 12, while 8 and 304 stay unchanged.
                len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
            } +
            ipv6.let {
                val len = TlString.encodedSize(it).let { size -> if (size < 254) size + 1 else size + 4 }
                len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
            } +
            (4) +
            username.let {
                val len = TlString.encodedSize(it).let { size -> if (size < 254) size + 1 else size + 4 }
                len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
            } +
            password.let {
                val len = TlString.encodedSize(it).let { size -> if (size < 254) size + 1 else size + 4 }
                len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
            }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run {
            // Packs the booleans into one word, with turn in bit 0 and stun in bit 1; turn alone
            // gives 1 and both give 3.
            stream.writeInt32(
                (
                    0 or
                    (if (turn) 1 shl 0 else 0) or
                    (if (stun) 1 shl 1 else 0)
                )
            )
            // The write order here must match the read order in unsafeDecodeBody and the terms in
            // encodedSize, or decoding shifts onto the wrong bytes.
            stream.writeInt64(id)
            stream.writeString(ip)
            stream.writeString(ipv6)
            // Port is a fixed 4-byte int between the ipv6 and username strings, which is the bare
            // (4) term in encodedSize.
            stream.writeInt32(port)
            stream.writeString(username)
            stream.writeString(password)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneConnectionWebrtc) return false
        if (turn != other.turn) return false
        if (stun != other.stun) return false
        if (id != other.id) return false
        if (ip != other.ip) return false
        if (ipv6 != other.ipv6) return false
        if (port != other.port) return false
        if (username != other.username) return false
        if (password != other.password) return false
        return true
    }

    override val constructor: Int get() = PhoneConnectionWebrtc.constructor

    override fun hashCode(): Int {
        var result = turn.hashCode()
        result = (31) * result + (stun.hashCode())
        result = (31) * result + (id.hashCode())
        result = (31) * result + (ip.hashCode())
        result = (31) * result + (ipv6.hashCode())
        // An Int is its own hash, so port is added directly without calling hashCode.
        result = (31) * result + (port)
        result = (31) * result + (username.hashCode())
        result = (31) * result + (password.hashCode())
        return result
    }

    override fun toString(): String =
        "PhoneConnectionWebrtc(turn=${turn}, stun=${stun}, id=${id}, ip=${ip}, ipv6=${ipv6}, port=${port}, username=${username}, password=${password})"

    companion object : TlMessageDecoder<PhoneConnectionWebrtc> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneConnectionWebrtc = Tl.run {
            // Only bits 0 and 1 are read; other bits in the flags word are ignored, so they are
            // lost on a re-encode.
            val flag: Int = stream.readInt32(true)
            val turn: Boolean = (flag and (1 shl 0)) != 0
            val stun: Boolean = (flag and (1 shl 1)) != 0
            val id: Long = stream.readInt64(true)
            val ip: String = stream.readString(true)
            val ipv6: String = stream.readString(true)
            val port: Int = stream.readInt32(true)
            val username: String = stream.readString(true)
            val password: String = stream.readString(true)
            PhoneConnectionWebrtc(turn, stun, id, ip, ipv6, port, username, password)
        }

        override val constructor: Int get() = 0x635FE375
    }
}
