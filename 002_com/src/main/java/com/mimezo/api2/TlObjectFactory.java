/*
 * Decodes one of thirty request or result objects from a serialized stream. The classId value
 * fixed at construction picks which one: 0 through 28 each select a named branch, and every other
 * value falls to the MessageReactionsList branch. read consumes the fields of the chosen type in
 * wire order, honouring flag bits, nested objects read through Serializer with TlFactory or
 * ObjectDecoder2 selectors, and vectors that must open with the vector constructor id.
 * getConstructorId reports the 32-bit id paired with the same classId, while create, createPartial
 * and readPartial hand this factory to Serializer and cast the result to the type that classId
 * names. All four methods switch on the same classId values, so adding a type means adding a
 * matching case to each of them.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputDialogPeerFolder;
import com.mimezo.schema.InputDialogPeerItem;
import com.mimezo.schema.InputObject;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.MessagePeerReaction;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Reads and constructs the objects selected by the class id.
 */
public final class TlObjectFactory implements BareFactory {
    /**
     * Selects the branch taken by every switch in this class. It is set once in the constructor
     * and never range-checked, so a value such as 29 or -1 behaves exactly like the default
     * MessageReactionsList case in all four methods.
     */
    public final int classId;

    /**
     * Accepts any int without validation. The only state is classId, so one instance can serve
     * many reads, each working only on the stream it is given.
     */
    public TlObjectFactory(int classId) {
        this.classId = classId;
    }

    /**
     * No branch reads the object's own constructor id; each starts directly with its first field,
     * so the stream must already sit past that id. Fields are consumed strictly in statement
     * order, so swapping two reads changes which bytes land in which field. A mismatched vector
     * header or an unrecognized nested constructor id throws UnknownConstructorException, leaving
     * the stream partly consumed.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.classId) {
            case 0: {
                // Every branch repeats this null check on stream before touching it, so a null
                // stream fails here rather than inside a read call.
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single int32 is the whole body, and GetPinnedDialogs takes it as its folder
                // id.
                int folderId = stream.readInt32(true);
                return new GetPinnedDialogs(folderId);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The peer comes before the message id on the wire, even though the constructor
                // takes them in the opposite order, msgId first.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int msgId = stream.readInt32(true);
                return new GetPollResults(msgId, peer);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit value 1 gates option and bit value 2 gates offset, but both are read only
                // after peer and id. With flags 3 both are read; with flags 2 option stays null
                // and only offset is read; with flags 0 limit follows id directly. All other bits
                // are ignored.
                int flags = stream.readInt32(true);
                boolean hasOption = (flags & 1) != 0;
                boolean hasOffset = (flags & 2) != 0;
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int id = stream.readInt32(true);
                // Absent optional fields are passed to the constructor as null, not as empty
                // values.
                byte[] option = hasOption ? stream.readByteArray(true) : null;
                String offset = hasOffset ? stream.readString(true) : null;
                int limit = stream.readInt32(true);
                return new GetPollVotes(peer, id, option, offset, limit);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int limit = stream.readInt32(true);
                // The hash here is read as a 64-bit value, whereas GetStickerSet and GetWebPage
                // read a 32-bit hash. Each width has to match that type's wire layout, or every
                // later field shifts.
                long hash = stream.readInt64(true);
                return new GetRecentLocations(peer, limit, hash);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit value 1 of the flags word is kept, as attached. No other field depends
                // on the flags, so the hash always follows directly.
                boolean attached = (stream.readInt32(true) & 1) != 0;
                long hash = stream.readInt64(true);
                return new RecentStickersRequest(attached, hash);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Eight fixed fields follow the peer with no flags: seven int32 values and then
                // one int64 hash. The body after the peer is therefore always 7 × 4 + 8 = 36
                // bytes.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int msgId = stream.readInt32(true);
                int offsetId = stream.readInt32(true);
                int offsetDate = stream.readInt32(true);
                int addOffset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                int minId = stream.readInt32(true);
                long hash = stream.readInt64(true);
                // The peer is checked only after all nine fields are consumed, so a null peer
                // fails here instead of producing a GetReplies without one.
                Intrinsics.checkNotNullParameter(peer, "peer");
                GetReplies getReplies = new GetReplies();
                getReplies.peer = peer;
                getReplies.msgId = msgId;
                getReplies.offsetId = offsetId;
                getReplies.offsetDate = offsetDate;
                getReplies.addOffset = addOffset;
                getReplies.limit = limit;
                getReplies.maxId = maxId;
                getReplies.minId = minId;
                getReplies.hash = hash;
                return getReplies;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long hash = stream.readInt64(true);
                return new GetSavedGifs(hash);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // The body is just a peer followed by a 64-bit hash.
                long hash = stream.readInt64(true);
                return new GetScheduledHistory(peer, hash);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // 481674261 is the vector constructor id
                int vectorId = stream.readInt32(true);
                // A wrong header throws before count is read, so no list is allocated for a
                // malformed vector.
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any element is read. A count of zero yields an empty list and skips the
                // loop.
                int count = stream.readInt32(true);
                ArrayList ids = new ArrayList(count);
                // The loop body is empty. The value returned by readIntoList becomes the next
                // index, so the loop ends once that value reaches count, with the elements
                // collected into ids.
                for (int i = 0; i < count; i = Serializer.readIntoList(stream, true, ids, i, 1)) {
                }
                return new GetScheduledMessages(peer, ids);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // Unlike case 8, each element here is a full object read through Serializer with
                // the TYPE_24 selector, one per iteration. The count must therefore equal the
                // number of objects that follow.
                TlFactory filterType = TlFactory.TYPE_24;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList filters = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    filters.add((Peer2) Serializer.readObject(filterType, stream));
                }
                return new GetSearchCounters(peer, filters);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // Both the peer and the filter are nested objects read before the two int32
                // offsets. Both are null-checked only after all four fields are consumed.
                Peer2 filter = (Peer2) Serializer.readObject(TlFactory.TYPE_24, stream);
                int offsetId = stream.readInt32(true);
                int offsetDate = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(filter, "filter");
                GetSearchResultsCalendar getSearchResultsCalendar = new GetSearchResultsCalendar();
                getSearchResultsCalendar.peer = peer;
                getSearchResultsCalendar.filter = filter;
                getSearchResultsCalendar.offsetId = offsetId;
                getSearchResultsCalendar.offsetDate = offsetDate;
                return getSearchResultsCalendar;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // Same layout as case 10, except that the second int32 is a limit rather than an
                // offset date.
                Peer2 filter = (Peer2) Serializer.readObject(TlFactory.TYPE_24, stream);
                int offsetId = stream.readInt32(true);
                int limit = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(filter, "filter");
                GetSearchResultsPositions getSearchResultsPositions = new GetSearchResultsPositions();
                getSearchResultsPositions.peer = peer;
                getSearchResultsPositions.filter = filter;
                getSearchResultsPositions.offsetId = offsetId;
                getSearchResultsPositions.limit = limit;
                return getSearchResultsPositions;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The first field is read with the TYPE_10 selector and cast to InputDialogPeer.
                // Its hash is a 32-bit int, unlike the 64-bit hashes read in cases 3, 6 and 13.
                InputDialogPeer stickerSet = (InputDialogPeer) Serializer.readObject(TlFactory.TYPE_10, stream);
                int hash = stream.readInt32(true);
                return new GetStickerSet(stickerSet, hash);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The emoticon string comes before the hash. checkNotNull rejects a null string
                // only after the hash is read, so the stream has already advanced past both when
                // it fails.
                String emoticon = stream.readString(true);
                long hash = stream.readInt64(true);
                Intrinsics.checkNotNull(emoticon);
                return new GetStickers(emoticon, hash);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Five int32 fields follow the peer in the order offsetId, addOffset, limit,
                // maxId, minId. Case 15 reads the identical layout into GetUnreadReactions.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int offsetId = stream.readInt32(true);
                int addOffset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                int minId = stream.readInt32(true);
                return new GetUnreadMentions(peer, offsetId, addOffset, limit, maxId, minId);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int offsetId = stream.readInt32(true);
                int addOffset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                int minId = stream.readInt32(true);
                return new GetUnreadReactions(peer, offsetId, addOffset, limit, maxId, minId);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The URL string comes before a 32-bit hash, and the URL is null-checked only
                // after both are read.
                String url = stream.readString(true);
                int hash = stream.readInt32(true);
                Intrinsics.checkNotNull(url);
                GetWebPage getWebPage = new GetWebPage();
                getWebPage.url = url;
                getWebPage.hash = hash;
                return getWebPage;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only the bit with value 8 decides whether an entity vector follows the message.
                // For flags 9, 9 & 8 = 8, so entities are read; for flags 1 the test gives 0 and
                // entities stays null.
                boolean hasEntities = (stream.readInt32(true) & 8) != 0;
                // The message string always sits between the flags and the optional vector, so it
                // is read before the flag is acted on.
                String message = stream.readString(true);
                ArrayList entities;
                if (hasEntities) {
                    // Each entity is a full object picked by the MESSAGE_ENTITY selector and cast
                    // to TextEntity.
                    TlFactory entityType = TlFactory.MESSAGE_ENTITY;
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[]{481674261});
                    }
                    int count = stream.readInt32(true);
                    entities = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        entities.add((TextEntity) Serializer.readObject(entityType, stream));
                    }
                } else {
                    entities = null;
                }
                Intrinsics.checkNotNull(message);
                GetWebPagePreview getWebPagePreview = new GetWebPagePreview();
                getWebPagePreview.message = message;
                getWebPagePreview.entities = entities;
                return getWebPagePreview;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit value 1 becomes approved, and bit value 2 says a link string follows the
                // peer. With flags 2 the link is read; with flags 1 it stays null and approved is
                // true.
                int flags = stream.readInt32(true);
                boolean approved = (flags & 1) != 0;
                boolean hasLink = (flags & 2) != 0;
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                String link = hasLink ? stream.readString(true) : null;
                Intrinsics.checkNotNullParameter(peer, "peer");
                HideAllChatJoinRequests hideAllChatJoinRequests = new HideAllChatJoinRequests();
                hideAllChatJoinRequests.approved = approved;
                hideAllChatJoinRequests.peer = peer;
                hideAllChatJoinRequests.link = link;
                return hideAllChatJoinRequests;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Java evaluates constructor arguments left to right, so the flags word is read
                // first, then the peer, then the TYPE_13 object. Reordering the arguments would
                // change which bytes each one reads. Only bit value 1 of the flags is kept.
                return new HideChatJoinRequest((stream.readInt32(true) & 1) != 0, (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream), (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream));
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is a single peer, null-checked before it is stored.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                HidePeerSettingsBar hidePeerSettingsBar = new HidePeerSettingsBar();
                hidePeerSettingsBar.peer = peer;
                return hidePeerSettingsBar;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single int64 id is the whole body.
                long id = stream.readInt64(true);
                HistoryImport historyImport = new HistoryImport();
                historyImport.id = id;
                return historyImport;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit values 1 and 2 are stored as pm and group, and bit value 4 says a title
                // string follows. For example, flags 5 sets pm and reads a title, while group
                // stays false.
                int flags = stream.readInt32(true);
                boolean pm = (flags & 1) != 0;
                boolean group = (flags & 2) != 0;
                boolean hasTitle = (flags & 4) != 0;
                String title = hasTitle ? stream.readString(true) : null;
                HistoryImportParsed historyImportParsed = new HistoryImportParsed();
                historyImportParsed.pm = pm;
                historyImportParsed.group = group;
                historyImportParsed.title = hasTitle ? title : null;
                return historyImportParsed;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The only field is a string stored as hash. The int passed to the constructor is
                // fixed here, not read from the stream.
                String hash = stream.readString(true);
                Intrinsics.checkNotNull(hash);
                ImportChatInvite importChatInvite = new ImportChatInvite(0);
                importChatInvite.hash = hash;
                return importChatInvite;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Three vectors follow one another with no flags, dates then chats then users, and
                // each opens with its own header check.
                int datesVectorId = stream.readInt32(true);
                if (datesVectorId != 481674261) {
                    throw new UnknownConstructorException(datesVectorId, new int[0]);
                }
                int dateCount = stream.readInt32(true);
                ArrayList dates = new ArrayList(dateCount);
                // As in case 8, the index comes from readIntoList's return value, and the values
                // are collected into dates.
                for (int i = 0; i < dateCount; i = Serializer.readIntoList(stream, true, dates, i, 1)) {
                }
                // Chat entries are read through the idStringReader decoder, one full object per
                // element, and cast to Identifiable.
                ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
                int chatsVectorId = stream.readInt32(true);
                if (chatsVectorId != 481674261) {
                    throw new UnknownConstructorException(chatsVectorId, new int[]{481674261});
                }
                int chatCount = stream.readInt32(true);
                ArrayList chats = new ArrayList(chatCount);
                for (int i = 0; i < chatCount; i++) {
                    chats.add((Identifiable) Serializer.readObject(chatReader, stream));
                }
                int usersVectorId = stream.readInt32(true);
                if (usersVectorId != 481674261) {
                    throw new UnknownConstructorException(usersVectorId, new int[]{481674261});
                }
                int userCount = stream.readInt32(true);
                ArrayList users = new ArrayList(userCount);
                for (int i = 0; i < userCount; i++) {
                    // Each user element carries its own constructor id, read here and matched
                    // against four known values. Any other id throws UnknownConstructorException,
                    // with the stream positioned just after that id.
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch (userConstructor) {
                        case -1102610904:
                            // This branch reads through the shared UserItem.DEFAULT_INSTANCE,
                            // while the two other non-empty branches use their own parser
                            // singletons. Which one applies depends only on the id just read.
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            // This constructor's body is only a 64-bit id, which is wrapped in a
                            // UserEmpty.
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
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                    }
                    users.add(user);
                }
                InactiveChats inactiveChats = new InactiveChats();
                inactiveChats.dates = dates;
                inactiveChats.chats = chats;
                inactiveChats.users = users;
                return inactiveChats;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The peer is followed by an object read with the TYPE_0 selector and cast to
                // ValueSetter, then an int32 media count. Peer and file are null-checked only
                // after all three are read.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                ValueSetter file = (ValueSetter) Serializer.readObject(TlFactory.TYPE_0, stream);
                int mediaCount = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(file, "file");
                InitHistoryImport initHistoryImport = new InitHistoryImport();
                initHistoryImport.peer = peer;
                initHistoryImport.file = file;
                initHistoryImport.mediaCount = mediaCount;
                return initHistoryImport;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // After the sticker set object, a bare constructor id encodes the archived value.
                InputDialogPeer stickerSet = (InputDialogPeer) Serializer.readObject(TlFactory.TYPE_10, stream);
                int boolConstructor = stream.readInt32(true);
                // -1720552011 maps to BoolTrue and -1132882121 maps to BoolFalse. Any other id
                // maps to null, which is turned into UnknownConstructorException below, after the
                // id has been consumed.
                ObjectBaseA archived = boolConstructor != -1720552011 ? boolConstructor != -1132882121 ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                if (archived != null) {
                    return new InstallStickerSet(stickerSet, archived);
                }
                throw new UnknownConstructorException(boolConstructor, new int[0]);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit value 1 of the flags word is kept, as unread. The parent's constructor
                // id, read next, decides what follows it.
                boolean unread = (stream.readInt32(true) & 1) != 0;
                int parentConstructor = stream.readInt32(true);
                InputObject parent;
                // For -55902537 the parent wraps a nested peer object, and for 1684014375 it is a
                // folder carrying a single int32 id. Any other id throws before anything further
                // is read.
                if (parentConstructor != -55902537) {
                    if (parentConstructor != 1684014375) {
                        throw new UnknownConstructorException(parentConstructor, new int[0]);
                    }
                    int folderId = stream.readInt32(true);
                    InputDialogPeerFolder folder = new InputDialogPeerFolder();
                    parent = folder;
                    folder.folderId = folderId;
                } else {
                    parent = new InputDialogPeerItem((Peer3) Serializer.readObject(TlFactory.TYPE_8, stream));
                }
                return new MarkDialogUnread(unread, parent);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The whole body is a flags word, and only bit value 1 is kept, as caption.
                boolean caption = (stream.readInt32(true) & 1) != 0;
                MessageEditData messageEditData = new MessageEditData();
                messageEditData.caption = caption;
                return messageEditData;
            }
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Reached for every classId outside 0 through 28. Bit value 1 says a next-offset
                // string follows, but that string sits at the very end of the body, after all
                // three vectors, so the flag is kept until then.
                int flags = stream.readInt32(true);
                boolean hasNextOffset = (flags & 1) != 0;
                // This count is a plain int32 stored on the result. It is separate from the
                // reaction vector's own length read below, and the code does not compare the two.
                int count = stream.readInt32(true);
                int reactionsVectorId = stream.readInt32(true);
                if (reactionsVectorId != 481674261) {
                    throw new UnknownConstructorException(reactionsVectorId, new int[]{481674261});
                }
                int reactionCount = stream.readInt32(true);
                ArrayList reactions = new ArrayList(reactionCount);
                for (int i = 0; i < reactionCount; i++) {
                    // Reactions go through readBareObject with MessagePeerReaction.CREATOR,
                    // whereas chats use readObject and users have their constructor id read
                    // inline.
                    reactions.add((MessagePeerReaction) Serializer.readBareObject(MessagePeerReaction.CREATOR, stream));
                }
                // The chat and user vectors here use the same layout and user dispatch as case 24,
                // so any change to the accepted user constructor ids has to be made in both
                // places.
                ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
                int chatsVectorId = stream.readInt32(true);
                if (chatsVectorId != 481674261) {
                    throw new UnknownConstructorException(chatsVectorId, new int[]{481674261});
                }
                int chatCount = stream.readInt32(true);
                ArrayList chats = new ArrayList(chatCount);
                for (int i = 0; i < chatCount; i++) {
                    chats.add((Identifiable) Serializer.readObject(chatReader, stream));
                }
                int usersVectorId = stream.readInt32(true);
                if (usersVectorId != 481674261) {
                    throw new UnknownConstructorException(usersVectorId, new int[]{481674261});
                }
                int userCount = stream.readInt32(true);
                ArrayList users = new ArrayList(userCount);
                for (int i = 0; i < userCount; i++) {
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch (userConstructor) {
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
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                    }
                    users.add(user);
                }
                // Read only now, after the user vector, because the string trails the body. With
                // flags 0, nextOffset stays null.
                String nextOffset = hasNextOffset ? stream.readString(true) : null;
                MessageReactionsList messageReactionsList = new MessageReactionsList();
                messageReactionsList.count = count;
                messageReactionsList.reactions = reactions;
                messageReactionsList.chats = chats;
                messageReactionsList.users = users;
                messageReactionsList.nextOffset = nextOffset;
                return messageReactionsList;
            }
        }
    }

    /**
     * Returns one fixed id per classId, and 834488621 for every classId outside 0 through 28, the
     * same fallback range that read and create route to MessageReactionsList. Each value has to
     * stay paired with the read branch that has the same classId.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final int getConstructorId() {
        switch (this.classId) {
            case 0:
                return -692498958;
            case 1:
                return 1941660731;
            case 2:
                return -1200736242;
            case 3:
                return 1881817312;
            case 4:
                return -1649852357;
            case 5:
                return 584962828;
            case 6:
                return 1559270965;
            case 7:
                return -183077365;
            case 8:
                return -1111817116;
            case 9:
                return 1932455680;
            case 10:
                return 1240514025;
            case 11:
                return 1855292323;
            case 12:
                return -928977804;
            case 13:
                return -710552671;
            case 14:
                return 1180140658;
            case 15:
                return -396644838;
            case 16:
                return 852135825;
            case 17:
                return -1956073268;
            case 18:
                return -528091926;
            case 19:
                return 2145904661;
            case 20:
                return 1336717624;
            case 21:
                return 375566091;
            case 22:
                return 1578088377;
            case 23:
                return 1817183516;
            case 24:
                return -1456996667;
            case 25:
                return 873008187;
            case 26:
                return -946871200;
            case 27:
                return -1031349873;
            case 28:
                return 649453030;
            default:
                return 834488621;
        }
    }

    /**
     * Delegates to Serializer.deserialize, passing this factory along with the caller's
     * constructor id, input and strict flag, and casts the result to the type that classId
     * selects. If Serializer returns an object of another type, the cast throws
     * ClassCastException. The switch reads nothing itself.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject create(int constructorId, AbstractSerializedData input, boolean strict) {
        switch (this.classId) {
            case 0:
                return (GetPinnedDialogs) Serializer.deserialize(this, constructorId, input, strict);
            case 1:
                return (GetPollResults) Serializer.deserialize(this, constructorId, input, strict);
            case 2:
                return (GetPollVotes) Serializer.deserialize(this, constructorId, input, strict);
            case 3:
                return (GetRecentLocations) Serializer.deserialize(this, constructorId, input, strict);
            case 4:
                return (RecentStickersRequest) Serializer.deserialize(this, constructorId, input, strict);
            case 5:
                return (GetReplies) Serializer.deserialize(this, constructorId, input, strict);
            case 6:
                return (GetSavedGifs) Serializer.deserialize(this, constructorId, input, strict);
            case 7:
                return (GetScheduledHistory) Serializer.deserialize(this, constructorId, input, strict);
            case 8:
                return (GetScheduledMessages) Serializer.deserialize(this, constructorId, input, strict);
            case 9:
                return (GetSearchCounters) Serializer.deserialize(this, constructorId, input, strict);
            case 10:
                return (GetSearchResultsCalendar) Serializer.deserialize(this, constructorId, input, strict);
            case 11:
                return (GetSearchResultsPositions) Serializer.deserialize(this, constructorId, input, strict);
            case 12:
                return (GetStickerSet) Serializer.deserialize(this, constructorId, input, strict);
            case 13:
                return (GetStickers) Serializer.deserialize(this, constructorId, input, strict);
            case 14:
                return (GetUnreadMentions) Serializer.deserialize(this, constructorId, input, strict);
            case 15:
                return (GetUnreadReactions) Serializer.deserialize(this, constructorId, input, strict);
            case 16:
                return (GetWebPage) Serializer.deserialize(this, constructorId, input, strict);
            case 17:
                return (GetWebPagePreview) Serializer.deserialize(this, constructorId, input, strict);
            case 18:
                return (HideAllChatJoinRequests) Serializer.deserialize(this, constructorId, input, strict);
            case 19:
                return (HideChatJoinRequest) Serializer.deserialize(this, constructorId, input, strict);
            case 20:
                return (HidePeerSettingsBar) Serializer.deserialize(this, constructorId, input, strict);
            case 21:
                return (HistoryImport) Serializer.deserialize(this, constructorId, input, strict);
            case 22:
                return (HistoryImportParsed) Serializer.deserialize(this, constructorId, input, strict);
            case 23:
                return (ImportChatInvite) Serializer.deserialize(this, constructorId, input, strict);
            case 24:
                return (InactiveChats) Serializer.deserialize(this, constructorId, input, strict);
            case 25:
                return (InitHistoryImport) Serializer.deserialize(this, constructorId, input, strict);
            case 26:
                return (InstallStickerSet) Serializer.deserialize(this, constructorId, input, strict);
            case 27:
                return (MarkDialogUnread) Serializer.deserialize(this, constructorId, input, strict);
            case 28:
                return (MessageEditData) Serializer.deserialize(this, constructorId, input, strict);
            default:
                return (MessageReactionsList) Serializer.deserialize(this, constructorId, input, strict);
        }
    }

    /**
     * Delegates to Serializer.deserializePartial with this factory, the constructor id and the
     * input, casting the result to the type named by classId. Unlike create, it takes no strict
     * flag.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject createPartial(int constructorId, AbstractSerializedData input) {
        switch (this.classId) {
            case 0:
                return (GetPinnedDialogs) Serializer.deserializePartial(this, constructorId, input);
            case 1:
                return (GetPollResults) Serializer.deserializePartial(this, constructorId, input);
            case 2:
                return (GetPollVotes) Serializer.deserializePartial(this, constructorId, input);
            case 3:
                return (GetRecentLocations) Serializer.deserializePartial(this, constructorId, input);
            case 4:
                return (RecentStickersRequest) Serializer.deserializePartial(this, constructorId, input);
            case 5:
                return (GetReplies) Serializer.deserializePartial(this, constructorId, input);
            case 6:
                return (GetSavedGifs) Serializer.deserializePartial(this, constructorId, input);
            case 7:
                return (GetScheduledHistory) Serializer.deserializePartial(this, constructorId, input);
            case 8:
                return (GetScheduledMessages) Serializer.deserializePartial(this, constructorId, input);
            case 9:
                return (GetSearchCounters) Serializer.deserializePartial(this, constructorId, input);
            case 10:
                return (GetSearchResultsCalendar) Serializer.deserializePartial(this, constructorId, input);
            case 11:
                return (GetSearchResultsPositions) Serializer.deserializePartial(this, constructorId, input);
            case 12:
                return (GetStickerSet) Serializer.deserializePartial(this, constructorId, input);
            case 13:
                return (GetStickers) Serializer.deserializePartial(this, constructorId, input);
            case 14:
                return (GetUnreadMentions) Serializer.deserializePartial(this, constructorId, input);
            case 15:
                return (GetUnreadReactions) Serializer.deserializePartial(this, constructorId, input);
            case 16:
                return (GetWebPage) Serializer.deserializePartial(this, constructorId, input);
            case 17:
                return (GetWebPagePreview) Serializer.deserializePartial(this, constructorId, input);
            case 18:
                return (HideAllChatJoinRequests) Serializer.deserializePartial(this, constructorId, input);
            case 19:
                return (HideChatJoinRequest) Serializer.deserializePartial(this, constructorId, input);
            case 20:
                return (HidePeerSettingsBar) Serializer.deserializePartial(this, constructorId, input);
            case 21:
                return (HistoryImport) Serializer.deserializePartial(this, constructorId, input);
            case 22:
                return (HistoryImportParsed) Serializer.deserializePartial(this, constructorId, input);
            case 23:
                return (ImportChatInvite) Serializer.deserializePartial(this, constructorId, input);
            case 24:
                return (InactiveChats) Serializer.deserializePartial(this, constructorId, input);
            case 25:
                return (InitHistoryImport) Serializer.deserializePartial(this, constructorId, input);
            case 26:
                return (InstallStickerSet) Serializer.deserializePartial(this, constructorId, input);
            case 27:
                return (MarkDialogUnread) Serializer.deserializePartial(this, constructorId, input);
            case 28:
                return (MessageEditData) Serializer.deserializePartial(this, constructorId, input);
            default:
                return (MessageReactionsList) Serializer.deserializePartial(this, constructorId, input);
        }
    }

    /**
     * Has the same body as createPartial, calling Serializer.deserializePartial with identical
     * arguments and the same cast. For a given classId and input, both methods therefore go
     * through the same call.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject readPartial(int constructorId, AbstractSerializedData input) {
        switch (this.classId) {
            case 0:
                return (GetPinnedDialogs) Serializer.deserializePartial(this, constructorId, input);
            case 1:
                return (GetPollResults) Serializer.deserializePartial(this, constructorId, input);
            case 2:
                return (GetPollVotes) Serializer.deserializePartial(this, constructorId, input);
            case 3:
                return (GetRecentLocations) Serializer.deserializePartial(this, constructorId, input);
            case 4:
                return (RecentStickersRequest) Serializer.deserializePartial(this, constructorId, input);
            case 5:
                return (GetReplies) Serializer.deserializePartial(this, constructorId, input);
            case 6:
                return (GetSavedGifs) Serializer.deserializePartial(this, constructorId, input);
            case 7:
                return (GetScheduledHistory) Serializer.deserializePartial(this, constructorId, input);
            case 8:
                return (GetScheduledMessages) Serializer.deserializePartial(this, constructorId, input);
            case 9:
                return (GetSearchCounters) Serializer.deserializePartial(this, constructorId, input);
            case 10:
                return (GetSearchResultsCalendar) Serializer.deserializePartial(this, constructorId, input);
            case 11:
                return (GetSearchResultsPositions) Serializer.deserializePartial(this, constructorId, input);
            case 12:
                return (GetStickerSet) Serializer.deserializePartial(this, constructorId, input);
            case 13:
                return (GetStickers) Serializer.deserializePartial(this, constructorId, input);
            case 14:
                return (GetUnreadMentions) Serializer.deserializePartial(this, constructorId, input);
            case 15:
                return (GetUnreadReactions) Serializer.deserializePartial(this, constructorId, input);
            case 16:
                return (GetWebPage) Serializer.deserializePartial(this, constructorId, input);
            case 17:
                return (GetWebPagePreview) Serializer.deserializePartial(this, constructorId, input);
            case 18:
                return (HideAllChatJoinRequests) Serializer.deserializePartial(this, constructorId, input);
            case 19:
                return (HideChatJoinRequest) Serializer.deserializePartial(this, constructorId, input);
            case 20:
                return (HidePeerSettingsBar) Serializer.deserializePartial(this, constructorId, input);
            case 21:
                return (HistoryImport) Serializer.deserializePartial(this, constructorId, input);
            case 22:
                return (HistoryImportParsed) Serializer.deserializePartial(this, constructorId, input);
            case 23:
                return (ImportChatInvite) Serializer.deserializePartial(this, constructorId, input);
            case 24:
                return (InactiveChats) Serializer.deserializePartial(this, constructorId, input);
            case 25:
                return (InitHistoryImport) Serializer.deserializePartial(this, constructorId, input);
            case 26:
                return (InstallStickerSet) Serializer.deserializePartial(this, constructorId, input);
            case 27:
                return (MarkDialogUnread) Serializer.deserializePartial(this, constructorId, input);
            case 28:
                return (MessageEditData) Serializer.deserializePartial(this, constructorId, input);
            default:
                return (MessageReactionsList) Serializer.deserializePartial(this, constructorId, input);
        }
    }
}
