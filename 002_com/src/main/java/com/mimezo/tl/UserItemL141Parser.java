package com.mimezo.tl;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.CompanyPeer;
import com.mimezo.schema.RestrictionReason;
import com.mimezo.schema.UpdateBase2;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserPhoto;
import com.mimezo.schema.UserStatusEmpty;
import com.mimezo.schema.UserStatusLastMonth;
import com.mimezo.schema.UserStatusLastWeek;
import com.mimezo.schema.UserStatusOffline;
import com.mimezo.schema.UserStatusOnline;
import com.mimezo.schema.UserStatusRecently;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Shares its layout with UserItemL139Parser up to the string gated by bit 4194304, then reads
 * three more optional fields.
 */
public final class UserItemL141Parser implements BareFactory {
    public static final UserItemL141Parser INSTANCE = new UserItemL141Parser();

    @Override
    public int getConstructorId() {
        return -526645546;
    }


    @Override
    public UserItem read(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flag bits tell which optional fields follow in the stream.
        int flags = stream.readInt32(true);
        // Bit 67108864 is political here and also gates an int. In UserItemL139Parser that bit is
        // botInlinePlaceholder. Bit 33554432 also differs between the two (botInlinePlaceholder
        // here, userFriendlyCaptcha there). Copying either bit table into the other parser would
        // misread flags or the stream.
        boolean political = (67108864 & flags) != 0;
        boolean cardNumber = (16384 & flags) != 0;
        boolean profile = (262144 & flags) != 0;
        boolean inactiveContact = (flags & 1024) != 0;
        boolean premium = (flags & 2048) != 0;
        boolean deleted = (flags & 4096) != 0;
        boolean botSupports = (flags & 8192) != 0;
        boolean botSupportsHistory = (32768 & flags) != 0;
        boolean botNoChats = (65536 & flags) != 0;
        boolean restricted = (131072 & flags) != 0;
        boolean botSuggested = (1048576 & flags) != 0;
        boolean shams = (2097152 & flags) != 0;
        boolean fake = (8388608 & flags) != 0;
        boolean geoAttachments = (16777216 & flags) != 0;
        boolean botInlinePlaceholder = (33554432 & flags) != 0;
        boolean userItemId = (flags & 1) != 0;
        boolean userItemFirstName = (flags & 2) != 0;
        boolean userItemLastName = (flags & 4) != 0;
        boolean userItemPhone = (flags & 8) != 0;
        boolean userItemUsername = (flags & 16) != 0;
        boolean userItemBotInfo = (flags & 32) != 0;
        boolean userItemStatus = (flags & 64) != 0;
        boolean userItemLangCode = (524288 & flags) != 0;
        boolean userItemFollowLink = (flags & 4194304) != 0;
        // Bits 128 and 536870912 gate fields. Bits 134217728, 268435456 and 1073741824 only set
        // booleans and consume nothing.
        boolean hasString80 = (flags & 128) != 0;
        boolean emojiStatus = (flags & 134217728) != 0;
        boolean hasPrivateForwardName = (268435456 & flags) != 0;
        boolean hasCompanyPeer = (flags & 536870912) != 0;
        boolean hasStoriesPinnedAvailable = (1073741824 & flags) != 0;
        // The client id has no flag bit and is always read before any optional field.
        long userItemClientId = stream.readInt64(true);

        Long userItemIdValue = null;
        if (userItemId) {
            userItemIdValue = stream.readInt64(true);
        }

        String firstName = null;
        if (userItemFirstName) {
            firstName = stream.readString(true);
        }

        String lastName = null;
        if (userItemLastName) {
            lastName = stream.readString(true);
        }

        String phone = null;
        if (userItemPhone) {
            phone = stream.readString(true);
        }

        String username = null;
        if (userItemUsername) {
            username = stream.readString(true);
        }

        UserPhoto userPhoto = null;
        if (userItemBotInfo) {
            userPhoto = (UserPhoto) Serializer.readVariant(TlReader.zeroArgReader, stream);
        }

        UpdateBase2 status = null;
        if (userItemStatus) {
            // Online and offline statuses carry one int each. The other four carry nothing and map
            // to shared instances. An unknown id throws, because its payload cannot be skipped.
            int prefix = stream.readInt32(true);

            switch (prefix) {
                case -496024847:
                    status = UserStatusRecently.INSTANCE;
                    break;
                case -306628279:
                    int onlineExpire = stream.readInt32(true);
                    status = new UserStatusOnline(onlineExpire);
                    break;
                case 9203775:
                    int wasOnline = stream.readInt32(true);
                    status = new UserStatusOffline(wasOnline);
                    break;
                case 129960444:
                    status = UserStatusLastWeek.INSTANCE;
                    break;
                case 164646985:
                    status = UserStatusEmpty.EMPTY;
                    break;
                case 2011940674:
                    status = UserStatusLastMonth.INSTANCE;
                    break;
                default:
                    throw new UnknownConstructorException(prefix, new int[0]);
            }
        }

        Integer photoPicture = null;
        if (cardNumber) {
            photoPicture = stream.readInt32(true);
        }

        ArrayList<RestrictionReason> restrictionReasons = null;
        if (profile) {
            // The list is prefixed by the vector constructor id.
            int prefix = stream.readInt32(true);
            // A wrong vector id throws with the expected id attached.
            if (prefix != 481674261) {
                throw new UnknownConstructorException(prefix, new int[]{481674261});
            }

            // A zero or negative count yields an empty list, while a clear bit yields null, so the
            // two cases stay distinct.
            int count = stream.readInt32(true);
            restrictionReasons = new ArrayList<>();
            int index = 0;

            while(index < count) {
                RestrictionReason restrictionReason = (RestrictionReason) Serializer.readObject(RestrictionReason.CREATOR, stream);
                restrictionReasons.add(restrictionReason);
                ++index;
            }
        }

        String langCode = null;
        if (userItemLangCode) {
            langCode = stream.readString(true);
        }

        String emojiStatusDocId = null;
        if (userItemFollowLink) {
            emojiStatusDocId = stream.readString(true);
        }

        // The extra fields follow the shared ones in this order: the bit 128 string, the political
        // int, then the company peer.
        String string80 = null;
        if (hasString80) {
            string80 = stream.readString(true);
        }

        Integer lastActivityOn = null;

        if (political) {
            lastActivityOn = stream.readInt32(true);
        }

        CompanyPeer compPeer = null;
        if (hasCompanyPeer) {
            compPeer = (CompanyPeer) Serializer.readObject(CompanyPeer.FACTORY, stream);
        }

        // political is passed right after botInlinePlaceholder. The flag-only booleans fill slots
        // that UserItemL139Parser sets to false.
        return new UserItem(
                inactiveContact,
                premium,
                deleted,
                botSupports,
                cardNumber,
                botSupportsHistory,
                botNoChats,
                restricted,
                profile,
                botSuggested,
                shams,
                fake,
                geoAttachments,
                botInlinePlaceholder,
                political,
                userItemClientId,
                userItemIdValue,
                firstName,
                lastName,
                phone,
                username,
                userPhoto,
                status,
                photoPicture,
                restrictionReasons,
                langCode,
                emojiStatusDocId,
                string80,
                lastActivityOn,
                emojiStatus,
                hasPrivateForwardName,
                compPeer,
                hasStoriesPinnedAvailable,
                false,
                null
        );
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (UserItem) Serializer.create(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (UserItem) Serializer.readPartial(this, id, tlStream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (UserItem) Serializer.readPartial(this, id, tlStream);
    }

    /**
     * The class has no instance fields, so all instances compare equal and share one constant hash
     * code.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof UserItemL141Parser;
    }

    public int hashCode() {
        return 1941829208;
    }

    public String toString() {
        return "UserItemL141";
    }
}
