package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Reads one of 30 TL object types, chosen by typeId, from a AbstractSerializedData. Every switch in this class
 * maps typeId the same way: 0 is ChatParticipantsItem, 28 is DocumentAttributeImageSize, and any
 * other value is DocumentAttributeSticker. Adding or renumbering a type means changing read,
 * create, createPartial, readPartial and getConstructorId together.
 */
public final class TypedObjectFactory implements BareFactory {
    /**
     * Fixed at construction. Any value outside 0..28, negative ones included, falls to the default
     * branches and is treated as DocumentAttributeSticker.
     */
    public final int typeId;

    public TypedObjectFactory(int type) {
        this.typeId = type;
    }

    /**
     * Reads a DialogFilterAll body. Only bit 26 of the flag word is used here; the other bits are
     * read and dropped, so this type carries no enabled flag, unlike its siblings.
     */
    public static DialogFilterAll readDialogFilterAll(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // 67108864 is 1 << 26. The flag word has to be consumed before id because the wire order
        // is flags, id, then the optional peer vector.
        boolean hasPeers = (stream.readInt32(true) & 67108864) != 0;
        int id = stream.readInt32(true);
        ArrayList peers = null;
        if (hasPeers) {
            TlFactory peerReader = TlFactory.INPUT_PEER;
            int vectorCtor = stream.readInt32(true);
            // The vector must start with the constructor 481674261. Any other value throws before
            // the count is read, so a wrong header never produces a partial list.
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            // A count of zero or less skips the loop and gives an empty list. A null list means
            // bit 26 was clear, so callers can tell "absent" from "present but empty".
            int size = stream.readInt32(true);
            peers = new ArrayList();

            // Elements are read one after another with nothing between them. A read that fails
            // part-way throws and leaves the stream inside the vector.
            for (int i = 0; i < size; ++i) {
                peers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        return new DialogFilterAll(id, peers);
    }

    /**
     * Same layout as readDialogFilterAll, with one difference: bit 0 of the flags gives enabled
     * and bit 26 gates the peer vector.
     */
    public static DialogFilterBroadcastLists readDialogFilterBroadcastLists(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean enabled = (flags & 1) != 0;
        boolean hasPeers = (flags & 67108864) != 0;
        int id = stream.readInt32(true);
        ArrayList peers = null;
        if (hasPeers) {
            TlFactory peerReader = TlFactory.INPUT_PEER;
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            peers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                peers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        return new DialogFilterBroadcastLists(id, peers, enabled);
    }

    /**
     * Wire layout matches readDialogFilterBroadcastLists. Bit 0 gives enabled and bit 26 gates the
     * peer vector.
     */
    public static DialogFilterBroadcasts readDialogFilterBroadcasts(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean enabled = (flags & 1) != 0;
        boolean hasPeers = (flags & 67108864) != 0;
        int id = stream.readInt32(true);
        ArrayList peers = null;
        if (hasPeers) {
            TlFactory peerReader = TlFactory.INPUT_PEER;
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            peers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                peers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        return new DialogFilterBroadcasts(id, peers, enabled);
    }

    /**
     * Wire layout matches readDialogFilterBroadcastLists. Bit 0 gives enabled and bit 26 gates the
     * peer vector.
     */
    public static DialogFilterChats readDialogFilterChats(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean enabled = (flags & 1) != 0;
        boolean hasPeers = (flags & 67108864) != 0;
        int id = stream.readInt32(true);
        ArrayList peers = null;
        if (hasPeers) {
            TlFactory peerReader = TlFactory.INPUT_PEER;
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            peers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                peers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        return new DialogFilterChats(id, peers, enabled);
    }

    /**
     * Wire layout matches readDialogFilterBroadcastLists. Bit 0 gives enabled and bit 26 gates the
     * peer vector.
     */
    public static DialogFilterGroups readDialogFilterGroups(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean enabled = (flags & 1) != 0;
        boolean hasPeers = (flags & 67108864) != 0;
        int id = stream.readInt32(true);
        ArrayList peers = null;
        if (hasPeers) {
            TlFactory peerReader = TlFactory.INPUT_PEER;
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            peers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                peers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        return new DialogFilterGroups(id, peers, enabled);
    }

    /**
     * Reads the full DialogFilter. Bits 0-5 and 11-13 are plain booleans with no payload. Bits
     * 25-28 each gate one optional field, and those fields must be read in stream order, not bit
     * order.
     */
    public static DialogFilter readDialogFilter(AbstractSerializedData stream) throws UnknownConstructorException {
        TlFactory peerReader = TlFactory.INPUT_PEER;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean contacts = (flags & 1) != 0;
        boolean nonContacts = (flags & 2) != 0;
        boolean groups = (flags & 4) != 0;
        boolean broadcasts = (flags & 8) != 0;
        boolean broadcastLists = (flags & 32) != 0;
        boolean bots = (flags & 16) != 0;
        boolean excludeMuted = (flags & 2048) != 0;
        boolean excludeRead = (flags & 4096) != 0;
        boolean excludeArchived = (flags & 8192) != 0;
        boolean hasEmoticon = (flags & 33554432) != 0;
        // Bit values for the optional parts: 33554432 is 1 << 25 (emoticon), 67108864 is 1 << 26
        // (pinned), 134217728 is 1 << 27 (include), 268435456 is 1 << 28 (exclude).
        boolean hasPinnedPeers = (flags & 67108864) != 0;
        boolean hasExcludePeers = (flags & 268435456) != 0;
        boolean hasIncludePeers = (flags & 134217728) != 0;
        int id = stream.readInt32(true);
        // The title is always present and comes before the optional emoticon. Reading the emoticon
        // first would shift every later field.
        String title = stream.readString(true);
        String emoticon = null;
        if (hasEmoticon) {
            emoticon = stream.readString(true);
        }

        // Peer lists are read in this order: flag 0x4000000, then 0x8000000, then 0x10000000
        ArrayList pinnedPeers = null;
        if (hasPinnedPeers) {
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            pinnedPeers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                pinnedPeers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        ArrayList includePeers = null;
        if (hasIncludePeers) {
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            includePeers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                includePeers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        ArrayList excludePeers = null;
        if (hasExcludePeers) {
            int vectorCtor = stream.readInt32(true);
            if (vectorCtor != 481674261) {
                throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
            }

            int size = stream.readInt32(true);
            excludePeers = new ArrayList();

            for (int i = 0; i < size; ++i) {
                excludePeers.add((InputPeer) Serializer.readObject(peerReader, stream));
            }
        }

        // This check runs only after all three peer vectors are consumed, so by the time it runs
        // the stream is already past the whole record.
        Intrinsics.checkNotNull(title);
        return new DialogFilter(id, title, emoticon, pinnedPeers, includePeers, excludePeers, contacts, nonContacts, groups, broadcasts, broadcastLists, bots, excludeMuted, excludeRead, excludeArchived);
    }

    /**
     * Reads a DialogItem. The flag bits are not in stream order. Bit 0 (pts), bit 1 (draft) and
     * bit 4 (folderId) gate fields that come after the six counters and notifySettings, in that
     * order.
     */
    public static DialogItem readDialogItem(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean pinned = (flags & 4) != 0;
        boolean unreadMark = (flags & 8) != 0;
        boolean hasPts = (flags & 1) != 0;
        boolean hasDraft = (flags & 2) != 0;
        boolean hasFolderId = (flags & 16) != 0;
        // The peer is read right after the flag word. The six ints that follow are positional, so
        // their order must not change.
        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream);
        int topMessage = stream.readInt32(true);
        int readInboxMaxId = stream.readInt32(true);
        int readOutboxMaxId = stream.readInt32(true);
        int unreadCount = stream.readInt32(true);
        int unreadMentionsCount = stream.readInt32(true);
        int unreadReactionsCount = stream.readInt32(true);
        // notifySettings is unconditional. It sits between the counters and the optional pts, so
        // it must be read even when no optional bits are set.
        PeerNotifySettings notifySettings = (PeerNotifySettings) Serializer.readBoxed(PeerNotifySettings.FACTORY, stream);
        Integer pts = null;
        if (hasPts) {
            pts = stream.readInt32(true);
        }

        BotCommandScope draft = null;
        if (hasDraft) {
            // The draft has no typed reader here, so its constructor is checked by hand. -40996577
            // hands off to DraftMessageItem.fromStream, 453805082 is read inline, and any other
            // value throws with an empty expected list.
            int draftCtor = stream.readInt32(true);
            if (draftCtor != -40996577) {
                if (draftCtor != 453805082) {
                    throw new UnknownConstructorException(draftCtor, new int[0]);
                }

                Integer date = null;
                // The inline draft has its own flag word, separate from the outer flags. Bit 0 of
                // it gates a single int date. With the bit clear, date stays null and nothing more
                // is read.
                if ((stream.readInt32(true) & 1) != 0) {
                    date = stream.readInt32(true);
                }

                draft = new DraftMessageEmpty(date);
            } else {
                draft = ObjectFactory4.readConfig(stream);
            }
        }

        // folderId is the last field. It is read only when bit 4 (16) of the outer flags is set.
        Integer folderId = null;
        if (hasFolderId) {
            folderId = stream.readInt32(true);
        }

        return new DialogItem(pinned, unreadMark, peer, topMessage, readInboxMaxId, readOutboxMaxId, unreadCount, unreadMentionsCount, unreadReactionsCount, notifySettings, pts, draft, folderId);
    }

    /**
     * Reads DocumentAttributeAudio. voice is bit 10 (1024) and has no payload. Bits 0, 1 and 2
     * gate title, performer and waveform, which follow duration in that order.
     */
    public static DocumentAttributeAudio readDocumentAttributeAudio(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean voice = (flags & 1024) != 0;
        boolean hasTitle = (flags & 1) != 0;
        boolean hasPerformer = (flags & 2) != 0;
        boolean hasWaveform = (flags & 4) != 0;
        int duration = stream.readInt32(true);
        String title = null;
        if (hasTitle) {
            title = stream.readString(true);
        }

        String performer = null;
        if (hasPerformer) {
            performer = stream.readString(true);
        }

        // waveform stays null when bit 2 is clear. An empty byte array can only come from the
        // stream itself.
        byte[] waveform = null;
        if (hasWaveform) {
            waveform = stream.readByteArray(true);
        }

        return new DocumentAttributeAudio(voice, duration, title, performer, waveform);
    }

    /**
     * Dispatches on typeId. Every case reads the body of its type, field by field, in wire order.
     * A skipped or reordered read shifts every later field.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.typeId) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                ObjectDecoder2 participantReader = ObjectDecoder2.timedRangeReader;
                // Vector header check for participants. The chat id is read before it, and the
                // version int comes after the elements.
                int vectorCtor = stream.readInt32(true);
                if (vectorCtor != 481674261) {
                    throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
                }

                int size = stream.readInt32(true);
                ArrayList participants = new ArrayList();

                for (int i = 0; i < size; ++i) {
                    participants.add((LongValueSource) Serializer.readObject(participantReader, stream));
                }

                // version is the last field on the wire, even though it is the first constructor
                // argument.
                int version = stream.readInt32(true);
                return new ChatParticipantsItem(version, chatId, participants);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 0 gives video. Bit 1 gates the stripped bytes, which sit between photoId and
                // dcId. dcId is always read.
                int flags = stream.readInt32(true);
                boolean video = (flags & 1) != 0;
                boolean stripped = (flags & 2) != 0;
                long photoId = stream.readInt64(true);
                byte[] data = null;
                if (stripped) {
                    data = stream.readByteArray(true);
                }

                int dcId = stream.readInt32(true);
                return new ChatPhotoItem(video, photoId, data, dcId);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Bits used: 0, 1, 4 and 5 give booleans, 30 (1073741824) gives logoutTokens, and
                // 31 (-2147483648, the sign bit) gives allowFirebase. Bit 6 (64) gates the token
                // vector and is not stored.
                boolean allowFlashcall = (flags & 1) != 0;
                boolean currentNumber = (flags & 2) != 0;
                boolean allowAppHash = (flags & 16) != 0;
                boolean allowMissedCall = (flags & 32) != 0;
                boolean logoutTokens = (flags & 1073741824) != 0;
                boolean allowFirebase = (-2147483648 & flags) != 0;
                ArrayList tokens = null;
                if ((flags & 64) != 0) {
                    int vectorCtor = stream.readInt32(true);
                    if (vectorCtor != 481674261) {
                        // Unlike the other vector checks, this one passes an empty
                        // expected-constructor list.
                        throw new UnknownConstructorException(vectorCtor, new int[0]);
                    }

                    int size = stream.readInt32(true);
                    tokens = new ArrayList();

                    for (int i = 0; i < size; ++i) {
                        byte[] tokenBytes = stream.readByteArray(true);
                        // Throws if readBytes returned null, so the token list never holds a null
                        // entry.
                        Intrinsics.checkNotNullExpressionValue(tokenBytes, "readByteArray(...)");
                        tokens.add(tokenBytes);
                    }
                }

                return new CodeSettings(allowFlashcall, currentNumber, allowAppHash, allowMissedCall, tokens, logoutTokens, allowFirebase);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // count is read before the vector and kept separately. It is not derived from the
                // list size, and the two may differ.
                int count = stream.readInt32(true);
                int vectorCtor = stream.readInt32(true);
                if (vectorCtor != 481674261) {
                    throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
                }

                int size = stream.readInt32(true);
                ArrayList list = new ArrayList();

                for (int i = 0; i < size; ++i) {
                    list.add((Company) Serializer.readBoxed(Company.CREATOR, stream));
                }

                CompaniesItem result = new CompaniesItem();
                result.count = count;
                result.companies = list;
                return result;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                boolean created = (flags & 1) != 0;
                boolean hasPhoto = (flags & 2) != 0;
                int id = stream.readInt32(true);
                long accessHash = stream.readInt64(true);
                String title = stream.readString(true);
                String shortName = stream.readString(true);
                CompanyPhoto photo = null;
                // The photo is present only when bit 1 is set. photosCount and membersCount follow
                // it either way.
                if (hasPhoto) {
                    photo = (CompanyPhoto) Serializer.readBoxed(CompanyPhoto.CREATOR, stream);
                }

                int photosCount = stream.readInt32(true);
                int membersCount = stream.readInt32(true);
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(shortName);
                Company result = new Company();
                result.creator = created;
                result.id = id;
                result.accessHash = accessHash;
                result.title = title;
                result.shortName = shortName;
                result.photo = photo;
                result.version = photosCount;
                result.date = membersCount;
                return result;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int id = stream.readInt32(true);
                long accessHash = stream.readInt64(true);
                CompanyPeer result = new CompanyPeer();
                result.id = id;
                result.accessHash = accessHash;
                return result;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                boolean stripped = (flags & 1) != 0;
                long photoId = stream.readInt64(true);
                byte[] data = null;
                // Bit 0 gates data. dcId is read after it whether or not the bit is set, so this
                // check must match the writer exactly.
                if (stripped) {
                    data = stream.readByteArray(true);
                }

                int dcId = stream.readInt32(true);
                CompanyPhoto result = new CompanyPhoto();
                result.photoId = photoId;
                result.strippedThumb = data;
                result.dcId = dcId;
                return result;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                long bannedBy = stream.readInt64(true);
                int date = stream.readInt32(true);
                int untilDate = stream.readInt32(true);
                CompanyUserBanned result = new CompanyUserBanned();
                result.userId = userId;
                result.inviterId = bannedBy;
                result.bannedDate = date;
                result.date = untilDate;
                return result;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                int date = stream.readInt32(true);
                CompanyUserCreator result = new CompanyUserCreator();
                result.userId = userId;
                result.date = date;
                return result;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                long invitedBy = stream.readInt64(true);
                int date = stream.readInt32(true);
                CompanyUserMember result = new CompanyUserMember();
                result.userId = userId;
                result.inviterId = invitedBy;
                result.date = date;
                return result;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                long invitedBy = stream.readInt64(true);
                int date = stream.readInt32(true);
                int invitationDate = stream.readInt32(true);
                CompanyUserPendingSignUp result = new CompanyUserPendingSignUp();
                result.userId = userId;
                result.inviterId = invitedBy;
                result.date = date;
                result.inviteDate = invitationDate;
                return result;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Bits 2 and 0 gate payloads. Bit 2 (hasLangPack) gates three fields at the end,
                // and bit 0 (tmpSessions) gates one int in the middle. Bits 7 and 9-12 gate five
                // strings after meUrlPrefix. Bits 1, 3-6, 8 and 13 are plain booleans.
                boolean hasLangPack = (flags & 4) != 0;
                boolean phoneCallsEnabled = (flags & 2) != 0;
                boolean defaultP2pContacts = (flags & 8) != 0;
                boolean preloadFeaturedStickers = (flags & 16) != 0;
                boolean ignorePhoneEntities = (flags & 32) != 0;
                boolean revokePmInbox = (flags & 64) != 0;
                boolean blockedMode = (flags & 256) != 0;
                boolean pfsEnabled = (flags & 8192) != 0;
                boolean tmpSessions = (flags & 1) != 0;
                boolean hasAutoupdateUrlPrefix = (flags & 128) != 0;
                boolean hasGifSearchUsername = (flags & 512) != 0;
                boolean hasVenueSearchUsername = (flags & 1024) != 0;
                boolean hasImgSearchUsername = (flags & 2048) != 0;
                boolean hasStaticMapsProvider = (flags & 4096) != 0;
                int date = stream.readInt32(true);
                int expires = stream.readInt32(true);
                // testMode is a boxed Bool. -1720552011 maps to BoolTrue, -1132882121 to
                // BoolFalse, and anything else throws.
                int testModeCtor = stream.readInt32(true);
                Object testMode;
                switch (testModeCtor) {
                    case -1720552011:
                        testMode = BoolTrue.INSTANCE;
                        break;
                    case -1132882121:
                        testMode = BoolFalse.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(testModeCtor, new int[0]);
                }

                int thisDc = stream.readInt32(true);
                int vectorCtor = stream.readInt32(true);
                if (vectorCtor != 481674261) {
                    throw new UnknownConstructorException(vectorCtor, new int[]{481674261});
                }

                // The DC option list is read in full, element by element, before dcTxtDomainName.
                int dcOptionsCount = stream.readInt32(true);
                ArrayList dcOptions = new ArrayList();

                for (int i = 0; i < dcOptionsCount; ++i) {
                    dcOptions.add((DcOption) Serializer.readBoxed(DcOption.FACTORY, stream));
                }

                String dcTxtDomainName = stream.readString(true);
                int chatSizeMax = stream.readInt32(true);
                int megagroupSizeMax = stream.readInt32(true);
                int forwardedCountMax = stream.readInt32(true);
                int onlineUpdatePeriodMs = stream.readInt32(true);
                int offlineBlurTimeoutMs = stream.readInt32(true);
                int offlineIdleTimeoutMs = stream.readInt32(true);
                int onlineCloudTimeoutMs = stream.readInt32(true);
                int notifyCloudDelayMs = stream.readInt32(true);
                int notifyDefaultDelayMs = stream.readInt32(true);
                int pushChatPeriodMs = stream.readInt32(true);
                int pushChatLimit = stream.readInt32(true);
                int savedGifsLimit = stream.readInt32(true);
                int editTimeLimit = stream.readInt32(true);
                int revokeTimeLimit = stream.readInt32(true);
                int revokePmTimeLimit = stream.readInt32(true);
                int ratingEDecay = stream.readInt32(true);
                int stickersRecentLimit = stream.readInt32(true);
                int stickersFavedLimit = stream.readInt32(true);
                int channelsReadMediaPeriod = stream.readInt32(true);
                Integer tmpSessionsValue = null;
                // The value is an Integer so that null can mean bit 0 was clear. It sits between
                // channelsReadMediaPeriod and pinnedDialogsCountMax.
                if (tmpSessions) {
                    tmpSessionsValue = stream.readInt32(true);
                }

                int pinnedDialogsCountMax = stream.readInt32(true);
                int pinnedInfolderCountMax = stream.readInt32(true);
                int callReceiveTimeoutMs = stream.readInt32(true);
                int callRingTimeoutMs = stream.readInt32(true);
                int callConnectTimeoutMs = stream.readInt32(true);
                int callPacketTimeoutMs = stream.readInt32(true);
                String meUrlPrefix = stream.readString(true);
                String autoupdateUrlPrefix = null;
                if (hasAutoupdateUrlPrefix) {
                    autoupdateUrlPrefix = stream.readString(true);
                }

                String gifSearchUsername = null;
                if (hasGifSearchUsername) {
                    gifSearchUsername = stream.readString(true);
                }

                String venueSearchUsername = null;
                if (hasVenueSearchUsername) {
                    venueSearchUsername = stream.readString(true);
                }

                String imgSearchUsername = null;
                if (hasImgSearchUsername) {
                    imgSearchUsername = stream.readString(true);
                }

                String staticMapsProvider = null;
                if (hasStaticMapsProvider) {
                    staticMapsProvider = stream.readString(true);
                }

                int captionLengthMax = stream.readInt32(true);
                int messageLengthMax = stream.readInt32(true);
                int webfileDcId = stream.readInt32(true);
                // Bit 2 gates suggestedLangCode, langPackVersion and baseLangPackVersion together.
                // All three are null, or all three are read in this order.
                String suggestedLangCode = null;
                if (hasLangPack) {
                    suggestedLangCode = stream.readString(true);
                }

                Integer langPackVersion = null;
                if (hasLangPack) {
                    langPackVersion = stream.readInt32(true);
                }

                Integer baseLangPackVersion = null;
                if (hasLangPack) {
                    baseLangPackVersion = stream.readInt32(true);
                }

                // These checks run only after the whole Config has been read.
                Intrinsics.checkNotNull(dcTxtDomainName);
                Intrinsics.checkNotNull(meUrlPrefix);
                Config result = new Config();
                result.phonecallsEnabled = phoneCallsEnabled;
                result.defaultP2pContacts = defaultP2pContacts;
                result.preloadFeaturedStickers = preloadFeaturedStickers;
                result.ignorePhoneEntities = ignorePhoneEntities;
                result.revokePmInbox = revokePmInbox;
                result.blockedMode = blockedMode;
                result.pfsEnabled = pfsEnabled;
                result.date = date;
                result.expires = expires;
                result.testMode = testMode;
                result.thisDc = thisDc;
                result.dcOptions = dcOptions;
                result.dcTxtDomainName = dcTxtDomainName;
                result.chatSizeMax = chatSizeMax;
                result.megagroupSizeMax = megagroupSizeMax;
                result.forwardedCountMax = forwardedCountMax;
                result.onlineUpdatePeriodMs = onlineUpdatePeriodMs;
                result.offlineBlurTimeoutMs = offlineBlurTimeoutMs;
                result.offlineIdleTimeoutMs = offlineIdleTimeoutMs;
                result.onlineCloudTimeoutMs = onlineCloudTimeoutMs;
                result.notifyCloudDelayMs = notifyCloudDelayMs;
                result.notifyDefaultDelayMs = notifyDefaultDelayMs;
                result.pushChatPeriodMs = pushChatPeriodMs;
                result.pushChatLimit = pushChatLimit;
                result.savedGifsLimit = savedGifsLimit;
                result.editTimeLimit = editTimeLimit;
                result.revokeTimeLimit = revokeTimeLimit;
                result.revokePmTimeLimit = revokePmTimeLimit;
                result.ratingEDecay = ratingEDecay;
                result.stickersRecentLimit = stickersRecentLimit;
                result.stickersFavedLimit = stickersFavedLimit;
                result.channelsReadMediaPeriod = channelsReadMediaPeriod;
                result.tmpSessions = tmpSessionsValue;
                result.pinnedDialogsCountMax = pinnedDialogsCountMax;
                result.pinnedInfolderCountMax = pinnedInfolderCountMax;
                result.callReceiveTimeoutMs = callReceiveTimeoutMs;
                result.callRingTimeoutMs = callRingTimeoutMs;
                result.callConnectTimeoutMs = callConnectTimeoutMs;
                result.callPacketTimeoutMs = callPacketTimeoutMs;
                result.meUrlPrefix = meUrlPrefix;
                result.autoupdateUrlPrefix = autoupdateUrlPrefix;
                result.gifSearchUsername = gifSearchUsername;
                result.venueSearchUsername = venueSearchUsername;
                result.imgSearchUsername = imgSearchUsername;
                result.staticMapsProvider = staticMapsProvider;
                result.captionLengthMax = captionLengthMax;
                result.messageLengthMax = messageLengthMax;
                result.webfileDcId = webfileDcId;
                result.suggestedLangCode = suggestedLangCode;
                result.langPackVersion = langPackVersion;
                result.baseLangPackVersion = baseLangPackVersion;
                return result;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                int mutualCtor = stream.readInt32(true);
                ObjectBaseA mutual;
                // Same Bool constructors as Config.testMode. An unknown value throws before the
                // Contact is built.
                switch (mutualCtor) {
                    case -1720552011:
                        mutual = BoolTrue.INSTANCE;
                        break;
                    case -1132882121:
                        mutual = BoolFalse.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(mutualCtor, new int[0]);
                }

                Contact result = new Contact(0);
                result.userId = userId;
                result.mutual = mutual;
                return result;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                int statusCtor = stream.readInt32(true);
                UpdateBase2 status;
                // The status is decoded inline. Only -306628279 (online) and 9203775 (offline)
                // carry a trailing int. The other four constructors carry nothing, and any other
                // value throws.
                switch (statusCtor) {
                    case -496024847:
                        status = UserStatusRecently.INSTANCE;
                        break;
                    case -306628279: {
                        int expires = stream.readInt32(true);
                        status = new UserStatusOnline(expires);
                        break;
                    }
                    case 9203775: {
                        int wasOnline = stream.readInt32(true);
                        status = new UserStatusOffline(wasOnline);
                        break;
                    }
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
                        throw new UnknownConstructorException(statusCtor, new int[0]);
                }

                ContactStatus result = new ContactStatus();
                result.userId = userId;
                result.status = status;
                return result;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String data = stream.readString(true);
                Intrinsics.checkNotNull(data);
                return new DataJSON(data);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Bits 0-4 are booleans. Bit 10 (1024) gates secret, which is the last field after
                // port.
                boolean ipv6 = (flags & 1) != 0;
                boolean mediaOnly = (flags & 2) != 0;
                boolean tcpoOnly = (flags & 4) != 0;
                boolean cdn = (flags & 8) != 0;
                boolean isStatic = (flags & 16) != 0;
                boolean hasSecret = (flags & 1024) != 0;
                int id = stream.readInt32(true);
                String ipAddress = stream.readString(true);
                int port = stream.readInt32(true);
                byte[] secret = null;
                if (hasSecret) {
                    secret = stream.readByteArray(true);
                }

                Intrinsics.checkNotNull(ipAddress);
                DcOption result = new DcOption();
                result.ipv6 = ipv6;
                result.mediaOnly = mediaOnly;
                result.tcpoOnly = tcpoOnly;
                result.cdn = cdn;
                result.isStatic = isStatic;
                result.id = id;
                result.ipAddress = ipAddress;
                result.port = port;
                result.secret = secret;
                return result;
            }
            // Cases 16-21, 23 and 26 share their readers with the public static methods above, so
            // those methods hold the layout for these types.
            case 16:
                return readDialogFilterAll(stream);

            case 17:
                return readDialogFilterBroadcastLists(stream);
            case 18:
                return readDialogFilterBroadcasts(stream);
            case 19:
                return readDialogFilterChats(stream);
            case 20:
                return readDialogFilterGroups(stream);
            case 21:
                return readDialogFilter(stream);
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                boolean pinned = (flags & 4) != 0;
                // Only bit 2 (pinned) of the flags is used. The folder is read before the peer,
                // and four unread counters follow topMessage.
                Folder folder = (Folder) Serializer.readBoxed(Folder.FACTORY, stream);
                Peer peer = (Peer) Serializer.readObject(TlFactory.TYPE_26, stream);
                int topMessage = stream.readInt32(true);
                int unreadMutedPeersCount = stream.readInt32(true);
                int unreadUnmutedPeersCount = stream.readInt32(true);
                int unreadMutedMessagesCount = stream.readInt32(true);
                int unreadUnmutedMessagesCount = stream.readInt32(true);
                return new DialogFolder(pinned, folder, peer, topMessage, unreadMutedPeersCount, unreadUnmutedPeersCount, unreadMutedMessagesCount, unreadUnmutedMessagesCount);
            }
            case 23:
                return readDialogItem(stream);

            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int folderId = stream.readInt32(true);
                DialogPeerFolder result = new DialogPeerFolder();
                result.folderId = folderId;
                return result;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream);
                // Throws if readObject returned null for the peer, so DialogPeerItem.peer is never
                // null here.
                Intrinsics.checkNotNullParameter(peer, "peer");
                DialogPeerItem result = new DialogPeerItem();
                result.peer = peer;
                return result;
            }
            case 26:
                return readDocumentAttributeAudio(stream);

            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String fileName = stream.readString(true);
                Intrinsics.checkNotNull(fileName);
                return new DocumentAttributeFilename(fileName);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int width = stream.readInt32(true);
                int height = stream.readInt32(true);
                return new DocumentAttributeImageSize(width, height);
            }
            // Reached for every typeId outside 0..28. Bit 1 gives mask, and bit 0 gates
            // maskCoords, the last field. alt and stickerset are always read first.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                boolean mask = (flags & 2) != 0;
                boolean hasMaskCoords = (flags & 1) != 0;
                String alt = stream.readString(true);
                InputDialogPeer stickerset = (InputDialogPeer) Serializer.readObject(TlFactory.TYPE_10, stream);
                MaskCoords maskCoords = null;
                if (hasMaskCoords) {
                    maskCoords = (MaskCoords) Serializer.readBoxed(MaskCoords.CONSTRUCTOR, stream);
                }

                // alt is checked only after maskCoords has been consumed.
                Intrinsics.checkNotNull(alt);
                return new DocumentAttributeSticker(mask, alt, stickerset, maskCoords);
            }
        }
    }

    /**
     * Each cast pins the result to the type that read expects for this typeId. A mismatch between
     * Serializer's result and typeId fails here with ClassCastException.
     */
    @Override
    public final TlObject create(int flags, AbstractSerializedData stream, boolean constructorIdRead) {
        switch (this.typeId) {
            case 0:
                return (ChatParticipantsItem) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 1:
                return (ChatPhotoItem) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 2:
                return (CodeSettings) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 3:
                return (CompaniesItem) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 4:
                return (Company) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 5:
                return (CompanyPeer) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 6:
                return (CompanyPhoto) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 7:
                return (CompanyUserBanned) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 8:
                return (CompanyUserCreator) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 9:
                return (CompanyUserMember) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 10:
                return (CompanyUserPendingSignUp) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 11:
                return (Config) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 12:
                return (Contact) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 13:
                return (ContactStatus) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 14:
                return (DataJSON) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 15:
                return (DcOption) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 16:
                return (DialogFilterAll) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 17:
                return (DialogFilterBroadcastLists) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 18:
                return (DialogFilterBroadcasts) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 19:
                return (DialogFilterChats) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 20:
                return (DialogFilterGroups) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 21:
                return (DialogFilter) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 22:
                return (DialogFolder) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 23:
                return (DialogItem) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 24:
                return (DialogPeerFolder) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 25:
                return (DialogPeerItem) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 26:
                return (DocumentAttributeAudio) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 27:
                return (DocumentAttributeFilename) Serializer.createObject(this, flags, stream, constructorIdRead);
            case 28:
                return (DocumentAttributeImageSize) Serializer.createObject(this, flags, stream, constructorIdRead);
            default:
                return (DocumentAttributeSticker) Serializer.createObject(this, flags, stream, constructorIdRead);
        }
    }

    /**
     * Partial creation for the same typeId table as create. The casts enforce the same type per
     * id.
     */
    @Override
    public final TlObject createPartial(int flags, AbstractSerializedData stream) {
        switch (this.typeId) {
            case 0:
                return (ChatParticipantsItem) Serializer.createPartialObject(this, flags, stream);
            case 1:
                return (ChatPhotoItem) Serializer.createPartialObject(this, flags, stream);
            case 2:
                return (CodeSettings) Serializer.createPartialObject(this, flags, stream);
            case 3:
                return (CompaniesItem) Serializer.createPartialObject(this, flags, stream);
            case 4:
                return (Company) Serializer.createPartialObject(this, flags, stream);
            case 5:
                return (CompanyPeer) Serializer.createPartialObject(this, flags, stream);
            case 6:
                return (CompanyPhoto) Serializer.createPartialObject(this, flags, stream);
            case 7:
                return (CompanyUserBanned) Serializer.createPartialObject(this, flags, stream);
            case 8:
                return (CompanyUserCreator) Serializer.createPartialObject(this, flags, stream);
            case 9:
                return (CompanyUserMember) Serializer.createPartialObject(this, flags, stream);
            case 10:
                return (CompanyUserPendingSignUp) Serializer.createPartialObject(this, flags, stream);
            case 11:
                return (Config) Serializer.createPartialObject(this, flags, stream);
            case 12:
                return (Contact) Serializer.createPartialObject(this, flags, stream);
            case 13:
                return (ContactStatus) Serializer.createPartialObject(this, flags, stream);
            case 14:
                return (DataJSON) Serializer.createPartialObject(this, flags, stream);
            case 15:
                return (DcOption) Serializer.createPartialObject(this, flags, stream);
            case 16:
                return (DialogFilterAll) Serializer.createPartialObject(this, flags, stream);
            case 17:
                return (DialogFilterBroadcastLists) Serializer.createPartialObject(this, flags, stream);
            case 18:
                return (DialogFilterBroadcasts) Serializer.createPartialObject(this, flags, stream);
            case 19:
                return (DialogFilterChats) Serializer.createPartialObject(this, flags, stream);
            case 20:
                return (DialogFilterGroups) Serializer.createPartialObject(this, flags, stream);
            case 21:
                return (DialogFilter) Serializer.createPartialObject(this, flags, stream);
            case 22:
                return (DialogFolder) Serializer.createPartialObject(this, flags, stream);
            case 23:
                return (DialogItem) Serializer.createPartialObject(this, flags, stream);
            case 24:
                return (DialogPeerFolder) Serializer.createPartialObject(this, flags, stream);
            case 25:
                return (DialogPeerItem) Serializer.createPartialObject(this, flags, stream);
            case 26:
                return (DocumentAttributeAudio) Serializer.createPartialObject(this, flags, stream);
            case 27:
                return (DocumentAttributeFilename) Serializer.createPartialObject(this, flags, stream);
            case 28:
                return (DocumentAttributeImageSize) Serializer.createPartialObject(this, flags, stream);
            default:
                return (DocumentAttributeSticker) Serializer.createPartialObject(this, flags, stream);
        }
    }

    /**
     * Calls createPartialObject just as createPartial does, so the two methods give the same
     * result for every typeId.
     */
    @Override
    public final TlObject readPartial(int flags, AbstractSerializedData stream) {
        switch (this.typeId) {
            case 0:
                return (ChatParticipantsItem) Serializer.createPartialObject(this, flags, stream);
            case 1:
                return (ChatPhotoItem) Serializer.createPartialObject(this, flags, stream);
            case 2:
                return (CodeSettings) Serializer.createPartialObject(this, flags, stream);
            case 3:
                return (CompaniesItem) Serializer.createPartialObject(this, flags, stream);
            case 4:
                return (Company) Serializer.createPartialObject(this, flags, stream);
            case 5:
                return (CompanyPeer) Serializer.createPartialObject(this, flags, stream);
            case 6:
                return (CompanyPhoto) Serializer.createPartialObject(this, flags, stream);
            case 7:
                return (CompanyUserBanned) Serializer.createPartialObject(this, flags, stream);
            case 8:
                return (CompanyUserCreator) Serializer.createPartialObject(this, flags, stream);
            case 9:
                return (CompanyUserMember) Serializer.createPartialObject(this, flags, stream);
            case 10:
                return (CompanyUserPendingSignUp) Serializer.createPartialObject(this, flags, stream);
            case 11:
                return (Config) Serializer.createPartialObject(this, flags, stream);
            case 12:
                return (Contact) Serializer.createPartialObject(this, flags, stream);
            case 13:
                return (ContactStatus) Serializer.createPartialObject(this, flags, stream);
            case 14:
                return (DataJSON) Serializer.createPartialObject(this, flags, stream);
            case 15:
                return (DcOption) Serializer.createPartialObject(this, flags, stream);
            case 16:
                return (DialogFilterAll) Serializer.createPartialObject(this, flags, stream);
            case 17:
                return (DialogFilterBroadcastLists) Serializer.createPartialObject(this, flags, stream);
            case 18:
                return (DialogFilterBroadcasts) Serializer.createPartialObject(this, flags, stream);
            case 19:
                return (DialogFilterChats) Serializer.createPartialObject(this, flags, stream);
            case 20:
                return (DialogFilterGroups) Serializer.createPartialObject(this, flags, stream);
            case 21:
                return (DialogFilter) Serializer.createPartialObject(this, flags, stream);
            case 22:
                return (DialogFolder) Serializer.createPartialObject(this, flags, stream);
            case 23:
                return (DialogItem) Serializer.createPartialObject(this, flags, stream);
            case 24:
                return (DialogPeerFolder) Serializer.createPartialObject(this, flags, stream);
            case 25:
                return (DialogPeerItem) Serializer.createPartialObject(this, flags, stream);
            case 26:
                return (DocumentAttributeAudio) Serializer.createPartialObject(this, flags, stream);
            case 27:
                return (DocumentAttributeFilename) Serializer.createPartialObject(this, flags, stream);
            case 28:
                return (DocumentAttributeImageSize) Serializer.createPartialObject(this, flags, stream);
            default:
                return (DocumentAttributeSticker) Serializer.createPartialObject(this, flags, stream);
        }
    }

    /**
     * Returns the constructor id for this typeId. Each value must stay paired with the type that
     * read decodes for the same id, or boxed reads will dispatch to the wrong reader.
     */
    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0: {
                return 1018991608;
            }
            case 1: {
                return 476978193;
            }
            case 2: {
                return -1973130814;
            }
            case 3: {
                return -333015837;
            }
            case 4: {
                return 843382274;
            }
            case 5: {
                return 541982537;
            }
            case 6: {
                return 289787343;
            }
            case 7: {
                return -2128010552;
            }
            case 8: {
                return -2099655757;
            }
            case 9: {
                return 129549039;
            }
            case 10: {
                return -969865628;
            }
            case 11: {
                return 856375399;
            }
            case 12: {
                return 341499403;
            }
            case 13: {
                return 383348795;
            }
            case 14: {
                return 2104790276;
            }
            case 15: {
                return 414687501;
            }
            case 16: {
                return 1877191454;
            }
            case 17: {
                return 344326045;
            }
            case 18: {
                return -1404681406;
            }
            case 19: {
                return 1635466116;
            }
            case 20: {
                return 475724845;
            }
            case 21: {
                return -347973046;
            }
            case 22: {
                return 1908216652;
            }
            case 23: {
                return -1460809483;
            }
            case 24: {
                return 1363483106;
            }
            case 25: {
                return -445792507;
            }
            case 26: {
                return -1739392570;
            }
            case 27: {
                return 358154344;
            }
            case 28: {
                return 1815593308;
            }
            // Returned for every typeId outside 0..28, matching the DocumentAttributeSticker
            // default in the other switches.
            default: {
                return 1662637586;
            }
        }
    }
}
