/*
 * Decodes one of a fixed set of serialized objects from a stream, with the layout chosen by the
 * typeId each instance is built with. getConstructorId reports the 32-bit id for that layout, and
 * read pulls its fields in wire order: plain ints, longs and strings, flag words whose bits either
 * set booleans or gate optional fields, and vectors whose element count follows a marker check.
 * Nested objects go to Serializer with a factory or creator, or to inline switches over each
 * element's own id. A wrong marker or id raises UnknownConstructorException partway through,
 * leaving the stream partly consumed. create, createPartial and readPartial pass this instance to
 * Serializer helpers, and readChannelMessages is a static reader that case 8 delegates to.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.ArchivedStickerSet;
import com.mimezo.schema.AvailableReaction;
import com.mimezo.schema.ChatAdminWithInvites;
import com.mimezo.schema.ChatFullInfo;
import com.mimezo.schema.ChatInviteImporter;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InlineBotSwitchPM;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.ObjectCodec;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.StickerSet;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlObjectFactory;
import com.mimezo.schema.TlObjectFactory4;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

// One instance per constructor; typeId selects which object is read.
// Vectors start with the marker 481674261 followed by their length.
public final class SchemaReader implements BareFactory {
    /**
     * Set once by the constructor and read by every switch in this class. Values 0 to 28 have
     * their own branches; any other int, negative ones included, reaches the default branch of
     * each switch, and the two default branches in getConstructorId and read describe the same
     * layout.
     */
    public final int typeId;

    /**
     * No range check is made, so an id outside 0 to 28 is accepted and later treated as the
     * default layout rather than rejected.
     */
    public SchemaReader(int typeId) {
        this.typeId = typeId;
    }

    /**
     * A pure lookup from typeId to a constant, with no stream access. Each index here must stay
     * paired with the branch of the same index in read. Adding or renumbering a layout in one
     * switch but not the other makes the reported id disagree with the fields actually decoded.
     * The constants are signed 32-bit values, so negative ids are normal.
     */
    @Override
    public final int getConstructorId() {
        switch (typeId) {
            case 0:
                return -1322487515;
            case 1:
                return -230206493;
            case 2:
                return -275956116;
            case 3:
                return -843329861;
            case 4:
                return 1338747336;
            case 5:
                return 1989032621;
            case 6:
                return 911761060;
            case 7:
                return -1803769784;
            case 8:
                return 1682413576;
            case 9:
                return -1231326505;
            case 10:
                return -438840932;
            case 11:
                return -2118733814;
            case 12:
                return 1694474197;
            case 13:
                return -1663561404;
            case 14:
                return 1051570619;
            case 15:
                return 1140726259;
            case 16:
                return 1573261059;
            case 17:
                return -1571952873;
            case 18:
                return -1986437075;
            case 19:
                return 164303470;
            case 20:
                return -1560659010;
            case 21:
                return 1540419152;
            case 22:
                return -1575461717;
            case 23:
                return 199524540;
            case 24:
                return -731601877;
            case 25:
                return 1263429236;
            case 26:
                return 2020808776;
            case 27:
                return -104078327;
            case 28:
                return 1452833749;
            default:
                return 1504586518;
        }
    }

    /**
     * Consumes the fields of one object starting at its first field; no branch reads the top-level
     * constructor id itself, while nested elements read their own ids. Reads follow wire order, so
     * swapping any two of them shifts every later field. Optional fields whose flag bit is clear
     * become null rather than defaults. Each branch builds its result only after all of its reads
     * succeed, so a thrown exception never hands back a half-filled object, though the stream is
     * left mid-object.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (typeId) {
            case 0: {
                // checkNotNullParameter throws at once for a null stream, before anything is read;
                // each branch repeats this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Flag word: bit 1 sets writeAllowed with no payload, bit 2 gates three fields
                // together and bit 4 gates the url string. No other bits are examined.
                int d = stream.readInt32(true);
                final boolean z2 = (d & 2) != 0 ? true : false;
                final boolean z3 = (d & 1) != 0;
                final boolean z4 = (d & 4) != 0 ? true : false;
                // Example: flags 6 reads the peer, then two ints, then a string; flags 1 reads
                // nothing more and only sets writeAllowed. The three bit-2 fields are either all
                // read, in this order, or all null.
                final Peer3 peer6 = z2 ? (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream) : null;
                final Integer value2 = z2 ? Integer.valueOf(stream.readInt32(true)) : null;
                final Integer value3 = z2 ? Integer.valueOf(stream.readInt32(true)) : null;
                final String s4 = z4 ? stream.readString(true) : null;
                final AcceptUrlAuth acceptUrlAuth = new AcceptUrlAuth();
                acceptUrlAuth.writeAllowed = z3;
                acceptUrlAuth.peer = peer6;
                acceptUrlAuth.msgId = value2;
                acceptUrlAuth.buttonId = value3;
                acceptUrlAuth.url = s4;
                return acceptUrlAuth;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Wire order is long, then a TYPE_13 object, then an int, but the constructor
                // takes them as int, long, object. An edit must keep the read order and the
                // argument order each correct on its own terms.
                final long e1 = stream.readInt64(true);
                final InputPaymentCredentialsBase input = (InputPaymentCredentialsBase) Serializer.readFromFactory(TlFactory.TYPE_13, stream);
                final int d1 = stream.readInt32(true);
                return new AddChatUser(d1, e1, input);
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Three unconditional ints precede the vector and are stored as pts, ptsCount and
                // offset in read order.
                final int d1 = stream.readInt32(true);
                final int d2 = stream.readInt32(true);
                final int d3 = stream.readInt32(true);
                final int d4 = stream.readInt32(true);
                // The exception receives the rejected value together with an empty expected-id
                // array.
                if (d4 != 481674261) {
                    throw new UnknownConstructorException(d4, new int[0]);
                }
                final int d5 = stream.readInt32(true);
                final ArrayList<Integer> ids = new ArrayList<Integer>();
                // The loop body is empty: readIntInto adds ints to ids and its return value
                // becomes the next counter, so both the append and the loop's progress are decided
                // by that helper. A length of zero or less skips the loop and leaves ids empty.
                for (int n = 0; n < d5; n = Serializer.readIntInto(stream, true, ids, n, 1)) {}
                final AffectedFoundMessages affectedFoundMessages = new AffectedFoundMessages();
                affectedFoundMessages.pts = d1;
                affectedFoundMessages.ptsCount = d2;
                affectedFoundMessages.offset = d3;
                affectedFoundMessages.messages = ids;
                return affectedFoundMessages;
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The 64-bit hash comes before the vector on the wire.
                final long e1 = stream.readInt64(true);
                final int d1 = stream.readInt32(true);
                if (d1 != 481674261) {
                    throw new UnknownConstructorException(d1, new int[] { 481674261 });
                }
                final int d2 = stream.readInt32(true);
                final ArrayList<StickerSet> sets = new ArrayList<StickerSet>();
                // The loop runs exactly as many times as the length word says. Each element is
                // decoded through readFromCreator with StickerSet.CREATOR, and a length of zero
                // gives an empty list rather than null.
                for (int n = 0; n < d2; ++n) {
                    sets.add((StickerSet) Serializer.readFromCreator(StickerSet.CREATOR, stream));
                }
                final AllStickersItem allStickersItem = new AllStickersItem();
                allStickersItem.hash = e1;
                allStickersItem.sets = sets;
                return allStickersItem;
            }
            case 4: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The count is read before the vector and stored as it is; it is not used to size
                // or bound the loop that follows.
                final int d1 = stream.readInt32(true);
                // Fetching the static hashReader consumes no bytes, so its position before the
                // marker read doesn't affect wire order.
                final TlReader setFactory = TlReader.hashReader;
                final int d2 = stream.readInt32(true);
                if (d2 != 481674261) {
                    throw new UnknownConstructorException(d2, new int[] { 481674261 });
                }
                final int d3 = stream.readInt32(true);
                final ArrayList<ArchivedStickerSet> sets = new ArrayList<ArchivedStickerSet>();
                for (int n = 0; n < d3; ++n) {
                    sets.add((ArchivedStickerSet) Serializer.readFromFactory(setFactory, stream));
                }
                final ArchivedStickers archivedStickers = new ArchivedStickers();
                archivedStickers.count = d1;
                archivedStickers.sets = sets;
                return archivedStickers;
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // In this layout the hash is a 32-bit int, not the long used for the hash in case
                // 3.
                final int d1 = stream.readInt32(true);
                final int d2 = stream.readInt32(true);
                if (d2 != 481674261) {
                    throw new UnknownConstructorException(d2, new int[] { 481674261 });
                }
                final int d3 = stream.readInt32(true);
                // The list is typed to TlObject, but each element is cast to AvailableReaction. An
                // object of any other type coming back from the creator would fail with
                // ClassCastException.
                final ArrayList<TlObject> reactions = new ArrayList<TlObject>();
                for (int n = 0; n < d3; ++n) {
                    reactions.add((AvailableReaction) Serializer.readFromCreator(AvailableReaction.TYPE, stream));
                }
                final AvailableReactionsItem availableReactionsItem = new AvailableReactionsItem();
                availableReactionsItem.hash = d1;
                availableReactionsItem.reactions = reactions;
                return availableReactionsItem;
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 2, 8 and 16 are plain booleans with no payload; bit 1 gates the message
                // string and bit 4 gates the url string, read in that order. Example: flags 5
                // reads message then url, and all three booleans stay false.
                final int d2 = stream.readInt32(true);
                final boolean z5 = (d2 & 2) != 0;
                final boolean b = (d2 & 8) != 0;
                final boolean b2 = (d2 & 16) != 0;
                final boolean b3 = (d2 & 4) != 0;
                final String s5 = ((d2 & 1) != 0) ? stream.readString(true) : null;
                final String s6 = b3 ? stream.readString(true) : null;
                // cacheTime is always read last, after whichever optional strings were present.
                final int d3 = stream.readInt32(true);
                final BotCallbackAnswer botCallbackAnswer2 = new BotCallbackAnswer();
                botCallbackAnswer2.alert = z5;
                botCallbackAnswer2.hasUrl = b;
                botCallbackAnswer2.nativeUi = b2;
                botCallbackAnswer2.message = s5;
                botCallbackAnswer2.url = s6;
                botCallbackAnswer2.cacheTime = d3;
                return botCallbackAnswer2;
            }
            case 7: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 is gallery, bit 2 gates nextOffset and bit 4 gates switchPm. The long
                // queryId sits between the flag word and those optional fields.
                final int d4 = stream.readInt32(true);
                final boolean b4 = (d4 & 1) != 0;
                final boolean b5 = (d4 & 2) != 0;
                final boolean b6 = (d4 & 4) != 0;
                final long e2 = stream.readInt64(true);
                final String s7 = b5 ? stream.readString(true) : null;
                // switchPm is read before the results vector; with bit 4 clear it stays null and
                // no bytes are consumed for it.
                final InlineBotSwitchPM inlineBotSwitchPM = b6 ? (InlineBotSwitchPM) Serializer.readFromCreator(InlineBotSwitchPM.CREATOR, stream) : null;
                final int d5 = stream.readInt32(true);
                if (d5 != 481674261) {
                    throw new UnknownConstructorException(d5, new int[] { 481674261 });
                }
                final int d6 = stream.readInt32(true);
                // Kept as a raw list because elements come from two different readers with no
                // shared declared type.
                final ArrayList results = new ArrayList<>();
                for (int i = 0; i < d6; ++i) {
                    // Each result carries its own constructor id, and exactly two values are
                    // accepted. The matched id picks readFlaggedMediaRecord or readMessageMedia,
                    // which then decode the body with the id already consumed. Any other id throws
                    // with an empty expected list and aborts the whole object.
                    final int d7 = stream.readInt32(true);
                    Object botInlineResult;
                    if (d7 != 295067450) {
                        if (d7 != 400266251) {
                            throw new UnknownConstructorException(d7, new int[0]);
                        }
                        botInlineResult = ObjectCodec.readMessageMedia(stream);
                    }
                    else {
                        botInlineResult = ObjectCodec.readFlaggedMediaRecord(stream);
                    }
                    results.add(botInlineResult);
                }
                // cacheTime lies between the results vector and the users vector on the wire.
                final int d8 = stream.readInt32(true);
                final int d9 = stream.readInt32(true);
                if (d9 != 481674261) {
                    throw new UnknownConstructorException(d9, new int[] { 481674261 });
                }
                final int d10 = stream.readInt32(true);
                final ArrayList users = new ArrayList<>();
                for (int j = 0; j < d10; ++j) {
                    // Four user ids are accepted. An identical switch appears in cases 9, 10 and
                    // 11 and in readChannelMessages, so supporting another user layout means
                    // editing all five copies the same way.
                    final int d11 = stream.readInt32(true);
                    Object user;
                    switch (d11) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        // The body of this user kind is a single 64-bit id, so it is built inline
                        // as a UserEmpty instead of going to a parser.
                        case -742634630: {
                            final long e3 = stream.readInt64(true);
                            final UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = e3;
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
                            throw new UnknownConstructorException(d11, new int[0]);
                    }
                    users.add(user);
                }
                final BotResults botResults = new BotResults();
                botResults.gallery = b4;
                botResults.queryId = e2;
                botResults.nextOffset = s7;
                botResults.switchPm = inlineBotSwitchPM;
                botResults.results = results;
                botResults.cacheTime = d8;
                botResults.users = users;
                return botResults;
            }
            case 8:
                // readChannelMessages repeats the null check itself, so this branch doesn't need
                // its own.
                return readChannelMessages(stream);
            case 9: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The layout starts directly with the admins vector, with no flags or leading
                // ints.
                final int d20 = stream.readInt32(true);
                if (d20 != 481674261) {
                    throw new UnknownConstructorException(d20, new int[] { 481674261 });
                }
                final int d21 = stream.readInt32(true);
                final ArrayList<ChatAdminWithInvites> admins = new ArrayList<ChatAdminWithInvites>();
                for (int n3 = 0; n3 < d21; ++n3) {
                    // Each admin element goes through readFromCreator with
                    // ChatAdminWithInvites.CONSTRUCTOR; other branches pass creators held in
                    // fields named CREATOR or TYPE in the same way.
                    admins.add((ChatAdminWithInvites) Serializer.readFromCreator(ChatAdminWithInvites.CONSTRUCTOR, stream));
                }
                final int d22 = stream.readInt32(true);
                if (d22 != 481674261) {
                    throw new UnknownConstructorException(d22, new int[] { 481674261 });
                }
                final int d23 = stream.readInt32(true);
                final ArrayList users3 = new ArrayList<>();
                for (int n4 = 0; n4 < d23; ++n4) {
                    final int d24 = stream.readInt32(true);
                    Object user;
                    switch (d24) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            final long e5 = stream.readInt64(true);
                            final UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = e5;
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
                            throw new UnknownConstructorException(d24, new int[0]);
                    }
                    users3.add(user);
                }
                final ChatAdminsWithInvites chatAdminsWithInvites = new ChatAdminsWithInvites();
                // Both lists are stored as read, and an empty vector gives an empty list rather
                // than null.
                chatAdminsWithInvites.adminsField = admins;
                chatAdminsWithInvites.usersField = users3;
                return chatAdminsWithInvites;
            }
            case 10: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The full-chat object is preceded by one of two ids, and that id picks which
                // reader decodes the body. The id is consumed here, so the chosen reader starts at
                // the first field; any other value throws with an empty expected list.
                final int d25 = stream.readInt32(true);
                com.mimezo.schema.ChatFull fullInfo2;
                if (d25 != -779165146) {
                    if (d25 != -516145888) {
                        throw new UnknownConstructorException(d25, new int[0]);
                    }
                    fullInfo2 = TlObjectFactory4.readFullInfo(stream);
                }
                else {
                    fullInfo2 = TlObjectFactory.readMessageInfo(stream);
                }
                // The static idStringReader is fetched once and reused for every chat element in
                // the loop below.
                final ObjectDecoder2 idStringReader2 = ObjectDecoder2.idStringReader;
                final int d26 = stream.readInt32(true);
                if (d26 != 481674261) {
                    throw new UnknownConstructorException(d26, new int[] { 481674261 });
                }
                final int d27 = stream.readInt32(true);
                final ArrayList<Identifiable> chats2 = new ArrayList<Identifiable>();
                for (int n5 = 0; n5 < d27; ++n5) {
                    chats2.add((Identifiable)Serializer.readFromFactory(idStringReader2, stream));
                }
                final int d28 = stream.readInt32(true);
                if (d28 != 481674261) {
                    throw new UnknownConstructorException(d28, new int[] { 481674261 });
                }
                final int d29 = stream.readInt32(true);
                final ArrayList users4 = new ArrayList<>();
                for (int n6 = 0; n6 < d29; ++n6) {
                    final int d30 = stream.readInt32(true);
                    Object user;
                    switch (d30) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            final long e6 = stream.readInt64(true);
                            final UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = e6;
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
                            throw new UnknownConstructorException(d30, new int[0]);
                    }
                    users4.add(user);
                }
                // This ChatFull is the class referenced without a package, while its fullChat
                // field holds the fully qualified com.mimezo.schema.ChatFull decoded above.
                final ChatFull chatFull = new ChatFull();
                chatFull.fullChat = fullInfo2;
                chatFull.chats = chats2;
                chatFull.users = users4;
                return chatFull;
            }
            case 11: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The total count comes before the importers vector and is never compared with
                // that vector's length.
                final int d31 = stream.readInt32(true);
                final int d32 = stream.readInt32(true);
                if (d32 != 481674261) {
                    throw new UnknownConstructorException(d32, new int[] { 481674261 });
                }
                final int d33 = stream.readInt32(true);
                final ArrayList<ChatInviteImporter> importers = new ArrayList<ChatInviteImporter>();
                for (int n7 = 0; n7 < d33; ++n7) {
                    importers.add((ChatInviteImporter) Serializer.readFromCreator(ChatInviteImporter.CREATOR, stream));
                }
                final int d34 = stream.readInt32(true);
                if (d34 != 481674261) {
                    throw new UnknownConstructorException(d34, new int[] { 481674261 });
                }
                final int d35 = stream.readInt32(true);
                final ArrayList users5 = new ArrayList<>();
                for (int n8 = 0; n8 < d35; ++n8) {
                    final int d36 = stream.readInt32(true);
                    Object user;
                    switch (d36) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            final long e7 = stream.readInt64(true);
                            final UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = e7;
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
                            throw new UnknownConstructorException(d36, new int[0]);
                    }
                    users5.add(user);
                }
                final ChatInviteImporters chatInviteImporters = new ChatInviteImporters();
                chatInviteImporters.count = d31;
                chatInviteImporters.importers = importers;
                chatInviteImporters.users = users5;
                return chatInviteImporters;
            }
            case 12: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The only field is one vector of chats, decoded through idStringReader.
                final ObjectDecoder2 idStringReader3 = ObjectDecoder2.idStringReader;
                final int d37 = stream.readInt32(true);
                if (d37 != 481674261) {
                    throw new UnknownConstructorException(d37, new int[] { 481674261 });
                }
                final int d38 = stream.readInt32(true);
                final ArrayList<Identifiable> chats3 = new ArrayList<Identifiable>();
                for (int n9 = 0; n9 < d38; ++n9) {
                    chats3.add((Identifiable)Serializer.readFromFactory(idStringReader3, stream));
                }
                final ChatsItem chatsItem = new ChatsItem();
                chatsItem.chats = chats3;
                return chatsItem;
            }
            case 13: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // As in case 11, a count precedes the vector and is stored without being checked
                // against the number of chats read.
                final int d39 = stream.readInt32(true);
                final ObjectDecoder2 idStringReader4 = ObjectDecoder2.idStringReader;
                final int d40 = stream.readInt32(true);
                if (d40 != 481674261) {
                    throw new UnknownConstructorException(d40, new int[] { 481674261 });
                }
                final int d41 = stream.readInt32(true);
                final ArrayList<Identifiable> chats4 = new ArrayList<Identifiable>();
                for (int n10 = 0; n10 < d41; ++n10) {
                    chats4.add((Identifiable)Serializer.readFromFactory(idStringReader4, stream));
                }
                final ChatsSlice chatsSlice = new ChatsSlice();
                chatsSlice.count = d39;
                chatsSlice.chats = chats4;
                return chatsSlice;
            }
            case 14: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // checkNotNull throws if readString returns null; single-string cases 15 and 17
                // use the same guard.
                final String s8 = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s8);
                final CheckChatInvite checkChatInvite = new CheckChatInvite();
                checkChatInvite.hash = s8;
                return checkChatInvite;
            }
            case 15: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                final String s9 = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s9);
                final CheckHistoryImport checkHistoryImport = new CheckHistoryImport();
                checkHistoryImport.importHead = s9;
                return checkHistoryImport;
            }
            case 16: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The peer is checked only after it has been read, and a null result throws with
                // the name "peer".
                final Peer3 peer7 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer7, "peer");
                final CheckHistoryImportPeer checkHistoryImportPeer = new CheckHistoryImportPeer();
                checkHistoryImportPeer.peer = peer7;
                return checkHistoryImportPeer;
            }
            case 17: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                final String s10 = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s10);
                final CheckedHistoryImportPeer checkedHistoryImportPeer = new CheckedHistoryImportPeer();
                checkedHistoryImportPeer.confirmText = s10;
                return checkedHistoryImportPeer;
            }
            case 18: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flag word is kept; no other bit is examined and nothing
                // further is read.
                final boolean b9 = (stream.readInt32(true) & 0x1) != 0x0;
                final ClearRecentStickers clearRecentStickers = new ClearRecentStickers();
                clearRecentStickers.attached = b9;
                return clearRecentStickers;
            }
            case 19: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The TYPE_13 factory decodes every element of the vector below, each cast to
                // InputPaymentCredentialsBase.
                final TlFactory type_20 = TlFactory.TYPE_13;
                final int d42 = stream.readInt32(true);
                if (d42 != 481674261) {
                    throw new UnknownConstructorException(d42, new int[] { 481674261 });
                }
                final int d43 = stream.readInt32(true);
                final ArrayList<InputPaymentCredentialsBase> users6 = new ArrayList<InputPaymentCredentialsBase>();
                for (int n11 = 0; n11 < d43; ++n11) {
                    users6.add((InputPaymentCredentialsBase)Serializer.readFromFactory(type_20, stream));
                }
                // The title string follows the vector and is null-checked before the result is
                // built.
                final String s11 = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s11);
                final CreateChat createChat = new CreateChat();
                createChat.users = users6;
                createChat.title = s11;
                return createChat;
            }
            case 20: {
                // One TYPE_8 factory is shared by the three optional peer vectors below.
                final TlFactory type_21 = TlFactory.TYPE_8;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Flag layout: bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x800, 0x1000 and 0x2000 are
                // booleans with no payload. 0x2000000 gates a second string, and 0x4000000,
                // 0x8000000 and 0x10000000 gate three peer vectors, read in that order. All other
                // bits are ignored.
                final int d44 = stream.readInt32(true);
                final boolean b10 = (d44 & 0x1) != 0x0;
                final boolean b11 = (d44 & 0x2) != 0x0;
                final boolean b12 = (d44 & 0x4) != 0x0;
                final boolean b13 = (d44 & 0x8) != 0x0;
                final boolean b14 = (d44 & 0x20) != 0x0;
                final boolean b15 = (d44 & 0x10) != 0x0;
                final boolean b16 = (d44 & 0x800) != 0x0;
                final boolean b17 = (d44 & 0x1000) != 0x0;
                final boolean b18 = (d44 & 0x2000) != 0x0;
                final boolean b19 = (d44 & 0x2000000) != 0x0;
                final boolean b20 = (d44 & 0x4000000) != 0x0;
                final boolean b21 = (d44 & 0x8000000) != 0x0;
                final boolean b22 = (d44 & 0x10000000) != 0x0;
                // The first string is always read, but its null check waits until after the
                // trailing int has been consumed.
                final String s12 = stream.readString(true);
                String s13 = null;
                // Example: flags 0x2000001 sets b10 and reads the second string, then skips all
                // three vectors, leaving them null.
                if (b19) {
                    s13 = stream.readString(true);
                }
                else {
                    s13 = null;
                }
                ArrayList<Peer3> list2 = null;
                // With the bit clear the list stays null, so a cleared bit and a present
                // zero-length vector produce different results.
                if (b20) {
                    final int d45 = stream.readInt32(true);
                    if (d45 != 481674261) {
                        throw new UnknownConstructorException(d45, new int[] { 481674261 });
                    }
                    final int d46 = stream.readInt32(true);
                    final ArrayList<Peer3> list = new ArrayList<Peer3>();
                    for (int n12 = 0; n12 < d46; ++n12) {
                        list.add((Peer3)Serializer.readFromFactory(type_21, stream));
                    }
                    list2 = list;
                }
                else {
                    list2 = null;
                }
                ArrayList<Peer3> list4 = null;
                if (b21) {
                    final int d47 = stream.readInt32(true);
                    if (d47 != 481674261) {
                        throw new UnknownConstructorException(d47, new int[] { 481674261 });
                    }
                    final int d48 = stream.readInt32(true);
                    final ArrayList<Peer3> list3 = new ArrayList<Peer3>();
                    for (int n13 = 0; n13 < d48; ++n13) {
                        list3.add((Peer3)Serializer.readFromFactory(type_21, stream));
                    }
                    list4 = list3;
                }
                else {
                    list4 = null;
                }
                ArrayList<Peer3> list6 = null;
                if (b22) {
                    final int d49 = stream.readInt32(true);
                    if (d49 != 481674261) {
                        throw new UnknownConstructorException(d49, new int[] { 481674261 });
                    }
                    final int d50 = stream.readInt32(true);
                    final ArrayList<Peer3> list5 = new ArrayList<Peer3>();
                    for (int n14 = 0; n14 < d50; ++n14) {
                        list5.add((Peer3)Serializer.readFromFactory(type_21, stream));
                    }
                    list6 = list5;
                }
                else {
                    list6 = null;
                }
                // This int is the last value on the wire but the first constructor argument.
                final int d51 = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s12);
                // b14 (bit 0x20) is passed before b15 (bit 0x10), so argument position does not
                // follow bit value; keep that pairing when editing either side.
                return new FilterResult(d51, s12, s13, list2, list4, list6, b10, b11, b12, b13, b14, b15, b16, b17, b18);
            }
            case 21: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The whole body is one 64-bit value.
                final long e8 = stream.readInt64(true);
                return new DeleteChat(e8);
            }
            case 22: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flag word is used. The long and the TYPE_13 object follow, and
                // the constructor takes them in the same order they are read.
                final boolean b23 = (stream.readInt32(true) & 0x1) != 0x0;
                final long e9 = stream.readInt64(true);
                final InputPaymentCredentialsBase input = (InputPaymentCredentialsBase) Serializer.readFromFactory(TlFactory.TYPE_13, stream);
                return new DeleteChatUser(b23, e9, input);
            }
            case 23: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The whole body is one 32-bit int.
                final int d52 = stream.readInt32(true);
                return new DeleteDialogFilter(d52);
            }
            case 24: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The peer comes first, then a string that must not be null.
                final Peer3 peer8 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                final String s14 = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(s14);
                return new DeleteExportedChatInvite(peer8, s14);
            }
            case 25: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 is a boolean, and bits 4 and 8 gate two trailing ints. The peer and one
                // int are always read between the flags and those optional ints. Example: flags
                // 0xD sets b24 and reads peer, int and both optional ints; flags 0x8 reads only
                // the second optional int after peer and int.
                final int d53 = stream.readInt32(true);
                final boolean b24 = (d53 & 0x1) != 0x0;
                final boolean b25 = (d53 & 0x4) != 0x0;
                final boolean b26 = (d53 & 0x8) != 0x0;
                final Peer3 peer9 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                final int d54 = stream.readInt32(true);
                Integer value4;
                if (b25) {
                    // The int is boxed into an Integer so that a cleared bit can be represented by
                    // null.
                    value4 = stream.readInt32(true);
                }
                else {
                    value4 = null;
                }
                Integer value5;
                if (b26) {
                    value5 = stream.readInt32(true);
                }
                else {
                    value5 = null;
                }
                return new DeleteHistory(b24, peer9, d54, value4, value5);
            }
            case 26: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 is kept. The peer and then the int vector follow, and a marker
                // mismatch reports an empty expected-id array.
                final boolean b27 = (stream.readInt32(true) & 0x1) != 0x0;
                final Peer3 peer10 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                final int d55 = stream.readInt32(true);
                if (d55 != 481674261) {
                    throw new UnknownConstructorException(d55, new int[0]);
                }
                final int d56 = stream.readInt32(true);
                final ArrayList<Integer> ids = new ArrayList<Integer>();
                for (int n15 = 0; n15 < d56; n15 = Serializer.readIntInto(stream, true, ids, n15, 1)) {}
                return new DeleteMessages(b27, peer10, ids);
            }
            case 27: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // As in case 18, the flag word contributes only its lowest bit.
                final boolean b28 = (stream.readInt32(true) & 0x1) != 0x0;
                final DeletePhoneCallHistory deletePhoneCallHistory = new DeletePhoneCallHistory();
                deletePhoneCallHistory.revoke = b28;
                return deletePhoneCallHistory;
            }
            case 28: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // There is no flag word: a TYPE_8 peer is followed directly by a TYPE_13 object.
                final Peer3 peer11 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                final InputPaymentCredentialsBase input2 = (InputPaymentCredentialsBase) Serializer.readFromFactory(TlFactory.TYPE_13, stream);
                return new DeleteRevokedExportedChatInvites(peer11, input2);
            }
            default: {
                // Every typeId outside 0 to 28 lands here and reads a peer followed by an int
                // vector; this layout pairs with the default id in getConstructorId.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                final Peer3 peer12 = (Peer3) Serializer.readFromFactory(TlFactory.TYPE_8, stream);
                final int d57 = stream.readInt32(true);
                if (d57 != 481674261) {
                    throw new UnknownConstructorException(d57, new int[0]);
                }
                final int d58 = stream.readInt32(true);
                final ArrayList<Integer> ids2 = new ArrayList<Integer>();
                for (int n16 = 0; n16 < d58; n16 = Serializer.readIntInto(stream, true, ids2, n16, 1)) {}
                return new DeleteScheduledMessages(peer12, ids2);
            }
        }
    }

    /**
     * Every branch makes the same call, passing this instance and the arguments unchanged, so the
     * result does not depend on which branch is taken.
     */
    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        switch (this.typeId) {
            default: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 28: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 27: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 26: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 25: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 24: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 23: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 22: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 21: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 20: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 19: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 18: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 17: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 16: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 15: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 14: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 13: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 12: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 11: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 10: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 9: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 8: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 7: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 6: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 5: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 4: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 3: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 2: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 1: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
            case 0: {
                return (TlObject)Serializer.createFrom(this, n, tlStream, b);
            }
        }
    }

    /**
     * As with create, each branch passes this instance and the arguments straight to
     * Serializer.createPartialFrom.
     */
    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        switch (this.typeId) {
            default: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 28: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 27: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 26: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 25: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 24: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 23: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 22: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 21: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 20: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 19: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 18: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 17: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 16: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 15: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 14: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 13: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 12: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 11: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 10: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 9: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 8: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 7: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 6: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 5: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 4: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 3: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 2: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 1: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 0: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
        }
    }

    /**
     * Delegates to the same helper, with the same arguments, as createPartial, so both methods
     * produce the same result for the same input.
     */
    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        switch (this.typeId) {
            default: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 28: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 27: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 26: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 25: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 24: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 23: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 22: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 21: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 20: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 19: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 18: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 17: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 16: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 15: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 14: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 13: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 12: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 11: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 10: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 9: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 8: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 7: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 6: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 5: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 4: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 3: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 2: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 1: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
            case 0: {
                return (TlObject)Serializer.createPartialFrom(this, n, tlStream);
            }
        }
    }

    /**
     * Static, so the layout can be read without a SchemaReader instance; case 8 of read calls it.
     * Bit 2 of the flag word sets inexact and bit 4 gates offsetIdOffset, while bit 1 is never
     * examined. pts and count are always read between the flags and the optional offset.
     */
    public static ChannelMessages readChannelMessages(final AbstractSerializedData tlStream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        final int d = tlStream.readInt32(true);
        final boolean b = (d & 0x2) != 0x0;
        final boolean b2 = (d & 0x4) != 0x0;
        final int d2 = tlStream.readInt32(true);
        final int d3 = tlStream.readInt32(true);
        // Example: flags 6 sets inexact and reads the offset; flags 4 reads the offset with
        // inexact false; flags 2 leaves the offset null.
        final Integer offsetIdOffset = b2 ? Integer.valueOf(tlStream.readInt32(true)) : null;
        // The TYPE_19 factory decodes each message element in the first of three vectors.
        final TlFactory type_19 = TlFactory.TYPE_19;
        final int d4 = tlStream.readInt32(true);
        if (d4 != 481674261) {
            throw new UnknownConstructorException(d4, new int[] { 481674261 });
        }
        final int d5 = tlStream.readInt32(true);
        final ArrayList<MessageBase> list = new ArrayList<MessageBase>();
        for (int i = 0; i < d5; ++i) {
            list.add((MessageBase)Serializer.readFromFactory(type_19, tlStream));
        }
        // The chats vector, then the users vector, follow the messages, and each has its own
        // marker check.
        final ObjectDecoder2 idStringReader = ObjectDecoder2.idStringReader;
        final int d6 = tlStream.readInt32(true);
        if (d6 != 481674261) {
            throw new UnknownConstructorException(d6, new int[] { 481674261 });
        }
        final int d7 = tlStream.readInt32(true);
        final ArrayList<Identifiable> chats = new ArrayList<Identifiable>();
        for (int j = 0; j < d7; ++j) {
            chats.add((Identifiable)Serializer.readFromFactory(idStringReader, tlStream));
        }
        final int d8 = tlStream.readInt32(true);
        if (d8 != 481674261) {
            throw new UnknownConstructorException(d8, new int[] { 481674261 });
        }
        final int d9 = tlStream.readInt32(true);
        final ArrayList users = new ArrayList<>();
        for (int n2 = 0; n2 < d9; ++n2) {
            // The same four-way user switch as in read; changes here must match the other four
            // copies.
            final int d10 = tlStream.readInt32(true);
            Object user;
            switch (d10) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                    break;
                case -742634630: {
                    final long e = tlStream.readInt64(true);
                    final UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = e;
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
                    throw new UnknownConstructorException(d10, new int[0]);
            }
            users.add(user);
        }
        // The result is built only after all three vectors have been read without error.
        final ChannelMessages channelMessages = new ChannelMessages();
        channelMessages.inexact = b;
        channelMessages.pts = d2;
        channelMessages.count = d3;
        channelMessages.offsetIdOffset = offsetIdOffset;
        channelMessages.messages = list;
        channelMessages.chats = chats;
        channelMessages.users = users;
        return channelMessages;
    }
}
