/*
 * Holds a user's full profile record and converts it to and from the TL binary layout on an
 * AbstractSerializedData stream. encodeBody first writes one 32-bit flag word, in which some bits
 * carry the six boolean properties and others mark which nullable fields follow, and then writes
 * the fields in a fixed order, skipping absent ones. The companion's unsafeDecodeBody reads the
 * flag word and the fields back in exactly that order. encodedSize predicts the byte count of that
 * layout using the same presence rules. Settings, photo, notify settings and bot info write and
 * read themselves through their own encodeFull and unsafeDecodeFull calls.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.custom.UserFullCustom
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The properties about, profilePhoto, pinnedMsgId and ttlPeriod are var. Size, flags, equals and
 * hashCode all read the current values, so reassigning one of them changes every one of those
 * results.
 */
class UserFull(
    public val blocked: Boolean,
    public val phoneCallsAvailable: Boolean,
    public val phoneCallsPrivate: Boolean,
    public val canPinMessage: Boolean,
    public val hasScheduled: Boolean,
    public val videoCallsAvailable: Boolean,
    public val id: Long,
    public var about: String?,
    public val settings: PeerSettings,
    public var profilePhoto: Photo?,
    public val notifySettings: PeerNotifySettings,
    public val botInfo: BotInfo?,
    public var pinnedMsgId: Int?,
    public val commonChatsCount: Int,
    public val folderId: Int?,
    public var ttlPeriod: Int?,
    public val themeEmoticon: String?,
    public val privateForwardName: String?,
) : TlType, TlMessage {
    /**
     * Created during construction by passing this instance, after all constructor properties have
     * been assigned. It takes no part in equals, hashCode, toString or encoding.
     */
    public val custom: UserFullCustom = UserFullCustom.create(this)

    /**
     * Must stay equal to the companion's constructor, so that the value this instance reports
     * matches the value its decoder answers to.
     */
    override val constructor: Int
        get() = -818518751

    /**
     * Recomputed on every read and never cached. An absent nullable field adds 0 here, just as
     * encodeBody skips it.
     */
    override val encodedSize: Int
        get() {
        var tlEncodedSize = 0

        // Strings: one length byte below 254, four bytes otherwise, then padding
        with(Tl) {
            // A string costs its encoded size, plus a 1-byte length prefix below 254 or a 4-byte
            // prefix otherwise, rounded up to a multiple of 4. For example, a size of 5 gives 6
            // with a rest of 2, so it counts 8 bytes, while a size of 300 gives 304 with a rest of
            // 0, so it counts 304 bytes.
            about?.let {
                var stringSize = TlString.encodedSize(it)
                stringSize += if (stringSize < 254) 1 else 4
                val rest = stringSize and 3
                tlEncodedSize += stringSize + (if (rest == 0) 0 else 4 - rest)
            }
        }
 
        // The 64-bit id is always present.
        tlEncodedSize += 8

        with(Tl) {
            tlEncodedSize += profilePhoto?.encodedSize ?: 0
        }

        with(Tl) {
            tlEncodedSize += botInfo?.encodedSize ?: 0
        }
 
        // Each present optional Int adds 4 bytes, matching the single writeInt32 call in
        // encodeBody.
        if (pinnedMsgId != null) {
            tlEncodedSize += 4
        }
 
        // commonChatsCount has no flag bit and is always counted.
        tlEncodedSize += 4
 
        if (folderId != null) {
            tlEncodedSize += 4
        }
 
        if (ttlPeriod != null) {
            tlEncodedSize += 4
        }

        with(Tl) {
            themeEmoticon?.let {
                var stringSize = TlString.encodedSize(it)
                stringSize += if (stringSize < 254) 1 else 4
                val rest = stringSize and 3
                tlEncodedSize += stringSize + (if (rest == 0) 0 else 4 - rest)
            }
        }

        with(Tl) {
            privateForwardName?.let {
                var stringSize = TlString.encodedSize(it)
                stringSize += if (stringSize < 254) 1 else 4
                val rest = stringSize and 3
                tlEncodedSize += stringSize + (if (rest == 0) 0 else 4 - rest)
            }
        }

        // Besides id and commonChatsCount, two fixed 4-byte words are added, here and below. One
        // of them covers the flag word that encodeBody always writes.
        tlEncodedSize += 4

        with(Tl) {
            tlEncodedSize += settings.encodedSize
        }

        with(Tl) {
            tlEncodedSize += notifySettings.encodedSize
        }

        tlEncodedSize += 4

        return tlEncodedSize
    }

    /**
     * The write order here is flag word, id, about, settings, profilePhoto, notifySettings,
     * botInfo, pinnedMsgId, commonChatsCount, folderId, ttlPeriod, themeEmoticon,
     * privateForwardName. unsafeDecodeBody reads in the same order, so reordering either side
     * corrupts every field that follows.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        with(Tl) {
            // Boolean properties occupy bits 1, 16, 32, 128, 4096 and 8192 and add no body bytes.
            // For example, if only blocked is true and only about is set, then flag = 1 or 2 = 3.
            var flag = 0
            if (this@UserFull.blocked) {
                flag = flag or 1
            }

            if (this@UserFull.phoneCallsAvailable) {
                flag = flag or 16
            }

            if (this@UserFull.phoneCallsPrivate) {
                flag = flag or 32
            }

            if (this@UserFull.canPinMessage) {
                flag = flag or 128
            }

            if (this@UserFull.hasScheduled) {
                flag = flag or 4096
            }

            if (this@UserFull.videoCallsAvailable) {
                flag = flag or 8192
            }

            // Each presence bit is set exactly when the matching field is written below. The
            // decoder uses these bits alone to decide what to read.
            if (this@UserFull.about != null) {
                flag = flag or 2
            }

            if (this@UserFull.profilePhoto != null) {
                flag = flag or 4
            }

            if (this@UserFull.botInfo != null) {
                flag = flag or 8
            }

            if (this@UserFull.pinnedMsgId != null) {
                flag = flag or 64
            }

            if (this@UserFull.folderId != null) {
                flag = flag or 2048
            }

            if (this@UserFull.ttlPeriod != null) {
                flag = flag or 16384
            }

            if (this@UserFull.themeEmoticon != null) {
                flag = flag or 32768
            }

            if (this@UserFull.privateForwardName != null) {
                flag = flag or 65536
            }

            // The flag word goes out before any field, because the decoder needs it first to learn
            // which optional fields follow.
            stream.writeInt32(flag)
        }

        with(Tl) {
            stream.writeInt64(this@UserFull.id)
        }

        if (this@UserFull.about != null) {
            // The value is copied into a local with !! because about is a var property and cannot
            // be smart-cast after the null check.
            val about = this@UserFull.about!!

            with(Tl) {
                stream.writeString(about)
            }
        }

        // settings has no presence bit and is always written between about and profilePhoto,
        // matching the decode step that reads it.
        with(Tl) {
            this@UserFull.settings.encodeFull(stream)
        }

        if (this@UserFull.profilePhoto != null) {
            val profilePhoto = this@UserFull.profilePhoto!!

            with(Tl) {
                profilePhoto.encodeFull(stream)
            }
        }

        with(Tl) {
            this@UserFull.notifySettings.encodeFull(stream)
        }

        if (this@UserFull.botInfo != null) {
            val botInfo = this@UserFull.botInfo!!

            with(Tl) {
                botInfo.encodeFull(stream)
            }
        }

        if (this@UserFull.pinnedMsgId != null) {
            val pinnedMsgId = this@UserFull.pinnedMsgId!!

            with(Tl) {
                stream.writeInt32(pinnedMsgId)
            }
        }

        // commonChatsCount is always written, between pinnedMsgId and folderId.
        with(Tl) {
            stream.writeInt32(this@UserFull.commonChatsCount)
        }

        if (this@UserFull.folderId != null) {
            val folderId = this@UserFull.folderId!!

            with(Tl) {
                stream.writeInt32(folderId)
            }
        }
 
        if (this@UserFull.ttlPeriod != null) {
            val ttlPeriod = this@UserFull.ttlPeriod!!

            with(Tl) {
                stream.writeInt32(ttlPeriod)
            }
        }

        if (this@UserFull.themeEmoticon != null) {
            val themeEmoticon = this@UserFull.themeEmoticon!!

            with(Tl) {
                stream.writeString(themeEmoticon)
            }
        }

        if (this@UserFull.privateForwardName != null) {
            val privateForwardName = this@UserFull.privateForwardName!!

            with(Tl) {
                stream.writeString(privateForwardName)
            }
        }
    }

    /**
     * All 18 constructor properties are compared in declaration order. custom is ignored, so two
     * records with equal fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFull) return false
        if (this.blocked != other.blocked) return false
        if (this.phoneCallsAvailable != other.phoneCallsAvailable) return false
        if (this.phoneCallsPrivate != other.phoneCallsPrivate) return false
        if (this.canPinMessage != other.canPinMessage) return false
        if (this.hasScheduled != other.hasScheduled) return false
        if (this.videoCallsAvailable != other.videoCallsAvailable) return false
        if (this.id != other.id) return false
        if (this.about != other.about) return false
        if (this.settings != other.settings) return false
        if (this.profilePhoto != other.profilePhoto) return false
        if (this.notifySettings != other.notifySettings) return false
        if (this.botInfo != other.botInfo) return false
        if (this.pinnedMsgId != other.pinnedMsgId) return false
        if (this.commonChatsCount != other.commonChatsCount) return false
        if (this.folderId != other.folderId) return false
        if (this.ttlPeriod != other.ttlPeriod) return false
        if (this.themeEmoticon != other.themeEmoticon) return false
        if (this.privateForwardName != other.privateForwardName) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same 18 properties that equals compares, with 0
     * for each null field. This keeps hashes consistent with equals.
     */
    override fun hashCode(): Int {
        var result = blocked.hashCode()
        result = 31 * result + phoneCallsAvailable.hashCode()
        result = 31 * result + phoneCallsPrivate.hashCode()
        result = 31 * result + canPinMessage.hashCode()
        result = 31 * result + hasScheduled.hashCode()
        result = 31 * result + videoCallsAvailable.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (about?.hashCode() ?: 0)
        result = 31 * result + settings.hashCode()
        result = 31 * result + (profilePhoto?.hashCode() ?: 0)
        result = 31 * result + notifySettings.hashCode()
        result = 31 * result + (botInfo?.hashCode() ?: 0)
        result = 31 * result + (pinnedMsgId?.hashCode() ?: 0)
        result = 31 * result + commonChatsCount
        result = 31 * result + (folderId?.hashCode() ?: 0)
        result = 31 * result + (ttlPeriod?.hashCode() ?: 0)
        result = 31 * result + (themeEmoticon?.hashCode() ?: 0)
        result = 31 * result + (privateForwardName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = 
        "UserFull(blocked=$blocked, phoneCallsAvailable=$phoneCallsAvailable, phoneCallsPrivate=$phoneCallsPrivate, canPinMessage=$canPinMessage, hasScheduled=$hasScheduled, videoCallsAvailable=$videoCallsAvailable, id=$id, about=$about, settings=$settings, profilePhoto=$profilePhoto, notifySettings=$notifySettings, botInfo=$botInfo, pinnedMsgId=$pinnedMsgId, commonChatsCount=$commonChatsCount, folderId=$folderId, ttlPeriod=$ttlPeriod, themeEmoticon=$themeEmoticon, privateForwardName=$privateForwardName)"

    public companion object : TlMessageDecoder<UserFull> {
        override val constructor: Int
            get() = -818518751

        /**
         * Starts at the flag word and returns a fully built UserFull. It reads optional fields
         * only when their bits are set.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserFull {
            // Bits 256, 512 and 1024 are not tested below, so if they are set they are read but
            // ignored.
            val flag = stream.readInt32(true)
            val blocked = with(Tl) {
                (flag and 1) != 0
            }
            val phoneCallsAvailable = with(Tl) {
                (flag and 16) != 0
            }
            val phoneCallsPrivate = with(Tl) {
                (flag and 32) != 0
            }
            val canPinMessage = with(Tl) {
                (flag and 128) != 0
            }
            val hasScheduled = with(Tl) {
                (flag and 4096) != 0
            }
            val videoCallsAvailable = with(Tl) {
                (flag and 8192) != 0
            }
            val hasAbout = with(Tl) {
                (flag and 2) != 0
            }
            val hasProfilePhoto = with(Tl) {
                (flag and 4) != 0
            }
            val hasBotInfo = with(Tl) {
                (flag and 8) != 0
            }
            val hasPinnedMsgId = with(Tl) {
                (flag and 64) != 0
            }
            val hasFolderId = with(Tl) {
                (flag and 2048) != 0
            }
            val hasTtlPeriod = with(Tl) {
                (flag and 16384) != 0
            }
            val hasThemeEmoticon = with(Tl) {
                (flag and 32768) != 0
            }
            val hasPrivateForwardName = with(Tl) {
                (flag and 65536) != 0
            }
            // The id always follows the flag word, whatever the flags say.
            val id = with(Tl) {
                stream.readInt64(true)
            }
            val about = if (hasAbout) {
                with(Tl) {
                    stream.readString(true)
                }
            } else null
            // settings and notifySettings are read without any flag check, because encodeBody
            // always writes them.
            val settings = PeerSettings.unsafeDecodeFull(stream)
            val profilePhoto = if (hasProfilePhoto) {
                Photo.unsafeDecodeFull(stream)
            } else null
            val notifySettings = PeerNotifySettings.unsafeDecodeFull(stream)
            val botInfo = if (hasBotInfo) {
                BotInfo.unsafeDecodeFull(stream)
            } else null
            val pinnedMsgId = if (hasPinnedMsgId) {
                stream.readInt32(true)
            } else null
            val commonChatsCount = stream.readInt32(true)
            val folderId = if (hasFolderId) {
                stream.readInt32(true)
            } else null
            val ttlPeriod = if (hasTtlPeriod) {
                stream.readInt32(true)
            } else null
            val themeEmoticon = if (hasThemeEmoticon) {
                with(Tl) {
                    stream.readString(true)
                }
            } else null
            val privateForwardName = if (hasPrivateForwardName) {
                with(Tl) {
                    stream.readString(true)
                }
            } else null
            // The arguments are positional and must follow the class's parameter order. Swapping
            // two fields of the same type would compile but put each value in the wrong property.
            return UserFull(blocked, phoneCallsAvailable, phoneCallsPrivate, canPinMessage, hasScheduled, videoCallsAvailable, id, about, settings, profilePhoto, notifySettings, botInfo, pinnedMsgId, commonChatsCount, folderId, ttlPeriod, themeEmoticon, privateForwardName)
        }
    }
}
