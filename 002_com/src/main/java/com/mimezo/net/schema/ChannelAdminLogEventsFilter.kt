/*
 * Packs a set of seventeen event-kind switches into a single 32-bit flags word and unpacks them
 * again. encodeBody gives each true property its own power-of-two bit and writes only that word.
 * The companion decoder reads the word and tests the same masks in the same order to rebuild the
 * object. The bit assigned to a property must be identical in both directions, or a round trip
 * will swap or lose switches.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventsFilter(
    @get:JvmName("getJoin")
    val join: Boolean,
    @get:JvmName("getLeave")
    val leave: Boolean,
    @get:JvmName("getInvite")
    val invite: Boolean,
    @get:JvmName("getBan")
    val ban: Boolean,
    @get:JvmName("getUnban")
    val unban: Boolean,
    @get:JvmName("getKick")
    val kick: Boolean,
    @get:JvmName("getUnkick")
    val unkick: Boolean,
    @get:JvmName("getPromote")
    val promote: Boolean,
    @get:JvmName("getDemote")
    val demote: Boolean,
    @get:JvmName("getInfo")
    val info: Boolean,
    @get:JvmName("getSettings")
    val settings: Boolean,
    @get:JvmName("getPinned")
    val pinned: Boolean,
    @get:JvmName("getEdit")
    val edit: Boolean,
    @get:JvmName("getDelete")
    val delete: Boolean,
    @get:JvmName("getGroupCall")
    val groupCall: Boolean,
    @get:JvmName("getInvites")
    val invites: Boolean,
    @get:JvmName("getSend")
    val send: Boolean,
) : TlType, TlMessage {
    /**
     * This id must equal the companion's constructor so that a filter written here is decoded by
     * this class's decoder.
     */
    override val constructor: Int
        get() = 0xea107ae4u.toInt()

    // constructor id plus the flags word
    override val encodedSize: Int
        get() = 8

    /**
     * Example: with only join and ban true, flags = 0x1 or 0x8 = 0x9, and that single int is the
     * whole body.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run {
            // Each mask is a distinct bit from 0x1 up to 0x10000, so the OR never merges two
            // switches, and bits above 0x10000 are always zero.
            val flags: Int = (
                (if (join) 0x1 else 0) or
                (if (leave) 0x2 else 0) or
                (if (invite) 0x4 else 0) or
                (if (ban) 0x8 else 0) or
                (if (unban) 0x10 else 0) or
                (if (kick) 0x20 else 0) or
                (if (unkick) 0x40 else 0) or
                (if (promote) 0x80 else 0) or
                (if (demote) 0x100 else 0) or
                (if (info) 0x200 else 0) or
                (if (settings) 0x400 else 0) or
                (if (pinned) 0x800 else 0) or
                (if (edit) 0x1000 else 0) or
                (if (delete) 0x2000 else 0) or
                (if (groupCall) 0x4000 else 0) or
                (if (invites) 0x8000 else 0) or
                (if (send) 0x10000 else 0) 
            )
            // Only the flags word is written here. The constructor id counted in encodedSize is
            // not written by this method.
            stream.writeInt32(flags)
        }
    }

    /**
     * The decoder side starts reading after the constructor id, so the first int in the body is
     * the flags word.
     */
    companion object : TlMessageDecoder<ChannelAdminLogEventsFilter> {
        override val constructor: Int
            get() = 0xea107ae4u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventsFilter {
            Tl.run {
                    val flags: Int = stream.readInt32(true)
                // Each switch is true when its mask bit is set. For flags 0x9, join and ban are
                // true and the rest are false. Set bits outside the seventeen masks are dropped,
                // so re-encoding clears them.
                val join: Boolean = (flags and 0x1) != 0
                val leave: Boolean = (flags and 0x2) != 0
                val invite: Boolean = (flags and 0x4) != 0
                val ban: Boolean = (flags and 0x8) != 0
                val unban: Boolean = (flags and 0x10) != 0
                val kick: Boolean = (flags and 0x20) != 0
                val unkick: Boolean = (flags and 0x40) != 0
                val promote: Boolean = (flags and 0x80) != 0
                val demote: Boolean = (flags and 0x100) != 0
                val info: Boolean = (flags and 0x200) != 0
                val settings: Boolean = (flags and 0x400) != 0
                val pinned: Boolean = (flags and 0x800) != 0
                val edit: Boolean = (flags and 0x1000) != 0
                val delete: Boolean = (flags and 0x2000) != 0
                val groupCall: Boolean = (flags and 0x4000) != 0
                val invites: Boolean = (flags and 0x8000) != 0
                val send: Boolean = (flags and 0x10000) != 0
                    // The arguments are positional and must stay in the data class's parameter
                    // order, because all of them share the Boolean type and the compiler would not
                    // catch a swap.
                    return ChannelAdminLogEventsFilter(join, leave, invite, ban, unban, kick, unkick, promote, demote, info, settings, pinned, edit, delete, groupCall, invites, send)
            }
        }

    }
}
