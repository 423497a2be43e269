/*
 * Declares the shared properties of exported chat invites, of which revoked is the only mutable
 * one. Its companion takes a constructor already read from the stream and hands the body to the
 * matching subtype's decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface ExportedChatInvite : TlType, TlMessage {
    public val requestNeeded: Boolean

    public val permanent: Boolean

    public val link: String

    public val adminId: Long

    public val date: Int

    public val startDate: Int?

    public val expireDate: Int?

    public val usageLimit: Int?

    public val title: String?

    public var revoked: Boolean

    public val usage: Int?

    public val requested: Int?

    public companion object : TlDecoder<ExportedChatInvite> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                ExportedChatInvite {
            // Only one constructor is recognised here, and any other value raises
            // UnknownConstructor with an empty expected list.
            return when (constructor) {
                179611673u -> ChatInviteExported.unsafeDecodeBody(stream =
                        stream)

                else -> throw UnknownConstructor(constructor = constructor, expected =
                        intArrayOf())
            }
        }
    }
}
