/*
 * Turns the bodies of API objects read from an AbstractSerializedData stream into objects, with
 * one ReaderFactory per object kind chosen by the integer classId. getConstructorId, create,
 * createPartial, readPartial and read all switch on classId over cases 0 to 28 plus a default
 * branch. getConstructorId returns a fixed id, the create and partial methods hand this factory to
 * Serializer and cast the result, and read parses the body itself. The body is read field by field
 * in one fixed order: 32-bit flag words decide which optional fields are present, each list is the
 * header value 481674261 followed by a count and that many elements, and mixed-kind elements are
 * told apart by a leading 32-bit id. readMessages, readMessagesSlice and readRecentStickers hold
 * the longer bodies that read uses for classId 1, 3 and 15. Where a checked header or id does not
 * match, UnknownConstructorException stops the read partway through the stream.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Bool;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.FilterArchived;
import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocumentItem;
import com.mimezo.schema.InputObject;
import com.mimezo.schema.InputReportReasonChildAbuse;
import com.mimezo.schema.InputReportReasonCopyright;
import com.mimezo.schema.InputReportReasonFake;
import com.mimezo.schema.InputReportReasonGeoIrrelevant;
import com.mimezo.schema.InputReportReasonIllegalDrugs;
import com.mimezo.schema.InputReportReasonOther;
import com.mimezo.schema.InputReportReasonPersonalDetails;
import com.mimezo.schema.InputReportReasonSpam;
import com.mimezo.schema.InputReportReasonViolence;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageViews;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.PeerSettings;
import com.mimezo.schema.MessageAction;
import com.mimezo.schema.SearchResultsCalendarPeriod;
import com.mimezo.schema.StickerPack;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.updates.State;

import java.util.ArrayList;

/**
 * Reads the bodies of API objects; {@link #classId} selects which object this factory reads.
 */
public final class ReaderFactory implements BareFactory {
    /**
     * Chooses the object kind for every switch in this class; values 0 to 28 pick a specific kind,
     * and any other int, negative or above 28, falls to the default branches, which mean
     * SearchResultsCalendar and constructor id 343859772. It is final, so one instance reads a
     * single kind for its whole life.
     */
    public final int classId;

    /**
     * No range check is done here; an out-of-range classId is not rejected but quietly selects the
     * default kind described on the field.
     */
    public ReaderFactory(int classId) {
        this.classId = classId;
    }

    // The list grows with the elements actually read from the stream.
    private static ArrayList newList(int count) {
        // The count comes straight from the stream, so a negative value is turned into an
        // IllegalArgumentException before any element is read. A count of zero gives an empty
        // list, and the callers' loops then run no times.
        if (count < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + count);
        }
        return new ArrayList();
    }

    /**
     * Reads three lists in a fixed order, messages, then chats, then users, and wraps them in a
     * MessagesItem; read calls this for classId 1. Each list must begin with the header 481674261
     * and a count, so reading them in another order would take one list's count or elements for
     * the next list's header.
     */
    public static MessagesItem readMessages(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Messages are decoded by Serializer.readObject with the TYPE_19 factory and cast to
        // MessageBase; an element of another class would fail the cast with ClassCastException.
        TlFactory messageFactory = TlFactory.TYPE_19;
        int messagesHeader = stream.readInt32(true);
        // The array passed to the exception lists the expected header; for example a header of 0
        // throws with 0 as the value found and 481674261 as the one expected, and nothing after it
        // is read.
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        int messageCount = stream.readInt32(true);
        ArrayList messages = newList(messageCount);
        for (int i = 0; i < messageCount; i++) {
            messages.add((MessageBase) Serializer.readObject(messageFactory, stream));
        }
        // Chat entries go through idStringReader and are cast to Identifiable, so the chats list
        // holds whatever Identifiable subclass that reader yields for each entry.
        ObjectDecoder2 idStringReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = newList(chatCount);
        for (int i = 0; i < chatCount; i++) {
            chats.add((Identifiable) Serializer.readObject(idStringReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = newList(userCount);
        for (int i = 0; i < userCount; i++) {
            // Each user is prefixed with its constructor id.
            int bareId = stream.readInt32(true);
            Object user;
            // Four ids are accepted for a user: -1102610904 goes to UserItem.DEFAULT_INSTANCE,
            // -526645546 to UserItemL141Parser, 1073147056 to UserItemL139Parser, and -742634630
            // builds a UserEmpty in place.
            switch (bareId) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                // This kind carries a single 64-bit id and nothing else, so the UserEmpty is
                // filled with only that id.
                case -742634630: {
                    long id = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = id;
                    user = userEmpty;
                    break;
                }
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                // An id outside the four cases throws with an empty expected-id array, and the
                // users read so far are dropped because the list is never returned.
                default:
                    throw new UnknownConstructorException(bareId, new int[0]);
            }
            users.add(user);
        }
        // Argument order follows the wire order of the three lists: messages, chats, users.
        return new MessagesItem(messages, chats, users);
    }

    /**
     * Reads a flag word and then the fields it enables, then the same three lists as readMessages,
     * and fills a MessagesSlice; read calls this for classId 3. A maintainer adding a field must
     * keep its position in the wire order, since every later read depends on the stream offset.
     */
    public static MessagesSlice readMessagesSlice(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 2 marks the count as inexact, bit 1 means a nextRate int follows the count, and bit
        // 4 means an offsetIdOffset int follows that. For example flags 5 sets bits 1 and 4, so
        // two extra ints are read and inexact stays false; flags 2 reads neither int and sets
        // inexact.
        int flags = stream.readInt32(true);
        boolean inexact = (flags & 2) != 0;
        boolean hasNextRate = (flags & 1) != 0;
        boolean hasOffsetIdOffset = (flags & 4) != 0;
        // The count is read unconditionally and comes before both optional ints, so it sits at a
        // fixed offset right after the flags.
        int count = stream.readInt32(true);
        // nextRate is read before offsetIdOffset; when a bit is clear the field is left null
        // rather than zero, so callers can tell a missing value from an explicit 0.
        Integer nextRate = hasNextRate ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer offsetIdOffset = hasOffsetIdOffset ? Integer.valueOf(stream.readInt32(true)) : null;
        TlFactory messageFactory = TlFactory.TYPE_19;
        int messagesHeader = stream.readInt32(true);
        if (messagesHeader != 481674261) {
            throw new UnknownConstructorException(messagesHeader, new int[]{481674261});
        }
        int messageCount = stream.readInt32(true);
        ArrayList messages = newList(messageCount);
        for (int i = 0; i < messageCount; i++) {
            messages.add((MessageBase) Serializer.readObject(messageFactory, stream));
        }
        ObjectDecoder2 idStringReader = ObjectDecoder2.idStringReader;
        int chatsHeader = stream.readInt32(true);
        if (chatsHeader != 481674261) {
            throw new UnknownConstructorException(chatsHeader, new int[]{481674261});
        }
        int chatCount = stream.readInt32(true);
        ArrayList chats = newList(chatCount);
        for (int i = 0; i < chatCount; i++) {
            chats.add((Identifiable) Serializer.readObject(idStringReader, stream));
        }
        int usersHeader = stream.readInt32(true);
        if (usersHeader != 481674261) {
            throw new UnknownConstructorException(usersHeader, new int[]{481674261});
        }
        int userCount = stream.readInt32(true);
        ArrayList users = newList(userCount);
        for (int i = 0; i < userCount; i++) {
            int bareId = stream.readInt32(true);
            Object user;
            switch (bareId) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                case -742634630: {
                    long id = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = id;
                    user = userEmpty;
                    break;
                }
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                default:
                    throw new UnknownConstructorException(bareId, new int[0]);
            }
            users.add(user);
        }
        // The result is filled through its fields instead of a constructor, and each of the seven
        // values read above is copied into it.
        MessagesSlice messagesSlice = new MessagesSlice();
        messagesSlice.inexact = inexact;
        messagesSlice.count = count;
        messagesSlice.nextRate = nextRate;
        messagesSlice.offsetIdOffset = offsetIdOffset;
        messagesSlice.messages = messages;
        messagesSlice.chats = chats;
        messagesSlice.users = users;
        return messagesSlice;
    }

    /**
     * Reads a 64-bit hash, then three lists in order, sticker packs, stickers and dates, and
     * returns them in a RecentStickersItem; read calls this for classId 15.
     */
    public static RecentStickersItem readRecentStickers(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        long hash = stream.readInt64(true);
        int packsHeader = stream.readInt32(true);
        if (packsHeader != 481674261) {
            throw new UnknownConstructorException(packsHeader, new int[]{481674261});
        }
        int packCount = stream.readInt32(true);
        ArrayList packs = newList(packCount);
        // The index for the dates loop is set up here because that loop advances it through
        // Serializer.readIntInto rather than with its own counter.
        int dateIndex = 0;
        for (int i = 0; i < packCount; i++) {
            // Packs are read with Serializer.readBareObject and StickerPack.FACTORY, and no
            // per-element id is checked in this method, unlike the sticker list below.
            packs.add((StickerPack) Serializer.readBareObject(StickerPack.FACTORY, stream));
        }
        int stickersHeader = stream.readInt32(true);
        if (stickersHeader != 481674261) {
            throw new UnknownConstructorException(stickersHeader, new int[]{481674261});
        }
        int stickerCount = stream.readInt32(true);
        ArrayList stickers = newList(stickerCount);
        for (int i = 0; i < stickerCount; i++) {
            // Each sticker starts with its own 32-bit id, which decides how much of the stream the
            // element uses.
            int bareId = stream.readInt32(true);
            Object document;
            // 512177195 selects a full document read by ObjectFactory4.readContainer. 922273905 selects an empty
            // document that carries only a long id. Anything else throws.
            if (bareId != 512177195) {
                if (bareId != 922273905) {
                    throw new UnknownConstructorException(bareId, new int[0]);
                }
                long id = stream.readInt64(true);
                document = new DocumentEmpty(id);
            } else {
                document = ObjectFactory4.readContainer(stream);
            }
            stickers.add(document);
        }
        // The dates header is checked against the same value as the other lists, but the exception
        // is given an empty expected-id array.
        int datesHeader = stream.readInt32(true);
        if (datesHeader != 481674261) {
            throw new UnknownConstructorException(datesHeader, new int[0]);
        }
        int dateCount = stream.readInt32(true);
        ArrayList dates = newList(dateCount);
        // The helper adds the next element to the list and returns the advanced index.
        for (; dateIndex < dateCount; dateIndex = Serializer.readIntInto(stream, true, dates, dateIndex, 1)) {
        }
        // hash, packs, stickers and dates are copied into the fields in the order they were read.
        RecentStickersItem recentStickersItem = new RecentStickersItem();
        recentStickersItem.hash = hash;
        recentStickersItem.packs = packs;
        recentStickersItem.stickers = stickers;
        recentStickersItem.dates = dates;
        return recentStickersItem;
    }

    /**
     * Maps classId to the constructor id of the kind this factory reads; for example classId 3
     * gives 978610270 and classId 15 gives -1999405994, while classId 29 or -1 both reach the
     * default and give 343859772.
     */
    @Override
    public final int getConstructorId() {
        // The cases here must stay lined up with those in create, createPartial, readPartial and
        // read, since each uses the same classId to mean the same kind.
        switch (this.classId) {
            case 0:
                return -1228606141;
            case 1:
                return -1938715001;
            case 2:
                return 1951620897;
            case 3:
                return 978610270;
            case 4:
                return -1568189671;
            case 5:
                return 863093588;
            case 6:
                return 1753266509;
            case 7:
                return -147740172;
            case 8:
                return 1527873830;
            case 9:
                return 278595568;
            case 10:
                return -1169138480;
            case 11:
                return -1838875783;
            case 12:
                return -2105404716;
            case 13:
                return 94983360;
            case 14:
                return 1436924774;
            case 15:
                return -1999405994;
            case 16:
                return 991616823;
            case 17:
                return 2016638777;
            case 18:
                return -1991005362;
            case 19:
                return -820669733;
            case 20:
                return 428848198;
            case 21:
                return -855777386;
            case 22:
                return -1137057461;
            case 23:
                return 846868683;
            case 24:
                return 958863608;
            case 25:
                return -2069878259;
            case 26:
                return -1593989278;
            case 27:
                return -398136321;
            case 28:
                return 1271290010;
            default:
                return 343859772;
        }
    }

    /**
     * Passes this factory, the id, the stream and ignoreNoDefault to Serializer.deserialize and
     * casts what comes back to the class that classId selects; if Serializer returns an object of
     * another class, the cast throws ClassCastException.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean ignoreNoDefault) {
        // Case numbers match getConstructorId, so for classId 3 the result is cast to
        // MessagesSlice and for any value outside 0 to 28 to SearchResultsCalendar.
        switch (this.classId) {
            case 0:
                return (com.mimezo.api2.MessageViews) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 1:
                return (MessagesItem) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 2:
                return (MessagesNotModified) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 3:
                return (MessagesSlice) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 4:
                return (MigrateChat) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 5:
                return (PeerDialogs) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 6:
                return (com.mimezo.api2.PeerSettings) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 7:
                return (ReadDiscussion) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 8:
                return (ReadFeaturedStickers) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 9:
                return (ReadHistory) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 10:
                return (ReadMentions) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 11:
                return (ReadMessageContents) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 12:
                return (ReadReactions) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 13:
                return (ReceivedMessages) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 14:
                return (ReceivedQueue) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 15:
                return (RecentStickersItem) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 16:
                return (ReorderPinnedDialogs) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 17:
                return (ReorderStickerSets) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 18:
                return (Report) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 19:
                return (ReportSpam) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 20:
                return (UrlAuthRequest) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 21:
                return (SaveDefaultSendAs) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 22:
                return (SaveDraft) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 23:
                return (SaveGif) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 24:
                return (SaveRecentSticker) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 25:
                return (SavedGifsItem) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 26:
                return (Search) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 27:
                return (SearchCounter) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            case 28:
                return (SearchGlobal) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
            default:
                return (SearchResultsCalendar) Serializer.deserialize(this, constructorId, tlStream, ignoreNoDefault);
        }
    }

    /**
     * Like create, but through Serializer.deserializePartial with no ignoreNoDefault flag; the
     * result is cast to the class that classId selects.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.classId) {
            case 0:
                return (com.mimezo.api2.MessageViews) Serializer.deserializePartial(this, constructorId, tlStream);
            case 1:
                return (MessagesItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 2:
                return (MessagesNotModified) Serializer.deserializePartial(this, constructorId, tlStream);
            case 3:
                return (MessagesSlice) Serializer.deserializePartial(this, constructorId, tlStream);
            case 4:
                return (MigrateChat) Serializer.deserializePartial(this, constructorId, tlStream);
            case 5:
                return (PeerDialogs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 6:
                return (com.mimezo.api2.PeerSettings) Serializer.deserializePartial(this, constructorId, tlStream);
            case 7:
                return (ReadDiscussion) Serializer.deserializePartial(this, constructorId, tlStream);
            case 8:
                return (ReadFeaturedStickers) Serializer.deserializePartial(this, constructorId, tlStream);
            case 9:
                return (ReadHistory) Serializer.deserializePartial(this, constructorId, tlStream);
            case 10:
                return (ReadMentions) Serializer.deserializePartial(this, constructorId, tlStream);
            case 11:
                return (ReadMessageContents) Serializer.deserializePartial(this, constructorId, tlStream);
            case 12:
                return (ReadReactions) Serializer.deserializePartial(this, constructorId, tlStream);
            case 13:
                return (ReceivedMessages) Serializer.deserializePartial(this, constructorId, tlStream);
            case 14:
                return (ReceivedQueue) Serializer.deserializePartial(this, constructorId, tlStream);
            case 15:
                return (RecentStickersItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 16:
                return (ReorderPinnedDialogs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 17:
                return (ReorderStickerSets) Serializer.deserializePartial(this, constructorId, tlStream);
            case 18:
                return (Report) Serializer.deserializePartial(this, constructorId, tlStream);
            case 19:
                return (ReportSpam) Serializer.deserializePartial(this, constructorId, tlStream);
            case 20:
                return (UrlAuthRequest) Serializer.deserializePartial(this, constructorId, tlStream);
            case 21:
                return (SaveDefaultSendAs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 22:
                return (SaveDraft) Serializer.deserializePartial(this, constructorId, tlStream);
            case 23:
                return (SaveGif) Serializer.deserializePartial(this, constructorId, tlStream);
            case 24:
                return (SaveRecentSticker) Serializer.deserializePartial(this, constructorId, tlStream);
            case 25:
                return (SavedGifsItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 26:
                return (Search) Serializer.deserializePartial(this, constructorId, tlStream);
            case 27:
                return (SearchCounter) Serializer.deserializePartial(this, constructorId, tlStream);
            case 28:
                return (SearchGlobal) Serializer.deserializePartial(this, constructorId, tlStream);
            default:
                return (SearchResultsCalendar) Serializer.deserializePartial(this, constructorId, tlStream);
        }
    }

    /**
     * Its body is the same as createPartial: it calls Serializer.deserializePartial with this
     * factory and casts by classId, so both entry points give the same result for the same input.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.classId) {
            case 0:
                return (com.mimezo.api2.MessageViews) Serializer.deserializePartial(this, constructorId, tlStream);
            case 1:
                return (MessagesItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 2:
                return (MessagesNotModified) Serializer.deserializePartial(this, constructorId, tlStream);
            case 3:
                return (MessagesSlice) Serializer.deserializePartial(this, constructorId, tlStream);
            case 4:
                return (MigrateChat) Serializer.deserializePartial(this, constructorId, tlStream);
            case 5:
                return (PeerDialogs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 6:
                return (com.mimezo.api2.PeerSettings) Serializer.deserializePartial(this, constructorId, tlStream);
            case 7:
                return (ReadDiscussion) Serializer.deserializePartial(this, constructorId, tlStream);
            case 8:
                return (ReadFeaturedStickers) Serializer.deserializePartial(this, constructorId, tlStream);
            case 9:
                return (ReadHistory) Serializer.deserializePartial(this, constructorId, tlStream);
            case 10:
                return (ReadMentions) Serializer.deserializePartial(this, constructorId, tlStream);
            case 11:
                return (ReadMessageContents) Serializer.deserializePartial(this, constructorId, tlStream);
            case 12:
                return (ReadReactions) Serializer.deserializePartial(this, constructorId, tlStream);
            case 13:
                return (ReceivedMessages) Serializer.deserializePartial(this, constructorId, tlStream);
            case 14:
                return (ReceivedQueue) Serializer.deserializePartial(this, constructorId, tlStream);
            case 15:
                return (RecentStickersItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 16:
                return (ReorderPinnedDialogs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 17:
                return (ReorderStickerSets) Serializer.deserializePartial(this, constructorId, tlStream);
            case 18:
                return (Report) Serializer.deserializePartial(this, constructorId, tlStream);
            case 19:
                return (ReportSpam) Serializer.deserializePartial(this, constructorId, tlStream);
            case 20:
                return (UrlAuthRequest) Serializer.deserializePartial(this, constructorId, tlStream);
            case 21:
                return (SaveDefaultSendAs) Serializer.deserializePartial(this, constructorId, tlStream);
            case 22:
                return (SaveDraft) Serializer.deserializePartial(this, constructorId, tlStream);
            case 23:
                return (SaveGif) Serializer.deserializePartial(this, constructorId, tlStream);
            case 24:
                return (SaveRecentSticker) Serializer.deserializePartial(this, constructorId, tlStream);
            case 25:
                return (SavedGifsItem) Serializer.deserializePartial(this, constructorId, tlStream);
            case 26:
                return (Search) Serializer.deserializePartial(this, constructorId, tlStream);
            case 27:
                return (SearchCounter) Serializer.deserializePartial(this, constructorId, tlStream);
            case 28:
                return (SearchGlobal) Serializer.deserializePartial(this, constructorId, tlStream);
            default:
                return (SearchResultsCalendar) Serializer.deserializePartial(this, constructorId, tlStream);
        }
    }

    /**
     * Reads the body of the kind selected by classId straight from the stream and builds the
     * matching object. Each case first checks the stream for null, then reads its fields in wire
     * order; three cases hand off to the static readers above.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.classId) {
            // Views, chats and users lists in that order; views are read with
            // Serializer.readBareObject and MessageViews.CREATOR into the schema MessageViews
            // class, while the object returned is the com.mimezo.api2 class of the same simple
            // name.
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int d = stream.readInt32(true);
                if (d != 481674261) {
                    throw new UnknownConstructorException(d, new int[]{481674261});
                }
                int d2 = stream.readInt32(true);
                ArrayList arrayList = newList(d2);
                for (int i = 0; i < d2; i++) {
                    arrayList.add((MessageViews) Serializer.readBareObject(MessageViews.CREATOR, stream));
                }
                // Chats go through idStringReader as in readMessages, so the element handling for
                // this list matches there.
                ObjectDecoder2 decoder2 = ObjectDecoder2.idStringReader;
                int d3 = stream.readInt32(true);
                if (d3 != 481674261) {
                    throw new UnknownConstructorException(d3, new int[]{481674261});
                }
                int d4 = stream.readInt32(true);
                ArrayList arrayList2 = newList(d4);
                for (int i2 = 0; i2 < d4; i2++) {
                    arrayList2.add((Identifiable) Serializer.readObject(decoder2, stream));
                }
                int d5 = stream.readInt32(true);
                if (d5 != 481674261) {
                    throw new UnknownConstructorException(d5, new int[]{481674261});
                }
                int d6 = stream.readInt32(true);
                ArrayList arrayList3 = newList(d6);
                for (int i3 = 0; i3 < d6; i3++) {
                    int bareId = stream.readInt32(true);
                    Object user;
                    switch (bareId) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(bareId, new int[0]);
                    }
                    arrayList3.add(user);
                }
                // The fully qualified name is needed because the simple name MessageViews refers
                // to the imported schema class used for the list elements.
                com.mimezo.api2.MessageViews messageViews = new com.mimezo.api2.MessageViews();
                messageViews.views = arrayList;
                messageViews.chats = arrayList2;
                messageViews.users = arrayList3;
                return messageViews;
            // For classId 1 the whole body is handled by readMessages.
            case 1:
                return readMessages(stream);
            case 2:
                // The body of this kind is a single int, stored as the count.
                Intrinsics.checkNotNullParameter(stream, "stream");
                int count = stream.readInt32(true);
                MessagesNotModified messagesNotModified = new MessagesNotModified();
                messagesNotModified.count = count;
                return messagesNotModified;
            case 3:
                return readMessagesSlice(stream);
            case 4:
                // The body is one 64-bit value, handed straight to the MigrateChat constructor.
                Intrinsics.checkNotNullParameter(stream, "stream");
                return new MigrateChat(stream.readInt64(true));
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Reads four lists, dialogs, messages, chats and users, and then a bare State;
                // dialogs come from fullChatReader and are cast to GroupCallState.
                ObjectDecoder2 fullChatReader = ObjectDecoder2.fullChatReader;
                int d19 = stream.readInt32(true);
                if (d19 != 481674261) {
                    throw new UnknownConstructorException(d19, new int[]{481674261});
                }
                int d20 = stream.readInt32(true);
                ArrayList arrayList10 = newList(d20);
                for (int i10 = 0; i10 < d20; i10++) {
                    arrayList10.add((GroupCallState) Serializer.readObject(fullChatReader, stream));
                }
                // Messages here use the TYPE_19 factory, the same one readMessages uses.
                TlFactory messageFactory = TlFactory.TYPE_19;
                int d21 = stream.readInt32(true);
                if (d21 != 481674261) {
                    throw new UnknownConstructorException(d21, new int[]{481674261});
                }
                int d22 = stream.readInt32(true);
                ArrayList arrayList11 = newList(d22);
                for (int i11 = 0; i11 < d22; i11++) {
                    arrayList11.add((MessageBase) Serializer.readObject(messageFactory, stream));
                }
                ObjectDecoder2 idStringReader3 = ObjectDecoder2.idStringReader;
                int d23 = stream.readInt32(true);
                if (d23 != 481674261) {
                    throw new UnknownConstructorException(d23, new int[]{481674261});
                }
                int d24 = stream.readInt32(true);
                ArrayList arrayList12 = newList(d24);
                for (int i12 = 0; i12 < d24; i12++) {
                    arrayList12.add((Identifiable) Serializer.readObject(idStringReader3, stream));
                }
                int d25 = stream.readInt32(true);
                if (d25 != 481674261) {
                    throw new UnknownConstructorException(d25, new int[]{481674261});
                }
                int d26 = stream.readInt32(true);
                ArrayList arrayList13 = newList(d26);
                for (int i13 = 0; i13 < d26; i13++) {
                    int bareId4 = stream.readInt32(true);
                    Object user;
                    switch (bareId4) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(bareId4, new int[0]);
                    }
                    arrayList13.add(user);
                }
                // The State is read last, after all four lists; it is checked for null before
                // being stored, so a null from the reader fails here instead of leaving
                // PeerDialogs with a null state.
                State state = (State) Serializer.readBareObject(State.creator, stream);
                Intrinsics.checkNotNullParameter(state, "state");
                PeerDialogs peerDialogs = new PeerDialogs();
                peerDialogs.dialogs = arrayList10;
                peerDialogs.messages = arrayList11;
                peerDialogs.chats = arrayList12;
                peerDialogs.users = arrayList13;
                peerDialogs.state = state;
                return peerDialogs;
            case 6:
                // A bare PeerSettings comes first, then chats and users lists; settings is read
                // before the lists because it sits first in the stream.
                Intrinsics.checkNotNullParameter(stream, "stream");
                PeerSettings settings = (PeerSettings) Serializer.readBareObject(PeerSettings.CREATOR, stream);
                ObjectDecoder2 decoder22 = ObjectDecoder2.idStringReader;
                int d27 = stream.readInt32(true);
                if (d27 != 481674261) {
                    throw new UnknownConstructorException(d27, new int[]{481674261});
                }
                int d28 = stream.readInt32(true);
                ArrayList arrayList14 = newList(d28);
                for (int i14 = 0; i14 < d28; i14++) {
                    arrayList14.add((Identifiable) Serializer.readObject(decoder22, stream));
                }
                int d29 = stream.readInt32(true);
                if (d29 != 481674261) {
                    throw new UnknownConstructorException(d29, new int[]{481674261});
                }
                int d30 = stream.readInt32(true);
                ArrayList arrayList15 = newList(d30);
                for (int i15 = 0; i15 < d30; i15++) {
                    int bareId5 = stream.readInt32(true);
                    Object user;
                    switch (bareId5) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(bareId5, new int[0]);
                    }
                    arrayList15.add(user);
                }
                // The null check on settings happens only after both lists have been read, so a
                // null settings still consumes the whole body before failing.
                Intrinsics.checkNotNullParameter(settings, "settings");
                com.mimezo.api2.PeerSettings peerSettings = new com.mimezo.api2.PeerSettings();
                peerSettings.settings = settings;
                peerSettings.chats = arrayList14;
                peerSettings.users = arrayList15;
                return peerSettings;
            case 7:
                // A peer read through the TYPE_8 factory, then two ints, msgId and then readMaxId,
                // in that order.
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer3 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int msgId = stream.readInt32(true);
                int readMaxId = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer3, "peer");
                ReadDiscussion readDiscussion = new ReadDiscussion();
                readDiscussion.peer = peer3;
                readDiscussion.msgId = msgId;
                readDiscussion.readMaxId = readMaxId;
                return readDiscussion;
            case 8:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A list of 64-bit values; the header is compared with 481674261, but a mismatch
                // throws with an empty expected-id array.
                int d31 = stream.readInt32(true);
                int i16 = 0;
                if (d31 != 481674261) {
                    throw new UnknownConstructorException(d31, new int[0]);
                }
                int d32 = stream.readInt32(true);
                ArrayList arrayList17 = newList(d32);
                // Serializer.readLongInto adds the next long and returns the advanced index, so
                // the loop needs no body; a count of 3 calls it three times, with the index going
                // 0, 1, 2, 3.
                for (; i16 < d32; i16 = Serializer.readLongInto(stream, true, arrayList17, i16, 1)) {
                }
                // Built with 0 and then given the list through its ids field.
                ReadFeaturedStickers readFeaturedStickers = new ReadFeaturedStickers(0);
                readFeaturedStickers.ids = arrayList17;
                return readFeaturedStickers;
            case 9:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The peer comes first in the stream but second in the constructor; historyMaxId
                // is passed first.
                Peer3 historyPeer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int historyMaxId = stream.readInt32(true);
                return new ReadHistory(historyMaxId, historyPeer);
            case 10:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is one peer from the TYPE_8 factory.
                Peer3 mentionsPeer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                return new ReadMentions(mentionsPeer);
            case 11:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A peer followed by a list of ints; the ints are added by Serializer.readIntInto,
                // which returns the next index, so the for loop has no body.
                Peer3 peer32 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int d33 = stream.readInt32(true);
                int i17 = 0;
                if (d33 != 481674261) {
                    throw new UnknownConstructorException(d33, new int[0]);
                }
                int d34 = stream.readInt32(true);
                ArrayList arrayList19 = newList(d34);
                for (; i17 < d34; i17 = Serializer.readIntInto(stream, true, arrayList19, i17, 1)) {
                }
                return new ReadMessageContents(peer32, arrayList19);
            case 12:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One peer, checked for null before it is stored in ReadReactions.
                Peer3 peer33 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                Intrinsics.checkNotNullParameter(peer33, "peer");
                ReadReactions readReactions = new ReadReactions();
                readReactions.peer = peer33;
                return readReactions;
            case 13:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single int stored as maxId.
                int i18 = stream.readInt32(true);
                ReceivedMessages receivedMessages = new ReceivedMessages();
                receivedMessages.maxId = i18;
                return receivedMessages;
            case 14:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single int stored as maxQts.
                int i19 = stream.readInt32(true);
                ReceivedQueue receivedQueue = new ReceivedQueue();
                receivedQueue.maxQts = i19;
                return receivedQueue;
            case 15:
                // For classId 15 the whole body is handled by readRecentStickers.
                return readRecentStickers(stream);
            case 16:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flag word is used, as force; the int read next is passed as
                // the first constructor argument.
                boolean force = (stream.readInt32(true) & 1) != 0;
                int i23 = stream.readInt32(true);
                // List elements are decoded with photoSizeReader and cast to InputObject.
                ObjectDecoder2 decoder23 = ObjectDecoder2.photoSizeReader;
                int d41 = stream.readInt32(true);
                if (d41 != 481674261) {
                    throw new UnknownConstructorException(d41, new int[]{481674261});
                }
                int d42 = stream.readInt32(true);
                ArrayList arrayList23 = newList(d42);
                for (int i24 = 0; i24 < d42; i24++) {
                    arrayList23.add((InputObject) Serializer.readObject(decoder23, stream));
                }
                // Argument order is the int, the list, then force, which is not the order they
                // were read.
                return new ReorderPinnedDialogs(i23, arrayList23, force);
            case 17:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flag word becomes masks; then comes a list of longs, filled by
                // Serializer.readLongInto as in case 8.
                boolean z3 = (stream.readInt32(true) & 1) != 0;
                int d43 = stream.readInt32(true);
                int i25 = 0;
                if (d43 != 481674261) {
                    throw new UnknownConstructorException(d43, new int[0]);
                }
                int d44 = stream.readInt32(true);
                ArrayList arrayList24 = newList(d44);
                for (; i25 < d44; i25 = Serializer.readLongInto(stream, true, arrayList24, i25, 1)) {
                }
                ReorderStickerSets reorderStickerSets = new ReorderStickerSets(0);
                reorderStickerSets.masks = z3;
                reorderStickerSets.order = arrayList24;
                return reorderStickerSets;
            case 18:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A peer, a list of ints, a reason chosen by a 32-bit id, and a message string, in
                // that order.
                Peer3 peer34 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int d45 = stream.readInt32(true);
                if (d45 != 481674261) {
                    throw new UnknownConstructorException(d45, new int[0]);
                }
                int d46 = stream.readInt32(true);
                ArrayList arrayList25 = newList(d46);
                // The loop counter starts at 0 and is advanced only by Serializer.readIntInto, so
                // each call reads one int into the list.
                for (int i26 = 0; i26 < d46; i26 = Serializer.readIntInto(stream, true, arrayList25, i26, 1)) {
                }
                // The reason id maps to one of ten singletons assigned to MessageAction; for
                // example 1490799288 gives InputReportReasonSpam.INSTANCE and 777640226 gives
                // FilterArchived.INSTANCE. Any other id throws with an empty expected-id array.
                int d47 = stream.readInt32(true);
                MessageAction reason;
                switch (d47) {
                    case -1685456582:
                        reason = InputReportReasonCopyright.INSTANCE;
                        break;
                    case -1631091139:
                        reason = InputReportReasonPersonalDetails.INSTANCE;
                        break;
                    case -1376497949:
                        reason = InputReportReasonChildAbuse.INSTANCE;
                        break;
                    case -1041980751:
                        reason = InputReportReasonOther.INSTANCE;
                        break;
                    case -606798099:
                        reason = InputReportReasonGeoIrrelevant.INSTANCE;
                        break;
                    case -170010905:
                        reason = InputReportReasonFake.INSTANCE;
                        break;
                    case 177124030:
                        reason = InputReportReasonIllegalDrugs.INSTANCE;
                        break;
                    case 505595789:
                        reason = InputReportReasonViolence.INSTANCE;
                        break;
                    case 777640226:
                        reason = FilterArchived.INSTANCE;
                        break;
                    case 1490799288:
                        reason = InputReportReasonSpam.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(d47, new int[0]);
                }
                // The message string is read after the reason, and if readString returns null the
                // non-null check fails before Report is built.
                String message = stream.readString(true);
                Intrinsics.checkNotNull(message);
                return new Report(peer34, arrayList25, reason, message);
            case 19:
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 spamPeer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                return new ReportSpam(spamPeer);
            case 20:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 2 gates three fields together, a peer, a msgId and a buttonId, and bit 4
                // gates the url string. For example flags 6 reads all four, flags 4 reads only the
                // url, and flags 0 leaves all four null.
                int flags2 = stream.readInt32(true);
                boolean z4 = (flags2 & 2) != 0;
                boolean z5 = (flags2 & 4) != 0;
                // The three fields under bit 2 are read in a fixed order, peer then msgId then
                // buttonId, so they must stay in this sequence.
                Peer3 peer35 = z4 ? (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream) : null;
                Integer valueOf = z4 ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer valueOf2 = z4 ? Integer.valueOf(stream.readInt32(true)) : null;
                String f11 = z5 ? stream.readString(true) : null;
                UrlAuthRequest urlAuthRequest = new UrlAuthRequest();
                urlAuthRequest.peer = peer35;
                urlAuthRequest.msgId = valueOf;
                urlAuthRequest.buttonId = valueOf2;
                urlAuthRequest.url = f11;
                return urlAuthRequest;
            case 21:
                Intrinsics.checkNotNullParameter(stream, "stream");
                TlFactory peerFactory = TlFactory.TYPE_8;
                Peer3 peer36 = (Peer3) Serializer.readObject(peerFactory, stream);
                Peer3 sendAs = (Peer3) Serializer.readObject(peerFactory, stream);
                Intrinsics.checkNotNullParameter(peer36, "peer");
                Intrinsics.checkNotNullParameter(sendAs, "sendAs");
                SaveDefaultSendAs saveDefaultSendAs = new SaveDefaultSendAs();
                saveDefaultSendAs.peer = peer36;
                saveDefaultSendAs.sendAs = sendAs;
                return saveDefaultSendAs;
            case 22:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 means an int follows, bit 2 sets the boolean passed first to SaveDraft,
                // and bit 8 means an entity list follows the message. For example flags 9 reads
                // the int and the entity list and leaves the boolean false.
                int flags3 = stream.readInt32(true);
                boolean z6 = (flags3 & 2) != 0;
                boolean z7 = (flags3 & 8) != 0;
                ArrayList entities = null;
                boolean z8 = (flags3 & 1) != 0;
                // The optional int comes before the peer in the stream, so it has to be read first
                // whenever bit 1 is set.
                Integer valueOf3 = z8 ? Integer.valueOf(stream.readInt32(true)) : null;
                Peer3 peer37 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                String message2 = stream.readString(true);
                // When bit 8 is clear no list is read and null is passed to SaveDraft, not an
                // empty list.
                if (z7) {
                    TlFactory entityFactory = TlFactory.TYPE_21;
                    int d48 = stream.readInt32(true);
                    if (d48 != 481674261) {
                        throw new UnknownConstructorException(d48, new int[]{481674261});
                    }
                    int d49 = stream.readInt32(true);
                    entities = newList(d49);
                    for (int i27 = 0; i27 < d49; i27++) {
                        entities.add((TextEntity) Serializer.readObject(entityFactory, stream));
                    }
                }
                // The message is checked only after the optional entities have been read.
                Intrinsics.checkNotNull(message2);
                return new SaveDraft(z6, valueOf3, peer37, message2, entities);
            case 23:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The document starts with its own id: 448771445 is followed by two 64-bit values
                // and a byte array that make an InputDocumentItem, while 1928391342 has no body
                // and gives InputDocumentEmpty.INSTANCE. Any other id throws.
                int d50 = stream.readInt32(true);
                InputDocument gif;
                if (d50 == 448771445) {
                    long gifId = stream.readInt64(true);
                    long gifAccessHash = stream.readInt64(true);
                    byte[] gifFileReference = stream.readByteArray(true);
                    Intrinsics.checkNotNull(gifFileReference);
                    gif = new InputDocumentItem(gifId, gifAccessHash, gifFileReference);
                } else if (d50 == 1928391342) {
                    gif = InputDocumentEmpty.INSTANCE;
                } else {
                    throw new UnknownConstructorException(d50, new int[0]);
                }
                // A boolean comes as one of two ids, -1720552011 for BoolTrue.INSTANCE and
                // -1132882121 for BoolFalse.INSTANCE; any other value throws instead of
                // defaulting.
                int d51 = stream.readInt32(true);
                ObjectBaseA unsave;
                if (d51 == -1720552011) {
                    unsave = BoolTrue.INSTANCE;
                } else if (d51 == -1132882121) {
                    unsave = BoolFalse.INSTANCE;
                } else {
                    throw new UnknownConstructorException(d51, new int[0]);
                }
                // Built with 0, then the document and boolean are stored through its id and unsave
                // fields.
                SaveGif saveGif = new SaveGif(0);
                saveGif.id = gif;
                saveGif.unsave = unsave;
                return saveGif;
            case 24:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flag word gives the boolean passed first; then comes a document and
                // a boolean, decoded by the same id rules as in case 23.
                boolean z9 = (stream.readInt32(true) & 1) != 0;
                int d52 = stream.readInt32(true);
                InputDocument sticker;
                if (d52 == 448771445) {
                    long stickerId = stream.readInt64(true);
                    long stickerAccessHash = stream.readInt64(true);
                    byte[] stickerFileReference = stream.readByteArray(true);
                    Intrinsics.checkNotNull(stickerFileReference);
                    sticker = new InputDocumentItem(stickerId, stickerAccessHash, stickerFileReference);
                } else if (d52 == 1928391342) {
                    sticker = InputDocumentEmpty.INSTANCE;
                } else {
                    throw new UnknownConstructorException(d52, new int[0]);
                }
                int d53 = stream.readInt32(true);
                ObjectBaseA stickerUnsave;
                if (d53 == -1720552011) {
                    stickerUnsave = BoolTrue.INSTANCE;
                } else if (d53 == -1132882121) {
                    stickerUnsave = BoolFalse.INSTANCE;
                } else {
                    throw new UnknownConstructorException(d53, new int[0]);
                }
                return new SaveRecentSticker(z9, sticker, stickerUnsave);
            case 25:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A 64-bit hash then a list whose elements are chosen by id as in
                // readRecentStickers: 512177195 reads a full document through
                // ObjectFactory4.readContainer and 922273905 gives a DocumentEmpty with only an
                // id.
                long hash2 = stream.readInt64(true);
                int d54 = stream.readInt32(true);
                if (d54 != 481674261) {
                    throw new UnknownConstructorException(d54, new int[]{481674261});
                }
                int d55 = stream.readInt32(true);
                ArrayList arrayList27 = newList(d55);
                for (int i28 = 0; i28 < d55; i28++) {
                    int bareId7 = stream.readInt32(true);
                    Object document;
                    if (bareId7 != 512177195) {
                        if (bareId7 != 922273905) {
                            throw new UnknownConstructorException(bareId7, new int[0]);
                        }
                        long id = stream.readInt64(true);
                        document = new DocumentEmpty(id);
                    } else {
                        document = ObjectFactory4.readContainer(stream);
                    }
                    arrayList27.add(document);
                }
                SavedGifsItem savedGifsItem = new SavedGifsItem();
                savedGifsItem.hash = hash2;
                savedGifsItem.gifs = arrayList27;
                return savedGifsItem;
            case 26:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 means a second peer follows the query, and bit 2 means an int follows
                // that. For example flags 3 reads both, flags 0 reads neither and passes null for
                // both.
                int flags4 = stream.readInt32(true);
                boolean z10 = (flags4 & 1) != 0;
                boolean z11 = (flags4 & 2) != 0;
                TlFactory searchPeerFactory = TlFactory.TYPE_8;
                Peer3 peer38 = (Peer3) Serializer.readObject(searchPeerFactory, stream);
                String query = stream.readString(true);
                Peer3 peer39 = z10 ? (Peer3) Serializer.readObject(searchPeerFactory, stream) : null;
                Integer valueOf4 = z11 ? Integer.valueOf(stream.readInt32(true)) : null;
                // The filter is read through the TYPE_24 factory and cast to Peer2, after the
                // optional fields, so it is not at a fixed offset.
                Peer2 filter = (Peer2) Serializer.readObject(TlFactory.TYPE_24, stream);
                // Seven ints follow in this order, minDate, maxDate, offsetId, addOffset, limit,
                // maxId, minId, then one 64-bit value; they go to Search in the same order.
                int minDate = stream.readInt32(true);
                int maxDate = stream.readInt32(true);
                int offsetId = stream.readInt32(true);
                int addOffset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                int minId = stream.readInt32(true);
                long recieveAt = stream.readInt64(true);
                // The query is checked for null only after every field has been read.
                Intrinsics.checkNotNull(query);
                return new Search(peer38, query, peer39, valueOf4, filter, minDate, maxDate, offsetId, addOffset, limit, maxId, minId, recieveAt);
            case 27:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 2 of the flag word is used, as inexact; then come a filter from TYPE_24
                // and an int count.
                boolean inexact2 = (stream.readInt32(true) & 2) != 0;
                Peer2 filter2 = (Peer2) Serializer.readObject(TlFactory.TYPE_24, stream);
                int count3 = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(filter2, "filter");
                SearchCounter searchCounter = new SearchCounter();
                searchCounter.inexact = inexact2;
                searchCounter.filter = filter2;
                searchCounter.count = count3;
                return searchCounter;
            case 28:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The flag word is read and used on the spot: if bit 1 is set an int follows it,
                // otherwise null is passed.
                Integer valueOf5 = (stream.readInt32(true) & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                String query2 = stream.readString(true);
                // After the query come the filter, three ints, a peer from TYPE_8, and two more
                // ints, which must stay in this order for the reads to line up.
                Peer2 filter3 = (Peer2) Serializer.readObject(TlFactory.TYPE_24, stream);
                int globalMinDate = stream.readInt32(true);
                int globalMaxDate = stream.readInt32(true);
                int offsetRate = stream.readInt32(true);
                Peer3 peer310 = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int globalOffsetId = stream.readInt32(true);
                int globalLimit = stream.readInt32(true);
                Intrinsics.checkNotNull(query2);
                return new SearchGlobal(valueOf5, query2, filter3, globalMinDate, globalMaxDate, offsetRate, peer310, globalOffsetId, globalLimit);
            default:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 marks inexact and bit 2 means an offsetIdOffset int follows minMsgId. For
                // example flags 2 reads that int and leaves inexact false, while flags 1 sets
                // inexact and leaves offsetIdOffset null.
                int flags5 = stream.readInt32(true);
                boolean z14 = (flags5 & 1) != 0;
                boolean z15 = (flags5 & 2) != 0;
                // count, minDate and minMsgId are read unconditionally, ahead of the optional int.
                int count4 = stream.readInt32(true);
                int minDate2 = stream.readInt32(true);
                int minMsgId = stream.readInt32(true);
                Integer offsetIdOffset2 = z15 ? Integer.valueOf(stream.readInt32(true)) : null;
                // Four lists follow: periods, messages, chats and users, each with its own header
                // check.
                int d56 = stream.readInt32(true);
                if (d56 != 481674261) {
                    throw new UnknownConstructorException(d56, new int[]{481674261});
                }
                int d57 = stream.readInt32(true);
                ArrayList arrayList28 = newList(d57);
                for (int i29 = 0; i29 < d57; i29++) {
                    // Periods are read with Serializer.readBareObject and
                    // SearchResultsCalendarPeriod.serializer, with no per-element id checked in
                    // this code.
                    arrayList28.add((SearchResultsCalendarPeriod) Serializer.readBareObject(SearchResultsCalendarPeriod.serializer, stream));
                }
                TlFactory calendarMessageFactory = TlFactory.TYPE_19;
                int d58 = stream.readInt32(true);
                if (d58 != 481674261) {
                    throw new UnknownConstructorException(d58, new int[]{481674261});
                }
                int d59 = stream.readInt32(true);
                ArrayList arrayList29 = newList(d59);
                for (int i30 = 0; i30 < d59; i30++) {
                    arrayList29.add((MessageBase) Serializer.readObject(calendarMessageFactory, stream));
                }
                ObjectDecoder2 decoder24 = ObjectDecoder2.idStringReader;
                int d60 = stream.readInt32(true);
                if (d60 != 481674261) {
                    throw new UnknownConstructorException(d60, new int[]{481674261});
                }
                int d61 = stream.readInt32(true);
                ArrayList arrayList30 = newList(d61);
                for (int i31 = 0; i31 < d61; i31++) {
                    arrayList30.add((Identifiable) Serializer.readObject(decoder24, stream));
                }
                int d62 = stream.readInt32(true);
                if (d62 != 481674261) {
                    throw new UnknownConstructorException(d62, new int[]{481674261});
                }
                int d63 = stream.readInt32(true);
                ArrayList arrayList31 = newList(d63);
                for (int i32 = 0; i32 < d63; i32++) {
                    // The user id switch matches the one in readMessages; here the UserEmpty is
                    // assigned to user before its id is set, which gives the same result.
                    int bareId8 = stream.readInt32(true);
                    Object user;
                    switch (bareId8) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            user = userEmpty;
                            userEmpty.id = id;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(bareId8, new int[0]);
                    }
                    arrayList31.add(user);
                }
                // All nine values read for this kind are copied into the result's fields in wire
                // order.
                SearchResultsCalendar searchResultsCalendar = new SearchResultsCalendar();
                searchResultsCalendar.inexact = z14;
                searchResultsCalendar.count = count4;
                searchResultsCalendar.minDate = minDate2;
                searchResultsCalendar.minMsgId = minMsgId;
                searchResultsCalendar.offsetIdOffset = offsetIdOffset2;
                searchResultsCalendar.periods = arrayList28;
                searchResultsCalendar.messages = arrayList29;
                searchResultsCalendar.chats = arrayList30;
                searchResultsCalendar.users = arrayList31;
                return searchResultsCalendar;
        }
    }
}
