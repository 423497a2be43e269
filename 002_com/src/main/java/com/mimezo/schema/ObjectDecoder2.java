/*
 * Turns a TL constructor id and its serialized body into a typed object for one of thirty type
 * families, each picked by the integer index held in a shared static instance. create passes the
 * whole read to Serializer.create with this instance as the factory, then casts the result to the
 * family's base type. createPartial calls readBody, which switches first on the family index and
 * then on the constructor id, reads the fields in wire order from the AbstractSerializedData
 * stream and builds the matching object. Nested fields are decoded through Serializer.readObject
 * or readBareObject with another factory, often one of the statics here, or through static reader
 * methods on other classes. An instance holds nothing but its final index, and an id a family does
 * not list ends in UnknownConstructorException.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Decodes TL objects of one type family, chosen by {@link #typeIndex}.
 */
public final class ObjectDecoder2 implements Factory {
    /**
     * Each static instance fixes one typeIndex from 0 to 29, and both create and readBody pick
     * their branch from that index alone, so the field name plays no part in decoding. Index 0,
     * for example, selects the bot command scope constructors in readBody and the BotCommandScope
     * cast in create. The instances are shared: readBody itself reads nested fields through
     * several of them.
     */
    public static final ObjectDecoder2 peerEventReader = new ObjectDecoder2(0);
    public static final ObjectDecoder2 adminLogEventReader = new ObjectDecoder2(1);
    /**
     * Index 2 decodes a channel location, either the shared EMPTY object or a geo point followed
     * by an address string. The admin log branch (index 1) reads both values of its location
     * change action through this instance.
     */
    public static final ObjectDecoder2 chatInviteReader = new ObjectDecoder2(2);
    public static final ObjectDecoder2 participantListReader = new ObjectDecoder2(3);
    /**
     * Index 4 decodes the channel participant constructors. readBody's admin log branch (index 1)
     * reuses this instance for every prevParticipant, newParticipant and participant field of type
     * ChannelParticipant.
     */
    public static final ObjectDecoder2 chatAdminReader = new ObjectDecoder2(4);
    public static final ObjectDecoder2 stringObjectReader = new ObjectDecoder2(5);
    /**
     * Index 6 decodes the chat variants. readBody's index 8 branch reads the chat field of
     * ChatInviteAlready and ChatInvitePeek through this instance.
     */
    public static final ObjectDecoder2 idStringReader = new ObjectDecoder2(6);
    public static final ObjectDecoder2 bundleReader = new ObjectDecoder2(7);
    public static final ObjectDecoder2 chatRefReader = new ObjectDecoder2(8);
    /**
     * Index 9 decodes the three chat participant kinds, each starting with a user id. Index 10
     * reads its optional self participant and every element of its participant list through this
     * instance.
     */
    public static final ObjectDecoder2 timedRangeReader = new ObjectDecoder2(9);
    public static final ObjectDecoder2 entityListReader = new ObjectDecoder2(10);
    public static final ObjectDecoder2 bytesPayloadReader = new ObjectDecoder2(11);
    public static final ObjectDecoder2 eventStatsReader = new ObjectDecoder2(12);
    public static final ObjectDecoder2 fullChatReader = new ObjectDecoder2(13);
    public static final ObjectDecoder2 userInfoReader = new ObjectDecoder2(14);
    public static final ObjectDecoder2 peerSettingsReader = new ObjectDecoder2(15);
    public static final ObjectDecoder2 keyReader = new ObjectDecoder2(16);
    public static final ObjectDecoder2 pollReader = new ObjectDecoder2(17);
    public static final ObjectDecoder2 integerValueReader = new ObjectDecoder2(18);
    public static final ObjectDecoder2 stringArrayReader = new ObjectDecoder2(19);
    /**
     * Index 20 accepts only constructor 179611673 and reads its body with
     * TlObjectFactory.readPhotoInfo. The admin log branch uses it for both invites of the invite
     * edit action, while the other invite fields in that branch check the same id inline.
     */
    public static final ObjectDecoder2 vectorReader = new ObjectDecoder2(20);
    /**
     * Index 21 decodes a geo point: a flags word, two doubles, a long and an optional int, or the
     * empty singleton. Index 2 reads the location's geo point through it.
     */
    public static final ObjectDecoder2 doubleReader = new ObjectDecoder2(21);
    public static final ObjectDecoder2 longReader = new ObjectDecoder2(22);
    public static final ObjectDecoder2 peerBadgeReader = new ObjectDecoder2(23);
    public static final ObjectDecoder2 countReader = new ObjectDecoder2(24);
    public static final ObjectDecoder2 inputPeerReader = new ObjectDecoder2(25);
    public static final ObjectDecoder2 documentReader = new ObjectDecoder2(26);
    public static final ObjectDecoder2 fileLocationReader = new ObjectDecoder2(27);
    public static final ObjectDecoder2 photoSizeReader = new ObjectDecoder2(28);
    /**
     * Index 29 has no case label of its own in either switch, so it reaches the default branches,
     * which decode the input document variants. Any other index outside 0 to 28 lands there as
     * well.
     */
    public static final ObjectDecoder2 webDocumentReader = new ObjectDecoder2(29);
    /**
     * Set once by the constructor and only read afterwards. It is the only state an instance has,
     * so two instances with the same index decode identically.
     */
    public final int typeIndex;

    /**
     * No range check is made here. Any int is accepted, and an index that no case label matches
     * falls through to the input document decoding in both create and readBody.
     */
    public ObjectDecoder2(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * Passes the full read to Serializer.create, handing over this instance as the factory along
     * with the constructor id, the stream and the isConcrete flag, all unchanged. It then casts
     * whatever comes back to the family's base type. If the returned object is not of that type,
     * the cast throws ClassCastException before anything is returned.
     */
    @Override // com.mimezo.tl2.Factory
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isConcrete) {
        // Every branch makes the identical call, so the index only decides which base type the
        // result is cast to. For example, index 4 checks the result against ChannelParticipant,
        // the same family readBody decodes for index 4.
        switch (this.typeIndex) {
            case 0:
                return (BotCommandScope) Serializer.create(this, constructorId, stream, isConcrete);
            case 1:
                return (ChannelAdminLogEventAction) Serializer.create(this, constructorId, stream, isConcrete);
            case 2:
                return (ChannelEventBase) Serializer.create(this, constructorId, stream, isConcrete);
            case 3:
                return (EmptyMarkerA) Serializer.create(this, constructorId, stream, isConcrete);
            case 4:
                return (ChannelParticipant) Serializer.create(this, constructorId, stream, isConcrete);
            case 5:
                return (ObjectType) Serializer.create(this, constructorId, stream, isConcrete);
            case 6:
                return (Identifiable) Serializer.create(this, constructorId, stream, isConcrete);
            case 7:
                return (ChatFull) Serializer.create(this, constructorId, stream, isConcrete);
            case 8:
                return (ObjectBaseB) Serializer.create(this, constructorId, stream, isConcrete);
            case 9:
                return (LongValueSource) Serializer.create(this, constructorId, stream, isConcrete);
            case 10:
                return (ChatParticipants) Serializer.create(this, constructorId, stream, isConcrete);
            case 11:
                return (MessagesFilter) Serializer.create(this, constructorId, stream, isConcrete);
            case 12:
                return (CompanyUser) Serializer.create(this, constructorId, stream, isConcrete);
            case 13:
                return (GroupCallState) Serializer.create(this, constructorId, stream, isConcrete);
            case 14:
                return (ItemList) Serializer.create(this, constructorId, stream, isConcrete);
            case 15:
                return (TypeMarkerA) Serializer.create(this, constructorId, stream, isConcrete);
            case 16:
                return (TlDocument) Serializer.create(this, constructorId, stream, isConcrete);
            case 17:
                return (EmptyMarkerB) Serializer.create(this, constructorId, stream, isConcrete);
            case 18:
                return (TlDraft) Serializer.create(this, constructorId, stream, isConcrete);
            case 19:
                return (EmojiKeyword) Serializer.create(this, constructorId, stream, isConcrete);
            case 20:
                return (ChatInviteExported) Serializer.create(this, constructorId, stream, isConcrete);
            case 21:
                return (DocumentAttributeType) Serializer.create(this, constructorId, stream, isConcrete);
            case 22:
                return (Identifiable5) Serializer.create(this, constructorId, stream, isConcrete);
            case 23:
                return (ChannelAdminLogEventAction2) Serializer.create(this, constructorId, stream, isConcrete);
            case 24:
                return (ObjectBaseC) Serializer.create(this, constructorId, stream, isConcrete);
            case 25:
                return (GroupCallBase) Serializer.create(this, constructorId, stream, isConcrete);
            case 26:
                return (InputMedia) Serializer.create(this, constructorId, stream, isConcrete);
            case 27:
                return (InputBotInlineType) Serializer.create(this, constructorId, stream, isConcrete);
            case 28:
                return (InputObject) Serializer.create(this, constructorId, stream, isConcrete);
            // Every index not listed above, 29 included, is cast to InputDocument, matching the
            // default branch of readBody.
            default:
                return (InputDocument) Serializer.create(this, constructorId, stream, isConcrete);
        }
    }

    /**
     * Reads the body of a constructor whose id the caller has already taken from the stream. All
     * decoding happens in readBody; this wrapper only changes how the checked exception leaves.
     */
    @Override // com.mimezo.tl2.Factory
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        try {
            return readBody(constructorId, stream);
        } catch (UnknownConstructorException e) {
            // Factory.createPartial declares no checked exception: an unknown id leaves as the same
            // exception, undeclared.
            throw Serializer.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Dispatches in two levels: the outer switch picks the type family from typeIndex, and the
     * inner switch picks the constructor from constructorId. Each case then reads that
     * constructor's fields straight from the stream in the order they were written. Constructors
     * without fields return a shared singleton (INSTANCE or EMPTY) and read nothing. Each
     * readInt32, readInt64, readDouble, readString, readByteArray or nested read advances the
     * stream, so moving one call would shift every later field.
     */
    private TlObject readBody(int constructorId, AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.typeIndex) {
            // Bot command scopes. Four constructors carry no fields and return singletons. The
            // other three start with a peer read through the TYPE_8 factory held in peerFactory.
            case 0: {
                TlFactory peerFactory = TlFactory.TYPE_8;
                // Every family branch begins with this Kotlin null check on stream, so a null
                // stream fails here before any constructor id is looked at.
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 1877059713:
                        return BotCommandScopeChats.INSTANCE;
                    case -1180016534:
                        return BotCommandScopeChatAdmins.INSTANCE;
                    case -610432643: {
                        Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        BotCommandScopePeer botCommandScopePeer = new BotCommandScopePeer();
                        botCommandScopePeer.peer = peer;
                        return botCommandScopePeer;
                    }
                    // The peer comes first on the wire and the user second, so the two readObject
                    // calls stay in this order. The null checks run only after both reads have
                    // finished.
                    case 169026035: {
                        Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
                        UserRef userId = (UserRef) Serializer.readObject(TlFactory.TYPE_13, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        BotCommandScopePeerUser botCommandScopePeerUser = new BotCommandScopePeerUser();
                        botCommandScopePeerUser.peer = peer;
                        botCommandScopePeerUser.userId = userId;
                        return botCommandScopePeerUser;
                    }
                    case 795652779:
                        return BotCommandScopeDefault.INSTANCE;
                    case 1011811544:
                        return BotCommandScopeUsers.INSTANCE;
                    case 1071145937: {
                        Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        BotCommandScopePeerAdmins botCommandScopePeerAdmins = new BotCommandScopePeerAdmins();
                        botCommandScopePeerAdmins.peer = peer;
                        return botCommandScopePeerAdmins;
                    }
                    // An id outside this family's list is reported with an empty expected-id
                    // array, the same as the other top-level fallbacks in this method.
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            }
            // Admin log actions. The shared factories and the two Bool singletons are fetched once
            // before the switch because several constructors below reuse them: chatAdminReader for
            // channel participants, InputGroupCall.CREATOR for calls and
            // GroupCallParticipant.FACTORY for call participants.
            case 1: {
                TlFactory messageFactory = TlFactory.TYPE_19;
                Intrinsics.checkNotNullParameter(stream, "stream");
                ObjectReader groupCallReader = InputGroupCall.CREATOR;
                ObjectDecoder2 participantDecoder = chatAdminReader;
                ObjectFactory4 groupCallParticipantFactory = GroupCallParticipant.FACTORY;
                BoolTrue boolTrue = BoolTrue.INSTANCE;
                BoolFalse boolFalse = BoolFalse.INSTANCE;
                switch (constructorId) {
                    case -1895328189: {
                        // The result of messageFactory (TYPE_19) is cast to MessageBase here and
                        // in the delete and edit actions. The pinned and send actions cast the
                        // same factory's result to MessageDeletedType.
                        MessageBase message = (MessageBase) Serializer.readObject(messageFactory, stream);
                        Intrinsics.checkNotNullParameter(message, "message");
                        ChannelAdminLogEventActionStopPoll channelAdminLogEventActionStopPoll = new ChannelAdminLogEventActionStopPoll();
                        channelAdminLogEventActionStopPoll.message = message;
                        return channelAdminLogEventActionStopPoll;
                    }
                    case -1661470870:
                        // ObjectCodec.readStringLists consumes the whole body of this constructor
                        // and builds the result itself.
                        return ObjectCodec.readStringLists(stream);
                    case -1347021750: {
                        // The invite field is read inline rather than through a factory. Its own
                        // constructor id is read first, only 179611673 is accepted, and
                        // readPhotoInfo then reads the body. The approvedBy long follows the
                        // invite on the wire, so it can only be read once the invite body has been
                        // consumed.
                        int inviteConstructorId = stream.readInt32(true);
                        switch (inviteConstructorId) {
                            case 179611673: {
                                ChatInviteExported invite = TlObjectFactory.readPhotoInfo(stream);
                                long approvedBy = stream.readInt64(true);
                                ChannelAdminLogEventActionParticipantJoinByRequest joinByRequest = new ChannelAdminLogEventActionParticipantJoinByRequest();
                                joinByRequest.invite = invite;
                                joinByRequest.approvedBy = approvedBy;
                                return joinByRequest;
                            }
                            // Any other invite id aborts the whole action. The exception carries
                            // that inner id, not the outer constructorId.
                            default:
                                throw new UnknownConstructorException(inviteConstructorId, new int[0]);
                        }
                    }
                    case -1312568665: {
                        // Both sticker set values come from the same TYPE_10 factory, the previous
                        // one first.
                        TlFactory stickersetFactory = TlFactory.TYPE_10;
                        InputDialogPeer prevStickerset = (InputDialogPeer) Serializer.readObject(stickersetFactory, stream);
                        InputDialogPeer newStickerset = (InputDialogPeer) Serializer.readObject(stickersetFactory, stream);
                        Intrinsics.checkNotNullParameter(prevStickerset, "prevStickerset");
                        Intrinsics.checkNotNullParameter(newStickerset, "newStickerset");
                        ChannelAdminLogEventActionChangeStickerSet channelAdminLogEventActionChangeStickerSet = new ChannelAdminLogEventActionChangeStickerSet();
                        channelAdminLogEventActionChangeStickerSet.prevStickerset = prevStickerset;
                        channelAdminLogEventActionChangeStickerSet.newStickerset = newStickerset;
                        return channelAdminLogEventActionChangeStickerSet;
                    }
                    case -886388890: {
                        // A Bool is stored on the wire as its own constructor id. The id
                        // -1720552011 leaves newValue at the BoolTrue singleton, -1132882121
                        // switches it to BoolFalse, and any other id throws. For example, a stream
                        // holding -1132882121 yields a ToggleNoForwards whose newValue is
                        // BoolFalse. The same three-way check is repeated for the invites,
                        // signatures, group call setting and pre-history actions below.
                        int boolConstructorId = stream.readInt32(true);
                        Object newValue = boolTrue;
                        switch (boolConstructorId) {
                            case -1720552011:
                                // break keeps the preset BoolTrue. No bytes beyond the id are read
                                // for a Bool.
                                break;
                            case -1132882121:
                                newValue = boolFalse;
                                break;
                            default:
                                throw new UnknownConstructorException(boolConstructorId, new int[0]);
                        }
                        ChannelAdminLogEventActionToggleNoForwards toggleNoForwards = new ChannelAdminLogEventActionToggleNoForwards();
                        toggleNoForwards.newValue = newValue;
                        return toggleNoForwards;
                    }
                    case -714643696: {
                        // Both participant snapshots are read through chatAdminReader (index 4),
                        // previous first, and the same pair layout is used by the ban toggle
                        // below.
                        ChannelParticipant prevParticipant = (ChannelParticipant) Serializer.readObject(participantDecoder, stream);
                        ChannelParticipant newParticipant = (ChannelParticipant) Serializer.readObject(participantDecoder, stream);
                        Intrinsics.checkNotNullParameter(prevParticipant, "prevParticipant");
                        Intrinsics.checkNotNullParameter(newParticipant, "newParticipant");
                        ChannelAdminLogEventActionParticipantToggleAdmin channelAdminLogEventActionParticipantToggleAdmin = new ChannelAdminLogEventActionParticipantToggleAdmin();
                        channelAdminLogEventActionParticipantToggleAdmin.prevParticipant = prevParticipant;
                        channelAdminLogEventActionParticipantToggleAdmin.newParticipant = newParticipant;
                        return channelAdminLogEventActionParticipantToggleAdmin;
                    }
                    case -610299584: {
                        // The call comes from readBareObject with InputGroupCall.CREATOR rather
                        // than from a family factory. The start call action below reads its call
                        // the same way.
                        InputGroupCall call = (InputGroupCall) Serializer.readBareObject(groupCallReader, stream);
                        Intrinsics.checkNotNullParameter(call, "call");
                        ChannelAdminLogEventActionDiscardGroupCall channelAdminLogEventActionDiscardGroupCall = new ChannelAdminLogEventActionDiscardGroupCall();
                        channelAdminLogEventActionDiscardGroupCall.call = call;
                        return channelAdminLogEventActionDiscardGroupCall;
                    }
                    case -484690728: {
                        ChannelParticipant participant = (ChannelParticipant) Serializer.readObject(participantDecoder, stream);
                        Intrinsics.checkNotNullParameter(participant, "participant");
                        ChannelAdminLogEventActionParticipantInvite channelAdminLogEventActionParticipantInvite = new ChannelAdminLogEventActionParticipantInvite();
                        channelAdminLogEventActionParticipantInvite.participant = participant;
                        return channelAdminLogEventActionParticipantInvite;
                    }
                    case -431740480: {
                        // Call participants are read with readBareObject and
                        // GroupCallParticipant.FACTORY. The mute and volume actions below use the
                        // same single-field layout.
                        GroupCallParticipant participant = (GroupCallParticipant) Serializer.readBareObject(groupCallParticipantFactory, stream);
                        Intrinsics.checkNotNullParameter(participant, "participant");
                        ChannelAdminLogEventActionParticipantUnmute channelAdminLogEventActionParticipantUnmute = new ChannelAdminLogEventActionParticipantUnmute();
                        channelAdminLogEventActionParticipantUnmute.participant = participant;
                        return channelAdminLogEventActionParticipantUnmute;
                    }
                    case -422036098: {
                        ChannelParticipant prevParticipant = (ChannelParticipant) Serializer.readObject(participantDecoder, stream);
                        ChannelParticipant newParticipant = (ChannelParticipant) Serializer.readObject(participantDecoder, stream);
                        Intrinsics.checkNotNullParameter(prevParticipant, "prevParticipant");
                        Intrinsics.checkNotNullParameter(newParticipant, "newParticipant");
                        ChannelAdminLogEventActionParticipantToggleBan channelAdminLogEventActionParticipantToggleBan = new ChannelAdminLogEventActionParticipantToggleBan();
                        channelAdminLogEventActionParticipantToggleBan.prevParticipant = prevParticipant;
                        channelAdminLogEventActionParticipantToggleBan.newParticipant = newParticipant;
                        return channelAdminLogEventActionParticipantToggleBan;
                    }
                    case -421545947: {
                        // Strings are read previous first, then new, and are checked for null only
                        // after both reads. The title, about and username actions share this exact
                        // layout and differ only in the class built.
                        String prevValue = stream.readString(true);
                        String newValue = stream.readString(true);
                        Intrinsics.checkNotNull(prevValue);
                        Intrinsics.checkNotNull(newValue);
                        ChannelAdminLogEventActionChangeTitle channelAdminLogEventActionChangeTitle = new ChannelAdminLogEventActionChangeTitle();
                        channelAdminLogEventActionChangeTitle.prevValue = prevValue;
                        channelAdminLogEventActionChangeTitle.newValue = newValue;
                        return channelAdminLogEventActionChangeTitle;
                    }
                    case -384910503: {
                        // This action reads each invite as a boxed object through vectorReader
                        // (index 20), which accepts the same 179611673 id that the other invite
                        // actions in this branch test inline.
                        ObjectDecoder2 inviteDecoder = vectorReader;
                        ChatInviteExported prevInvite = (ChatInviteExported) Serializer.readObject(inviteDecoder, stream);
                        ChatInviteExported newInvite = (ChatInviteExported) Serializer.readObject(inviteDecoder, stream);
                        Intrinsics.checkNotNullParameter(prevInvite, "prevInvite");
                        Intrinsics.checkNotNullParameter(newInvite, "newInvite");
                        ChannelAdminLogEventActionExportedInviteEdit channelAdminLogEventActionExportedInviteEdit = new ChannelAdminLogEventActionExportedInviteEdit();
                        channelAdminLogEventActionExportedInviteEdit.prevInvite = prevInvite;
                        channelAdminLogEventActionExportedInviteEdit.newInvite = newInvite;
                        return channelAdminLogEventActionExportedInviteEdit;
                    }
                    case -370660328: {
                        MessageDeletedType message = (MessageDeletedType) Serializer.readObject(messageFactory, stream);
                        Intrinsics.checkNotNullParameter(message, "message");
                        ChannelAdminLogEventActionUpdatePinned channelAdminLogEventActionUpdatePinned = new ChannelAdminLogEventActionUpdatePinned();
                        channelAdminLogEventActionUpdatePinned.message = message;
                        return channelAdminLogEventActionUpdatePinned;
                    }
                    // The leave and join actions carry no fields, so a singleton is returned and
                    // nothing more is read.
                    case -124291086:
                        return ChannelAdminLogEventActionParticipantLeave.INSTANCE;
                    case -115071790: {
                        GroupCallParticipant participant = (GroupCallParticipant) Serializer.readBareObject(groupCallParticipantFactory, stream);
                        Intrinsics.checkNotNullParameter(participant, "participant");
                        ChannelAdminLogEventActionParticipantMute channelAdminLogEventActionParticipantMute = new ChannelAdminLogEventActionParticipantMute();
                        channelAdminLogEventActionParticipantMute.participant = participant;
                        return channelAdminLogEventActionParticipantMute;
                    }
                    case 84703944: {
                        ChannelAdminLogEventActionChangeLinkedChat channelAdminLogEventActionChangeLinkedChat = new ChannelAdminLogEventActionChangeLinkedChat();
                        // Two longs, previous then new. The order of these two assignments is the
                        // read order.
                        channelAdminLogEventActionChangeLinkedChat.prevValue = stream.readInt64(true);
                        channelAdminLogEventActionChangeLinkedChat.newValue = stream.readInt64(true);
                        return channelAdminLogEventActionChangeLinkedChat;
                    }
                    case 241923758: {
                        // Both locations go through chatInviteReader (index 2), which returns
                        // either the empty location or a geo point with an address.
                        ObjectDecoder2 locationDecoder = chatInviteReader;
                        ChannelEventBase prevValue = (ChannelEventBase) Serializer.readObject(locationDecoder, stream);
                        ChannelEventBase newValue = (ChannelEventBase) Serializer.readObject(locationDecoder, stream);
                        Intrinsics.checkNotNullParameter(prevValue, "prevValue");
                        Intrinsics.checkNotNullParameter(newValue, "newValue");
                        ChannelAdminLogEventActionChangeLocation channelAdminLogEventActionChangeLocation = new ChannelAdminLogEventActionChangeLocation();
                        channelAdminLogEventActionChangeLocation.prevValue = prevValue;
                        channelAdminLogEventActionChangeLocation.newValue = newValue;
                        return channelAdminLogEventActionChangeLocation;
                    }
                    case 405815507:
                        return ChannelAdminLogEventActionParticipantJoin.INSTANCE;
                    case 460916654: {
                        int boolConstructorId = stream.readInt32(true);
                        Object newValue = boolTrue;
                        switch (boolConstructorId) {
                            case -1720552011:
                                break;
                            case -1132882121:
                                newValue = boolFalse;
                                break;
                            default:
                                throw new UnknownConstructorException(boolConstructorId, new int[0]);
                        }
                        ChannelAdminLogEventActionToggleInvites toggleInvites = new ChannelAdminLogEventActionToggleInvites();
                        toggleInvites.newValue = newValue;
                        return toggleInvites;
                    }
                    case 589338437: {
                        InputGroupCall call = (InputGroupCall) Serializer.readBareObject(groupCallReader, stream);
                        Intrinsics.checkNotNullParameter(call, "call");
                        ChannelAdminLogEventActionStartGroupCall channelAdminLogEventActionStartGroupCall = new ChannelAdminLogEventActionStartGroupCall();
                        channelAdminLogEventActionStartGroupCall.call = call;
                        return channelAdminLogEventActionStartGroupCall;
                    }
                    case 648939889: {
                        int boolConstructorId = stream.readInt32(true);
                        Object newValue = boolTrue;
                        switch (boolConstructorId) {
                            case -1720552011:
                                break;
                            case -1132882121:
                                newValue = boolFalse;
                                break;
                            default:
                                throw new UnknownConstructorException(boolConstructorId, new int[0]);
                        }
                        ChannelAdminLogEventActionToggleSignatures toggleSignatures = new ChannelAdminLogEventActionToggleSignatures();
                        toggleSignatures.newValue = newValue;
                        return toggleSignatures;
                    }
                    case 663693416: {
                        MessageDeletedType message = (MessageDeletedType) Serializer.readObject(messageFactory, stream);
                        Intrinsics.checkNotNullParameter(message, "message");
                        ChannelAdminLogEventActionSendMessage channelAdminLogEventActionSendMessage = new ChannelAdminLogEventActionSendMessage();
                        channelAdminLogEventActionSendMessage.message = message;
                        return channelAdminLogEventActionSendMessage;
                    }
                    case 771095562: {
                        // The same ChatBannedRights.FACTORY reads both rights values in turn,
                        // previous first. Index 4's banned participant reads its rights with this
                        // factory too.
                        TlObjectFactory bannedRightsFactory = ChatBannedRights.FACTORY;
                        ChatBannedRights prevBannedRights = (ChatBannedRights) Serializer.readBareObject(bannedRightsFactory, stream);
                        ChatBannedRights newBannedRights = (ChatBannedRights) Serializer.readBareObject(bannedRightsFactory, stream);
                        Intrinsics.checkNotNullParameter(prevBannedRights, "prevBannedRights");
                        Intrinsics.checkNotNullParameter(newBannedRights, "newBannedRights");
                        ChannelAdminLogEventActionDefaultBannedRights channelAdminLogEventActionDefaultBannedRights = new ChannelAdminLogEventActionDefaultBannedRights();
                        channelAdminLogEventActionDefaultBannedRights.prevBannedRights = prevBannedRights;
                        channelAdminLogEventActionDefaultBannedRights.newBannedRights = newBannedRights;
                        return channelAdminLogEventActionDefaultBannedRights;
                    }
                    case 1048537159: {
                        GroupCallParticipant participant = (GroupCallParticipant) Serializer.readBareObject(groupCallParticipantFactory, stream);
                        Intrinsics.checkNotNullParameter(participant, "participant");
                        ChannelAdminLogParticipantVolume channelAdminLogParticipantVolume = new ChannelAdminLogParticipantVolume();
                        channelAdminLogParticipantVolume.participant = participant;
                        return channelAdminLogParticipantVolume;
                    }
                    case 1091179342: {
                        int inviteConstructorId = stream.readInt32(true);
                        switch (inviteConstructorId) {
                            case 179611673: {
                                ChatInviteExported invite = TlObjectFactory.readPhotoInfo(stream);
                                ChannelAdminLogEventActionExportedInviteRevoke inviteRevoke = new ChannelAdminLogEventActionExportedInviteRevoke();
                                inviteRevoke.invite = invite;
                                return inviteRevoke;
                            }
                            default:
                                throw new UnknownConstructorException(inviteConstructorId, new int[0]);
                        }
                    }
                    case 1121994683: {
                        MessageBase message = (MessageBase) Serializer.readObject(messageFactory, stream);
                        Intrinsics.checkNotNullParameter(message, "message");
                        ChannelAdminLogEventActionDeleteMessage channelAdminLogEventActionDeleteMessage = new ChannelAdminLogEventActionDeleteMessage();
                        channelAdminLogEventActionDeleteMessage.message = message;
                        return channelAdminLogEventActionDeleteMessage;
                    }
                    case 1129042607: {
                        // Photos come from TYPE_29, read twice in previous-then-new order.
                        TlFactory photoFactory = TlFactory.TYPE_29;
                        Identifiable3 prevPhoto = (Identifiable3) Serializer.readObject(photoFactory, stream);
                        Identifiable3 newPhoto = (Identifiable3) Serializer.readObject(photoFactory, stream);
                        Intrinsics.checkNotNullParameter(prevPhoto, "prevPhoto");
                        Intrinsics.checkNotNullParameter(newPhoto, "newPhoto");
                        ChannelAdminLogEventActionChangePhoto channelAdminLogEventActionChangePhoto = new ChannelAdminLogEventActionChangePhoto();
                        channelAdminLogEventActionChangePhoto.prevPhoto = prevPhoto;
                        channelAdminLogEventActionChangePhoto.newPhoto = newPhoto;
                        return channelAdminLogEventActionChangePhoto;
                    }
                    case 1401984889: {
                        ChannelAdminLogEventActionToggleSlowMode channelAdminLogEventActionToggleSlowMode = new ChannelAdminLogEventActionToggleSlowMode();
                        // The slow mode and history TTL actions each hold two ints, previous then
                        // new, assigned in the order they are read.
                        channelAdminLogEventActionToggleSlowMode.prevValue = stream.readInt32(true);
                        channelAdminLogEventActionToggleSlowMode.newValue = stream.readInt32(true);
                        return channelAdminLogEventActionToggleSlowMode;
                    }
                    case 1427671598: {
                        String prevValue = stream.readString(true);
                        String newValue = stream.readString(true);
                        Intrinsics.checkNotNull(prevValue);
                        Intrinsics.checkNotNull(newValue);
                        ChannelAdminLogChangeAbout channelAdminLogChangeAbout = new ChannelAdminLogChangeAbout();
                        channelAdminLogChangeAbout.prevValue = prevValue;
                        channelAdminLogChangeAbout.newValue = newValue;
                        return channelAdminLogChangeAbout;
                    }
                    case 1456906823: {
                        int boolConstructorId = stream.readInt32(true);
                        Object newValue = boolTrue;
                        switch (boolConstructorId) {
                            case -1720552011:
                                break;
                            case -1132882121:
                                newValue = boolFalse;
                                break;
                            default:
                                throw new UnknownConstructorException(boolConstructorId, new int[0]);
                        }
                        ChannelAdminLogEventActionToggleGroupCallSetting toggleGroupCallSetting = new ChannelAdminLogEventActionToggleGroupCallSetting();
                        // The decoded Bool is stored in joinMuted here, not in a newValue field as
                        // in the other toggle actions.
                        toggleGroupCallSetting.joinMuted = newValue;
                        return toggleGroupCallSetting;
                    }
                    case 1515256996: {
                        int inviteConstructorId = stream.readInt32(true);
                        switch (inviteConstructorId) {
                            case 179611673: {
                                ChatInviteExported invite = TlObjectFactory.readPhotoInfo(stream);
                                ChannelAdminLogEventActionExportedInviteDelete inviteDelete = new ChannelAdminLogEventActionExportedInviteDelete();
                                inviteDelete.invite = invite;
                                return inviteDelete;
                            }
                            default:
                                throw new UnknownConstructorException(inviteConstructorId, new int[0]);
                        }
                    }
                    case 1557846647: {
                        int inviteConstructorId = stream.readInt32(true);
                        switch (inviteConstructorId) {
                            case 179611673: {
                                ChatInviteExported invite = TlObjectFactory.readPhotoInfo(stream);
                                ChannelAdminLogEventActionParticipantJoinByInvite joinByInvite = new ChannelAdminLogEventActionParticipantJoinByInvite();
                                joinByInvite.invite = invite;
                                return joinByInvite;
                            }
                            default:
                                throw new UnknownConstructorException(inviteConstructorId, new int[0]);
                        }
                    }
                    case 1599903217: {
                        int boolConstructorId = stream.readInt32(true);
                        Object newValue = boolTrue;
                        switch (boolConstructorId) {
                            case -1720552011:
                                break;
                            case -1132882121:
                                newValue = boolFalse;
                                break;
                            default:
                                throw new UnknownConstructorException(boolConstructorId, new int[0]);
                        }
                        ChannelAdminLogEventActionTogglePreHistoryHidden togglePreHistoryHidden = new ChannelAdminLogEventActionTogglePreHistoryHidden();
                        togglePreHistoryHidden.newValue = newValue;
                        return togglePreHistoryHidden;
                    }
                    case 1783299128: {
                        String prevValue = stream.readString(true);
                        String newValue = stream.readString(true);
                        Intrinsics.checkNotNull(prevValue);
                        Intrinsics.checkNotNull(newValue);
                        ChannelAdminLogEventActionChangeUsername channelAdminLogEventActionChangeUsername = new ChannelAdminLogEventActionChangeUsername();
                        channelAdminLogEventActionChangeUsername.prevValue = prevValue;
                        channelAdminLogEventActionChangeUsername.newValue = newValue;
                        return channelAdminLogEventActionChangeUsername;
                    }
                    case 1855199800: {
                        ChannelAdminLogEventActionChangeHistoryTtl channelAdminLogEventActionChangeHistoryTtl = new ChannelAdminLogEventActionChangeHistoryTtl();
                        channelAdminLogEventActionChangeHistoryTtl.prevValue = stream.readInt32(true);
                        channelAdminLogEventActionChangeHistoryTtl.newValue = stream.readInt32(true);
                        return channelAdminLogEventActionChangeHistoryTtl;
                    }
                    case 1889215493: {
                        MessageBase prevMessage = (MessageBase) Serializer.readObject(messageFactory, stream);
                        MessageBase newMessage = (MessageBase) Serializer.readObject(messageFactory, stream);
                        Intrinsics.checkNotNullParameter(prevMessage, "prevMessage");
                        Intrinsics.checkNotNullParameter(newMessage, "newMessage");
                        ChannelAdminLogEventActionEditMessage channelAdminLogEventActionEditMessage = new ChannelAdminLogEventActionEditMessage();
                        channelAdminLogEventActionEditMessage.prevMessage = prevMessage;
                        channelAdminLogEventActionEditMessage.newMessage = newMessage;
                        return channelAdminLogEventActionEditMessage;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            }
            // Channel locations. The empty case returns the shared EMPTY object; the other reads a
            // geo point through doubleReader (index 21), then an address string.
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1078612597:
                        return ChannelLocationEmpty.EMPTY;
                    case 547062491: {
                        DocumentAttributeType geoPoint = (DocumentAttributeType) Serializer.readObject(doubleReader, stream);
                        String address = stream.readString(true);
                        Intrinsics.checkNotNull(address);
                        return new ChannelLocationItem(geoPoint, address);
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 3:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1798033689:
                        return ChannelMessagesFilterEmpty.INSTANCE;
                    case -847783593: {
                        // Only flag value 2 is tested; it becomes excludeNewMessages, and no field
                        // depends on it. For flags 3 the result has excludeNewMessages set to
                        // true, and the ranges list is read next either way.
                        boolean excludeNewMessages = (stream.readInt32(true) & 2) != 0;
                        // The ranges form a counted list: a header id that must be 481674261, then
                        // a count, then that many MessageRange entries read with readBareObject
                        // and MessageRange.CONSTRUCTOR.
                        int vectorConstructorId = stream.readInt32(true);
                        switch (vectorConstructorId) {
                            case 481674261: {
                                // The count sizes the ArrayList directly. Zero yields an empty
                                // list, and a negative value makes the ArrayList constructor throw
                                // IllegalArgumentException before any element is read.
                                int count = stream.readInt32(true);
                                ArrayList ranges = new ArrayList(count);
                                for (int i = 0; i < count; i++) {
                                    ranges.add((MessageRange) Serializer.readBareObject(MessageRange.CONSTRUCTOR, stream));
                                }
                                ChannelMessagesFilterItem channelMessagesFilterItem = new ChannelMessagesFilterItem();
                                channelMessagesFilterItem.excludeNewMessages = excludeNewMessages;
                                channelMessagesFilterItem.ranges = ranges;
                                return channelMessagesFilterItem;
                            }
                            default:
                                // Unlike the top-level fallbacks, this throw passes the single
                                // accepted header id in its array.
                                throw new UnknownConstructorException(vectorConstructorId, new int[]{481674261});
                        }
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 4: {
                // Channel participants. Every peer field in this branch is read through the
                // TYPE_26 factory held in peerFactory.
                TlFactory peerFactory = TlFactory.TYPE_26;
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1072953408:
                        // Java evaluates constructor arguments left to right, so the long is read
                        // before the int, which matches the wire order.
                        return new ChannelParticipantItem(stream.readInt64(true), stream.readInt32(true));
                    case 453242886: {
                        Peer peer = (Peer) Serializer.readObject(peerFactory, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        ChannelParticipantLeft channelParticipantLeft = new ChannelParticipantLeft();
                        channelParticipantLeft.peer = peer;
                        return channelParticipantLeft;
                    }
                    case 803602899: {
                        // Flag value 1 means a rank string is present. It is read only after
                        // userId and the admin rights because it comes last on the wire. With
                        // flags 0 the rank stays null, and the stream advances past the flags, the
                        // id and the rights only.
                        boolean hasRank = (stream.readInt32(true) & 1) != 0;
                        long userId = stream.readInt64(true);
                        ChatAdminRights adminRights = (ChatAdminRights) Serializer.readBareObject(ChatAdminRights.CREATOR, stream);
                        String rank = hasRank ? stream.readString(true) : null;
                        Intrinsics.checkNotNullParameter(adminRights, "adminRights");
                        ChannelParticipantCreator channelParticipantCreator = new ChannelParticipantCreator();
                        channelParticipantCreator.userId = userId;
                        channelParticipantCreator.adminRights = adminRights;
                        channelParticipantCreator.rank = rank;
                        return channelParticipantCreator;
                    }
                    case 885242707:
                        // TlObjectFactory.readSessionInfo decodes this constructor's entire body.
                        return TlObjectFactory.readSessionInfo(stream);
                    case 900251559: {
                        ChannelParticipantSelf channelParticipantSelf = new ChannelParticipantSelf();
                        // Flag value 1 becomes viaRequest. The assignments run in read order, so
                        // rearranging them would swap the two ids or misplace the date.
                        channelParticipantSelf.viaRequest = (stream.readInt32(true) & 1) != 0;
                        channelParticipantSelf.userId = stream.readInt64(true);
                        channelParticipantSelf.inviterId = stream.readInt64(true);
                        channelParticipantSelf.date = stream.readInt32(true);
                        return channelParticipantSelf;
                    }
                    case 1844969806:
                        // All five fields are read inside the argument list, in wire order because
                        // arguments are evaluated left to right. They are the flags word (only bit
                        // value 1 is kept), a peer through TYPE_26, a long, an int, and then the
                        // banned rights.
                        return new ChannelParticipantBanned((stream.readInt32(true) & 1) != 0, (MessageEntityBase) Serializer.readObject(peerFactory, stream), stream.readInt64(true), stream.readInt32(true), (ChatBannedRights) Serializer.readBareObject(ChatBannedRights.FACTORY, stream));
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            }
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1548400251: {
                        // The kicked, contacts, search and banned filters each hold one query
                        // string. The bots, admins and recent filters have none and return
                        // singletons.
                        String query = stream.readString(true);
                        Intrinsics.checkNotNull(query);
                        return new ChannelParticipantsKicked(query);
                    }
                    case -1328445861:
                        return ChannelParticipantsBots.INSTANCE;
                    case -1268741783:
                        return ChannelParticipantsAdmins.INSTANCE;
                    case -1150621555: {
                        String query = stream.readString(true);
                        Intrinsics.checkNotNull(query);
                        // ChannelParticipantsContacts is built with the argument 0 and gets its
                        // query through the q field afterwards, while the sibling filters take the
                        // query in their constructor.
                        ChannelParticipantsContacts channelParticipantsContacts = new ChannelParticipantsContacts(0);
                        channelParticipantsContacts.q = query;
                        return channelParticipantsContacts;
                    }
                    case -566281095:
                        return ChannelParticipantsRecent.INSTANCE;
                    case -531931925: {
                        // Two optional fields depend on the flags: value 1 adds a query string,
                        // and value 2 adds an int that follows it. Flags 3 reads both, query
                        // first; flags 2 reads only the int; flags 0 reads nothing and passes null
                        // for both.
                        int flags = stream.readInt32(true);
                        boolean readTopMessageId = true;
                        boolean hasTopMessageId = (flags & 2) != 0;
                        boolean hasQuery = (flags & 1) != 0;
                        String query = hasQuery ? stream.readString(true) : null;
                        if (!hasTopMessageId) {
                            readTopMessageId = false;
                        }
                        // The int is boxed so that an absent value can be passed as null instead
                        // of 0.
                        return new ChannelParticipantsMentions(query, readTopMessageId ? Integer.valueOf(stream.readInt32(true)) : null);
                    }
                    case 106343499: {
                        String query = stream.readString(true);
                        Intrinsics.checkNotNull(query);
                        return new ChannelParticipantsSearch(query);
                    }
                    case 338142689: {
                        String query = stream.readString(true);
                        Intrinsics.checkNotNull(query);
                        return new ChannelParticipantsBanned(query);
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Chat variants. Three of the five constructors are read by the named static readers,
            // and only the empty and forbidden forms are decoded inline.
            case 6:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -2107528095:
                        return ObjectCodec.readPhotoMessageRecord(stream);
                    case 399807445:
                        return TlObjectFactory4.readPhotoHeader(stream);
                    case 693512293: {
                        ChatEmpty chatEmpty = new ChatEmpty();
                        chatEmpty.id = stream.readInt64(true);
                        return chatEmpty;
                    }
                    case 1103884886:
                        return TlObjectFactory.readWebPageInfo(stream);
                    case 1704108455: {
                        // The id comes before the title, and the title is null-checked after it is
                        // read.
                        long id = stream.readInt64(true);
                        String title = stream.readString(true);
                        Intrinsics.checkNotNull(title);
                        ChatForbidden chatForbidden = new ChatForbidden();
                        chatForbidden.id = id;
                        chatForbidden.title = title;
                        return chatForbidden;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Full chat info. Both constructors hand their whole body to a static reader method.
            case 7:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -779165146:
                        return TlObjectFactory.readMessageInfo(stream);
                    case -516145888:
                        return TlObjectFactory4.readFullInfo(stream);
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Chat invite results. The already-joined and peek forms read a chat through
            // idStringReader (index 6), and the peek form adds an expiry int after it.
            case 8:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 806110401:
                        return TlObjectFactory.readDocumentInfo(stream);
                    case 1516793212: {
                        Identifiable chat = (Identifiable) Serializer.readObject(idStringReader, stream);
                        Intrinsics.checkNotNullParameter(chat, "chat");
                        ChatInviteAlready chatInviteAlready = new ChatInviteAlready();
                        chatInviteAlready.chat = chat;
                        return chatInviteAlready;
                    }
                    case 1634294960: {
                        Identifiable chat = (Identifiable) Serializer.readObject(idStringReader, stream);
                        int expires = stream.readInt32(true);
                        Intrinsics.checkNotNullParameter(chat, "chat");
                        ChatInvitePeek chatInvitePeek = new ChatInvitePeek();
                        chatInvitePeek.chat = chat;
                        chatInvitePeek.expires = expires;
                        return chatInvitePeek;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 9:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The admin and plain participant forms read the same three fields, user id,
                    // inviter id and date, in that order. They pass them to the constructor as
                    // (date, userId, inviterId); the order of the reads follows the wire, not the
                    // order of the arguments.
                    case -1600962725: {
                        long userId = stream.readInt64(true);
                        long inviterId = stream.readInt64(true);
                        int date = stream.readInt32(true);
                        return new ChatParticipantAdmin(date, userId, inviterId);
                    }
                    case -1070776313: {
                        long userId = stream.readInt64(true);
                        long inviterId = stream.readInt64(true);
                        int date = stream.readInt32(true);
                        return new ChatParticipantItem(date, userId, inviterId);
                    }
                    case -462696732: {
                        ChatParticipantCreator chatParticipantCreator = new ChatParticipantCreator();
                        chatParticipantCreator.userId = stream.readInt64(true);
                        return chatParticipantCreator;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Both chat participant forms decode their participant entries through
                // timedRangeReader (index 9).
                ObjectDecoder2 participantDecoder = timedRangeReader;
                switch (constructorId) {
                    case -2023500831: {
                        // Flag value 1 means a self participant follows the chat id. Without it,
                        // selfParticipant stays null and nothing more is read.
                        int flags = stream.readInt32(true);
                        boolean hasSelfParticipant = (flags & 1) != 0;
                        long chatId = stream.readInt64(true);
                        LongValueSource selfParticipant = hasSelfParticipant ? (LongValueSource) Serializer.readObject(participantDecoder, stream) : null;
                        ChatParticipantsForbidden chatParticipantsForbidden = new ChatParticipantsForbidden();
                        chatParticipantsForbidden.chatId = chatId;
                        chatParticipantsForbidden.selfParticipant = selfParticipant;
                        return chatParticipantsForbidden;
                    }
                    case 1018991608: {
                        long chatId = stream.readInt64(true);
                        int vectorConstructorId = stream.readInt32(true);
                        switch (vectorConstructorId) {
                            case 481674261: {
                                int count = stream.readInt32(true);
                                ArrayList participants = new ArrayList(count);
                                // Each element is a boxed object decoded by index 9, and a count
                                // of 0 leaves the list empty.
                                for (int i = 0; i < count; i++) {
                                    participants.add((LongValueSource) Serializer.readObject(participantDecoder, stream));
                                }
                                // The trailing int is read here, after the whole list, because it
                                // follows the list on the wire. It is also the first constructor
                                // argument.
                                return new ChatParticipantsItem(stream.readInt32(true), chatId, participants);
                            }
                            default:
                                throw new UnknownConstructorException(vectorConstructorId, new int[]{481674261});
                        }
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            }
            case 11:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 476978193: {
                        // Flag value 1 only sets hasVideo, and value 2 means stripped thumbnail
                        // bytes are present. For flags 2 the read order is flags, photo id, byte
                        // array, dc id. For flags 0 or 1 the byte array is skipped, null is
                        // passed, and the dc id follows the photo id directly.
                        int flags = stream.readInt32(true);
                        boolean hasVideo = (flags & 1) != 0;
                        long photoId = stream.readInt64(true);
                        byte[] strippedThumb = (flags & 2) != 0 ? stream.readByteArray(true) : null;
                        int dcId = stream.readInt32(true);
                        return new ChatPhotoItem(hasVideo, photoId, strippedThumb, dcId);
                    }
                    case 935395612:
                        return ChatPhotoEmpty.INSTANCE;
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Company user states. Every form begins with a user id and assigns its fields in read
            // order, so the order of the statements is the layout. The pending form, for instance,
            // reads two longs and then date before inviteDate.
            case 12:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -2128010552: {
                        CompanyUserBanned companyUserBanned = new CompanyUserBanned();
                        companyUserBanned.userId = stream.readInt64(true);
                        companyUserBanned.inviterId = stream.readInt64(true);
                        companyUserBanned.bannedDate = stream.readInt32(true);
                        companyUserBanned.date = stream.readInt32(true);
                        return companyUserBanned;
                    }
                    case -2099655757: {
                        CompanyUserCreator companyUserCreator = new CompanyUserCreator();
                        companyUserCreator.userId = stream.readInt64(true);
                        companyUserCreator.date = stream.readInt32(true);
                        return companyUserCreator;
                    }
                    case -969865628: {
                        CompanyUserPendingSignUp companyUserPendingSignUp = new CompanyUserPendingSignUp();
                        companyUserPendingSignUp.userId = stream.readInt64(true);
                        companyUserPendingSignUp.inviterId = stream.readInt64(true);
                        companyUserPendingSignUp.date = stream.readInt32(true);
                        companyUserPendingSignUp.inviteDate = stream.readInt32(true);
                        return companyUserPendingSignUp;
                    }
                    case 129549039: {
                        CompanyUserMember companyUserMember = new CompanyUserMember();
                        companyUserMember.userId = stream.readInt64(true);
                        companyUserMember.inviterId = stream.readInt64(true);
                        companyUserMember.date = stream.readInt32(true);
                        return companyUserMember;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 13:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1460809483:
                        // TypedObjectFactory.readDialogItem decodes the plain dialog; the folder
                        // form is read inline below.
                        return TypedObjectFactory.readDialogItem(stream);
                    case 1908216652: {
                        // Only flag value 4 is kept, as pinned. After it come the folder read with
                        // Folder.FACTORY, a peer through TYPE_26, and five ints read in argument
                        // order.
                        boolean pinned = (stream.readInt32(true) & 4) != 0;
                        Folder folder = (Folder) Serializer.readBareObject(Folder.FACTORY, stream);
                        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream);
                        return new DialogFolder(pinned, folder, peer, stream.readInt32(true), stream.readInt32(true), stream.readInt32(true), stream.readInt32(true), stream.readInt32(true));
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Dialog filters. Each of the six constructors hands its whole body to a
            // TypedObjectFactory reader, so this branch only maps ids to readers.
            case 14:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1404681406:
                        return TypedObjectFactory.readDialogFilterBroadcasts(stream);
                    case -347973046:
                        return TypedObjectFactory.readDialogFilter(stream);
                    case 344326045:
                        return TypedObjectFactory.readDialogFilterBroadcastLists(stream);
                    case 475724845:
                        return TypedObjectFactory.readDialogFilterGroups(stream);
                    case 1635466116:
                        return TypedObjectFactory.readDialogFilterChats(stream);
                    case 1877191454:
                        return TypedObjectFactory.readDialogFilterAll(stream);
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 15:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A dialog peer is either a peer read through TYPE_26 or a single folder id
                    // int.
                    case -445792507: {
                        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        DialogPeerItem dialogPeerItem = new DialogPeerItem();
                        dialogPeerItem.peer = peer;
                        return dialogPeerItem;
                    }
                    case 1363483106: {
                        DialogPeerFolder dialogPeerFolder = new DialogPeerFolder();
                        dialogPeerFolder.folderId = stream.readInt32(true);
                        return dialogPeerFolder;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Documents. The full form goes to ObjectFactory4.readContainer, and the empty form
            // carries only its long id.
            case 16:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 512177195:
                        return ObjectFactory4.readContainer(stream);
                    case 922273905:
                        return new DocumentEmpty(stream.readInt64(true));
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 17:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1744710921:
                        return DocumentAttributeHasStickers.INSTANCE;
                    case -1739392570:
                        return TypedObjectFactory.readDocumentAttributeAudio(stream);
                    case 250621158: {
                        // Flag values 1 and 2 become the two booleans passed last. The three ints
                        // after the flags are read in argument order and form the first three
                        // constructor arguments.
                        int flags = stream.readInt32(true);
                        boolean firstFlag = (flags & 1) != 0;
                        boolean secondFlag = (flags & 2) != 0;
                        return new DocumentAttributeVideo(stream.readInt32(true), stream.readInt32(true), stream.readInt32(true), firstFlag, secondFlag);
                    }
                    case 297109817:
                        return DocumentAttributeAnimated.INSTANCE;
                    case 358154344: {
                        String fileName = stream.readString(true);
                        Intrinsics.checkNotNull(fileName);
                        return new DocumentAttributeFilename(fileName);
                    }
                    case 1662637586: {
                        // For stickers, flag value 2 marks a mask and value 1 means mask
                        // coordinates follow. The order is flags, alt text, sticker set through
                        // TYPE_10, then MaskCoords only when value 1 is set. With flags 2 the
                        // coordinates are null but isMask is true.
                        int flags = stream.readInt32(true);
                        boolean isMask = (flags & 2) != 0;
                        boolean hasMaskCoords = (flags & 1) != 0;
                        String alt = stream.readString(true);
                        InputDialogPeer stickerset = (InputDialogPeer) Serializer.readObject(TlFactory.TYPE_10, stream);
                        MaskCoords maskCoords = hasMaskCoords ? (MaskCoords) Serializer.readBareObject(MaskCoords.CONSTRUCTOR, stream) : null;
                        Intrinsics.checkNotNull(alt);
                        return new DocumentAttributeSticker(isMask, alt, stickerset, maskCoords);
                    }
                    case 1815593308:
                        // Width-like pair of ints read in argument order, left first.
                        return new DocumentAttributeImageSize(stream.readInt32(true), stream.readInt32(true));
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 18:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -40996577:
                        return ObjectFactory4.readConfig(stream);
                    case 453805082:
                        // Flag value 1 means an int follows. Otherwise null is passed, so a stored
                        // 0 and an absent value stay distinct.
                        return new DraftMessageEmpty((stream.readInt32(true) & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null);
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 19:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Both constructors of this family share one layout, a keyword string then a
                    // counted list of strings, and both build EmojiKeywordItem. The result
                    // therefore does not record which of the two ids was read.
                    case -709641735: {
                        String keyword = stream.readString(true);
                        int vectorConstructorId = stream.readInt32(true);
                        switch (vectorConstructorId) {
                            case 481674261: {
                                int count = stream.readInt32(true);
                                ArrayList emoticons = new ArrayList(count);
                                for (int i = 0; i < count; i++) {
                                    // Each element is read and null-checked before it is added, so
                                    // the list never receives a null from a failed check.
                                    String emoticon = stream.readString(true);
                                    Intrinsics.checkNotNullExpressionValue(emoticon, "readString(...)");
                                    emoticons.add(emoticon);
                                }
                                // The keyword was read before the list but is checked only after
                                // it, so the check does not change the read order.
                                Intrinsics.checkNotNull(keyword);
                                EmojiKeywordItem emojiKeywordWithLanguage = new EmojiKeywordItem();
                                emojiKeywordWithLanguage.keyword = keyword;
                                emojiKeywordWithLanguage.emoticons = emoticons;
                                return emojiKeywordWithLanguage;
                            }
                            // A header id other than 481674261 throws with that header id and an
                            // empty expected array, unlike the counted lists in indices 3 and 10.
                            default:
                                throw new UnknownConstructorException(vectorConstructorId, new int[0]);
                        }
                    }
                    case 594408994: {
                        String keyword = stream.readString(true);
                        int vectorConstructorId = stream.readInt32(true);
                        switch (vectorConstructorId) {
                            case 481674261: {
                                int count = stream.readInt32(true);
                                ArrayList emoticons = new ArrayList(count);
                                for (int i = 0; i < count; i++) {
                                    String emoticon = stream.readString(true);
                                    Intrinsics.checkNotNullExpressionValue(emoticon, "readString(...)");
                                    emoticons.add(emoticon);
                                }
                                Intrinsics.checkNotNull(keyword);
                                EmojiKeywordItem emojiKeywordItem = new EmojiKeywordItem();
                                emojiKeywordItem.keyword = keyword;
                                emojiKeywordItem.emoticons = emoticons;
                                return emojiKeywordItem;
                            }
                            default:
                                throw new UnknownConstructorException(vectorConstructorId, new int[0]);
                        }
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 20:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Only one constructor is known here. Its body is read by
                    // TlObjectFactory.readPhotoInfo, the same reader the admin log branch uses for
                    // its inline invites.
                    case 179611673:
                        return TlObjectFactory.readPhotoInfo(stream);
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 21:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1297942941: {
                        // Flag value 1 means an accuracy int ends the point. Flags 1 reads two
                        // doubles, a long and the int; flags 0 stops after the long and passes
                        // null. The first double read is bound to longitude and the second to
                        // latitude.
                        int flags = stream.readInt32(true);
                        boolean hasAccuracy = (flags & 1) != 0;
                        double longitude = stream.readDouble(true);
                        double latitude = stream.readDouble(true);
                        long accessHash = stream.readInt64(true);
                        return new GeoPointItem(longitude, latitude, accessHash, hasAccuracy ? Integer.valueOf(stream.readInt32(true)) : null);
                    }
                    case 286776671:
                        return GeoPointEmpty.INSTANCE;
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Group call variants. The approval-pending form holds only an id, the discarded form
            // holds an id, access hash and duration read in that order, and the remaining form is
            // decoded by ObjectFactory4.readPeerSettings.
            case 22:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1690536963: {
                        GroupCallApprovalPending groupCallApprovalPending = new GroupCallApprovalPending();
                        groupCallApprovalPending.id = stream.readInt64(true);
                        return groupCallApprovalPending;
                    }
                    case -849356135:
                        return ObjectFactory4.readPeerSettings(stream);
                    case 2004925620: {
                        GroupCallDiscarded groupCallDiscarded = new GroupCallDiscarded();
                        groupCallDiscarded.id = stream.readInt64(true);
                        groupCallDiscarded.accessHash = stream.readInt64(true);
                        groupCallDiscarded.duration = stream.readInt32(true);
                        return groupCallDiscarded;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 23:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -122602299: {
                        // Guest requests read the request id, first name, last name and date in
                        // that order. Both names are null-checked only after the date has been
                        // read.
                        long requestId = stream.readInt64(true);
                        String firstName = stream.readString(true);
                        String lastName = stream.readString(true);
                        int date = stream.readInt32(true);
                        Intrinsics.checkNotNull(firstName);
                        Intrinsics.checkNotNull(lastName);
                        GroupCallJoinRequestGuest groupCallJoinRequestGuest = new GroupCallJoinRequestGuest();
                        groupCallJoinRequestGuest.requestId = requestId;
                        groupCallJoinRequestGuest.firstName = firstName;
                        groupCallJoinRequestGuest.lastName = lastName;
                        groupCallJoinRequestGuest.date = date;
                        return groupCallJoinRequestGuest;
                    }
                    case 739135234: {
                        // User requests read a peer through TYPE_26, then the date.
                        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream);
                        int date = stream.readInt32(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        GroupCallJoinRequestUser groupCallJoinRequestUser = new GroupCallJoinRequestUser();
                        groupCallJoinRequestUser.peer = peer;
                        groupCallJoinRequestUser.date = date;
                        return groupCallJoinRequestUser;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 24:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Two inline message id layouts. This one reads an int dc id, a long owner id,
                    // an int message id and a long access hash; the next reads an int dc id, then
                    // two longs. The reads mix int and long widths, so swapping any two would
                    // misalign every later field.
                    case -1227287081: {
                        int dcId = stream.readInt32(true);
                        long ownerId = stream.readInt64(true);
                        int messageId = stream.readInt32(true);
                        long accessHash = stream.readInt64(true);
                        InputBotInlineMessageId64 inputBotInlineMessageId64 = new InputBotInlineMessageId64();
                        inputBotInlineMessageId64.dcId = dcId;
                        inputBotInlineMessageId64.ownerId = ownerId;
                        inputBotInlineMessageId64.messageId = messageId;
                        inputBotInlineMessageId64.accessHash = accessHash;
                        return inputBotInlineMessageId64;
                    }
                    case -1995686519: {
                        int dcId = stream.readInt32(true);
                        long id = stream.readInt64(true);
                        long accessHash = stream.readInt64(true);
                        InputBotInlineMessageIDItem inputBotInlineMessageIDItem = new InputBotInlineMessageIDItem();
                        inputBotInlineMessageIDItem.dcId = dcId;
                        inputBotInlineMessageIDItem.id = id;
                        inputBotInlineMessageIDItem.accessHash = accessHash;
                        return inputBotInlineMessageIDItem;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 25:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -292807034:
                        return InputChannelEmpty.INSTANCE;
                    case -212145112:
                        // Two longs, read in argument order.
                        return new InputChannelItem(stream.readInt64(true), stream.readInt64(true));
                    case 1536380829: {
                        // The from-message form reads a peer through TYPE_8, a message id int and
                        // then a channel id long.
                        Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                        int msgId = stream.readInt32(true);
                        long channelId = stream.readInt64(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        InputChannelFromMessage inputChannelFromMessage = new InputChannelFromMessage();
                        inputChannelFromMessage.peer = peer;
                        inputChannelFromMessage.msgId = msgId;
                        inputChannelFromMessage.channelId = channelId;
                        return inputChannelFromMessage;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 26:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1991004873: {
                        // The photo is read as an inline boxed value. The id 483901197 gives the
                        // shared InputPhotoEmpty with nothing more read; 1001634122 reads an id,
                        // an access hash and file reference bytes; any other id throws with that
                        // inner id. The company photo branch below repeats the same decoding.
                        int photoConstructorId = stream.readInt32(true);
                        InputDocumentWrapper photo;
                        switch (photoConstructorId) {
                            case 483901197:
                                photo = InputPhotoEmpty.INSTANCE;
                                break;
                            case 1001634122: {
                                long id = stream.readInt64(true);
                                long accessHash = stream.readInt64(true);
                                byte[] fileReference = stream.readByteArray(true);
                                Intrinsics.checkNotNull(fileReference);
                                photo = new InputPhotoItem(id, accessHash, fileReference);
                                break;
                            }
                            default:
                                throw new UnknownConstructorException(photoConstructorId, new int[0]);
                        }
                        InputChatPhotoItem inputChatPhotoItem = new InputChatPhotoItem();
                        inputChatPhotoItem.id = photo;
                        return inputChatPhotoItem;
                    }
                    case -968723890:
                        // ObjectReader.readGeoMedia decodes this constructor's whole body.
                        return ObjectReader.readGeoMedia(stream);
                    case 480546647:
                        return InputChatPhotoEmpty.INSTANCE;
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 27:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -1740512887: {
                        int photoConstructorId = stream.readInt32(true);
                        InputDocumentWrapper photo;
                        switch (photoConstructorId) {
                            case 483901197:
                                photo = InputPhotoEmpty.INSTANCE;
                                break;
                            case 1001634122: {
                                long id = stream.readInt64(true);
                                long accessHash = stream.readInt64(true);
                                byte[] fileReference = stream.readByteArray(true);
                                Intrinsics.checkNotNull(fileReference);
                                photo = new InputPhotoItem(id, accessHash, fileReference);
                                break;
                            }
                            default:
                                throw new UnknownConstructorException(photoConstructorId, new int[0]);
                        }
                        InputCompanyPhotoItem inputCompanyPhotoItem = new InputCompanyPhotoItem();
                        inputCompanyPhotoItem.id = photo;
                        return inputCompanyPhotoItem;
                    }
                    case -1686138340: {
                        // The uploaded form reads its file through the TYPE_0 factory.
                        ValueSetter file = (ValueSetter) Serializer.readObject(TlFactory.TYPE_0, stream);
                        Intrinsics.checkNotNullParameter(file, "file");
                        InputCompanyUploadedPhoto inputCompanyUploadedPhoto = new InputCompanyUploadedPhoto();
                        inputCompanyUploadedPhoto.file = file;
                        return inputCompanyUploadedPhoto;
                    }
                    case -1181731077:
                        return InputCompanyPhotoEmpty.INSTANCE;
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            case 28:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case -55902537:
                        // The peer comes from TYPE_8 and goes straight into the constructor.
                        return new InputDialogPeerItem((Peer3) Serializer.readObject(TlFactory.TYPE_8, stream));
                    case 1684014375: {
                        InputDialogPeerFolder inputDialogPeerFolder = new InputDialogPeerFolder();
                        inputDialogPeerFolder.folderId = stream.readInt32(true);
                        return inputDialogPeerFolder;
                    }
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
            // Reached for typeIndex 29 and for any index no case lists, the same set that create
            // casts to InputDocument. The full form reads an id, an access hash and the file
            // reference bytes; the empty form returns a singleton.
            default:
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 448771445: {
                        long id = stream.readInt64(true);
                        long accessHash = stream.readInt64(true);
                        byte[] fileReference = stream.readByteArray(true);
                        Intrinsics.checkNotNull(fileReference);
                        return new InputDocumentItem(id, accessHash, fileReference);
                    }
                    case 1928391342:
                        return InputDocumentEmpty.INSTANCE;
                    default:
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }
        }
    }
}
