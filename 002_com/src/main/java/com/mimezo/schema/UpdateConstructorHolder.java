/*
 * Decodes one family of update objects from a serialized stream. Each instance handles one update
 * kind, chosen by the integer typeId set at construction. read decodes the body of that update
 * field by field in stream order. It hands six of the longer bodies to the static helpers, and
 * nested values to Serializer readers or to factories on other types. create, createPartial and
 * readPartial pass this instance back to Serializer and cast the result to the class that matches
 * typeId, while getConstructorId reports the constant for that typeId. Every switch maps indices 0
 * to 28 to one update each and sends any other value to the reactions update, so all five switches
 * must keep the same mapping.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.UpdateObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/** Factory for a group of update constructors; {@link #typeId} selects which one. */
public final class UpdateConstructorHolder implements BareFactory {
    /**
     * The only state an instance carries, and it is final, so nothing changes between calls. 0 to
     * 28 name one update each in every switch. Any other value, including 29 or a negative, falls
     * to the default branch and selects the reactions update.
     */
    public final int typeId;

    /**
     * No range check is made here, so an out-of-range index is accepted and behaves as the
     * default. For example, new UpdateConstructorHolder(40).getConstructorId() returns the same
     * constant as typeId 29.
     */
    public UpdateConstructorHolder(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Reads a flags word and an int id. Only when bit 0 of the flags is set does it then read a
     * nested filter, whose own leading constructor id picks one of six TypedObjectFactory readers.
     * For flags 0 the method reads exactly two ints and returns a null filter. For flags 1, id 5
     * and one of the listed filter ids, the matching reader decodes the rest of the filter.
     */
    public static UpdateDialogFilter readUpdateDialogFilter(AbstractSerializedData tlStream) throws UnknownConstructorException {
        // Throws at once on a null stream, before any byte is consumed.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Only bit 0 of the flags word is tested and the other bits are ignored, so flags 3
        // behaves exactly like flags 1.
        boolean hasFilter = (tlStream.readInt32(true) & 1) != 0;
        int id = tlStream.readInt32(true);
        ItemList filter;
        if (hasFilter) {
            // The nested filter carries its own constructor id. It is consumed here, so each
            // case's reader is called with the stream already past that id.
            int filterConstructor = tlStream.readInt32(true);
            switch (filterConstructor) {
                case -1404681406:
                    filter = TypedObjectFactory.readDialogFilterBroadcasts(tlStream);
                    break;
                case -347973046:
                    filter = TypedObjectFactory.readDialogFilter(tlStream);
                    break;
                case 344326045:
                    filter = TypedObjectFactory.readDialogFilterBroadcastLists(tlStream);
                    break;
                case 475724845:
                    filter = TypedObjectFactory.readDialogFilterGroups(tlStream);
                    break;
                case 1635466116:
                    filter = TypedObjectFactory.readDialogFilterChats(tlStream);
                    break;
                case 1877191454:
                    filter = TypedObjectFactory.readDialogFilterAll(tlStream);
                    break;
                // An id outside the six handled ones aborts the whole update with an empty
                // expected list. By then the flags, the id and the filter id have been consumed,
                // so the stream stays positioned after them.
                default:
                    throw new UnknownConstructorException(filterConstructor, new int[0]);
            }
        } else {
            // With bit 0 clear, no nested constructor id is read at all and the stream ends after
            // the id.
            filter = null;
        }
        // The result is built only after every read has succeeded, so a failing nested read never
        // yields a half-filled update.
        UpdateDialogFilter updateDialogFilter = new UpdateDialogFilter();
        updateDialogFilter.id = id;
        updateDialogFilter.filter = filter;
        return updateDialogFilter;
    }

    /**
     * Reads the peer, then a draft selected by its constructor id. 453805082 yields a
     * DraftMessageEmpty built from an optional int, -40996577 is handed to
     * ObjectFactory4.readConfig, and any other id throws UnknownConstructorException with an empty
     * expected list.
     */
    public static UpdateDraftMessage readUpdateDraftMessage(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The peer precedes the draft id in the stream, so swapping these two reads would misalign
        // everything after them.
        MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
        int draftConstructor = tlStream.readInt32(true);
        BotCommandScope draft;
        // The negated checks send -40996577 to the else branch and every other id into this block,
        // where only 453805082 passes the inner check.
        if (draftConstructor != -40996577) {
            if (draftConstructor != 453805082) {
                throw new UnknownConstructorException(draftConstructor, new int[0]);
            }
            // A flags word gates one optional int. Flags 1 followed by 42 gives Integer 42. Flags
            // 0 reads nothing more and passes null to DraftMessageEmpty.
            Integer optionalValue = (tlStream.readInt32(true) & 1) != 0 ? Integer.valueOf(tlStream.readInt32(true)) : null;
            draft = new DraftMessageEmpty(optionalValue);
        } else {
            // The constructor id is already consumed, so readConfig starts at the draft
            // body.
            draft = ObjectFactory4.readConfig(tlStream);
        }
        // The peer is null-checked only after the draft has been read, so a null peer fails once
        // the whole body has already been consumed.
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateDraftMessage updateDraftMessage = new UpdateDraftMessage();
        updateDraftMessage.peer = peer;
        updateDraftMessage.draft = draft;
        return updateDraftMessage;
    }

    /**
     * Reads, in order, the call, a vector of participants and a trailing int version. With a count
     * of 0 the list is empty and the version is read straight after the count.
     */
    public static UpdateGroupCallParticipants readUpdateGroupCallParticipants(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        InputGroupCall call = (InputGroupCall) Serializer.readTyped(InputGroupCall.CREATOR, tlStream);
        // 481674261 is the vector header
        int vectorConstructor = tlStream.readInt32(true);
        // A wrong header throws before the count is read, listing the header as the only expected
        // id.
        if (vectorConstructor != 481674261) {
            throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
        }
        int count = tlStream.readInt32(true);
        // The count becomes the initial capacity, so a negative value makes the ArrayList
        // constructor throw IllegalArgumentException before any element is read.
        ArrayList participants = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Participants are appended in stream order. An exception partway through abandons the
            // update along with the partial list.
            participants.add((GroupCallParticipant) Serializer.readTyped(GroupCallParticipant.FACTORY, tlStream));
        }
        // The version follows the last participant, so it lines up only if every participant read
        // consumed exactly its own bytes.
        int version = tlStream.readInt32(true);
        Intrinsics.checkNotNullParameter(call, "call");
        UpdateGroupCallParticipants updateGroupCallParticipants = new UpdateGroupCallParticipants();
        updateGroupCallParticipants.call = call;
        updateGroupCallParticipants.participants = participants;
        updateGroupCallParticipants.version = version;
        return updateGroupCallParticipants;
    }

    /**
     * Reads the peer, a vector of int message ids, then pts and ptsCount. A header other than the
     * vector header throws UnknownConstructorException with an empty expected list.
     */
    public static UpdateHideMessages readUpdateHideMessages(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
        int vectorConstructor = tlStream.readInt32(true);
        int i = 0;
        if (vectorConstructor != 481674261) {
            throw new UnknownConstructorException(vectorConstructor, new int[0]);
        }
        int count = tlStream.readInt32(true);
        ArrayList messageIds = new ArrayList(count);
        // The loop has no body. Its only progress is the index returned by readIntoList, which
        // receives the stream, the list and the current index, so the loop ends once the returned
        // value reaches count. With count 0, readIntoList is never called.
        for (; i < count; i = Serializer.readIntoList(tlStream, true, messageIds, i, 1)) {
        }
        // pts and ptsCount are the last two ints of the body and are read only after the whole id
        // list.
        int pts = tlStream.readInt32(true);
        int ptsCount = tlStream.readInt32(true);
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateHideMessages updateHideMessages = new UpdateHideMessages();
        updateHideMessages.peer = peer;
        updateHideMessages.messages = messageIds;
        updateHideMessages.pts = pts;
        updateHideMessages.ptsCount = ptsCount;
        return updateHideMessages;
    }

    /**
     * Reads a flags word, then queryId, userId, a polymorphic msgId and chatInstance, then up to
     * two optional trailing fields. Bit 0 gates the data bytes and bit 1 gates the game short
     * name. Because both optional fields come last, the fixed fields are read the same way
     * whatever the flags are.
     */
    public static UpdateInlineBotCallbackQuery readUpdateInlineBotCallbackQuery(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int flags = tlStream.readInt32(true);
        boolean hasData = (flags & 1) != 0;
        boolean hasShortName = (flags & 2) != 0;
        // queryId and userId are consecutive 64-bit reads. msgId sits between userId and
        // chatInstance in the stream, which is why chatInstance is read after the polymorphic
        // call.
        long queryId = tlStream.readInt64(true);
        long userId = tlStream.readInt64(true);
        ObjectBaseC msgId = (ObjectBaseC) Serializer.readPolymorphic(ObjectDecoder2.countReader, tlStream);
        long chatInstance = tlStream.readInt64(true);
        // When both bits are set the bytes come before the string. Flags 2 skips the bytes, reads
        // only the string and leaves data null, while flags 0 leaves both fields null.
        byte[] data = hasData ? tlStream.readByteArray(true) : null;
        String gameShortName = hasShortName ? tlStream.readString(true) : null;
        // This check runs after the optional fields, so a null msgId fails only once the whole
        // body has been read.
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        UpdateInlineBotCallbackQuery updateInlineBotCallbackQuery = new UpdateInlineBotCallbackQuery();
        updateInlineBotCallbackQuery.queryId = queryId;
        updateInlineBotCallbackQuery.userId = userId;
        updateInlineBotCallbackQuery.msgId = msgId;
        updateInlineBotCallbackQuery.chatInstance = chatInstance;
        updateInlineBotCallbackQuery.data = data;
        updateInlineBotCallbackQuery.gameShortName = gameShortName;
        return updateInlineBotCallbackQuery;
    }

    /**
     * Reads the poll id and the user id as longs, a vector of byte arrays, then a trailing qts
     * int. A header mismatch throws with an empty expected list before the count is read.
     */
    public static UpdateMessagePollVote readUpdateMessagePollVote(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        long pollId = tlStream.readInt64(true);
        long userId = tlStream.readInt64(true);
        int vectorConstructor = tlStream.readInt32(true);
        int i = 0;
        if (vectorConstructor != 481674261) {
            throw new UnknownConstructorException(vectorConstructor, new int[0]);
        }
        int count = tlStream.readInt32(true);
        ArrayList options = new ArrayList(count);
        // A count of 3 makes three readByteArray calls and gives a three-element list in stream
        // order. A null element fails its check and abandons the update.
        for (; i < count; i++) {
            byte[] option = tlStream.readByteArray(true);
            Intrinsics.checkNotNullExpressionValue(option, "readByteArray(...)");
            options.add(option);
        }
        // qts comes after the last option, so it is read only once the whole vector has been
        // consumed.
        int qts = tlStream.readInt32(true);
        UpdateMessagePollVote updateMessagePollVote = new UpdateMessagePollVote();
        updateMessagePollVote.pollId = pollId;
        updateMessagePollVote.userId = userId;
        updateMessagePollVote.options = options;
        updateMessagePollVote.qts = qts;
        return updateMessagePollVote;
    }

    /**
     * Passes this holder, constructorId, the stream and applyFix to Serializer.createFrom, then
     * casts the result to the class fixed by typeId. If createFrom returned another class for this
     * holder, the cast would throw ClassCastException. The case order must match read,
     * createPartial, readPartial and getConstructorId, because all five interpret typeId the same
     * way.
     */
    @Override
    public final UpdateObject create(int constructorId, AbstractSerializedData tlStream, boolean applyFix) {
        switch (this.typeId) {
            case 0:
                return (UpdateChatUserTyping) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 1:
                return (UpdateCompanyUser) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 2:
                return (UpdateContactToken) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 3:
                return (UpdateDcOptions) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 4:
                return (UpdateDeleteCompanyUser) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 5:
                return (UpdateDeletePeer) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 6:
                return (UpdateDeleteScheduledMessages) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 7:
                return (UpdateDialogFilter) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 8:
                return (UpdateDialogFilterOrder) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 9:
                return (UpdateDialogPinned) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 10:
                return (UpdateDialogUnreadMark) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 11:
                return (UpdateDraftMessage) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 12:
                return (UpdateEditChannelMessage) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 13:
                return (UpdateEditMessage) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 14:
                return (UpdateFolderPeers) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 15:
                return (UpdateGeoLiveViewed) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 16:
                return (UpdateGroupCall) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 17:
                return (UpdateGroupCallApproved) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 18:
                return (UpdateGroupCallConnection) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 19:
                return (UpdateGroupCallJoinRequest) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 20:
                return (UpdateGroupCallParticipants) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 21:
                return (UpdateGroupCallRevoked) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 22:
                return (UpdateHideMessages) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 23:
                return (UpdateInlineBotCallbackQuery) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 24:
                return (UpdateLangPack) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 25:
                return (UpdateLangPackTooLong) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 26:
                return (UpdateMessageID) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 27:
                return (UpdateMessagePoll) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            case 28:
                return (UpdateMessagePollVote) Serializer.createFrom(this, constructorId, tlStream, applyFix);
            // Any typeId other than 0 to 28 lands here, so an unexpected index produces a
            // reactions update rather than an error.
            default:
                return (UpdateMessageReactions) Serializer.createFrom(this, constructorId, tlStream, applyFix);
        }
    }

    /**
     * Decodes the body of the update chosen by typeId, reading fields strictly in stream order and
     * handing six kinds to the static helpers above. Each inline branch builds its result only
     * after all its reads succeed. Required values are checked with Intrinsics, which throws on
     * null. Reading more or fewer fields than a body holds would leave the stream misaligned for
     * whatever is read next.
     */
    @Override
    public final UpdateObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.typeId) {
            case 0: {
                // Reads chatId, then the sender and the action through two different polymorphic
                // readers. fromId uses the same peer reader as the other peer fields in this
                // class.
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                long chatId = tlStream.readInt64(true);
                MessageEntityBase fromId = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
                TypeMarkerAlt action = (TypeMarkerAlt) Serializer.readPolymorphic(TlReader.itemReader, tlStream);
                Intrinsics.checkNotNullParameter(fromId, "fromId");
                Intrinsics.checkNotNullParameter(action, "action");
                UpdateChatUserTyping updateChatUserTyping = new UpdateChatUserTyping();
                updateChatUserTyping.chatId = chatId;
                updateChatUserTyping.fromId = fromId;
                updateChatUserTyping.action = action;
                return updateChatUserTyping;
            }
            // companyId is a 32-bit int. The user object is decoded by
            // ObjectDecoder2.eventStatsReader and must be non-null.
            case 1: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                CompanyUser user = (CompanyUser) Serializer.readPolymorphic(ObjectDecoder2.eventStatsReader, tlStream);
                Intrinsics.checkNotNullParameter(user, "user");
                UpdateCompanyUser updateCompanyUser = new UpdateCompanyUser();
                updateCompanyUser.companyId = companyId;
                updateCompanyUser.user = user;
                return updateCompanyUser;
            }
            // The whole body is a single nested token decoded by ExportedContactToken.CONSTRUCTOR.
            case 2: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                ExportedContactToken token = (ExportedContactToken) Serializer.readTyped(ExportedContactToken.CONSTRUCTOR, tlStream);
                Intrinsics.checkNotNullParameter(token, "token");
                UpdateContactToken updateContactToken = new UpdateContactToken();
                updateContactToken.token = token;
                return updateContactToken;
            }
            // The body is only a vector of DcOption values: a header, a count, then that many
            // objects from DcOption.FACTORY. A wrong header throws with the header as the expected
            // id, and count 0 gives an empty list.
            case 3: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int vectorConstructor = tlStream.readInt32(true);
                if (vectorConstructor != 481674261) {
                    throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
                }
                int count = tlStream.readInt32(true);
                ArrayList dcOptions = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    dcOptions.add((DcOption) Serializer.readTyped(DcOption.FACTORY, tlStream));
                }
                UpdateDcOptions updateDcOptions = new UpdateDcOptions();
                updateDcOptions.dcOptions = dcOptions;
                return updateDcOptions;
            }
            // A fixed-size body: a 32-bit companyId followed by a 64-bit userId, with no flags or
            // nested objects.
            case 4: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                long userId = tlStream.readInt64(true);
                UpdateDeleteCompanyUser updateDeleteCompanyUser = new UpdateDeleteCompanyUser();
                updateDeleteCompanyUser.companyId = companyId;
                updateDeleteCompanyUser.userId = userId;
                return updateDeleteCompanyUser;
            }
            // Bit 0 of the leading flags word becomes peerHide, and the peer, maxId, pts and
            // ptsCount always follow. For example, flags 1, a peer, then 100, 7 and 2 gives
            // peerHide true, maxId 100, pts 7 and ptsCount 2.
            case 5: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                boolean flagged = (tlStream.readInt32(true) & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
                int maxId = tlStream.readInt32(true);
                int pts = tlStream.readInt32(true);
                int ptsCount = tlStream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDeletePeer updateDeletePeer = new UpdateDeletePeer();
                updateDeletePeer.peer = peer;
                updateDeletePeer.maxId = maxId;
                updateDeletePeer.peerHide = flagged;
                updateDeletePeer.pts = pts;
                updateDeletePeer.ptsCount = ptsCount;
                return updateDeletePeer;
            }
            // Same layout as readUpdateHideMessages without pts and ptsCount: the peer, then a
            // vector of int ids filled through readIntoList. The result is built through a
            // two-argument constructor rather than by assigning fields.
            case 6: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
                int vectorConstructor = tlStream.readInt32(true);
                int i = 0;
                if (vectorConstructor != 481674261) {
                    throw new UnknownConstructorException(vectorConstructor, new int[0]);
                }
                int count = tlStream.readInt32(true);
                ArrayList messageIds = new ArrayList(count);
                for (; i < count; i = Serializer.readIntoList(tlStream, true, messageIds, i, 1)) {
                }
                return new UpdateDeleteScheduledMessages(peer, messageIds);
            }
            case 7:
                return readUpdateDialogFilter(tlStream);
            // The body is just a vector of ints. The header check and the readIntoList loop work
            // as in case 6, and count 0 gives an empty order list.
            case 8: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int vectorConstructor = tlStream.readInt32(true);
                int i = 0;
                if (vectorConstructor != 481674261) {
                    throw new UnknownConstructorException(vectorConstructor, new int[0]);
                }
                int count = tlStream.readInt32(true);
                ArrayList order = new ArrayList(count);
                for (; i < count; i = Serializer.readIntoList(tlStream, true, order, i, 1)) {
                }
                UpdateDialogFilterOrder updateDialogFilterOrder = new UpdateDialogFilterOrder();
                updateDialogFilterOrder.order = order;
                return updateDialogFilterOrder;
            }
            // The optional folderId sits between the flags and the peer. With flags 3 the next int
            // is the folder id and the peer follows it. With flags 1 the peer follows the flags
            // directly and folderId stays null, while bit 0 sets pinned on its own.
            case 9: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int flags = tlStream.readInt32(true);
                boolean pinned = (flags & 1) != 0;
                Integer folderId = (flags & 2) != 0 ? Integer.valueOf(tlStream.readInt32(true)) : null;
                DialogPeerType peer = (DialogPeerType) Serializer.readPolymorphic(ObjectDecoder2.peerSettingsReader, tlStream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDialogPinned updateDialogPinned = new UpdateDialogPinned();
                updateDialogPinned.pinned = pinned;
                updateDialogPinned.folderId = folderId;
                updateDialogPinned.peer = peer;
                return updateDialogPinned;
            }
            // Bit 0 of the flags word becomes unread. The peer uses the same reader as case 9, but
            // the result is cast to DialogPeer.
            case 10: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                boolean unread = (tlStream.readInt32(true) & 1) != 0;
                DialogPeer peer = (DialogPeer) Serializer.readPolymorphic(ObjectDecoder2.peerSettingsReader, tlStream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDialogUnreadMark updateDialogUnreadMark = new UpdateDialogUnreadMark();
                updateDialogUnreadMark.unread = unread;
                updateDialogUnreadMark.peer = peer;
                return updateDialogUnreadMark;
            }
            case 11:
                return readUpdateDraftMessage(tlStream);
            // The message comes first through TlFactory.TYPE_19, so pts and ptsCount line up only
            // if that read consumed exactly the message.
            case 12: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                MessageBase message = (MessageBase) Serializer.readPolymorphic(TlFactory.TYPE_19, tlStream);
                int pts = tlStream.readInt32(true);
                int ptsCount = tlStream.readInt32(true);
                Intrinsics.checkNotNullParameter(message, "message");
                UpdateEditChannelMessage updateEditChannelMessage = new UpdateEditChannelMessage();
                updateEditChannelMessage.message = message;
                updateEditChannelMessage.pts = pts;
                updateEditChannelMessage.ptsCount = ptsCount;
                return updateEditChannelMessage;
            }
            // Same layout and reader as case 12, but the result is cast to MessageDeletedType. A
            // reader result of another class would make that cast throw.
            case 13: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                MessageDeletedType message = (MessageDeletedType) Serializer.readPolymorphic(TlFactory.TYPE_19, tlStream);
                int pts = tlStream.readInt32(true);
                int ptsCount = tlStream.readInt32(true);
                Intrinsics.checkNotNullParameter(message, "message");
                UpdateEditMessage updateEditMessage = new UpdateEditMessage();
                updateEditMessage.message = message;
                updateEditMessage.pts = pts;
                updateEditMessage.ptsCount = ptsCount;
                return updateEditMessage;
            }
            // A vector of FolderPeer objects from FolderPeer.CREATOR, followed by pts and
            // ptsCount. A bad header throws before the count is read.
            case 14: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int vectorConstructor = tlStream.readInt32(true);
                if (vectorConstructor != 481674261) {
                    throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
                }
                int count = tlStream.readInt32(true);
                ArrayList folderPeers = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    folderPeers.add((FolderPeer) Serializer.readTyped(FolderPeer.CREATOR, tlStream));
                }
                int pts = tlStream.readInt32(true);
                int ptsCount = tlStream.readInt32(true);
                UpdateFolderPeers updateFolderPeers = new UpdateFolderPeers();
                updateFolderPeers.folderPeers = folderPeers;
                updateFolderPeers.pts = pts;
                updateFolderPeers.ptsCount = ptsCount;
                return updateFolderPeers;
            }
            // A peer followed by a 32-bit message id, both always present.
            case 15: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
                int msgId = tlStream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateGeoLiveViewed updateGeoLiveViewed = new UpdateGeoLiveViewed();
                updateGeoLiveViewed.peer = peer;
                updateGeoLiveViewed.msgId = msgId;
                return updateGeoLiveViewed;
            }
            // When bit 0 of the flags is set, a 64-bit chatId is read and boxed before the call
            // object. Otherwise chatId is null and the call follows the flags directly.
            case 16: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                Long chatId = (tlStream.readInt32(true) & 1) != 0 ? Long.valueOf(tlStream.readInt64(true)) : null;
                Identifiable5 call = (Identifiable5) Serializer.readPolymorphic(ObjectDecoder2.longReader, tlStream);
                Intrinsics.checkNotNullParameter(call, "call");
                UpdateGroupCall updateGroupCall = new UpdateGroupCall();
                updateGroupCall.chatId = chatId;
                updateGroupCall.call = call;
                return updateGroupCall;
            }
            // The whole body is one call read by InputGroupCall.CREATOR.
            case 17: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                InputGroupCall call = (InputGroupCall) Serializer.readTyped(InputGroupCall.CREATOR, tlStream);
                Intrinsics.checkNotNullParameter(call, "call");
                UpdateGroupCallApproved updateGroupCallApproved = new UpdateGroupCallApproved();
                updateGroupCallApproved.call = call;
                return updateGroupCallApproved;
            }
            // Bit 0 sets presentation. The params object is always present and is read by
            // DataJSON.FACTORY.
            case 18: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                boolean presentation = (tlStream.readInt32(true) & 1) != 0;
                DataJSON params = (DataJSON) Serializer.readTyped(DataJSON.FACTORY, tlStream);
                Intrinsics.checkNotNullParameter(params, "params");
                UpdateGroupCallConnection updateGroupCallConnection = new UpdateGroupCallConnection();
                updateGroupCallConnection.presentation = presentation;
                updateGroupCallConnection.params = params;
                return updateGroupCallConnection;
            }
            // The call comes first, then the request through ObjectDecoder2.peerBadgeReader. Both
            // are null-checked only after both reads.
            case 19: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                InputGroupCall call = (InputGroupCall) Serializer.readTyped(InputGroupCall.CREATOR, tlStream);
                ChannelAdminLogEventAction2 request = (ChannelAdminLogEventAction2) Serializer.readPolymorphic(ObjectDecoder2.peerBadgeReader, tlStream);
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(request, "request");
                UpdateGroupCallJoinRequest updateGroupCallJoinRequest = new UpdateGroupCallJoinRequest();
                updateGroupCallJoinRequest.call = call;
                updateGroupCallJoinRequest.request = request;
                return updateGroupCallJoinRequest;
            }
            case 20:
                return readUpdateGroupCallParticipants(tlStream);
            // The body is a single 64-bit call id.
            case 21: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                long callId = tlStream.readInt64(true);
                UpdateGroupCallRevoked updateGroupCallRevoked = new UpdateGroupCallRevoked();
                updateGroupCallRevoked.callId = callId;
                return updateGroupCallRevoked;
            }
            case 22:
                return readUpdateHideMessages(tlStream);
            case 23:
                return readUpdateInlineBotCallbackQuery(tlStream);
            // The whole body is one difference object from LangPackDifference.CREATOR.
            case 24: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                LangPackDifference difference = (LangPackDifference) Serializer.readTyped(LangPackDifference.CREATOR, tlStream);
                Intrinsics.checkNotNullParameter(difference, "difference");
                UpdateLangPack updateLangPack = new UpdateLangPack();
                updateLangPack.difference = difference;
                return updateLangPack;
            }
            // checkNotNull throws if readString returned null, so this branch never builds the
            // update with a null langCode.
            case 25: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String langCode = tlStream.readString(true);
                Intrinsics.checkNotNull(langCode);
                UpdateLangPackTooLong updateLangPackTooLong = new UpdateLangPackTooLong();
                updateLangPackTooLong.langCode = langCode;
                return updateLangPackTooLong;
            }
            // A 32-bit id followed by a 64-bit randomId. Reading the long first would misalign
            // both values.
            case 26: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int id = tlStream.readInt32(true);
                long randomId = tlStream.readInt64(true);
                UpdateMessageID updateMessageID = new UpdateMessageID();
                updateMessageID.id = id;
                updateMessageID.randomId = randomId;
                return updateMessageID;
            }
            // The flags come first, but pollId is read before the optional poll. Flags 1 reads
            // pollId, a Poll, then PollResults. Flags 0 reads pollId, goes straight to PollResults
            // and leaves poll null.
            case 27: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                boolean hasPoll = (tlStream.readInt32(true) & 1) != 0;
                long pollId = tlStream.readInt64(true);
                Poll poll = hasPoll ? (Poll) Serializer.readTyped(Poll.Companion, tlStream) : null;
                PollResults results = (PollResults) Serializer.readTyped(PollResults.CREATOR, tlStream);
                Intrinsics.checkNotNullParameter(results, "results");
                UpdateMessagePoll updateMessagePoll = new UpdateMessagePoll();
                updateMessagePoll.pollId = pollId;
                updateMessagePoll.poll = poll;
                updateMessagePoll.results = results;
                return updateMessagePoll;
            }
            case 28:
                return readUpdateMessagePollVote(tlStream);
            // Reached for typeId 29 and every value outside 0 to 28. It reads a peer, a 32-bit
            // message id, then a MessageReactions object, and null-checks both objects.
            default: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, tlStream);
                int msgId = tlStream.readInt32(true);
                MessageReactions reactions = (MessageReactions) Serializer.readTyped(MessageReactions.CONSTRUCTOR, tlStream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(reactions, "reactions");
                UpdateMessageReactions updateMessageReactions = new UpdateMessageReactions();
                updateMessageReactions.peer = peer;
                updateMessageReactions.msgId = msgId;
                updateMessageReactions.reactions = reactions;
                return updateMessageReactions;
            }
        }
    }

    /**
     * Passes this holder, constructorId and the stream to Serializer.createPartialFrom and casts
     * the result using the same typeId mapping and default branch as create. No applyFix flag is
     * involved.
     */
    @Override
    public final UpdateObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.typeId) {
            case 0:
                return (UpdateChatUserTyping) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 1:
                return (UpdateCompanyUser) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 2:
                return (UpdateContactToken) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 3:
                return (UpdateDcOptions) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 4:
                return (UpdateDeleteCompanyUser) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 5:
                return (UpdateDeletePeer) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 6:
                return (UpdateDeleteScheduledMessages) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 7:
                return (UpdateDialogFilter) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 8:
                return (UpdateDialogFilterOrder) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 9:
                return (UpdateDialogPinned) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 10:
                return (UpdateDialogUnreadMark) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 11:
                return (UpdateDraftMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 12:
                return (UpdateEditChannelMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 13:
                return (UpdateEditMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 14:
                return (UpdateFolderPeers) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 15:
                return (UpdateGeoLiveViewed) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 16:
                return (UpdateGroupCall) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 17:
                return (UpdateGroupCallApproved) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 18:
                return (UpdateGroupCallConnection) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 19:
                return (UpdateGroupCallJoinRequest) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 20:
                return (UpdateGroupCallParticipants) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 21:
                return (UpdateGroupCallRevoked) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 22:
                return (UpdateHideMessages) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 23:
                return (UpdateInlineBotCallbackQuery) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 24:
                return (UpdateLangPack) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 25:
                return (UpdateLangPackTooLong) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 26:
                return (UpdateMessageID) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 27:
                return (UpdateMessagePoll) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 28:
                return (UpdateMessagePollVote) Serializer.createPartialFrom(this, constructorId, tlStream);
            default:
                return (UpdateMessageReactions) Serializer.createPartialFrom(this, constructorId, tlStream);
        }
    }

    /**
     * Returns one constant per typeId, and the thirty constants are all distinct, so the value
     * tells the updates this class handles apart. Any reordering of the other switches must be
     * mirrored here, or the reported id and the decoded body would disagree.
     */
    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return -2092401936;
            case 1:
                return -1132230941;
            case 2:
                return 1600261775;
            case 3:
                return -1906403213;
            case 4:
                return -159258638;
            case 5:
                return -1896180025;
            case 6:
                return -1870238482;
            case 7:
                return 654302845;
            case 8:
                return -1512627963;
            case 9:
                return 1852826908;
            case 10:
                return -513517117;
            case 11:
                return -299124375;
            case 12:
                return 457133559;
            case 13:
                return -469536605;
            case 14:
                return 422972864;
            case 15:
                return -2027964103;
            case 16:
                return -1747565759;
            case 17:
                return -1370087652;
            case 18:
                return 192428418;
            case 19:
                return 497793726;
            case 20:
                return -219423922;
            case 21:
                return 836887507;
            case 22:
                return 559268015;
            case 23:
                return 1763610706;
            case 24:
                return 1442983757;
            case 25:
                return 1180041828;
            case 26:
                return 1318109142;
            case 27:
                return -1398708869;
            case 28:
                return 274961865;
            // Shared by typeId 29 and every out-of-range index, matching the default branches
            // elsewhere.
            default:
                return 357013699;
        }
    }

    /**
     * Makes the same call as createPartial for every typeId, forwarding this holder, constructorId
     * and the stream to Serializer.createPartialFrom and casting to the same class.
     */
    @Override
    public final UpdateObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.typeId) {
            case 0:
                return (UpdateChatUserTyping) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 1:
                return (UpdateCompanyUser) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 2:
                return (UpdateContactToken) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 3:
                return (UpdateDcOptions) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 4:
                return (UpdateDeleteCompanyUser) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 5:
                return (UpdateDeletePeer) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 6:
                return (UpdateDeleteScheduledMessages) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 7:
                return (UpdateDialogFilter) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 8:
                return (UpdateDialogFilterOrder) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 9:
                return (UpdateDialogPinned) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 10:
                return (UpdateDialogUnreadMark) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 11:
                return (UpdateDraftMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 12:
                return (UpdateEditChannelMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 13:
                return (UpdateEditMessage) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 14:
                return (UpdateFolderPeers) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 15:
                return (UpdateGeoLiveViewed) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 16:
                return (UpdateGroupCall) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 17:
                return (UpdateGroupCallApproved) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 18:
                return (UpdateGroupCallConnection) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 19:
                return (UpdateGroupCallJoinRequest) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 20:
                return (UpdateGroupCallParticipants) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 21:
                return (UpdateGroupCallRevoked) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 22:
                return (UpdateHideMessages) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 23:
                return (UpdateInlineBotCallbackQuery) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 24:
                return (UpdateLangPack) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 25:
                return (UpdateLangPackTooLong) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 26:
                return (UpdateMessageID) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 27:
                return (UpdateMessagePoll) Serializer.createPartialFrom(this, constructorId, tlStream);
            case 28:
                return (UpdateMessagePollVote) Serializer.createPartialFrom(this, constructorId, tlStream);
            default:
                return (UpdateMessageReactions) Serializer.createPartialFrom(this, constructorId, tlStream);
        }
    }
}
