/*
 * Models a remote call that pairs a notify peer with notification settings, and the reply is read
 * as a Bool. The companion decodes both arguments in the same order encodeBody writes them, peer
 * first, so the two must stay in step. The no-argument constructor starts the fields at
 * InputNotifyPeerNull and a default InputPeerNotifySettings.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputNotifyPeer
import com.mimezo.net.schema.InputNotifyPeerNull
import com.mimezo.net.schema.InputPeerNotifySettings
import com.mimezo.tgnet.AbstractSerializedData

class UpdateNotifySettings(
    var peer: InputNotifyPeer,
    var settings: InputPeerNotifySettings
) : TlFunctionSingleton {
    constructor() : this(
        peer = InputNotifyPeerNull,
        settings = InputPeerNotifySettings()
    )

    companion object : TlMessageDecoder<UpdateNotifySettings> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNotifySettings {
            val peer: InputNotifyPeer = InputNotifyPeer.unsafeDecodeFull(stream)
            val settings = InputPeerNotifySettings.unsafeDecodeFull(stream)
            return UpdateNotifySettings(
                peer,
                settings
            )
        }

        override val constructor: Int get() = 0x84be5b93.toInt()
    }

    /**
     * The 4 bytes are this call's constructor id. Each argument adds its own encodedSize, so the
     * total follows whatever peer and settings hold at the moment it is read.
     */
    override val encodedSize: Int
        get() = 4 + peer.encodedSize + settings.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        settings.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateNotifySettings) return false
        if (peer != other.peer) return false
        if (settings != other.settings) return false
        return true
    }

    override val constructor: Int
        get() = 0x84be5b93.toInt()

    /**
     * Uses the usual 31-multiplier combination over exactly the two fields that equals compares,
     * so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    override fun toString(): String = "UpdateNotifySettings(peer=$peer, settings=$settings)"
}
