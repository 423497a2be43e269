/*
 * Turns serialized call and group call objects into typed objects, with the final `kind` field
 * choosing one of 29 numbered layouts plus a default layout for any other value. `read` consumes
 * one object's fields from an AbstractSerializedData in wire order and builds the object for that
 * kind. `getConstructorId` reports the id matching that kind. `create`, `createPartial` and
 * `readPartial` hand this factory to the Serializer helpers and cast the result to the kind's
 * type. Two static helpers parse the invite-users and participants layouts that kinds 20 and 24
 * use, and they share a vector reader and a repeated user switch with several branches of `read`.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.Bool;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Chat;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.GroupCallStreamChannel;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.RequestPeer;
import com.mimezo.schema.InputGroupCallJoinRequestGuest;
import com.mimezo.schema.InputGroupCallJoinRequestUser;
import com.mimezo.schema.InputPeer;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.InputUser;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlPhoneCallDiscardReason;
import com.mimezo.schema.PhoneCallDiscardReasonBusy;
import com.mimezo.schema.PhoneCallDiscardReasonDisconnect;
import com.mimezo.schema.PhoneCallDiscardReasonHangup;
import com.mimezo.schema.PhoneCallDiscardReasonMissed;
import com.mimezo.schema.PhoneCallDiscardReasonNoPermissions;
import com.mimezo.schema.PhoneCallDiscardReasonOtherCall;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.schema.ChannelAdminLogEventAction2;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.Identifiable5;
import com.mimezo.schema.UserItem;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;

import java.util.ArrayList;

/**
 * Reads phone call and group call objects; {@code kind} selects which one.
 * 481674261 is the constructor id of a vector.
 */
public final class TlObjectFactory implements BareFactory {
    /**
     * Chooses the branch in all four switch methods. Values 0 to 28 each pick a dedicated layout.
     * Any other value, including negatives and 29 or more, falls to the default branch, which is
     * the JoinGroupCallPresentation layout. Because the field is final, one factory instance keeps
     * the same layout, the same constructor id and the same result type for its whole life.
     */
    public final int kind;

    /**
     * The value is stored without any range check. An out-of-range kind therefore maps to the
     * default branch in every switch at once, so read, getConstructorId, create and the partial
     * methods still agree with each other.
     */
    public TlObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Validates a vector length that has just been read from the stream before any loop uses it.
     * The list starts empty and grows as elements are added, so `size` is only checked here and is
     * not used as a capacity. A length of zero returns an empty list and the caller's loop body
     * never runs.
     */
    private static ArrayList newVectorList(int size) {
        // A negative length fails fast with IllegalArgumentException, using the same message text
        // ArrayList gives for a negative capacity. It is rejected before any element bytes are
        // consumed.
        if (size < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + size);
        }
        return new ArrayList<>();
    }

    /**
     * Parses a flags word, an optional string, a standalone count and then a vector of users whose
     * elements are tagged with their own constructor ids. All fields are read before the result
     * object is built, so an unknown id or a bad vector header throws without returning a
     * half-filled object.
     */
    public static GroupCallInviteItem readUsersResponse(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Two bits of this word matter. Value 2 becomes a boolean with no extra bytes, and value 1
        // says a string follows. For example, flags 3 gives flagged true and reads the text, while
        // flags 2 gives flagged true, text null and an immediate read of the count.
        int flags = tlStream.readInt32(true);
        boolean flagged = (flags & 2) != 0;
        // The ternary first turns the bit into 1 or 0 and then tests it, which gives the same
        // result as `(flags & 1) != 0`. When the bit is clear no bytes are consumed, so the next
        // int read is the count.
        String text = ((flags & 1) != 0 ? 1 : 0) != 0 ? tlStream.readString(true) : null;
        // The count is a separate int that comes before the vector. It is stored as-is and is
        // never compared with the number of users read.
        int count = tlStream.readInt32(true);
        // A vector starts with 481674261 and then a 32-bit length. Any other header aborts the
        // parse, and the exception names the one expected id.
        int vectorId = tlStream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        // The length comes straight from the stream. newVectorList rejects a negative value, and
        // the loop below reads exactly this many elements.
        int size = tlStream.readInt32(true);
        // The list is a raw ArrayList. Elements of different user types are stored side by side as
        // Object.
        ArrayList users = newVectorList(size);
        for (int index = 0; index < size; index++) {
            // Each element carries its own constructor id. The id is consumed here, so each reader
            // below starts at the element's body.
            int constructorId = tlStream.readInt32(true);
            Object user;
            switch (constructorId) {
                // Four ids are accepted. -1102610904 goes to UserItem.DEFAULT_INSTANCE, -742634630
                // gives a UserEmpty, -526645546 goes to UserItemL141Parser and 1073147056 goes to
                // UserItemL139Parser. The same switch appears in readGroupParticipants and in read
                // cases 18, 21 and 27, so adding an id means changing all five copies.
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                    break;
                // For this id the body is only a 64-bit id. It is read inline and stored on a
                // fresh UserEmpty, with no reader call involved.
                case -742634630:
                    {
                        long userId = tlStream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = userId;
                        user = userEmpty;
                        break;
                    }
                // The two parser singletons are given the stream with the id already consumed, the
                // same as UserItem above.
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(tlStream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(tlStream);
                    break;
                // Any other id stops the whole parse with an empty expected array. The users
                // collected so far are discarded along with the rest of the response.
                default:
                    throw new UnknownConstructorException(constructorId, new int[0]);
            }
            users.add(user);
        }
        // The result fields are filled only after every read has succeeded. `title` may be null
        // when flag bit 1 was clear.
        GroupCallInviteItem response = new GroupCallInviteItem();
        response.title = text;
        response.guest = flagged;
        // participantsCount is the count read before the vector, not `users.size()`, so the two
        // numbers may differ.
        response.participantsCount = count;
        response.participants = users;
        return response;
    }

    /**
     * Parses, in fixed order, a count, a participants vector, a next-offset string, a chats
     * vector, a users vector and a trailing version int. Reordering these reads would shift every
     * later field, so this order must match the wire layout exactly.
     */
    public static GroupParticipantsItem readGroupParticipants(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // This count is read before the participants vector and is kept separately from the list's
        // length.
        int count = tlStream.readInt32(true);
        int vectorId = tlStream.readInt32(true);
        if (vectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(vectorId, expected);
        }
        // The participant vector length is checked by newVectorList and then drives the loop
        // below.
        int participantCount = tlStream.readInt32(true);
        ArrayList participants = newVectorList(participantCount);
        for (int index = 0; index < participantCount; index++) {
            // Each participant goes through Serializer.readObject with
            // GroupCallParticipant.FACTORY. The result is cast to GroupCallParticipant, so a
            // different type would throw ClassCastException.
            participants.add((GroupCallParticipant) Serializer.readObject(GroupCallParticipant.FACTORY, tlStream));
        }
        // The offset sits between the participants and the chats. Its null check is done only
        // after the version has been read, so a null offset still consumes the rest of the layout
        // before the method fails.
        String nextOffset = tlStream.readString(true);
        // Chats are read through Serializer.readPolymorphic with idStringReader and cast to Chat,
        // while participants above use readObject with a fixed factory.
        ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;
        // The chats vector repeats the header check: 481674261 is required and anything else
        // throws.
        int chatsVectorId = tlStream.readInt32(true);
        if (chatsVectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(chatsVectorId, expected);
        }
        // The chat count gets the same negative-length check, and an empty vector leaves `chats`
        // empty.
        int chatCount = tlStream.readInt32(true);
        ArrayList chats = newVectorList(chatCount);
        for (int index = 0; index < chatCount; index++) {
            chats.add((Chat) Serializer.readPolymorphic(chatFactory, tlStream));
        }
        // The users vector header comes right after the last chat, so any bytes a chat reader
        // leaves unread would be taken as this header.
        int usersVectorId = tlStream.readInt32(true);
        if (usersVectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(usersVectorId, expected);
        }
        int userCount = tlStream.readInt32(true);
        ArrayList users = newVectorList(userCount);
        for (int index = 0; index < userCount; index++) {
            // This is the same four-id user switch as in readUsersResponse, and an unknown id
            // aborts the whole participants parse.
            int constructorId = tlStream.readInt32(true);
            Object user;
            switch (constructorId) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                    break;
                case -742634630:
                    {
                        long userId = tlStream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = userId;
                        user = userEmpty;
                        break;
                    }
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(tlStream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(tlStream);
                    break;
                default:
                    {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(constructorId, expected);
                    }
            }
            users.add(user);
        }
        // The version is the last field in this layout and is read after the final user.
        int version = tlStream.readInt32(true);
        // This fails when readString returned null for the offset. It runs only after all the
        // fields above have been read.
        Intrinsics.checkNotNull(nextOffset);
        GroupParticipantsItem result = new GroupParticipantsItem();
        result.count = count;
        result.participants = participants;
        result.nextOffset = nextOffset;
        result.chats = chats;
        result.users = users;
        result.version = version;
        return result;
    }

    /**
     * Dispatches on `kind` and reads one object's body. Each branch starts at the object's first
     * field and consumes no constructor id for the object itself. Fields are read in the order the
     * wire layout requires, and the object is built at the end. Branches 20 and 24 delegate to the
     * static helpers, which do their own stream null check.
     */
    @Override
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (kind) {
            case 0:
                {
                    // This check fails when `tlStream` is null. Every inline branch repeats it
                    // before its first read.
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is phone call, then byte array, then protocol. The bytes are
                    // checked for null only after the protocol has been read, so a null array
                    // still consumes the protocol before failing.
                    InputPhoneCall phoneCall = (InputPhoneCall) Serializer.readObject(InputPhoneCall.CREATOR, tlStream);
                    byte[] readBytes = tlStream.readByteArray(true);
                    PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, tlStream);
                    // The check is on the byte array returned by readByteArray. AcceptCall then
                    // receives it as non-null.
                    Intrinsics.checkNotNull(readBytes);
                    return new AcceptCall(phoneCall, readBytes, protocol);
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Only bit 0 of the flags word is used, and it becomes the boolean. Other bits
                    // are read and discarded.
                    boolean flag = (tlStream.readInt32(true) & 1) != 0;
                    // The call comes right after the flags word and before the tagged join
                    // request.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    // The join request is tagged with its own id, which picks either a guest body
                    // or a user body.
                    int requestId = tlStream.readInt32(true);
                    InputPeer request;
                    // The id -378206444 takes the else branch and reads a 64-bit guest id. The id
                    // 354553971 reads a peer. Any other id throws with an empty expected array.
                    if (requestId != -378206444) {
                        if (requestId != 354553971) {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(requestId, expected);
                        }
                        // The peer is read through TlFactory.INPUT_PEER and cast to RequestPeer
                        // before being wrapped in InputGroupCallJoinRequestUser.
                        RequestPeer peer = (RequestPeer) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                        request = new InputGroupCallJoinRequestUser(peer);
                    } else {
                        // The guest body is a single long, wrapped in
                        // InputGroupCallJoinRequestGuest.
                        long guestId = tlStream.readInt64(true);
                        request = new InputGroupCallJoinRequestGuest(guestId);
                    }
                    return new AcceptJoinRequest(flag, call, request);
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    int vectorId = tlStream.readInt32(true);
                    // `index` is declared before the header check and reused as the loop counter
                    // below. If the header does not match, the exception carries an empty expected
                    // array.
                    int index = 0;
                    if (vectorId != 481674261) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int size = tlStream.readInt32(true);
                    ArrayList sources = newVectorList(size);
                    // Sources are plain 32-bit ints boxed into the raw list. For example, a length
                    // of 3 reads three ints, or 12 bytes, after the length.
                    for (; index < size; index++) { sources.add(tlStream.readInt32(true)); }
                    // This fails when readObject returned null for the call. It runs only after
                    // the sources have been read.
                    Intrinsics.checkNotNullParameter(call, "call");
                    CheckGroupCall checkGroupCall = new CheckGroupCall();
                    checkGroupCall.call = call;
                    checkGroupCall.sources = sources;
                    return checkGroupCall;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single string. A null string fails before
                    // CheckGroupCallInvite is built.
                    String readString = tlStream.readString(true);
                    Intrinsics.checkNotNull(readString);
                    return new CheckGroupCallInvite(readString);
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // This matches case 0 except that a long sits between the byte array and the
                    // protocol. Moving that read would make the protocol parse start 8 bytes off.
                    InputPhoneCall phoneCall = (InputPhoneCall) Serializer.readObject(InputPhoneCall.CREATOR, tlStream);
                    byte[] readBytes = tlStream.readByteArray(true);
                    // The long is read after the bytes and before the protocol, and it is passed
                    // as the third constructor argument.
                    long readLong = tlStream.readInt64(true);
                    PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, tlStream);
                    Intrinsics.checkNotNull(readBytes);
                    return new ConfirmCall(phoneCall, readBytes, readLong, protocol);
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Four bits matter: 1 means a title follows, 2 means a schedule date follows,
                    // 4 is the RTMP boolean, and the sign bit becomes highBit. For example, flags
                    // 5 sets rtmpStream and reads a title, while the date stays null.
                    int flags = tlStream.readInt32(true);
                    // Bit 4 carries no bytes of its own, so it only sets the boolean.
                    boolean rtmpStream = (flags & 4) != 0;
                    int hasTitle = (flags & 1) != 0 ? 1 : 0;
                    int hasScheduleDate = (flags & 2) != 0 ? 1 : 0;
                    // 0x80000000 is the int sign bit, and testing with `!= 0` works even though
                    // the flags value is then negative. For example, flags -2147483648 gives
                    // highBit true and no optional fields.
                    boolean highBit = (flags & 0x80000000) != 0;
                    // The peer is read through TlFactory.INPUT_PEER and cast to Peer3. It and
                    // randomId are always present and always come before the optional fields.
                    Peer3 peer = (Peer3) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                    int randomId = tlStream.readInt32(true);
                    // The title is read only when bit 1 is set and always before the date. With
                    // bit 1 clear no string bytes are consumed.
                    String title = hasTitle != 0 ? tlStream.readString(true) : null;
                    // The date is a boxed Integer so that null means absent, which keeps it
                    // distinct from a date of zero.
                    Integer scheduleDate = hasScheduleDate != 0 ? Integer.valueOf(tlStream.readInt32(true)) : null;
                    return new CreateGroupCall(rtmpStream, peer, randomId, title, scheduleDate, highBit);
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Bit 0 becomes the video boolean, and the other bits are ignored. The phone
                    // call and an int duration follow.
                    boolean video = (tlStream.readInt32(true) & 1) != 0;
                    InputPhoneCall phoneCall = (InputPhoneCall) Serializer.readObject(InputPhoneCall.CREATOR, tlStream);
                    int duration = tlStream.readInt32(true);
                    // The discard reason is tagged with an id only. None of the six reasons has a
                    // body, so the next read after the id is the connection id.
                    int reasonId = tlStream.readInt32(true);
                    TlPhoneCallDiscardReason reason;
                    // Each known reason id maps to a shared singleton instance. An unknown id
                    // throws with an empty expected array before the connection id is read.
                    switch (reasonId) {
                        case -2048646399:
                            reason = PhoneCallDiscardReasonMissed.INSTANCE;
                            break;
                        case -1841401781:
                            reason = PhoneCallDiscardReasonNoPermissions.INSTANCE;
                            break;
                        case -1522581946:
                            reason = PhoneCallDiscardReasonOtherCall.INSTANCE;
                            break;
                        case -527056480:
                            reason = PhoneCallDiscardReasonDisconnect.INSTANCE;
                            break;
                        case -84416311:
                            reason = PhoneCallDiscardReasonBusy.INSTANCE;
                            break;
                        case 1471006352:
                            reason = PhoneCallDiscardReasonHangup.INSTANCE;
                            break;
                        // Reaching this branch means the reason id matched none of the six listed
                        // values.
                        default:
                            {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(reasonId, expected);
                            }
                    }
                    // The long comes after the reason. DiscardCall gets its fields in the order
                    // video, call, duration, reason, connection id.
                    long connectionId = tlStream.readInt64(true);
                    return new DiscardCall(video, phoneCall, duration, reason, connectionId);
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single group call read through InputGroupCall.CREATOR.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    return new DiscardGroupCall(call);
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Six bits gate six optional fields: 1 muted, 2 volume, 4 raise hand, 8 video
                    // stopped, 0x10 video paused, 0x20 presentation paused. The optional reads
                    // follow that bit order. For example, flags 0x12 reads a volume int and then a
                    // videoPaused Bool, and leaves the other four fields null.
                    int flags = tlStream.readInt32(true);
                    int hasMuted = (flags & 1) != 0 ? 1 : 0;
                    int hasVolume = (flags & 2) != 0 ? 1 : 0;
                    int hasRaiseHand = (flags & 4) != 0 ? 1 : 0;
                    int hasVideoStopped = (flags & 8) != 0 ? 1 : 0;
                    int hasVideoPaused = (flags & 0x10) != 0 ? 1 : 0;
                    int hasPresentationPaused = (flags & 0x20) != 0 ? 1 : 0;
                    // The call and the participant are always present and come before all the
                    // optional fields.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    // The participant is read through TlFactory.INPUT_PEER and cast to Peer3.
                    Peer3 participant = (Peer3) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                    // The BoolTrue and BoolFalse singletons are held once and reused by all four
                    // Bool fields below.
                    ObjectBaseA boolTrue = BoolTrue.INSTANCE;
                    ObjectBaseA boolFalse = BoolFalse.INSTANCE;
                    ObjectBaseA muted;
                    // Each optional Bool reads one id. -1720552011 gives boolTrue, -1132882121
                    // gives boolFalse, and anything else throws. A clear bit gives null, so each
                    // field has three states: null, true or false.
                    if (hasMuted != 0) {
                        int boolId = tlStream.readInt32(true);
                        if (boolId != -1720552011) {
                            if (boolId != -1132882121) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(boolId, expected);
                            }
                            muted = boolFalse;
                        } else {
                            muted = boolTrue;
                        }
                    } else {
                        muted = null;
                    }
                    // The volume is a plain int and is read only when bit 2 is set. It sits
                    // between muted and raiseHand, so it must be read in that position.
                    Integer volume = hasVolume != 0 ? Integer.valueOf(tlStream.readInt32(true)) : null;
                    ObjectBaseA raiseHand;
                    // The raise-hand Bool follows the volume, and the video stopped, video paused
                    // and presentation paused Bools follow in turn.
                    if (hasRaiseHand != 0) {
                        int boolId = tlStream.readInt32(true);
                        if (boolId != -1720552011) {
                            if (boolId != -1132882121) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(boolId, expected);
                            }
                            raiseHand = boolFalse;
                        } else {
                            raiseHand = boolTrue;
                        }
                    } else {
                        raiseHand = null;
                    }
                    ObjectBaseA videoStopped;
                    if (hasVideoStopped != 0) {
                        int boolId = tlStream.readInt32(true);
                        if (boolId != -1720552011) {
                            if (boolId != -1132882121) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(boolId, expected);
                            }
                            videoStopped = boolFalse;
                        } else {
                            videoStopped = boolTrue;
                        }
                    } else {
                        videoStopped = null;
                    }
                    ObjectBaseA videoPaused;
                    if (hasVideoPaused != 0) {
                        int boolId = tlStream.readInt32(true);
                        if (boolId != -1720552011) {
                            if (boolId != -1132882121) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(boolId, expected);
                            }
                            videoPaused = boolFalse;
                        } else {
                            videoPaused = boolTrue;
                        }
                    } else {
                        videoPaused = null;
                    }
                    ObjectBaseA presentationPaused;
                    if (hasPresentationPaused != 0) {
                        int boolId = tlStream.readInt32(true);
                        if (boolId != -1720552011) {
                            if (boolId != -1132882121) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(boolId, expected);
                            }
                            presentationPaused = boolFalse;
                        } else {
                            presentationPaused = boolTrue;
                        }
                    } else {
                        presentationPaused = null;
                    }
                    // The arguments are passed in wire order. Any of the five optional values may
                    // be null.
                    return new EditGroupCallParticipant(call, participant, muted, volume, raiseHand, videoStopped, videoPaused, presentationPaused);
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    // After the call comes a required title string. A null title fails here.
                    String title = tlStream.readString(true);
                    Intrinsics.checkNotNull(title);
                    // This fails when readObject returned null for the call, before
                    // EditGroupCallTitle is built.
                    Intrinsics.checkNotNullParameter(call, "call");
                    EditGroupCallTitle editGroupCallTitle = new EditGroupCallTitle();
                    editGroupCallTitle.call = call;
                    editGroupCallTitle.title = title;
                    return editGroupCallTitle;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Only bit 0 of the flags word is kept, and the call follows.
                    boolean flag = (tlStream.readInt32(true) & 1) != 0;
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    return new ExportGroupCallInvite(flag, call);
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single string, stored in `link`, and a null value fails
                    // before the object is built.
                    String text = tlStream.readString(true);
                    Intrinsics.checkNotNull(text);
                    ExportedGroupCallInvite textRequest = new ExportedGroupCallInvite();
                    textRequest.link = text;
                    return textRequest;
                }
            case 12:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    // The layout is a call followed by one int, passed as the second constructor
                    // argument.
                    int limit = tlStream.readInt32(true);
                    return new CountedCall(call, limit);
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single peer read through TlFactory.INPUT_PEER. A null peer
                    // fails before PeerRef is built.
                    Peer3 peer = (Peer3) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                    Intrinsics.checkNotNullParameter(peer, "peer");
                    PeerRef getGroupCallJoinAs = new PeerRef();
                    getGroupCallJoinAs.peer = peer;
                    return getGroupCallJoinAs;
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    // Offset is read first and limit second. Both are ints, so swapping these
                    // reads would go unnoticed at parse time and simply swap the two values.
                    int offset = tlStream.readInt32(true);
                    int limit = tlStream.readInt32(true);
                    Intrinsics.checkNotNullParameter(call, "call");
                    RangeCall getGroupCallRange = new RangeCall();
                    getGroupCallRange.call = call;
                    getGroupCallRange.offset = offset;
                    getGroupCallRange.limit = limit;
                    return getGroupCallRange;
                }
            case 15:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single call. A null call fails before ObjectRef is built.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    Intrinsics.checkNotNullParameter(call, "call");
                    ObjectRef getGroupCallStreamChannels = new ObjectRef();
                    getGroupCallStreamChannels.call = call;
                    return getGroupCallStreamChannels;
                }
            case 16:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a peer followed by a Bool id with no body.
                    Peer3 peer = (Peer3) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                    int boolId = tlStream.readInt32(true);
                    Object revoke;
                    // -1720552011 stores BoolTrue.INSTANCE and -1132882121 stores
                    // BoolFalse.INSTANCE. Any other id throws before the peer null check runs.
                    if (boolId != -1720552011) {
                        if (boolId != -1132882121) {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(boolId, expected);
                        }
                        revoke = BoolFalse.INSTANCE;
                    } else {
                        revoke = BoolTrue.INSTANCE;
                    }
                    // This fails when the peer read returned null. The field `revoke` is typed
                    // Object and holds one of the two Bool singletons.
                    Intrinsics.checkNotNullParameter(peer, "peer");
                    PeerState getGroupCallStreamRtmpUrl = new PeerState();
                    getGroupCallStreamRtmpUrl.peer = peer;
                    getGroupCallStreamRtmpUrl.revoke = revoke;
                    return getGroupCallStreamRtmpUrl;
                }
            case 17:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a call, a peers vector, an int sources vector, an offset
                    // string and an int limit. Both vectors need the 481674261 header.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    TlFactory peerFactory = TlFactory.INPUT_PEER;
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int peerCount = tlStream.readInt32(true);
                    ArrayList peers = newVectorList(peerCount);
                    // `index` is not used by the peers loop. It serves only as the counter for the
                    // sources loop further down.
                    int index = 0;
                    for (int peerIndex = 0; peerIndex < peerCount; peerIndex++) {
                        peers.add((InputPeer) Serializer.readPolymorphic(peerFactory, tlStream));
                    }
                    // The sources header is checked separately. A mismatch here throws with an
                    // empty expected array.
                    int sourcesVectorId = tlStream.readInt32(true);
                    if (sourcesVectorId != 481674261) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(sourcesVectorId, expected);
                    }
                    // Sources are raw ints boxed into the list, and the count of peers has no
                    // effect on this count.
                    int sourceCount = tlStream.readInt32(true);
                    ArrayList sources = newVectorList(sourceCount);
                    for (; index < sourceCount; index++) { sources.add(tlStream.readInt32(true)); }
                    // The offset and limit come after both vectors. The offset null check runs
                    // only after the limit has been read.
                    String offset = tlStream.readString(true);
                    int limit = tlStream.readInt32(true);
                    // This fails when readString returned null for the offset, after the limit int
                    // has already been consumed.
                    Intrinsics.checkNotNull(offset);
                    return new GetGroupParticipantsRequest(call, peers, sources, offset, limit);
                }
            case 18:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // This branch first reads a call object polymorphically through
                    // ObjectDecoder2.longReader and casts it to Identifiable5. After that the
                    // layout matches readGroupParticipants, except that this one has no leading
                    // count and no trailing version int.
                    Identifiable5 groupCall = (Identifiable5) Serializer.readPolymorphic(ObjectDecoder2.longReader, tlStream);
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int participantCount = tlStream.readInt32(true);
                    ArrayList participants = newVectorList(participantCount);
                    for (int index = 0; index < participantCount; index++) {
                        participants.add((GroupCallParticipant) Serializer.readObject(GroupCallParticipant.FACTORY, tlStream));
                    }
                    // The next offset sits between participants and chats, and its null check is
                    // deferred until after the users vector.
                    String nextOffset = tlStream.readString(true);
                    ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;
                    int chatsVectorId = tlStream.readInt32(true);
                    if (chatsVectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(chatsVectorId, expected);
                    }
                    int chatCount = tlStream.readInt32(true);
                    ArrayList chats = newVectorList(chatCount);
                    for (int index = 0; index < chatCount; index++) {
                        chats.add((Chat) Serializer.readPolymorphic(chatFactory, tlStream));
                    }
                    // The users header follows the last chat immediately. The five-way user switch
                    // below is the same one used in readUsersResponse.
                    int usersVectorId = tlStream.readInt32(true);
                    if (usersVectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(usersVectorId, expected);
                    }
                    int userCount = tlStream.readInt32(true);
                    ArrayList users = newVectorList(userCount);
                    for (int index = 0; index < userCount; index++) {
                        int constructorId = tlStream.readInt32(true);
                        Object user;
                        switch (constructorId) {
                            case -1102610904:
                                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                                break;
                            case -742634630:
                                {
                                    long userId = tlStream.readInt64(true);
                                    UserEmpty userEmpty = new UserEmpty();
                                    userEmpty.id = userId;
                                    user = userEmpty;
                                    break;
                                }
                            case -526645546:
                                user = UserItemL141Parser.INSTANCE.read(tlStream);
                                break;
                            case 1073147056:
                                user = UserItemL139Parser.INSTANCE.read(tlStream);
                                break;
                            default:
                                {
                                    int[] expected = new int[0];
                                    throw new UnknownConstructorException(constructorId, expected);
                                }
                        }
                        users.add(user);
                    }
                    // The offset and call checks run after all reads, so a null in either fails
                    // only after the full layout has been consumed.
                    Intrinsics.checkNotNull(nextOffset);
                    // This fails when the polymorphic read returned null for the leading call
                    // object.
                    Intrinsics.checkNotNullParameter(groupCall, "call");
                    GroupCall phoneGroupCall = new GroupCall();
                    phoneGroupCall.call = groupCall;
                    phoneGroupCall.participants = participants;
                    phoneGroupCall.participantsNextOffset = nextOffset;
                    phoneGroupCall.chats = chats;
                    phoneGroupCall.users = users;
                    return phoneGroupCall;
                }
            case 19:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single call. A null call fails before GroupCallInviteAlready
                    // is built.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    Intrinsics.checkNotNullParameter(call, "call");
                    GroupCallInviteAlready groupCallRequest = new GroupCallInviteAlready();
                    groupCallRequest.call = call;
                    return groupCallRequest;
                }
            case 20:
                // This delegates to the static helper, which performs its own stream null check.
                return readUsersResponse(tlStream);
            case 21:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Bit 0 says whether an int follows. That int sits after the items vector, not
                    // right after the flags. For example, flags 1 reads count, items, the int,
                    // then users, while flags 0 reads the users header directly after the items.
                    int hasNextValue = (tlStream.readInt32(true) & 1) != 0 ? 1 : 0;
                    // The count is read before the items vector and is stored as participantsCount
                    // without being compared with either list.
                    int count = tlStream.readInt32(true);
                    // Items are read polymorphically through peerBadgeReader and cast to
                    // ChannelAdminLogEventAction2. A different type would throw
                    // ClassCastException.
                    ObjectDecoder2 itemFactory = ObjectDecoder2.peerBadgeReader;
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int itemCount = tlStream.readInt32(true);
                    ArrayList items = newVectorList(itemCount);
                    for (int index = 0; index < itemCount; index++) {
                        items.add((ChannelAdminLogEventAction2) Serializer.readPolymorphic(itemFactory, tlStream));
                    }
                    // The optional int is boxed so that null marks it as absent. It must be read
                    // before the users header, or that header check would see the wrong bytes.
                    Integer nextValue = hasNextValue != 0 ? Integer.valueOf(tlStream.readInt32(true)) : null;
                    // The users vector comes last in this layout and is parsed with the same
                    // five-way user switch.
                    int usersVectorId = tlStream.readInt32(true);
                    if (usersVectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(usersVectorId, expected);
                    }
                    int userCount = tlStream.readInt32(true);
                    ArrayList users = newVectorList(userCount);
                    for (int index = 0; index < userCount; index++) {
                        int constructorId = tlStream.readInt32(true);
                        Object user;
                        switch (constructorId) {
                            case -1102610904:
                                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                                break;
                            case -742634630:
                                {
                                    long userId = tlStream.readInt64(true);
                                    UserEmpty userEmpty = new UserEmpty();
                                    userEmpty.id = userId;
                                    user = userEmpty;
                                    break;
                                }
                            case -526645546:
                                user = UserItemL141Parser.INSTANCE.read(tlStream);
                                break;
                            case 1073147056:
                                user = UserItemL139Parser.INSTANCE.read(tlStream);
                                break;
                            default:
                                {
                                    int[] expected = new int[0];
                                    throw new UnknownConstructorException(constructorId, expected);
                                }
                        }
                        users.add(user);
                    }
                    // participantsCount takes the leading count, `items` takes the polymorphic
                    // vector, and `participants` takes the users vector, not the items.
                    CountedItemsResponse response = new CountedItemsResponse();
                    response.participantsCount = count;
                    response.items = items;
                    response.nextValue = nextValue;
                    // `participants` is the raw users list, so it may mix UserItem, UserEmpty and
                    // parser results.
                    response.participants = users;
                    return response;
                }
            case 22:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single vector with the 481674261 header, and an empty vector
                    // gives an empty channel list.
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int channelCount = tlStream.readInt32(true);
                    ArrayList channels = newVectorList(channelCount);
                    for (int index = 0; index < channelCount; index++) {
                        // Each channel goes through readObject with
                        // GroupCallStreamChannel.CONSTRUCTOR and is cast to
                        // GroupCallStreamChannel.
                        channels.add((GroupCallStreamChannel) Serializer.readObject(GroupCallStreamChannel.CONSTRUCTOR, tlStream));
                    }
                    GroupCallStreamChannels groupCallStreamChannels = new GroupCallStreamChannels();
                    groupCallStreamChannels.channels = channels;
                    return groupCallStreamChannels;
                }
            case 23:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is two strings, the URL then the key, and both are read before
                    // either is checked.
                    String url = tlStream.readString(true);
                    String key = tlStream.readString(true);
                    // Both checks run after both reads. A null URL therefore still consumes the
                    // key before the method fails.
                    Intrinsics.checkNotNull(url);
                    Intrinsics.checkNotNull(key);
                    GroupCallStreamRtmpUrl groupCallStreamRtmpUrl = new GroupCallStreamRtmpUrl();
                    groupCallStreamRtmpUrl.url = url;
                    groupCallStreamRtmpUrl.key = key;
                    return groupCallStreamRtmpUrl;
                }
            case 24:
                return readGroupParticipants(tlStream);
            case 25:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a single string. A null value fails before
                    // ImportGroupCallInvite is built.
                    String readString = tlStream.readString(true);
                    Intrinsics.checkNotNull(readString);
                    return new ImportGroupCallInvite(readString);
                }
            case 26:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is a call followed by a vector of users read through
                    // TlFactory.INPUT_USER.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    TlFactory userFactory = TlFactory.INPUT_USER;
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int userCount = tlStream.readInt32(true);
                    ArrayList users = newVectorList(userCount);
                    for (int index = 0; index < userCount; index++) {
                        // Each element is cast to InputUser, so a differently typed result from
                        // the factory would throw ClassCastException.
                        users.add((InputUser) Serializer.readPolymorphic(userFactory, tlStream));
                    }
                    // This fails when readObject returned null for the call. It runs only after
                    // the users vector has been read.
                    Intrinsics.checkNotNullParameter(call, "call");
                    InviteToGroupCall inviteToGroupCall = new InviteToGroupCall();
                    inviteToGroupCall.call = call;
                    inviteToGroupCall.users = users;
                    return inviteToGroupCall;
                }
            case 27:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // The layout is three vectors with nothing before or after them: peers through
                    // TlFactory.PEER, then chats, then users.
                    TlFactory peerFactory = TlFactory.PEER;
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int peerCount = tlStream.readInt32(true);
                    ArrayList peers = newVectorList(peerCount);
                    for (int index = 0; index < peerCount; index++) {
                        peers.add((Peer) Serializer.readPolymorphic(peerFactory, tlStream));
                    }
                    // Chats use idStringReader and are cast to Chat, the same as in
                    // readGroupParticipants.
                    ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;
                    int chatsVectorId = tlStream.readInt32(true);
                    if (chatsVectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(chatsVectorId, expected);
                    }
                    int chatCount = tlStream.readInt32(true);
                    ArrayList chats = newVectorList(chatCount);
                    for (int index = 0; index < chatCount; index++) {
                        chats.add((Chat) Serializer.readPolymorphic(chatFactory, tlStream));
                    }
                    // The users header follows the last chat, and the five-way user switch below
                    // applies.
                    int usersVectorId = tlStream.readInt32(true);
                    if (usersVectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(usersVectorId, expected);
                    }
                    int userCount = tlStream.readInt32(true);
                    ArrayList users = newVectorList(userCount);
                    for (int index = 0; index < userCount; index++) {
                        int constructorId = tlStream.readInt32(true);
                        Object user;
                        switch (constructorId) {
                            case -1102610904:
                                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                                break;
                            case -742634630:
                                {
                                    long userId = tlStream.readInt64(true);
                                    UserEmpty userEmpty = new UserEmpty();
                                    userEmpty.id = userId;
                                    user = userEmpty;
                                    break;
                                }
                            case -526645546:
                                user = UserItemL141Parser.INSTANCE.read(tlStream);
                                break;
                            case 1073147056:
                                user = UserItemL139Parser.INSTANCE.read(tlStream);
                                break;
                            default:
                                {
                                    int[] expected = new int[0];
                                    throw new UnknownConstructorException(constructorId, expected);
                                }
                        }
                        users.add(user);
                    }
                    // The three raw lists are stored as read, with no checks on their lengths or
                    // contents.
                    JoinAsPeers joinAsPeers = new JoinAsPeers();
                    joinAsPeers.peers = peers;
                    joinAsPeers.chats = chats;
                    joinAsPeers.users = users;
                    return joinAsPeers;
                }
            case 28:
                {
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Only the bits with values 1, 4 and 8 are examined. None of them carries
                    // extra bytes, so the call always follows the flags word directly.
                    int flags = tlStream.readInt32(true);
                    boolean muted = (flags & 1) != 0;
                    boolean videoStopped = (flags & 4) != 0;
                    // Bit 8 becomes the last constructor argument, after params.
                    boolean flagEight = (flags & 8) != 0;
                    // The call, the join-as peer (cast to Peer3) and the DataJSON params are each
                    // required and read in that order.
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    Peer3 joinAs = (Peer3) Serializer.readPolymorphic(TlFactory.INPUT_PEER, tlStream);
                    DataJSON params = (DataJSON) Serializer.readObject(DataJSON.FACTORY, tlStream);
                    // The booleans are split around the objects in the constructor call, in the
                    // order muted, videoStopped, call, joinAs, params, flagEight.
                    return new JoinGroupCall(muted, videoStopped, call, joinAs, params, flagEight);
                }
            default:
                {
                    // This branch is reached by any kind outside 0 to 28. It reads a call and then
                    // DataJSON params through DataJSON.FACTORY.
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    InputGroupCall call = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, tlStream);
                    DataJSON params = (DataJSON) Serializer.readObject(DataJSON.FACTORY, tlStream);
                    return new JoinGroupCallPresentation(call, params);
                }
        }
    }

    /**
     * Returns the constructor id for this factory's kind. The numbering must stay paired with the
     * branches in `read`, `create` and the partial methods. A new kind without a case in every
     * switch falls to the default branch in each of them and behaves as the
     * JoinGroupCallPresentation layout.
     */
    @Override
    public final int getConstructorId() {
        // Every case returns a constant with no reads and no side effects, so this method can be
        // called at any time.
        switch (kind) {
            case 0:
                return 1003664544;
            case 1:
                return 680975873;
            case 2:
                return -1248003721;
            case 3:
                return -216105456;
            case 4:
                return 788404002;
            case 5:
                return 1221445336;
            case 6:
                return -1295269440;
            case 7:
                return 2054648117;
            case 8:
                return -1524155713;
            case 9:
                return 480685066;
            case 10:
                return -425040769;
            case 11:
                return 541839704;
            case 12:
                return 68699611;
            case 13:
                return -277077702;
            case 14:
                return -742670513;
            case 15:
                return 447879488;
            case 16:
                return -558650433;
            case 17:
                return -984033109;
            case 18:
                return -1636664659;
            case 19:
                return 1413964903;
            case 20:
                return 2032078385;
            case 21:
                return -24100670;
            case 22:
                return -790330702;
            case 23:
                return 767505458;
            case 24:
                return -193506890;
            case 25:
                return -331692843;
            case 26:
                return 2067345760;
            case 27:
                return -1343921601;
            case 28:
                return 909354416;
            // This default must stay matched to the default branch in `read`, since both handle
            // any kind outside 0 to 28.
            default:
                return -873829436;
        }
    }

    /**
     * Forwards to Serializer.createFrom, passing this factory, the id, the stream and the flag
     * unchanged. The result is cast to the kind's type, so a result of a different type throws
     * ClassCastException, while null passes through the cast.
     */
    @Override
    public final TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        switch (kind) {
            case 0:
                // Each case differs only in the cast target, which must name the same type that
                // the matching `read` branch builds.
                return (AcceptCall) Serializer.createFrom(this, id, tlStream, flag);
            case 1:
                return (AcceptJoinRequest) Serializer.createFrom(this, id, tlStream, flag);
            case 2:
                return (CheckGroupCall) Serializer.createFrom(this, id, tlStream, flag);
            case 3:
                return (CheckGroupCallInvite) Serializer.createFrom(this, id, tlStream, flag);
            case 4:
                return (ConfirmCall) Serializer.createFrom(this, id, tlStream, flag);
            case 5:
                return (CreateGroupCall) Serializer.createFrom(this, id, tlStream, flag);
            case 6:
                return (DiscardCall) Serializer.createFrom(this, id, tlStream, flag);
            case 7:
                return (DiscardGroupCall) Serializer.createFrom(this, id, tlStream, flag);
            case 8:
                return (EditGroupCallParticipant) Serializer.createFrom(this, id, tlStream, flag);
            case 9:
                return (EditGroupCallTitle) Serializer.createFrom(this, id, tlStream, flag);
            case 10:
                return (ExportGroupCallInvite) Serializer.createFrom(this, id, tlStream, flag);
            case 11:
                return (ExportedGroupCallInvite) Serializer.createFrom(this, id, tlStream, flag);
            case 12:
                return (CountedCall) Serializer.createFrom(this, id, tlStream, flag);
            case 13:
                return (PeerRef) Serializer.createFrom(this, id, tlStream, flag);
            case 14:
                return (RangeCall) Serializer.createFrom(this, id, tlStream, flag);
            case 15:
                return (ObjectRef) Serializer.createFrom(this, id, tlStream, flag);
            case 16:
                return (PeerState) Serializer.createFrom(this, id, tlStream, flag);
            case 17:
                return (GetGroupParticipantsRequest) Serializer.createFrom(this, id, tlStream, flag);
            case 18:
                return (GroupCall) Serializer.createFrom(this, id, tlStream, flag);
            case 19:
                return (GroupCallInviteAlready) Serializer.createFrom(this, id, tlStream, flag);
            case 20:
                return (GroupCallInviteItem) Serializer.createFrom(this, id, tlStream, flag);
            case 21:
                return (CountedItemsResponse) Serializer.createFrom(this, id, tlStream, flag);
            case 22:
                return (GroupCallStreamChannels) Serializer.createFrom(this, id, tlStream, flag);
            case 23:
                return (GroupCallStreamRtmpUrl) Serializer.createFrom(this, id, tlStream, flag);
            case 24:
                return (GroupParticipantsItem) Serializer.createFrom(this, id, tlStream, flag);
            case 25:
                return (ImportGroupCallInvite) Serializer.createFrom(this, id, tlStream, flag);
            case 26:
                return (InviteToGroupCall) Serializer.createFrom(this, id, tlStream, flag);
            case 27:
                return (JoinAsPeers) Serializer.createFrom(this, id, tlStream, flag);
            case 28:
                return (JoinGroupCall) Serializer.createFrom(this, id, tlStream, flag);
            // Any kind outside 0 to 28 is cast to JoinGroupCallPresentation, matching the default
            // branch in `read`.
            default:
                return (JoinGroupCallPresentation) Serializer.createFrom(this, id, tlStream, flag);
        }
    }

    /**
     * Forwards to Serializer.createPartialFrom with this factory, the id and the stream. The cast
     * per kind follows the same table as `create`.
     */
    @Override
    public final TlObject createPartial(int id, AbstractSerializedData tlStream) {
        switch (kind) {
            case 0:
                return (AcceptCall) Serializer.createPartialFrom(this, id, tlStream);
            case 1:
                return (AcceptJoinRequest) Serializer.createPartialFrom(this, id, tlStream);
            case 2:
                return (CheckGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 3:
                return (CheckGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 4:
                return (ConfirmCall) Serializer.createPartialFrom(this, id, tlStream);
            case 5:
                return (CreateGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 6:
                return (DiscardCall) Serializer.createPartialFrom(this, id, tlStream);
            case 7:
                return (DiscardGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 8:
                return (EditGroupCallParticipant) Serializer.createPartialFrom(this, id, tlStream);
            case 9:
                return (EditGroupCallTitle) Serializer.createPartialFrom(this, id, tlStream);
            case 10:
                return (ExportGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 11:
                return (ExportedGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 12:
                return (CountedCall) Serializer.createPartialFrom(this, id, tlStream);
            case 13:
                return (PeerRef) Serializer.createPartialFrom(this, id, tlStream);
            case 14:
                return (RangeCall) Serializer.createPartialFrom(this, id, tlStream);
            case 15:
                return (ObjectRef) Serializer.createPartialFrom(this, id, tlStream);
            case 16:
                return (PeerState) Serializer.createPartialFrom(this, id, tlStream);
            case 17:
                return (GetGroupParticipantsRequest) Serializer.createPartialFrom(this, id, tlStream);
            case 18:
                return (GroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 19:
                return (GroupCallInviteAlready) Serializer.createPartialFrom(this, id, tlStream);
            case 20:
                return (GroupCallInviteItem) Serializer.createPartialFrom(this, id, tlStream);
            case 21:
                return (CountedItemsResponse) Serializer.createPartialFrom(this, id, tlStream);
            case 22:
                return (GroupCallStreamChannels) Serializer.createPartialFrom(this, id, tlStream);
            case 23:
                return (GroupCallStreamRtmpUrl) Serializer.createPartialFrom(this, id, tlStream);
            case 24:
                return (GroupParticipantsItem) Serializer.createPartialFrom(this, id, tlStream);
            case 25:
                return (ImportGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 26:
                return (InviteToGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 27:
                return (JoinAsPeers) Serializer.createPartialFrom(this, id, tlStream);
            case 28:
                return (JoinGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            default:
                return (JoinGroupCallPresentation) Serializer.createPartialFrom(this, id, tlStream);
        }
    }

    /**
     * Makes the same createPartialFrom call with the same cast as createPartial for every kind, so
     * the two methods return alike for a given id and stream.
     */
    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        switch (kind) {
            case 0:
                return (AcceptCall) Serializer.createPartialFrom(this, id, tlStream);
            case 1:
                return (AcceptJoinRequest) Serializer.createPartialFrom(this, id, tlStream);
            case 2:
                return (CheckGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 3:
                return (CheckGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 4:
                return (ConfirmCall) Serializer.createPartialFrom(this, id, tlStream);
            case 5:
                return (CreateGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 6:
                return (DiscardCall) Serializer.createPartialFrom(this, id, tlStream);
            case 7:
                return (DiscardGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 8:
                return (EditGroupCallParticipant) Serializer.createPartialFrom(this, id, tlStream);
            case 9:
                return (EditGroupCallTitle) Serializer.createPartialFrom(this, id, tlStream);
            case 10:
                return (ExportGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 11:
                return (ExportedGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 12:
                return (CountedCall) Serializer.createPartialFrom(this, id, tlStream);
            case 13:
                return (PeerRef) Serializer.createPartialFrom(this, id, tlStream);
            case 14:
                return (RangeCall) Serializer.createPartialFrom(this, id, tlStream);
            case 15:
                return (ObjectRef) Serializer.createPartialFrom(this, id, tlStream);
            case 16:
                return (PeerState) Serializer.createPartialFrom(this, id, tlStream);
            case 17:
                return (GetGroupParticipantsRequest) Serializer.createPartialFrom(this, id, tlStream);
            case 18:
                return (GroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 19:
                return (GroupCallInviteAlready) Serializer.createPartialFrom(this, id, tlStream);
            case 20:
                return (GroupCallInviteItem) Serializer.createPartialFrom(this, id, tlStream);
            case 21:
                return (CountedItemsResponse) Serializer.createPartialFrom(this, id, tlStream);
            case 22:
                return (GroupCallStreamChannels) Serializer.createPartialFrom(this, id, tlStream);
            case 23:
                return (GroupCallStreamRtmpUrl) Serializer.createPartialFrom(this, id, tlStream);
            case 24:
                return (GroupParticipantsItem) Serializer.createPartialFrom(this, id, tlStream);
            case 25:
                return (ImportGroupCallInvite) Serializer.createPartialFrom(this, id, tlStream);
            case 26:
                return (InviteToGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            case 27:
                return (JoinAsPeers) Serializer.createPartialFrom(this, id, tlStream);
            case 28:
                return (JoinGroupCall) Serializer.createPartialFrom(this, id, tlStream);
            default:
                return (JoinGroupCallPresentation) Serializer.createPartialFrom(this, id, tlStream);
        }
    }
}
