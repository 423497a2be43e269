/*
 * Turns the body of an update into its object once its constructor id is known. typeId is fixed at
 * construction and selects two things: the constructor id that getConstructorId reports, and the
 * arm of read that parses the body. create and createPartial hand the id and stream to Serializer
 * together with this factory. read consumes fields strictly in wire order, so no arm's steps can
 * be reordered; nested boxed objects go through TlReader, and vectors go through readVectorHeader,
 * which checks the vector id before the element count is used. Any typeId outside the sixteen
 * handled ones throws IllegalStateException in both switches.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the bodies of the updates whose classes hold a ConstructorFactory; typeId picks the type.
 * Each arm reads the fields in the order that type's writeBody writes them; nested objects are boxed
 * on the wire and are read through TlReader. The types for the other typeIds are not in the build
 * yet; their arms come with them.
 */
public final class ConstructorFactory implements BareFactory {
    /**
     * Constructor id that every vector on the wire must start with; readVectorHeader rejects any
     * other value.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Chooses the update type for both getConstructorId and read; the two switches accept exactly
     * the same set of values.
     */
    public final int typeId;

    public ConstructorFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // Maps typeId to the fixed constructor id of its type, for example typeId 7 gives
        // 654302845.
        switch (this.typeId) {
            case 0:
                return -2092401936;
            case 1:
                return -1132230941;
            case 4:
                return -159258638;
            case 5:
                return -1896180025;
            case 6:
                return 0x90866CEE;
            case 7:
                return 654302845;
            case 8:
                return -1512627963;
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
            case 16:
                return -1747565759;
            case 22:
                return 559268015;
            case 23:
                return 1763610706;
            case 28:
                return 274961865;
            default:
                throw new IllegalStateException("No type for ConstructorFactory " + this.typeId);
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Rejects a null stream before any byte is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The arms read no constructor id of their own, so the stream must already stand at the
        // start of the body.
        switch (this.typeId) {
            case 0: {
                UpdateChatUserTyping update = new UpdateChatUserTyping();
                update.chatId = stream.readInt64(true);
                update.fromId = (MessageEntityBase) TlReader.readObject(stream);
                update.action = (TypeMarkerAlt) TlReader.readObject(stream);
                return update;
            }
            case 1: {
                UpdateCompanyUser update = new UpdateCompanyUser();
                update.companyId = stream.readInt32(true);
                update.user = (CompanyUser) TlReader.readObject(stream);
                return update;
            }
            case 4: {
                UpdateDeleteCompanyUser update = new UpdateDeleteCompanyUser();
                update.companyId = stream.readInt32(true);
                update.userId = stream.readInt64(true);
                return update;
            }
            case 5: {
                // The flags word comes first. Bit 0 only sets peerHide and adds no bytes, so flags
                // 0 and flags 1 both read the same four fields after it.
                int flags = stream.readInt32(true);
                UpdateDeletePeer update = new UpdateDeletePeer();
                update.peerHide = (flags & 1) != 0;
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.maxId = stream.readInt32(true);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 6: {
                // The peer precedes the id vector on the wire, so it is read into a local before
                // readIntVector runs.
                MessageEntityBase peer = (MessageEntityBase) TlReader.readObject(stream);
                return new UpdateDeleteScheduledMessages(peer, readIntVector(stream));
            }
            case 7: {
                int flags = stream.readInt32(true);
                UpdateDialogFilter update = new UpdateDialogFilter();
                update.id = stream.readInt32(true);
                // filter is present only when bit 0 is set. With flags 1 the arm reads id and then
                // a boxed object; with flags 0 it reads only id and leaves filter unset.
                if ((flags & 1) != 0) {
                    update.filter = (ItemList) TlReader.readObject(stream);
                }
                return update;
            }
            case 8: {
                UpdateDialogFilterOrder update = new UpdateDialogFilterOrder();
                update.order = readIntVector(stream);
                return update;
            }
            case 10: {
                int flags = stream.readInt32(true);
                UpdateDialogUnreadMark update = new UpdateDialogUnreadMark();
                // As in case 5, bit 0 is a pure boolean with no bytes behind it.
                update.unread = (flags & 1) != 0;
                update.peer = (DialogPeer) TlReader.readObject(stream);
                return update;
            }
            case 11: {
                UpdateDraftMessage update = new UpdateDraftMessage();
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.draft = (BotCommandScope) TlReader.readObject(stream);
                return update;
            }
            case 12: {
                UpdateEditChannelMessage update = new UpdateEditChannelMessage();
                update.message = (MessageBase) TlReader.readObject(stream);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 13: {
                UpdateEditMessage update = new UpdateEditMessage();
                update.message = (MessageDeletedType) TlReader.readObject(stream);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 14: {
                UpdateFolderPeers update = new UpdateFolderPeers();
                // Each element is a boxed object read through TlReader, so the list holds objects
                // of whatever types their constructor ids select.
                int count = readVectorHeader(stream);
                ArrayList folderPeers = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    folderPeers.add(TlReader.readObject(stream));
                }
                update.folderPeers = folderPeers;
                // pts and ptsCount follow the whole vector, so they can only be read after the
                // loop ends.
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 16: {
                int flags = stream.readInt32(true);
                UpdateGroupCall update = new UpdateGroupCall();
                // chatId is on the wire only when bit 0 is set. Otherwise it keeps its default,
                // and the call object follows the flags word directly.
                if ((flags & 1) != 0) {
                    update.chatId = stream.readInt64(true);
                }
                update.call = (Identifiable5) TlReader.readObject(stream);
                return update;
            }
            case 22: {
                UpdateHideMessages update = new UpdateHideMessages();
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.messages = readIntVector(stream);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 23: {
                int flags = stream.readInt32(true);
                UpdateInlineBotCallbackQuery update = new UpdateInlineBotCallbackQuery();
                update.queryId = stream.readInt64(true);
                update.userId = stream.readInt64(true);
                update.msgId = (ObjectBaseC) TlReader.readObject(stream);
                update.chatInstance = stream.readInt64(true);
                // Bit 0 gates data and bit 1 gates gameShortName, in that order. Flags 3 reads
                // both, flags 2 reads only gameShortName, and flags 0 ends the body after
                // chatInstance.
                if ((flags & 1) != 0) {
                    update.data = stream.readByteArray(true);
                }
                if ((flags & 2) != 0) {
                    update.gameShortName = stream.readString(true);
                }
                return update;
            }
            case 28: {
                UpdateMessagePollVote update = new UpdateMessagePollVote();
                update.pollId = stream.readInt64(true);
                update.userId = stream.readInt64(true);
                // Options are a vector of byte arrays, each read with readByteArray; qts comes
                // after the last one.
                int count = readVectorHeader(stream);
                ArrayList options = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    options.add(stream.readByteArray(true));
                }
                update.options = options;
                update.qts = stream.readInt32(true);
                return update;
            }
            default:
                throw new IllegalStateException("No type for ConstructorFactory " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // A mismatched id throws UnknownConstructorException listing VECTOR_ID as the only
        // accepted id, before any length is read.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count is returned unchecked. Zero yields empty lists in the callers, while a
        // negative count makes their new ArrayList(count) throw IllegalArgumentException.
        return stream.readInt32(true);
    }

    /** A vector of 32-bit ints. */
    private static ArrayList readIntVector(AbstractSerializedData stream) throws UnknownConstructorException {
        // Elements are 32-bit ints read in sequence and stored as Integer. An id vector of count 3
        // consumes 4 + 4 + 3 × 4 = 20 bytes.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(stream.readInt32(true));
        }
        return list;
    }
}
