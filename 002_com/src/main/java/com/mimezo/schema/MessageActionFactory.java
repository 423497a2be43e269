package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/** Reads one of several schema objects, selected by {@link #typeIndex}. */
public final class MessageActionFactory implements BareFactory {

    /**
     * Selects both the object read and the constructor id reported. read, getConstructorId,
     * create, createPartial and readPartial must map each index to the same type. Values 0 to 28
     * have their own cases, and any other value, negative included, falls to the email entity.
     */
    public final int typeIndex;

    public MessageActionFactory(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * Fields come in stream order: flags, key, up to five optional plural forms, then otherValue,
     * which is always present. Flag bits 1, 2, 4, 8 and 16 gate the zero, one, two, few and many
     * forms in that order. With flags = 5 the stream holds key, zero form, two form and other
     * form, and the one, few and many values stay null.
     */
    public static LangPackStringPluralized readLangPackStringPluralized(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean has0 = (flags & 1) != 0;
        boolean has1 = (flags & 2) != 0;
        boolean has2 = (flags & 4) != 0;
        boolean has3 = (flags & 8) != 0;
        boolean has4 = (flags & 16) != 0;
        String key = stream.readString(true);
        // Each optional read happens only when its bit is set, so reordering these lines shifts
        // every later field.
        String value0 = has0 ? stream.readString(true) : null;
        String value1 = has1 ? stream.readString(true) : null;
        String value2 = has2 ? stream.readString(true) : null;
        String value3 = has3 ? stream.readString(true) : null;
        String value4 = has4 ? stream.readString(true) : null;
        String otherValue = stream.readString(true);
        Intrinsics.checkNotNull(key);
        Intrinsics.checkNotNull(otherValue);
        LangPackStringPluralized pluralized = new LangPackStringPluralized();
        pluralized.key = key;
        pluralized.zeroValue = value0;
        pluralized.oneValue = value1;
        pluralized.twoValue = value2;
        pluralized.fewValue = value3;
        pluralized.manyValue = value4;
        pluralized.otherValue = otherValue;
        return pluralized;
    }

    /**
     * Reads the call first, then a vector of users made of the vector header, an int count and the
     * elements. A header mismatch throws after the header has been consumed but before the count
     * is read.
     */
    public static MessageActionInviteToGroupCall readInviteToGroupCall(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputGroupCall inputGroupCall = (InputGroupCall) Serializer.readWithReader(InputGroupCall.CREATOR, stream);
        int vectorCtor = stream.readInt32(true);
        // 481674261 is the vector header
        if (vectorCtor != 481674261) {
            throw new UnknownConstructorException(vectorCtor, new int[0]);
        }
        // A count of zero or below leaves users empty without reading further.
        int size = stream.readInt32(true);
        ArrayList users = new ArrayList<>();
        // each call reads one element into the list and returns the next index
        for (int index = 0; index < size; index = Serializer.readListItem(stream, true, users, index, 1)) {
        }
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        MessageActionInviteToGroupCall inviteToGroupCall = new MessageActionInviteToGroupCall();
        inviteToGroupCall.call = inputGroupCall;
        inviteToGroupCall.users = users;
        return inviteToGroupCall;
    }

    /**
     * Flag bit 1 gates a discard reason and bit 2 a duration, while bit 4 only sets video and
     * carries no payload. Stream order is flags, call id, reason, duration. With flags = 6 the
     * reader takes the id and a duration, reason stays null and video is true.
     */
    public static MessageActionPhoneCall readPhoneCall(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean video = (flags & 4) != 0;
        boolean hasReason = (flags & 1) != 0;
        boolean hasDuration = (flags & 2) != 0;
        long callId = stream.readInt64(true);
        PhoneCallDiscardReason reason = null;
        if (hasReason) {
            // The reason is a bare constructor id mapped to a shared singleton. Any id not listed
            // throws after the flags, call id and reason id have been consumed.
            int reasonCtor = stream.readInt32(true);
            reason = switch (reasonCtor) {
                case 1471006352 -> PhoneCallDiscardReasonHangup.INSTANCE;
                case -2048646399 -> PhoneCallDiscardReasonMissed.INSTANCE;
                case -1841401781 -> PhoneCallDiscardReasonOtherCall.INSTANCE;
                case -1522581946 -> PhoneCallDiscardReasonNoPermissions.INSTANCE;
                case -527056480 -> PhoneCallDiscardReasonDisconnect.INSTANCE;
                case -84416311 -> PhoneCallDiscardReasonBusy.INSTANCE;
                default -> throw new UnknownConstructorException(reasonCtor, new int[0]);
            };
        }
        // Boxed so that an absent duration is null rather than 0.
        Integer duration = hasDuration ? Integer.valueOf(stream.readInt32(true)) : null;
        MessageActionPhoneCall phoneCall = new MessageActionPhoneCall();
        phoneCall.video = video;
        phoneCall.callId = callId;
        phoneCall.reason = reason;
        phoneCall.duration = duration;
        return phoneCall;
    }

    /**
     * Bit 1 gates fromId, and bits 2, 4 and 8 carry no payload and only become the pts, group and
     * explicitChannelId booleans. peerId, date and ttlPeriod are always read. With flags = 3 the
     * stream holds id, peerId, fromId, date and ttlPeriod, and pts is true.
     */
    public static MessageDeleted readMessageDeleted(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean pts = (flags & 2) != 0;
        boolean hasPtsCount = (flags & 1) != 0;
        boolean group = (flags & 4) != 0;
        boolean explicitChannelId = (flags & 8) != 0;
        int id = stream.readInt32(true);
        MessageEntityBase peerId = (MessageEntityBase) Serializer.readObject(TlFactory.MESSAGE_ENTITY_BASE, stream);
        MessageEntityBase fromId = hasPtsCount
                ? (MessageEntityBase) Serializer.readObject(TlFactory.MESSAGE_ENTITY_BASE, stream)
                : null;
        int date = stream.readInt32(true);
        int ttlPeriod = stream.readInt32(true);
        // The constructor takes its arguments in a different order from the stream, so keep this
        // call in step with its signature, not with the read order.
        return new MessageDeleted(pts, id, peerId, fromId, date, ttlPeriod, group, explicitChannelId);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (typeIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String key = stream.readString(true);
                String value = stream.readString(true);
                Intrinsics.checkNotNull(key);
                Intrinsics.checkNotNull(value);
                LangPackStringItem stringItem = new LangPackStringItem();
                stringItem.key = key;
                stringItem.value = value;
                return stringItem;
            case 1:
                return MessageActionFactory.readLangPackStringPluralized(stream);
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int n = stream.readInt32(true);
                double x = stream.readDouble(true);
                double y = stream.readDouble(true);
                double zoom = stream.readDouble(true);
                MaskCoords maskCoords = new MaskCoords();
                maskCoords.n = n;
                maskCoords.x = x;
                maskCoords.y = y;
                maskCoords.zoom = zoom;
                return maskCoords;
            case 3:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String domain = stream.readString(true);
                Intrinsics.checkNotNull(domain);
                MessageActionBotAllowed botAllowed = new MessageActionBotAllowed();
                botAllowed.domain = domain;
                return botAllowed;
            case 4:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String title = stream.readString(true);
                Intrinsics.checkNotNull(title);
                MessageActionChannelCreate channelCreate = new MessageActionChannelCreate();
                channelCreate.title = title;
                return channelCreate;
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The title precedes the 64-bit id in the stream.
                title = stream.readString(true);
                long inputChatId = stream.readInt64(true);
                Intrinsics.checkNotNull(title);
                MessageActionChannelMigrateFrom migrateFrom = new MessageActionChannelMigrateFrom();
                migrateFrom.title = title;
                migrateFrom.chatId = inputChatId;
                return migrateFrom;
            case 6:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same layout as the user vector in readInviteToGroupCall: header, int count, then
                // elements. A count of zero or below yields an empty list.
                int vectorCtor = stream.readInt32(true);
                if (vectorCtor != 481674261) {
                    throw new UnknownConstructorException(vectorCtor, new int[0]);
                }
                int size = stream.readInt32(true);
                ArrayList channelIds = new ArrayList<>();
                for (int index = 0; index < size; index = Serializer.readListItem(stream, true, channelIds, index, 1)) {
                }
                IdList idList = new IdList();
                idList.ids = channelIds;
                return idList;
            case 7:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The title precedes the participant vector in the stream.
                title = stream.readString(true);
                int vectorCtor2 = stream.readInt32(true);
                if (vectorCtor2 != 481674261) {
                    throw new UnknownConstructorException(vectorCtor2, new int[0]);
                }
                int size2 = stream.readInt32(true);
                ArrayList participantIds = new ArrayList<>();
                for (int index = 0; index < size2; index = Serializer.readListItem(stream, true, participantIds, index, 1)) {
                }
                Intrinsics.checkNotNull(title);
                MessageActionChatCreate chatCreate = new MessageActionChatCreate();
                chatCreate.title = title;
                chatCreate.users = participantIds;
                return chatCreate;
            case 8:
                Intrinsics.checkNotNullParameter(stream, "stream");
                long poll = stream.readInt64(true);
                MessageActionChatDeleteUser deleteUser = new MessageActionChatDeleteUser();
                deleteUser.userId = poll;
                return deleteUser;
            case 9:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A nested constructor id picks the photo form. One value reads a full photo
                // through MediaObjectFactory.readPhoto, the other reads only a 64-bit id into
                // PhotoEmpty, and anything else throws.
                int poll2 = stream.readInt32(true);
                Identifiable3 photo2;
                switch (poll2) {
                    case -82216347:
                        photo2 = MediaObjectFactory.readPhoto(stream);
                        break;
                    case 590459437:
                        long photoId = stream.readInt64(true);
                        photo2 = new PhotoEmpty(photoId);
                        break;
                    default:
                        throw new UnknownConstructorException(poll2, new int[0]);
                }
                MessageActionChatEditPhoto editPhoto = new MessageActionChatEditPhoto();
                editPhoto.photo = photo2;
                return editPhoto;
            case 10:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String newTitle = stream.readString(true);
                Intrinsics.checkNotNull(newTitle);
                MessageActionChatEditTitle editTitle = new MessageActionChatEditTitle();
                editTitle.title = newTitle;
                return editTitle;
            case 11:
                Intrinsics.checkNotNullParameter(stream, "stream");
                long inviterId = stream.readInt64(true);
                MessageActionChatJoinedByLink joinedByLink = new MessageActionChatJoinedByLink();
                joinedByLink.inviterId = inviterId;
                return joinedByLink;
            case 12:
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId2 = stream.readInt64(true);
                MessageActionChatMigrateTo migrateTo = new MessageActionChatMigrateTo();
                migrateTo.channelId = channelId2;
                return migrateTo;
            case 13:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String message = stream.readString(true);
                Intrinsics.checkNotNull(message);
                MessageActionCustomAction customAction = new MessageActionCustomAction();
                customAction.message = message;
                return customAction;
            case 14:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Two peer objects precede the distance, and both are read before either is passed
                // to Intrinsics.e.
                MessageEntityBase fromId = (MessageEntityBase) Serializer.readObject(TlFactory.MESSAGE_ENTITY_BASE, stream);
                MessageEntityBase toId = (MessageEntityBase) Serializer.readObject(TlFactory.MESSAGE_ENTITY_BASE, stream);
                int distance = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(fromId, "fromId");
                Intrinsics.checkNotNullParameter(toId, "toId");
                MessageActionGeoProximityReached proximityReached = new MessageActionGeoProximityReached();
                proximityReached.fromId = fromId;
                proximityReached.toId = toId;
                proximityReached.distance = distance;
                return proximityReached;
            case 15:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Flag bit 1 gates a trailing duration, which follows the call even though the
                // flag comes first. Without the bit the duration stays null.
                int flags = stream.readInt32(true);
                boolean hasDuration = (flags & 1) != 0;
                InputGroupCall inputGroupCall2 = (InputGroupCall) Serializer.readWithReader(InputGroupCall.CREATOR, stream);
                Integer duration = hasDuration ? Integer.valueOf(stream.readInt32(true)) : null;
                Intrinsics.checkNotNullParameter(inputGroupCall2, "call");
                MessageActionGroupCall groupCall = new MessageActionGroupCall();
                groupCall.call = inputGroupCall2;
                groupCall.duration = duration;
                return groupCall;
            case 16:
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputGroupCall inputGroupCall = (InputGroupCall) Serializer.readWithReader(InputGroupCall.CREATOR, stream);
                int scheduleDate = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(inputGroupCall, "call");
                MessageActionGroupCallScheduled groupCallScheduled = new MessageActionGroupCallScheduled();
                groupCallScheduled.call = inputGroupCall;
                groupCallScheduled.scheduleDate = scheduleDate;
                return groupCallScheduled;
            case 17:
                return MessageActionFactory.readInviteToGroupCall(stream);
            case 18:
                return MessageActionFactory.readPhoneCall(stream);
            case 19:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String emoticon = stream.readString(true);
                Intrinsics.checkNotNull(emoticon);
                MessageActionSetChatTheme setChatTheme = new MessageActionSetChatTheme();
                setChatTheme.emoticon = emoticon;
                return setChatTheme;
            case 20:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int ttlPeriod = stream.readInt32(true);
                MessageActionSetMessagesTTL setMessagesTtl = new MessageActionSetMessagesTTL();
                setMessagesTtl.period = ttlPeriod;
                return setMessagesTtl;
            case 21:
                return MessageActionFactory.readMessageDeleted(stream);
            case 22:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 gates the peer that follows id. When the bit is clear, peerId2 is null and
                // nothing more is read.
                flags = stream.readInt32(true);
                boolean hasTtlPeriod = (flags & 1) != 0;
                int id = stream.readInt32(true);
                MessageEntityBase peerId2 = hasTtlPeriod ? (MessageEntityBase) Serializer.readObject(TlFactory.MESSAGE_ENTITY_BASE, stream) : null;
                return new MessageEmpty(id, peerId2);
            case 23:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Offset then length, each a 32-bit int. Cases 23 to 28 and the default all share
                // this two-int layout.
                int poll23 = stream.readInt32(true);
                int length = stream.readInt32(true);
                MessageEntityBankCard bankCard = new MessageEntityBankCard();
                bankCard.offset = poll23;
                bankCard.length = length;
                return bankCard;
            case 24:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int poll24 = stream.readInt32(true);
                int poll25 = stream.readInt32(true);
                return new IntPairA(poll24, poll25);
            case 25:
                Intrinsics.checkNotNullParameter(stream, "stream");
                poll24 = stream.readInt32(true);
                poll25 = stream.readInt32(true);
                return new MessageEntityBold(poll24, poll25);
            case 26:
                Intrinsics.checkNotNullParameter(stream, "stream");
                poll24 = stream.readInt32(true);
                poll25 = stream.readInt32(true);
                MessageEntityBotCommand botCommand = new MessageEntityBotCommand();
                botCommand.offset = poll24;
                botCommand.length = poll25;
                return botCommand;
            case 27:
                Intrinsics.checkNotNullParameter(stream, "stream");
                poll24 = stream.readInt32(true);
                poll25 = stream.readInt32(true);
                MessageEntityCashtag cashtag = new MessageEntityCashtag();
                cashtag.offset = poll24;
                cashtag.length = poll25;
                return cashtag;
            case 28:
                Intrinsics.checkNotNullParameter(stream, "stream");
                poll24 = stream.readInt32(true);
                poll25 = stream.readInt32(true);
                return new MessageEntityCode(poll24, poll25);
            // Reached for every index outside 0 to 28, so an out-of-range typeIndex still reads an
            // email entity instead of failing.
            default:
                Intrinsics.checkNotNullParameter(stream, "stream");
                poll24 = stream.readInt32(true);
                poll25 = stream.readInt32(true);
                MessageEntityEmail email = new MessageEntityEmail();
                email.offset = poll24;
                email.length = poll25;
                return email;
        }
    }

    @Override
    public final int getConstructorId() {
        // Must stay aligned index for index with the cases in read, and the default matches read's
        // email fallback.
        return switch (typeIndex) {
            case 0 -> -892239370;
            case 1 -> 1816636575;
            case 2 -> -1361650766;
            case 3 -> -1410748418;
            case 4 -> -1781355374;
            case 5 -> -365344535;
            case 6 -> 365886720;
            case 7 -> -1119368275;
            case 8 -> -1539362612;
            case 9 -> 2144015272;
            case 10 -> -1247687078;
            case 11 -> 51520707;
            case 12 -> -519864430;
            case 13 -> -85549226;
            case 14 -> -1730095465;
            case 15 -> 2047704898;
            case 16 -> -1281329567;
            case 17 -> 1345295095;
            case 18 -> -2132731265;
            case 19 -> -1434950843;
            case 20 -> -1441072131;
            case 21 -> -1654602481;
            case 22 -> -1868117372;
            case 23 -> 1981704948;
            case 24 -> 34469328;
            case 25 -> -1117713463;
            case 26 -> 1827637959;
            case 27 -> 1280209983;
            case 28 -> 681706865;
            default -> 1692693954;
        };
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean shouldCreate) {
        // Each cast names the type that read returns for the same index.
        return switch (typeIndex) {
            case 0 -> (LangPackStringItem) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 1 -> (LangPackStringPluralized) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 2 -> (MaskCoords) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 3 -> (MessageActionBotAllowed) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 4 -> (MessageActionChannelCreate) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 5 -> (MessageActionChannelMigrateFrom) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 6 -> (IdList) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 7 -> (MessageActionChatCreate) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 8 -> (MessageActionChatDeleteUser) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 9 -> (MessageActionChatEditPhoto) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 10 -> (MessageActionChatEditTitle) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 11 -> (MessageActionChatJoinedByLink) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 12 -> (MessageActionChatMigrateTo) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 13 -> (MessageActionCustomAction) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 14 -> (MessageActionGeoProximityReached) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 15 -> (MessageActionGroupCall) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 16 -> (MessageActionGroupCallScheduled) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 17 -> (MessageActionInviteToGroupCall) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 18 -> (MessageActionPhoneCall) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 19 -> (MessageActionSetChatTheme) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 20 -> (MessageActionSetMessagesTTL) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 21 -> (MessageDeleted) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 22 -> (MessageEmpty) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 23 -> (MessageEntityBankCard) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 24 -> (IntPairA) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 25 -> (MessageEntityBold) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 26 -> (MessageEntityBotCommand) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 27 -> (MessageEntityCashtag) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            case 28 -> (MessageEntityCode) Serializer.deserialize(this, constructorId, stream, shouldCreate);
            default -> (MessageEntityEmail) Serializer.deserialize(this, constructorId, stream, shouldCreate);
        };
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Same index-to-type mapping as create, but through Serializer.deserializeExact, which
        // takes no shouldCreate flag.
        return switch (typeIndex) {
            case 0 -> (LangPackStringItem) Serializer.deserializeExact(this, constructorId, stream);
            case 1 -> (LangPackStringPluralized) Serializer.deserializeExact(this, constructorId, stream);
            case 2 -> (MaskCoords) Serializer.deserializeExact(this, constructorId, stream);
            case 3 -> (MessageActionBotAllowed) Serializer.deserializeExact(this, constructorId, stream);
            case 4 -> (MessageActionChannelCreate) Serializer.deserializeExact(this, constructorId, stream);
            case 5 -> (MessageActionChannelMigrateFrom) Serializer.deserializeExact(this, constructorId, stream);
            case 6 -> (IdList) Serializer.deserializeExact(this, constructorId, stream);
            case 7 -> (MessageActionChatCreate) Serializer.deserializeExact(this, constructorId, stream);
            case 8 -> (MessageActionChatDeleteUser) Serializer.deserializeExact(this, constructorId, stream);
            case 9 -> (MessageActionChatEditPhoto) Serializer.deserializeExact(this, constructorId, stream);
            case 10 -> (MessageActionChatEditTitle) Serializer.deserializeExact(this, constructorId, stream);
            case 11 -> (MessageActionChatJoinedByLink) Serializer.deserializeExact(this, constructorId, stream);
            case 12 -> (MessageActionChatMigrateTo) Serializer.deserializeExact(this, constructorId, stream);
            case 13 -> (MessageActionCustomAction) Serializer.deserializeExact(this, constructorId, stream);
            case 14 -> (MessageActionGeoProximityReached) Serializer.deserializeExact(this, constructorId, stream);
            case 15 -> (MessageActionGroupCall) Serializer.deserializeExact(this, constructorId, stream);
            case 16 -> (MessageActionGroupCallScheduled) Serializer.deserializeExact(this, constructorId, stream);
            case 17 -> (MessageActionInviteToGroupCall) Serializer.deserializeExact(this, constructorId, stream);
            case 18 -> (MessageActionPhoneCall) Serializer.deserializeExact(this, constructorId, stream);
            case 19 -> (MessageActionSetChatTheme) Serializer.deserializeExact(this, constructorId, stream);
            case 20 -> (MessageActionSetMessagesTTL) Serializer.deserializeExact(this, constructorId, stream);
            case 21 -> (MessageDeleted) Serializer.deserializeExact(this, constructorId, stream);
            case 22 -> (MessageEmpty) Serializer.deserializeExact(this, constructorId, stream);
            case 23 -> (MessageEntityBankCard) Serializer.deserializeExact(this, constructorId, stream);
            case 24 -> (IntPairA) Serializer.deserializeExact(this, constructorId, stream);
            case 25 -> (MessageEntityBold) Serializer.deserializeExact(this, constructorId, stream);
            case 26 -> (MessageEntityBotCommand) Serializer.deserializeExact(this, constructorId, stream);
            case 27 -> (MessageEntityCashtag) Serializer.deserializeExact(this, constructorId, stream);
            case 28 -> (MessageEntityCode) Serializer.deserializeExact(this, constructorId, stream);
            default -> (MessageEntityEmail) Serializer.deserializeExact(this, constructorId, stream);
        };
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Identical to createPartial, index for index.
        return switch (typeIndex) {
            case 0 -> (LangPackStringItem) Serializer.deserializeExact(this, constructorId, stream);
            case 1 -> (LangPackStringPluralized) Serializer.deserializeExact(this, constructorId, stream);
            case 2 -> (MaskCoords) Serializer.deserializeExact(this, constructorId, stream);
            case 3 -> (MessageActionBotAllowed) Serializer.deserializeExact(this, constructorId, stream);
            case 4 -> (MessageActionChannelCreate) Serializer.deserializeExact(this, constructorId, stream);
            case 5 -> (MessageActionChannelMigrateFrom) Serializer.deserializeExact(this, constructorId, stream);
            case 6 -> (IdList) Serializer.deserializeExact(this, constructorId, stream);
            case 7 -> (MessageActionChatCreate) Serializer.deserializeExact(this, constructorId, stream);
            case 8 -> (MessageActionChatDeleteUser) Serializer.deserializeExact(this, constructorId, stream);
            case 9 -> (MessageActionChatEditPhoto) Serializer.deserializeExact(this, constructorId, stream);
            case 10 -> (MessageActionChatEditTitle) Serializer.deserializeExact(this, constructorId, stream);
            case 11 -> (MessageActionChatJoinedByLink) Serializer.deserializeExact(this, constructorId, stream);
            case 12 -> (MessageActionChatMigrateTo) Serializer.deserializeExact(this, constructorId, stream);
            case 13 -> (MessageActionCustomAction) Serializer.deserializeExact(this, constructorId, stream);
            case 14 -> (MessageActionGeoProximityReached) Serializer.deserializeExact(this, constructorId, stream);
            case 15 -> (MessageActionGroupCall) Serializer.deserializeExact(this, constructorId, stream);
            case 16 -> (MessageActionGroupCallScheduled) Serializer.deserializeExact(this, constructorId, stream);
            case 17 -> (MessageActionInviteToGroupCall) Serializer.deserializeExact(this, constructorId, stream);
            case 18 -> (MessageActionPhoneCall) Serializer.deserializeExact(this, constructorId, stream);
            case 19 -> (MessageActionSetChatTheme) Serializer.deserializeExact(this, constructorId, stream);
            case 20 -> (MessageActionSetMessagesTTL) Serializer.deserializeExact(this, constructorId, stream);
            case 21 -> (MessageDeleted) Serializer.deserializeExact(this, constructorId, stream);
            case 22 -> (MessageEmpty) Serializer.deserializeExact(this, constructorId, stream);
            case 23 -> (MessageEntityBankCard) Serializer.deserializeExact(this, constructorId, stream);
            case 24 -> (IntPairA) Serializer.deserializeExact(this, constructorId, stream);
            case 25 -> (MessageEntityBold) Serializer.deserializeExact(this, constructorId, stream);
            case 26 -> (MessageEntityBotCommand) Serializer.deserializeExact(this, constructorId, stream);
            case 27 -> (MessageEntityCashtag) Serializer.deserializeExact(this, constructorId, stream);
            case 28 -> (MessageEntityCode) Serializer.deserializeExact(this, constructorId, stream);
            default -> (MessageEntityEmail) Serializer.deserializeExact(this, constructorId, stream);
        };
    }
}
