/*
 * Decodes the bodies of ten update-difference types, one per variant 0 to 8 plus a default, and
 * getConstructorId ties each variant to one constructor id. The static readers share one vector
 * layout: a header id, an int32 count, then that many elements. Messages, updates and chats go
 * through Serializer.readObject with a fixed element reader, while users are matched on their id
 * inline. read dispatches on the variant to these readers or to short inline decoders. create,
 * createPartial and readPartial go through Serializer with this reader and cast the result to the
 * variant's class.
 */
package com.mimezo.updates;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.EmptyMarkerA;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.Update2;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SchemaReader implements BareFactory {
    /**
     * The type this reader stands for: 0 to 8, with any other value meaning State. It drives both
     * getConstructorId and the branch taken in read.
     */
    public final int variant;

    public SchemaReader(int variant) {
        this.variant = variant;
    }

    /**
     * Reads a ChannelDifferenceItem body: flags, pts, an optional timeout, then four vectors in
     * fixed order (messages, updates, chats, users). Variant 1 uses it, and SchemaFactory uses it
     * for id 543450958.
     */
    public static ChannelDifferenceItem readSnapshot(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean isFinal = (flags & 1) != 0;
        // Bit 1 decides whether a timeout int sits after pts. For example, flags 2 reads pts and
        // then timeout, while flags 0 reads pts only.
        boolean hasTimeout = (flags & 2) != 0;
        int pts = stream.readInt32(true);
        Integer timeout = hasTimeout ? Integer.valueOf(stream.readInt32(true)) : null;
        // Each vector has its own element reader, the same wherever that vector appears:
        // TlFactory.MESSAGE for messages, TlReader.primaryReader for updates and
        // ObjectDecoder2.idStringReader for chats.
        TlFactory messageReader = TlFactory.MESSAGE;
        // every list starts with this constructor id
        int messagesHeader = stream.readInt32(true);
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        // The count is used as read. Zero gives an empty list, and a negative count also skips the
        // loop and gives an empty list.
        int messageCount = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        for (int index = 0; index < messageCount; index++) {
            // The cast throws ClassCastException if the reader yields something other than a
            // MessageBase.
            messages.add((MessageBase) Serializer.readObject(messageReader, stream));
        }
        TlReader updateReader = TlReader.primaryReader;
        int updatesHeader = stream.readInt32(true);
        if (updatesHeader != 481674261) {
            throw new UnknownConstructorException(updatesHeader, new int[]{481674261});
        }
        int updateCount = stream.readInt32(true);
        ArrayList updates = new ArrayList<>();
        for (int index = 0; index < updateCount; index++) {
            updates.add((Update2) Serializer.readObject(updateReader, stream));
        }
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList<>();
        for (int index = 0; index < chatCount; index++) {
            chats.add((Identifiable) Serializer.readObject(chatReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList<>();
        for (int index = 0; index < userCount; index++) {
            // Users bypass Serializer: the id is read here and matched against four user layouts.
            // Any new user layout needs a case in each of the four readers that carry this same
            // loop.
            int userConstructor = stream.readInt32(true);
            Object user;
            switch (userConstructor) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                case -742634630:
                    {
                        // The empty-user layout is only its 64-bit id, built in place.
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        user = userEmpty;
                        break;
                    }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                default:
                    // Any other user id aborts the whole read, and the lists read so far are
                    // dropped.
                    throw new UnknownConstructorException(userConstructor, new int[0]);
            }
            users.add(user);
        }
        // The result is filled only after every vector has been read, so a failure part-way never
        // yields a half-filled item.
        ChannelDifferenceItem channelDifferenceItem = new ChannelDifferenceItem();
        channelDifferenceItem.isFinal = isFinal;
        channelDifferenceItem.pts = pts;
        channelDifferenceItem.timeout = timeout;
        channelDifferenceItem.newMessages = messages;
        channelDifferenceItem.otherUpdates = updates;
        channelDifferenceItem.chats = chats;
        channelDifferenceItem.users = users;
        return channelDifferenceItem;
    }

    /**
     * Reads a ChannelDifferenceTooLong body: flags, an optional timeout, a dialog object, then
     * messages, chats and users vectors. Unlike readSnapshot it has no pts and no updates vector.
     * Variant 2 uses it, and SchemaFactory uses it for id -1531132162.
     */
    public static ChannelDifferenceTooLong readDialogSnapshot(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean isFinal = (flags & 1) != 0;
        // With no pts before it, the timeout sits directly after flags when bit 1 is set.
        Integer timeout = (flags & 2) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
        // The dialog comes before the message vector, and reading it at any other point would
        // misalign every later field.
        GroupCallState dialog = (GroupCallState) Serializer.readObject(ObjectDecoder2.fullChatReader, stream);
        TlFactory messageReader = TlFactory.MESSAGE;
        int messagesHeader = stream.readInt32(true);
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        int messageCount = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        for (int index = 0; index < messageCount; index++) {
            messages.add((MessageBase) Serializer.readObject(messageReader, stream));
        }
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList<>();
        for (int index = 0; index < chatCount; index++) {
            chats.add((Identifiable) Serializer.readObject(chatReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList<>();
        for (int index = 0; index < userCount; index++) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch (userConstructor) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                case -742634630:
                    {
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        user = userEmpty;
                        break;
                    }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                default:
                    throw new UnknownConstructorException(userConstructor, new int[0]);
            }
            users.add(user);
        }
        // Throws if the dialog reader returned null, before any result is built.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ChannelDifferenceTooLong channelDifferenceTooLong = new ChannelDifferenceTooLong();
        channelDifferenceTooLong.isFinal = isFinal;
        channelDifferenceTooLong.timeout = timeout;
        channelDifferenceTooLong.dialog = dialog;
        channelDifferenceTooLong.messages = messages;
        channelDifferenceTooLong.chats = chats;
        channelDifferenceTooLong.users = users;
        return channelDifferenceTooLong;
    }

    /**
     * Reads a DifferenceItem body: no flags, the same four vectors in readSnapshot's order, then a
     * State at the end. Variant 4 uses it, and SchemaFactory uses it for id -1965358985.
     */
    public static DifferenceItem readState(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlFactory messageReader = TlFactory.MESSAGE;
        int messagesHeader = stream.readInt32(true);
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        int messageCount = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        for (int index = 0; index < messageCount; index++) {
            messages.add((MessageBase) Serializer.readObject(messageReader, stream));
        }
        TlReader updateReader = TlReader.primaryReader;
        int updatesHeader = stream.readInt32(true);
        if (updatesHeader != 481674261) {
            throw new UnknownConstructorException(updatesHeader, new int[]{481674261});
        }
        int updateCount = stream.readInt32(true);
        ArrayList updates = new ArrayList<>();
        for (int index = 0; index < updateCount; index++) {
            updates.add((Update2) Serializer.readObject(updateReader, stream));
        }
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList<>();
        for (int index = 0; index < chatCount; index++) {
            chats.add((Identifiable) Serializer.readObject(chatReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList<>();
        for (int index = 0; index < userCount; index++) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch (userConstructor) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                case -742634630:
                    {
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        user = userEmpty;
                        break;
                    }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                default:
                    throw new UnknownConstructorException(userConstructor, new int[0]);
            }
            users.add(user);
        }
        // The trailing State goes through readBareObject with State.creator, not through the
        // readObject path used for the vector elements.
        State state = (State) Serializer.readBareObject(State.creator, stream);
        // Throws if no State came back, so the result's state is never null.
        Intrinsics.checkNotNullParameter(state, "state");
        DifferenceItem differenceItem = new DifferenceItem();
        differenceItem.newMessages = messages;
        differenceItem.otherUpdates = updates;
        differenceItem.chats = chats;
        differenceItem.users = users;
        differenceItem.state = state;
        return differenceItem;
    }

    /**
     * Same layout as readState, but the trailing State becomes the intermediateState of a
     * DifferenceSlice. Variant 5 uses it, and SchemaFactory uses it for id -974636620.
     */
    public static DifferenceSlice readIntermediateState(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlFactory messageReader = TlFactory.MESSAGE;
        int messagesHeader = stream.readInt32(true);
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        int messageCount = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        for (int index = 0; index < messageCount; index++) {
            messages.add((MessageBase) Serializer.readObject(messageReader, stream));
        }
        TlReader updateReader = TlReader.primaryReader;
        int updatesHeader = stream.readInt32(true);
        if (updatesHeader != 481674261) {
            throw new UnknownConstructorException(updatesHeader, new int[]{481674261});
        }
        int updateCount = stream.readInt32(true);
        ArrayList updates = new ArrayList<>();
        for (int index = 0; index < updateCount; index++) {
            updates.add((Update2) Serializer.readObject(updateReader, stream));
        }
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList<>();
        for (int index = 0; index < chatCount; index++) {
            chats.add((Identifiable) Serializer.readObject(chatReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList<>();
        for (int index = 0; index < userCount; index++) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch (userConstructor) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                case -742634630:
                    {
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        user = userEmpty;
                        break;
                    }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                default:
                    throw new UnknownConstructorException(userConstructor, new int[0]);
            }
            users.add(user);
        }
        State intermediateState = (State) Serializer.readBareObject(State.creator, stream);
        Intrinsics.checkNotNullParameter(intermediateState, "intermediateState");
        DifferenceSlice differenceSlice = new DifferenceSlice();
        differenceSlice.newMessages = messages;
        differenceSlice.otherUpdates = updates;
        differenceSlice.chats = chats;
        differenceSlice.users = users;
        differenceSlice.intermediateState = intermediateState;
        return differenceSlice;
    }

    /**
     * No branch reads or checks this type's own constructor id, so the stream must already sit at
     * the first field of the body.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Same layout as the 1041346555 case in SchemaFactory: flags, pts, then a
                    // timeout only when bit 1 is set.
                    int flags = stream.readInt32(true);
                    boolean isFinal = (flags & 1) != 0;
                    boolean hasTimeout = (flags & 2) != 0;
                    int pts = stream.readInt32(true);
                    Integer timeout = hasTimeout ? Integer.valueOf(stream.readInt32(true)) : null;
                    ChannelDifferenceEmpty channelDifferenceEmpty = new ChannelDifferenceEmpty();
                    channelDifferenceEmpty.isFinal = isFinal;
                    channelDifferenceEmpty.pts = pts;
                    channelDifferenceEmpty.timeout = timeout;
                    return channelDifferenceEmpty;
                }
            case 1:
                // Variants 1, 2, 4 and 5 reuse the static readers that SchemaFactory also calls
                // directly.
                return readSnapshot(stream);
            case 2:
                return readDialogSnapshot(stream);
            case 3:
                {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // DifferenceEmpty is two plain ints, date then seq.
                    int date = stream.readInt32(true);
                    int seq = stream.readInt32(true);
                    DifferenceEmpty differenceEmpty = new DifferenceEmpty();
                    differenceEmpty.date = date;
                    differenceEmpty.seq = seq;
                    return differenceEmpty;
                }
            case 4:
                return readState(stream);
            case 5:
                return readIntermediateState(stream);
            case 6:
                {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    int pts = stream.readInt32(true);
                    DifferenceTooLong differenceTooLong = new DifferenceTooLong();
                    differenceTooLong.pts = pts;
                    return differenceTooLong;
                }
            case 7:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Java evaluates arguments left to right, so the order read is: flags, input peer,
                // the second object, then two int32s. Only bit 0 of flags is kept.
                return (TlObject) new GetChannelDifference((stream.readInt32(true) & 1) != 0, (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream), (EmptyMarkerA) Serializer.readObject(ObjectDecoder2.participantListReader, stream), stream.readInt32(true), stream.readInt32(true));
            case 8:
                {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Bit 0 of the leading flags says whether a limit follows pts. For example,
                    // flags 1 reads pts, limit, date and qts, while flags 0 reads pts, date and
                    // qts and passes a null limit.
                    boolean hasLimit = (stream.readInt32(true) & 1) != 0;
                    int pts = stream.readInt32(true);
                    Integer limit = hasLimit ? Integer.valueOf(stream.readInt32(true)) : null;
                    int date = stream.readInt32(true);
                    int qts = stream.readInt32(true);
                    return new GetDifference(pts, limit, date, qts);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Any variant above 8 or below 0 reads a State as five plain int32s in the
                    // order pts, qts, date, seq, unread count.
                    int pts = stream.readInt32(true);
                    int qts = stream.readInt32(true);
                    int date = stream.readInt32(true);
                    int seq = stream.readInt32(true);
                    int unreadCount = stream.readInt32(true);
                    State state = new State();
                    state.pts = pts;
                    state.qts = qts;
                    state.date = date;
                    state.seq = seq;
                    state.unreadCount = unreadCount;
                    return state;
                }
        }
    }

    @Override
    public final int getConstructorId() {
        // Gives the constructor id for each variant's body, and several match the ids
        // SchemaFactory switches on. For example, variant 4 returns -1965358985, the id
        // SchemaFactory sends to readState.
        switch (this.variant) {
            case 0:
                return 1041346555;
            case 1:
                return 543450958;
            case 2:
                return -1531132162;
            case 3:
                return 1567990072;
            case 4:
                return -1965358985;
            case 5:
                return -974636620;
            case 6:
                return 1258196845;
            case 7:
                return 51854712;
            case 8:
                return 630429265;
            default:
                // Every variant outside 0 to 8 reports the State id, matching read's default
                // branch.
                return -1519637954;
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // Passes this reader to Serializer.deserialize and casts the result to the variant's
        // class. A different type coming back raises ClassCastException.
        switch (variant) {
            case 0:
                return (ChannelDifferenceEmpty) Serializer.deserialize(this, constructorId, stream, strict);
            case 1:
                return (ChannelDifferenceItem) Serializer.deserialize(this, constructorId, stream, strict);
            case 2:
                return (ChannelDifferenceTooLong) Serializer.deserialize(this, constructorId, stream, strict);
            case 3:
                return (DifferenceEmpty) Serializer.deserialize(this, constructorId, stream, strict);
            case 4:
                return (DifferenceItem) Serializer.deserialize(this, constructorId, stream, strict);
            case 5:
                return (DifferenceSlice) Serializer.deserialize(this, constructorId, stream, strict);
            case 6:
                return (DifferenceTooLong) Serializer.deserialize(this, constructorId, stream, strict);
            case 7:
                return (GetChannelDifference) Serializer.deserialize(this, constructorId, stream, strict);
            case 8:
                return (GetDifference) Serializer.deserialize(this, constructorId, stream, strict);
            default:
                return (State) Serializer.deserialize(this, constructorId, stream, strict);
        }
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Works like create but goes through Serializer.createById, which takes no strict flag.
        switch (variant) {
            case 0:
                return (ChannelDifferenceEmpty) Serializer.createById(this, constructorId, stream);
            case 1:
                return (ChannelDifferenceItem) Serializer.createById(this, constructorId, stream);
            case 2:
                return (ChannelDifferenceTooLong) Serializer.createById(this, constructorId, stream);
            case 3:
                return (DifferenceEmpty) Serializer.createById(this, constructorId, stream);
            case 4:
                return (DifferenceItem) Serializer.createById(this, constructorId, stream);
            case 5:
                return (DifferenceSlice) Serializer.createById(this, constructorId, stream);
            case 6:
                return (DifferenceTooLong) Serializer.createById(this, constructorId, stream);
            case 7:
                return (GetChannelDifference) Serializer.createById(this, constructorId, stream);
            case 8:
                return (GetDifference) Serializer.createById(this, constructorId, stream);
            default:
                return (State) Serializer.createById(this, constructorId, stream);
        }
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Mirrors createPartial case for case, so the two must be changed together.
        switch (variant) {
            case 0:
                return (ChannelDifferenceEmpty) Serializer.createById(this, constructorId, stream);
            case 1:
                return (ChannelDifferenceItem) Serializer.createById(this, constructorId, stream);
            case 2:
                return (ChannelDifferenceTooLong) Serializer.createById(this, constructorId, stream);
            case 3:
                return (DifferenceEmpty) Serializer.createById(this, constructorId, stream);
            case 4:
                return (DifferenceItem) Serializer.createById(this, constructorId, stream);
            case 5:
                return (DifferenceSlice) Serializer.createById(this, constructorId, stream);
            case 6:
                return (DifferenceTooLong) Serializer.createById(this, constructorId, stream);
            case 7:
                return (GetChannelDifference) Serializer.createById(this, constructorId, stream);
            case 8:
                return (GetDifference) Serializer.createById(this, constructorId, stream);
            default:
                return (State) Serializer.createById(this, constructorId, stream);
        }
    }
}
