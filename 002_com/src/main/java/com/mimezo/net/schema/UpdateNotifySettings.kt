/*
 * Pairs a notification target with its new settings. Both parts are polymorphic and written with
 * their own constructors, so encodeBody writes peer then settings, and unsafeDecodeBody must read
 * them in that order for each decoder to find its constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update of a peer's notification settings.
 */
data class UpdateNotifySettings(
    val peer: NotifyPeer,
    val notifySettings: PeerNotifySettings,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Only this update's own constructor is counted here; each part reports its own bytes.
     */
    override val encodedSize: Int
        get() = 4 +
            peer.encodedSize +
            notifySettings.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        notifySettings.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateNotifySettings> {
        override val constructor: Int = -1094555409

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNotifySettings {
            val peer = NotifyPeer.unsafeDecodeFull(stream)
            val notifySettings = PeerNotifySettings.unsafeDecodeFull(stream)
            return UpdateNotifySettings(peer, notifySettings)
        }
    }
}
