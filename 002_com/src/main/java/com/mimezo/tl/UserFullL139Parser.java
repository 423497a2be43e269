package com.mimezo.tl;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ConstructorDescriptorD;
import com.mimezo.schema.NotifySettings;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.PhotoEmpty;
import com.mimezo.schema.BotInfo;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserSettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parses the UserFull body. Every field is read in a fixed wire order, so moving any read shifts
 * every field after it.
 */
public final class UserFullL139Parser implements BareFactory {
    public static final UserFullL139Parser INSTANCE = new UserFullL139Parser();
    @Override
    public int getConstructorId() {
        return -818518751;
    }

    @Override
    public UserFull read(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flag bits tell which optional fields follow in the stream.
        int flags = stream.readInt32(true);
        // Bits 1, 16, 32, 128, 4096 and 8192 only set booleans. Every other tested bit gates one
        // field below, which is read only when its bit is set. For example, flags 6 (bits 2 and 4)
        // mean an about string and a profile photo follow the user id.
        boolean blocked = (flags & 1) != 0;
        boolean phoneCallsPrivate = (flags & 16) != 0;
        boolean canPinMessage = (flags & 32) != 0;
        boolean hasScheduled = (flags & 128) != 0;
        boolean videoCallsAvailable = (flags & 4096) != 0;
        boolean flagBit13 = (flags & 8192) != 0;
        boolean hasAbout = (flags & 2) != 0;
        boolean hasProfilePhoto = (flags & 4) != 0;
        boolean hasBotInfo = (flags & 8) != 0;
        boolean hasValue40 = (flags & 64) != 0;
        boolean hasValue800 = (flags & 2048) != 0;
        boolean hasValue4000 = (flags & 16384) != 0;
        boolean hasString8000 = (flags & 32768) != 0;
        boolean hasString10000 = (flags & 65536) != 0;
        long userId = stream.readInt64(true);
        String about = null;
        String str = null;
        if (hasAbout) {
            about = stream.readString(true);
        }
        // Settings have no flag bit and are always read, between the optional about string and the
        // optional photo.
        UserSettings userFullSettings = (UserSettings) Serializer.readObject(UserSettings.FACTORY, stream);
        Identifiable3 userFullProfilePhoto = null;
        if (hasProfilePhoto) {
            // Only two photo constructors are accepted. One is followed by a long and becomes a
            // PhotoEmpty; the other is handed to readBundleList. Any other id throws.
            int prefix = stream.readInt32(true);
            if (prefix != -82216347) {
                if (prefix != 590459437) {
                    throw new UnknownConstructorException(prefix, new int[0]);
                }

                long constructorId = stream.readInt64(true);
                userFullProfilePhoto = new PhotoEmpty(constructorId);
            } else {
                userFullProfilePhoto = ConstructorDescriptorD.readBundleList(stream);
            }
        }
        // Notify settings and the folder id below have no flag bit and are always present.
        NotifySettings userFullNotifySettings = (NotifySettings) Serializer.readObject(NotifySettings.FACTORY, stream);
        BotInfo userFullBotInfo = null;
        if (hasBotInfo) {
            userFullBotInfo = (BotInfo) Serializer.readObject(BotInfo.FACTORY, stream);
        }
        Integer userFullPinnedMsgId = null;
        if (hasValue40) {
            userFullPinnedMsgId = stream.readInt32(true);
        }
        int userFullFolderId = stream.readInt32(true);

        Integer userFullTtlPeriod = null;
        if (hasValue800) {
            userFullTtlPeriod = stream.readInt32(true);
        }
        Integer userFullUaepassAccountType = null;
        if (hasValue4000) {
            userFullUaepassAccountType = stream.readInt32(true);
        }
        String userFullTopPostsAudience = null;
        if (hasString8000) {
            userFullTopPostsAudience = stream.readString(true);
        }
        // This is the last optional field. It stays null when bit 65536 is clear.
        if (hasString10000) {
            str = stream.readString(true);
        }
        String userFullSecurityBadgeBackgroundEmojiId = str;

        // The final argument is always null in this layout.
        return new UserFull(
                blocked,
                phoneCallsPrivate,
                canPinMessage,
                hasScheduled,
                videoCallsAvailable,
                flagBit13,
                userId,
                about,
                userFullSettings,
                userFullProfilePhoto,
                userFullNotifySettings,
                userFullBotInfo,
                userFullPinnedMsgId,
                userFullFolderId,
                userFullTtlPeriod,
                userFullUaepassAccountType,
                userFullTopPostsAudience,
                userFullSecurityBadgeBackgroundEmojiId,
                null
        );
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (UserFull) Serializer.create(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (UserFull) Serializer.readPartial(this, id, tlStream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (UserFull) Serializer.readPartial(this, id, tlStream);
    }

    /**
     * The class has no instance fields, so all instances compare equal and share one constant hash
     * code.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof UserFullL139Parser;
    }

    public int hashCode() {
        return 2095349693;
    }

    public String toString() {
        return "UserFullL139";
    }
}
