/*
 * Declares the fields shared by connection records and a decoder that picks the concrete type from
 * a constructor number already read from the stream. Only the single value in the when is
 * accepted, and its body is decoded by PhoneConnectionWebrtc. Any other number throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PhoneConnection : TlType, TlMessage {
    /** ID  */
    val id: Long

    /** IP address  */
    val ip: String

    /** IPv6 address  */
    val ipv6: String

    /** Port  */
    val port: Int

    /** Password  */
    val password: String

    /** Username  */
    val username: String

    val turn: Boolean

    val stun: Boolean

    companion object : TlDecoder<PhoneConnection> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): PhoneConnection {
            return when (constructor) {
                1667228533u -> {
                    PhoneConnectionWebrtc.unsafeDecodeBody(stream)
                }

                else -> {
                    throw UnknownConstructor(constructor, intArrayOf())
                }
            }
        }
    }
}
