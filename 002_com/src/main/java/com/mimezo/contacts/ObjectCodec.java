/*
 * Decodes the bodies of contact, blocking, top-peer and config objects from a serialized stream
 * into typed result classes, with one ObjectCodec instance per kind. The int kind is fixed at
 * construction and selects the branch in every overridden method: read picks the field layout,
 * getConstructorId the matching id, and create, createPartial and readPartial the cast applied to
 * what Serializer returns. Composite results are read as a fixed sequence of vectors, each a
 * header int, a count and that many elements, and the four static helpers hold the longer layouts.
 * Reads are strictly sequential, so the order of the read calls is the wire format itself.
 */
package com.mimezo.contacts;

import com.mimezo.config.ConfigItem;
import com.mimezo.config.GetConfig;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Contact;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.ImportedContact;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.InputPhoneContact;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.PeerBlocked;
import com.mimezo.schema.PopularContact;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TopPeerCategory;
import com.mimezo.schema.SponsoredMessageType;
import com.mimezo.schema.TopPeerCategoryBotsInline;
import com.mimezo.schema.TopPeerCategoryBotsPM;
import com.mimezo.schema.TopPeerCategoryChannels;
import com.mimezo.schema.TopPeerCategoryCorrespondents;
import com.mimezo.schema.TopPeerCategoryForwardChats;
import com.mimezo.schema.TopPeerCategoryForwardUsers;
import com.mimezo.schema.TopPeerCategoryGroups;
import com.mimezo.schema.TopPeerCategoryPeers;
import com.mimezo.schema.TopPeerCategoryPhoneCalls;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

/**
 * A BareFactory whose behaviour depends entirely on kind. Kinds 0 through 28 each have their own
 * branch. Every other value, negative ones included, falls to the default branch, which builds
 * GetConfig in read, create and the partial readers and returns the matching id from
 * getConstructorId.
 */
public final class ObjectCodec implements BareFactory {
    /**
     * Branch selector shared by all five dispatching methods. Because it is final, one instance
     * stays bound to a single object layout for its whole lifetime. Renumbering a kind means
     * changing the same case label in read, getConstructorId, create, createPartial and
     * readPartial together, or the id and the layout will no longer match.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind is not rejected; it quietly selects the
     * default GetConfig branch in every method.
     */
    public ObjectCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Reads three vectors back to back: blocked peers, then chats, then users. It packs them into
     * a BlockedItem. Each vector must open with the header value, and any other value throws
     * UnknownConstructorException, carrying the value read and the one expected, so no partial
     * result is returned. Example: bytes header, 1, one PeerBlocked body, header, 0, header, 0
     * yield one blocked entry and two empty lists.
     */
    public static BlockedItem readTripleVectors(AbstractSerializedData stream) throws UnknownConstructorException {
        // A null stream fails here with a NullPointerException from the Kotlin runtime, before any
        // byte is consumed.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Every vector is prefixed with this constructor id
        int vectorId = 481674261;
        int header = stream.readInt32(true);
        // The raw int is compared directly, and the exception names the single accepted value so
        // that both sides of the mismatch can be reported.
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // The count sizes the list up front. Zero skips the loop and moves straight on to the next
        // header. A negative count makes the ArrayList constructor throw IllegalArgumentException
        // before any element is read.
        int blockedCount = stream.readInt32(true);
        ArrayList blocked = new ArrayList(blockedCount);
        for(int index = 0; index < blockedCount; ++index) {
            // Each element is decoded through PeerBlocked.CREATOR and then cast. An element of
            // another class fails the cast with ClassCastException; it is not skipped.
            blocked.add(((PeerBlocked)Serializer.readWithCodec(PeerBlocked.CREATOR, stream)));
        }

        // Chat elements are read with this shared decoder through readTyped, not through
        // readWithCodec as the blocked peers are, and each result is cast to Identifiable.
        ObjectDecoder2 chatDecoder = ObjectDecoder2.idStringReader;
        // The header variable is reused for the second vector, and the same mismatch rule applies
        // as for the first.
        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // As with the blocked count, a zero chat count leaves chats empty and goes directly to the
        // users header.
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList(chatCount);
        for(int index = 0; index < chatCount; ++index) {
            chats.add(((Identifiable)Serializer.readTyped(chatDecoder, stream)));
        }

        // Third vector: the users, which are decoded inline below rather than through Serializer.
        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // userCount bounds the dispatch loop. Each pass consumes one constructor id plus that
        // user's body.
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList(userCount);
        for(int index = 0; index < userCount; ++index) {
            // Each user is prefixed by its own constructor id, which selects the parser
            int userConstructor = stream.readInt32(true);
            Object user;
            // Four user ids are recognised, and each is routed to a different reader. The id has
            // already been consumed, so each reader starts at the first field of the user body. An
            // unrecognised id throws with an empty expected list, which aborts the whole method
            // and discards the blocked peers and chats already read.
            switch(userConstructor) {
                case -1102610904: {
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                }
                case -742634630: {
                    // This branch needs no separate parser because its body is a single int64.
                    // That value becomes the id of a new UserEmpty, and nothing else is set on it.
                    long userId = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = userId;
                    user = userEmpty;
                    break;
                }
                case -526645546: {
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                }
                case 1073147056: {
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                }
                default: {
                    // Unknown user ids are not skipped. The body length of an unknown user cannot
                    // be known, so decoding stops here.
                    throw new UnknownConstructorException(userConstructor, new int[0]);
                }
            }
            // users is a raw list, so it holds mixed classes: UserItem, UserEmpty and whatever the
            // two parser singletons return. Consumers must check the element type before casting.
            users.add(user);
        }

        // The result object is created only after all three vectors have decoded, so a failure
        // anywhere above leaves no half-filled BlockedItem behind.
        BlockedItem blockedItem = new BlockedItem();
        blockedItem.blocked = blocked;
        blockedItem.chats = chats;
        blockedItem.users = users;
        return blockedItem;
    }

    /**
     * Same layout as readTripleVectors, except for one leading int32 in front of the first vector,
     * which is stored as count; the result is a BlockedSlice. Example: bytes 50, header, 2, two
     * PeerBlocked bodies, header, 0, header, 0 give count 50 with two blocked entries. This shows
     * that count is kept as read and is never compared with the list sizes.
     */
    public static BlockedSlice readIntWithThreeVectors(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This int must be consumed before the first header check. Swapping the two reads would
        // test the count as a header and throw.
        int count = stream.readInt32(true);
        int header = stream.readInt32(true);
        int vectorId = 481674261;
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // The blocked vector is read exactly as in readTripleVectors, each element through
        // PeerBlocked.CREATOR.
        int blockedCount = stream.readInt32(true);
        ArrayList blocked = new ArrayList(blockedCount);
        for(int index = 0; index < blockedCount; ++index) {
            blocked.add(((PeerBlocked)Serializer.readWithCodec(PeerBlocked.CREATOR, stream)));
        }

        ObjectDecoder2 chatDecoder = ObjectDecoder2.idStringReader;
        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // The chats vector uses the shared idStringReader decoder and the same Identifiable cast
        // as the other helpers.
        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList(chatCount);
        for(int index = 0; index < chatCount; ++index) {
            chats.add(((Identifiable)Serializer.readTyped(chatDecoder, stream)));
        }

        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList(userCount);
        for(int index = 0; index < userCount; ++index) {
            // This is the same four-way user dispatch as in readTripleVectors. Each method in this
            // file carries its own copy of the switch, so a change to the accepted user ids has to
            // be repeated in every copy.
            int userConstructor = stream.readInt32(true);
            Object user;
            switch(userConstructor) {
                case -1102610904: {
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                }
                case -742634630: {
                    long userId = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = userId;
                    user = userEmpty;
                    break;
                }
                case -526645546: {
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                }
                case 1073147056: {
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                }
                default: {
                    throw new UnknownConstructorException(userConstructor, new int[0]);
                }
            }
            users.add(user);
        }

        // count is stored next to the three lists, but nothing links its value to their sizes.
        BlockedSlice blockedSlice = new BlockedSlice();
        blockedSlice.count = count;
        blockedSlice.blocked = blocked;
        blockedSlice.chats = chats;
        blockedSlice.users = users;
        return blockedSlice;
    }

    /**
     * Reads a contacts vector, then a bare int32 savedCount with no header of its own, then a
     * users vector, into a ContactsItem. No chats vector is read here. Example: header, 1, one
     * Contact body, 3, header, 0 gives one contact, savedCount 3 and no users.
     */
    public static ContactsItem readVectorsWithInt(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int vectorId = 481674261;
        int header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        int contactCount = stream.readInt32(true);
        ArrayList contacts = new ArrayList(contactCount);
        for(int index = 0; index < contactCount; ++index) {
            // Contacts go through Contact.CODEC with readWithCodec, and each is cast to Contact.
            contacts.add(((Contact)Serializer.readWithCodec(Contact.CODEC, stream)));
        }

        // savedCount sits between the two vectors and is read before the second header. Moving
        // this read would make the header check see the wrong int and throw.
        int savedCount = stream.readInt32(true);
        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // The users vector is handled the same way as in the other helpers, including the failure
        // on an unknown user id.
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList(userCount);
        for(int index = 0; index < userCount; ++index) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch(userConstructor) {
                case -1102610904: {
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                }
                case -742634630: {
                    long userId = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = userId;
                    user = userEmpty;
                    break;
                }
                case -526645546: {
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                }
                case 1073147056: {
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                }
                default: {
                    throw new UnknownConstructorException(userConstructor, new int[0]);
                }
            }
            users.add(user);
        }

        // contacts, savedCount and users are assigned together only after every read has
        // succeeded.
        ContactsItem contactsItem = new ContactsItem();
        contactsItem.contacts = contacts;
        contactsItem.savedCount = savedCount;
        contactsItem.users = users;
        return contactsItem;
    }

    /**
     * Reads categories, chats and users vectors, in that order, into a TopPeersItem. The header
     * rule and failure behaviour are the same as in readTripleVectors. Only the first vector
     * differs: its elements are read through readWithCodec with
     * TopPeerCategoryPeers.CONSTRUCTOR_ID and cast to TopPeerCategoryPeers.
     */
    public static TopPeersItem readTripleVectorsAlt(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int vectorId = 481674261;
        int header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // A zero category count yields an empty categories list; the chats header is still
        // required next.
        int categoryCount = stream.readInt32(true);
        ArrayList categories = new ArrayList(categoryCount);
        for(int index = 0; index < categoryCount; ++index) {
            categories.add(((TopPeerCategoryPeers)Serializer.readWithCodec(TopPeerCategoryPeers.CONSTRUCTOR_ID, stream)));
        }

        ObjectDecoder2 chatDecoder = ObjectDecoder2.idStringReader;
        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        int chatCount = stream.readInt32(true);
        ArrayList chats = new ArrayList(chatCount);
        for(int index = 0; index < chatCount; ++index) {
            chats.add(((Identifiable)Serializer.readTyped(chatDecoder, stream)));
        }

        header = stream.readInt32(true);
        if(header != vectorId) {
            throw new UnknownConstructorException(header, new int[]{vectorId});
        }

        // The users vector closes the body. Nothing is read after it, so the stream ends up just
        // past the last user.
        int userCount = stream.readInt32(true);
        ArrayList users = new ArrayList(userCount);
        for(int index = 0; index < userCount; ++index) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch(userConstructor) {
                case -1102610904: {
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    break;
                }
                case -742634630: {
                    long userId = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = userId;
                    user = userEmpty;
                    break;
                }
                case -526645546: {
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                }
                case 1073147056: {
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                }
                default: {
                    throw new UnknownConstructorException(userConstructor, new int[0]);
                }
            }
            users.add(user);
        }

        // The three lists are attached unchanged, in the order they were read.
        TopPeersItem topPeersItem = new TopPeersItem();
        topPeersItem.categories = categories;
        topPeersItem.chats = chats;
        topPeersItem.users = users;
        return topPeersItem;
    }

    @Override  // com.mimezo.tl2.BareFactory
    public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 0 has one field: a TYPE_13 object, cast to InputPaymentCredentialsBase and
                // wrapped in AcceptContact.
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase)Serializer.readTyped(TlFactory.TYPE_13, stream);
                return new AcceptContact(credentials);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 0 of flags is examined, and it becomes the first AddContact argument;
                // all other bits are read but ignored. The credentials object follows, then three
                // strings in order.
                int flags = stream.readInt32(true);
                boolean flagSet = (flags & 1) != 0;
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase)Serializer.readTyped(TlFactory.TYPE_13, stream);
                String first = stream.readString(true);
                String second = stream.readString(true);
                String third = stream.readString(true);
                // All three strings are read before any null check. A null second string therefore
                // throws only after the third string has also been consumed.
                Intrinsics.checkNotNull(first);
                Intrinsics.checkNotNull(second);
                Intrinsics.checkNotNull(third);
                return new AddContact(flagSet, credentials, first, second, third);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 2 reads a single TYPE_8 object cast to Peer3 and wraps it in Block. Kind 27
                // reads the same layout into Unblock.
                Peer3 peer = (Peer3)Serializer.readTyped(TlFactory.TYPE_8, stream);
                return new Block(peer);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Flag bits 1, 2 and 4 become three booleans, and the int32 that follows is stored
                // as msgId. With flags 5, deleteMessage and reportSpam are true and deleteHistory
                // is false. Bits above 4 are ignored.
                int flags = stream.readInt32(true);
                boolean hasFirst = (flags & 1) != 0;
                boolean hasSecond = (flags & 2) != 0;
                boolean hasThird = (flags & 4) != 0;
                int count = stream.readInt32(true);
                BlockFromReplies flaggedCount = new BlockFromReplies();
                flaggedCount.deleteMessage = hasFirst;
                flaggedCount.deleteHistory = hasSecond;
                flaggedCount.reportSpam = hasThird;
                flaggedCount.msgId = count;
                return flaggedCount;
            }
            case 4: {
                // Kinds 4, 5 and 6 delegate to the static helpers, which repeat the stream null
                // check themselves.
                return readTripleVectors(stream);
            }
            case 5: {
                return readIntWithThreeVectors(stream);
            }
            case 6: {
                return readVectorsWithInt(stream);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 7 is a single vector of strings. A header other than the vector value
                // throws UnknownConstructorException with the value read.
                int header = stream.readInt32(true);
                if(header != 481674261) {
                    throw new UnknownConstructorException(header, new int[0]);
                }

                int phoneCount = stream.readInt32(true);
                ArrayList phones = new ArrayList(phoneCount);
                for(int index = 0; index < phoneCount; ++index) {
                    String phone = stream.readString(true);
                    // Each phone is null-checked as soon as it is read, so a null aborts with
                    // NullPointerException at the first bad entry and the later entries stay
                    // unread.
                    Intrinsics.checkNotNullExpressionValue(phone, "readString(...)");
                    phones.add(phone);
                }

                DeleteByPhones deleteByPhones = new DeleteByPhones();
                deleteByPhones.phones = phones;
                return deleteByPhones;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 8 is one vector of TYPE_13 objects, each cast to
                // InputPaymentCredentialsBase. They are stored in DeleteContacts as contactIds.
                TlFactory credentialsFactory = TlFactory.TYPE_13;
                int vectorId = 481674261;
                int header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int contactCount = stream.readInt32(true);
                ArrayList contactIds = new ArrayList(contactCount);
                for(int index = 0; index < contactCount; ++index) {
                    contactIds.add(((InputPaymentCredentialsBase)Serializer.readTyped(credentialsFactory, stream)));
                }

                DeleteContacts deleteContacts = new DeleteContacts();
                deleteContacts.contactIds = contactIds;
                return deleteContacts;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 9 reads four vectors in a fixed order: two of TYPE_26 objects cast to
                // MessageEntityBase (myResults first, then results), then chats, then users, all
                // into Found. Both entity vectors share peerFactory, so the two lists can only be
                // told apart by their position on the wire.
                TlFactory peerFactory = TlFactory.TYPE_26;
                int vectorId = 481674261;
                int header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int myResultCount = stream.readInt32(true);
                ArrayList myResults = new ArrayList(myResultCount);
                for(int index = 0; index < myResultCount; ++index) {
                    myResults.add(((MessageEntityBase)Serializer.readTyped(peerFactory, stream)));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int resultCount = stream.readInt32(true);
                ArrayList results = new ArrayList(resultCount);
                for(int index = 0; index < resultCount; ++index) {
                    results.add(((MessageEntityBase)Serializer.readTyped(peerFactory, stream)));
                }

                ObjectDecoder2 chatDecoder = ObjectDecoder2.idStringReader;
                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                // The third vector is chats, read with the same shared decoder used by the
                // helpers.
                int chatCount = stream.readInt32(true);
                ArrayList chats = new ArrayList(chatCount);
                for(int index = 0; index < chatCount; ++index) {
                    chats.add(((Identifiable)Serializer.readTyped(chatDecoder, stream)));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int userCount = stream.readInt32(true);
                ArrayList users = new ArrayList(userCount);
                for(int index = 0; index < userCount; ++index) {
                    // This is another copy of the four-way user dispatch. An unknown id throws and
                    // discards the three lists already built.
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch(userConstructor) {
                        case -1102610904: {
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        }
                        case -742634630: {
                            long userId = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = userId;
                            user = userEmpty;
                            break;
                        }
                        case -526645546: {
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        }
                        case 1073147056: {
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        }
                        default: {
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                        }
                    }
                    users.add(user);
                }

                // Found is filled only after all four vectors have decoded, and each list is
                // assigned to the field that matches its position.
                Found found = new Found();
                found.myResults = myResults;
                found.results = results;
                found.chats = chats;
                found.users = users;
                return found;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 10 reads two int32s and passes them to GetBlocked in read order. Swapping
                // the reads would swap the arguments.
                int first = stream.readInt32(true);
                int second = stream.readInt32(true);
                return new GetBlocked(first, second);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 11 reads one int64 and stores it as hash on a new GetContactIDs. Kind 12
                // reads the same shape but passes the value to the GetContacts constructor.
                long hash = stream.readInt64(true);
                GetContactIDs getContactIDs = new GetContactIDs();
                getContactIDs.hash = hash;
                return getContactIDs;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long hash = stream.readInt64(true);
                return new GetContacts(hash);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // In kind 13, bit 1 sets the first GetLocated argument, and bit 0 says whether an
                // int32 follows the TYPE_2 chat object, which is read whatever the flags. Example:
                // flags 3 read the chat then the int, giving (true, chat, int). Flags 2 read only
                // the chat and pass null, and flags 0 give (false, chat, null).
                int flags = stream.readInt32(true);
                boolean secondFlag = (flags & 2) != 0;
                boolean hasValue = (flags & 1) != 0;
                InputChatBase inputChat = (InputChatBase)Serializer.readTyped(TlFactory.TYPE_2, stream);
                // The int is read and boxed only when bit 0 is set. Otherwise the stream stays
                // just past the chat object.
                Integer value = hasValue ? stream.readInt32(true) : null;
                return new GetLocated(secondFlag, inputChat, value);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Kind 14 maps eight bits, 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x400 and 0x8000, to
                // eight booleans in constructor order; every other bit is ignored. For flags
                // 0x401, only flag1 and flag1024 are true. Offset, limit and hash then follow, in
                // that order.
                boolean flag1 = (flags & 1) != 0;
                boolean flag2 = (flags & 2) != 0;
                boolean flag4 = (flags & 4) != 0;
                boolean flag8 = (flags & 8) != 0;
                boolean flag16 = (flags & 16) != 0;
                boolean flag32 = (flags & 0x20) != 0;
                boolean flag1024 = (flags & 0x400) != 0;
                boolean flag32768 = (flags & 0x8000) != 0;
                int offset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                long hash = stream.readInt64(true);
                return new GetTopPeers(flag1, flag2, flag4, flag8, flag16, flag32, flag1024, flag32768, offset, limit, hash);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 15 is a single string, null-checked before it is wrapped in SearchQuery.
                String query = stream.readString(true);
                Intrinsics.checkNotNull(query);
                return new SearchQuery(query);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // In kind 16 only bit 0 of the leading flags is kept, as hasFlag. The contacts
                // vector follows immediately, with no other fields between them.
                boolean hasFlag = (stream.readInt32(true) & 1) != 0;
                int vectorId = 481674261;
                int header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int contactCount = stream.readInt32(true);
                ArrayList contacts = new ArrayList(contactCount);
                for(int index = 0; index < contactCount; ++index) {
                    // Each element carries its own constructor id, and only one value is accepted.
                    // Any other value throws with an empty expected list, discarding the contacts
                    // already read.
                    int contactConstructor = stream.readInt32(true);
                    if(contactConstructor != -208488460) {
                        throw new UnknownConstructorException(contactConstructor, new int[0]);
                    }

                    // On the wire the int64 comes first and then the three strings.
                    // InputPhoneContact, however, takes them as first, second, clientId, third, so
                    // both orders must be kept when editing.
                    long clientId = stream.readInt64(true);
                    String first = stream.readString(true);
                    String second = stream.readString(true);
                    String third = stream.readString(true);
                    Intrinsics.checkNotNull(first);
                    Intrinsics.checkNotNull(second);
                    Intrinsics.checkNotNull(third);
                    contacts.add(new InputPhoneContact(first, second, clientId, third));
                }

                // ImportContacts is built with 0, and its fields are set afterwards. contacts is
                // empty when the count is zero.
                ImportContacts importContacts = new ImportContacts(0);
                importContacts.hasFlag = hasFlag;
                importContacts.contacts = contacts;
                return importContacts;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int vectorId = 481674261;
                int header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                // Kind 17 reads four vectors: imported contacts through ImportedContact.CREATOR,
                // popular contacts through PopularContact.FACTORY, a vector of raw int64 values,
                // then users. All of them go into ImportedContactsResult.
                int importedCount = stream.readInt32(true);
                ArrayList imported = new ArrayList(importedCount);
                for(int index = 0; index < importedCount; ++index) {
                    imported.add(((ImportedContact)Serializer.readWithCodec(ImportedContact.CREATOR, stream)));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int popularCount = stream.readInt32(true);
                ArrayList popular = new ArrayList(popularCount);
                for(int index = 0; index < popularCount; ++index) {
                    popular.add(((PopularContact)Serializer.readWithCodec(PopularContact.FACTORY, stream)));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[0]);
                }

                // The elements of this vector are plain int64s with no per-element ids. Each one
                // is autoboxed to Long when it is added to missing.
                int missingCount = stream.readInt32(true);
                ArrayList missing = new ArrayList(missingCount);
                for(int index = 0; index < missingCount; index++) {
                    missing.add(stream.readInt64(true));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int userCount = stream.readInt32(true);
                ArrayList users = new ArrayList(userCount);
                for(int index = 0; index < userCount; ++index) {
                    // This is the same user dispatch again. It runs only after the three earlier
                    // vectors have fully decoded.
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch(userConstructor) {
                        case -1102610904: {
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        }
                        case -742634630: {
                            long userId = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = userId;
                            user = userEmpty;
                            break;
                        }
                        case -526645546: {
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        }
                        case 1073147056: {
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        }
                        default: {
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                        }
                    }
                    users.add(user);
                }

                // The four lists are assigned in read order; no field is left unset on success.
                ImportedContactsResult importedContactsResult = new ImportedContactsResult();
                importedContactsResult.imported = imported;
                importedContactsResult.popular = popular;
                importedContactsResult.missing = missing;
                importedContactsResult.users = users;
                return importedContactsResult;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // In kind 18, bit 0 of flags gates an int32 that comes before the required count,
                // yet OptionalCount receives the count first. Bytes 1, 7, 20 give
                // OptionalCount(20, 7), and bytes 0, 20 give OptionalCount(20, null). The optional
                // value is held as an Object until the cast to Integer, which passes null through.
                int flags = stream.readInt32(true);
                Object optionalValue = (flags & 1) == 0 ? null : stream.readInt32(true);
                int count = stream.readInt32(true);
                return new OptionalCount(count, ((Integer)optionalValue));
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Kind 19 keeps only bit 0 of flags for ResetSaved, and no further fields are
                // read.
                boolean flagSet = (flags & 1) != 0;
                return new ResetSaved(flagSet);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 20 reads a bare category id with no body and maps it to one of eight
                // singleton instances, held in a SponsoredMessageType variable; any other id
                // throws. A TYPE_8 peer object follows, and both are passed to ResetTopPeerRating.
                int categoryConstructor = stream.readInt32(true);
                SponsoredMessageType category;
                switch(categoryConstructor) {
                    case -1472172887: {
                        category = TopPeerCategoryCorrespondents.INSTANCE;
                        break;
                    }
                    case -1419371685: {
                        category = TopPeerCategoryBotsInline.INSTANCE;
                        break;
                    }
                    case -1122524854: {
                        category = TopPeerCategoryPhoneCalls.INSTANCE;
                        break;
                    }
                    case -68239120: {
                        category = TopPeerCategoryForwardUsers.INSTANCE;
                        break;
                    }
                    case 104314861: {
                        category = TopPeerCategoryForwardChats.INSTANCE;
                        break;
                    }
                    case 344356834: {
                        category = TopPeerCategoryGroups.INSTANCE;
                        break;
                    }
                    case 371037736: {
                        category = TopPeerCategoryBotsPM.INSTANCE;
                        break;
                    }
                    case 511092620: {
                        category = TopPeerCategoryChannels.INSTANCE;
                        break;
                    }
                    default: {
                        throw new UnknownConstructorException(categoryConstructor, new int[0]);
                    }
                }

                // The peer is read only after the category has been matched, so an unknown
                // category leaves the peer bytes unread.
                Peer3 peer = (Peer3)Serializer.readTyped(TlFactory.TYPE_8, stream);
                return new ResetTopPeerRating(category, peer);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 21 reads one string, null-checks it and sets it as phone on a new
                // ResolvePhone.
                String value = stream.readString(true);
                Intrinsics.checkNotNull(value);
                ResolvePhone stringHolder = new ResolvePhone();
                stringHolder.phone = value;
                return stringHolder;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 22 reads one string and sets it as username on a ResolveUsername
                // constructed with 0.
                String value = stream.readString(true);
                Intrinsics.checkNotNull(value);
                ResolveUsername stringHolderAlt = new ResolveUsername(0);
                stringHolderAlt.username = value;
                return stringHolderAlt;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 23 reads a TYPE_26 object first, then chats and users vectors, into
                // StickerSet. The peer is null-checked only at the end, so a null peer still
                // consumes both vectors before the NullPointerException.
                MessageEntityBase peer = (MessageEntityBase)Serializer.readTyped(TlFactory.TYPE_26, stream);
                ObjectDecoder2 chatDecoder = ObjectDecoder2.idStringReader;
                int vectorId = 481674261;
                int header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int identifiableCount = stream.readInt32(true);
                ArrayList identifiables = new ArrayList(identifiableCount);
                for(int index = 0; index < identifiableCount; ++index) {
                    identifiables.add(((Identifiable)Serializer.readTyped(chatDecoder, stream)));
                }

                header = stream.readInt32(true);
                if(header != vectorId) {
                    throw new UnknownConstructorException(header, new int[]{vectorId});
                }

                int userCount = stream.readInt32(true);
                // In this branch the users are collected as entries; they become the users field
                // of StickerSet below.
                ArrayList entries = new ArrayList(userCount);
                for(int index = 0; index < userCount; ++index) {
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch(userConstructor) {
                        case -1102610904: {
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        }
                        case -742634630: {
                            long userId = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = userId;
                            user = userEmpty;
                            break;
                        }
                        case -526645546: {
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        }
                        case 1073147056: {
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        }
                        default: {
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                        }
                    }
                    entries.add(user);
                }

                Intrinsics.checkNotNullParameter(peer, "peer");
                StickerSet stickerSet = new StickerSet();
                stickerSet.peer = peer;
                stickerSet.chats = identifiables;
                stickerSet.users = entries;
                return stickerSet;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 24 reads a string then an int32, which become query and limit on Search.
                // The null check on the string waits until after the int has been read.
                String name = stream.readString(true);
                int count = stream.readInt32(true);
                Intrinsics.checkNotNull(name);
                Search namedCount = new Search();
                namedCount.query = name;
                namedCount.limit = count;
                return namedCount;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 25 reads a boxed boolean as a bare id: -1720552011 maps to
                // BoolTrue.INSTANCE, -1132882121 maps to BoolFalse.INSTANCE, and any other id
                // throws. The chosen singleton is held as an Object and stored as enabled.
                int boolConstructor = stream.readInt32(true);
                Object enabled;
                if(boolConstructor != -1720552011) {
                    if(boolConstructor != -1132882121) {
                        throw new UnknownConstructorException(boolConstructor, new int[0]);
                    }

                    enabled = BoolFalse.INSTANCE;
                }
                else {
                    enabled = BoolTrue.INSTANCE;
                }

                ToggleTopPeers toggleTopPeers = new ToggleTopPeers();
                toggleTopPeers.enabled = enabled;
                return toggleTopPeers;
            }
            case 26: {
                // Kind 26 delegates to readTripleVectorsAlt, which performs its own null check.
                return readTripleVectorsAlt(stream);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 27 has the same layout as kind 2, a single TYPE_8 peer, but it is wrapped
                // in Unblock.
                Peer3 peer = (Peer3)Serializer.readTyped(TlFactory.TYPE_8, stream);
                return new Unblock(peer);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kind 28 reads a DataJSON through DataJSON.FACTORY, then an int32 hash. The
                // config null check runs only after the hash has been consumed, and both values
                // then go into ConfigItem.
                DataJSON config = (DataJSON)Serializer.readWithCodec(DataJSON.FACTORY, stream);
                int hash = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(config, "config");
                ConfigItem configItem = new ConfigItem();
                configItem.config = config;
                configItem.hash = hash;
                return configItem;
            }
            default: {
                // The default branch covers every kind outside 0 to 28. It reads one int32 and
                // passes it to GetConfig.
                Intrinsics.checkNotNullParameter(stream, "stream");
                int value = stream.readInt32(true);
                return new GetConfig(value);
            }
        }
    }

    @Override  // com.mimezo.tl2.BareFactory
    public int getConstructorId() {
        switch(this.kind) {
            case 0: {
                return -130964977;
            }
            case 1: {
                return -386636848;
            }
            case 2: {
                return 1758204945;
            }
            case 3: {
                return 698914348;
            }
            case 4: {
                return 182326673;
            }
            case 5: {
                return -513392236;
            }
            case 6: {
                return -353862078;
            }
            case 7: {
                return 269745566;
            }
            case 8: {
                return 157945344;
            }
            case 9: {
                return -1290580579;
            }
            case 10: {
                return -176409329;
            }
            case 11: {
                return 2061264541;
            }
            case 12: {
                return 1574346258;
            }
            case 13: {
                return -750207932;
            }
            case 14: {
                return -1758168906;
            }
            case 15: {
                return 318789512;
            }
            case 16: {
                return 534687007;
            }
            case 17: {
                return 2010127419;
            }
            case 18: {
                return -1346919762;
            }
            case 19: {
                return -965807350;
            }
            case 20: {
                return 451113900;
            }
            case 21: {
                return -1963375804;
            }
            case 22: {
                return -113456221;
            }
            case 23: {
                return 2131196633;
            }
            case 24: {
                return 301470424;
            }
            case 25: {
                return -2062238246;
            }
            case 26: {
                return 1891070632;
            }
            case 27: {
                return -1096393392;
            }
            case 28: {
                return 1329850746;
            }
            default: {
                return 767924626;
            }
        }
    }

    @Override  // com.mimezo.tl2.BareFactory
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        switch(this.kind) {
            case 0: {
                return (AcceptContact)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 1: {
                return (AddContact)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 2: {
                return (Block)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 3: {
                return (BlockFromReplies)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 4: {
                return (BlockedItem)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 5: {
                return (BlockedSlice)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 6: {
                return (ContactsItem)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 7: {
                return (DeleteByPhones)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 8: {
                return (DeleteContacts)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 9: {
                return (Found)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 10: {
                return (GetBlocked)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 11: {
                return (GetContactIDs)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 12: {
                return (GetContacts)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 13: {
                return (GetLocated)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 14: {
                return (GetTopPeers)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 15: {
                return (SearchQuery)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 16: {
                return (ImportContacts)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 17: {
                return (ImportedContactsResult)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 18: {
                return (OptionalCount)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 19: {
                return (ResetSaved)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 20: {
                return (ResetTopPeerRating)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 21: {
                return (ResolvePhone)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 22: {
                return (ResolveUsername)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 23: {
                return (StickerSet)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 24: {
                return (Search)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 25: {
                return (ToggleTopPeers)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 26: {
                return (TopPeersItem)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 27: {
                return (Unblock)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            case 28: {
                return (ConfigItem)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
            default: {
                return (GetConfig)Serializer.createFromFactory(this, constructorId, stream, boxed);
            }
        }
    }

    @Override  // com.mimezo.tl2.BareFactory
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        switch(this.kind) {
            case 0: {
                return (AcceptContact)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 1: {
                return (AddContact)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 2: {
                return (Block)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 3: {
                return (BlockFromReplies)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 4: {
                return (BlockedItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 5: {
                return (BlockedSlice)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 6: {
                return (ContactsItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 7: {
                return (DeleteByPhones)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 8: {
                return (DeleteContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 9: {
                return (Found)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 10: {
                return (GetBlocked)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 11: {
                return (GetContactIDs)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 12: {
                return (GetContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 13: {
                return (GetLocated)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 14: {
                return (GetTopPeers)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 15: {
                return (SearchQuery)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 16: {
                return (ImportContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 17: {
                return (ImportedContactsResult)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 18: {
                return (OptionalCount)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 19: {
                return (ResetSaved)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 20: {
                return (ResetTopPeerRating)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 21: {
                return (ResolvePhone)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 22: {
                return (ResolveUsername)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 23: {
                return (StickerSet)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 24: {
                return (Search)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 25: {
                return (ToggleTopPeers)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 26: {
                return (TopPeersItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 27: {
                return (Unblock)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 28: {
                return (ConfigItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            default: {
                return (GetConfig)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
        }
    }

    @Override  // com.mimezo.tl2.BareFactory
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        switch(this.kind) {
            case 0: {
                return (AcceptContact)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 1: {
                return (AddContact)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 2: {
                return (Block)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 3: {
                return (BlockFromReplies)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 4: {
                return (BlockedItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 5: {
                return (BlockedSlice)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 6: {
                return (ContactsItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 7: {
                return (DeleteByPhones)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 8: {
                return (DeleteContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 9: {
                return (Found)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 10: {
                return (GetBlocked)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 11: {
                return (GetContactIDs)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 12: {
                return (GetContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 13: {
                return (GetLocated)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 14: {
                return (GetTopPeers)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 15: {
                return (SearchQuery)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 16: {
                return (ImportContacts)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 17: {
                return (ImportedContactsResult)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 18: {
                return (OptionalCount)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 19: {
                return (ResetSaved)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 20: {
                return (ResetTopPeerRating)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 21: {
                return (ResolvePhone)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 22: {
                return (ResolveUsername)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 23: {
                return (StickerSet)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 24: {
                return (Search)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 25: {
                return (ToggleTopPeers)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 26: {
                return (TopPeersItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 27: {
                return (Unblock)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            case 28: {
                return (ConfigItem)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
            default: {
                return (GetConfig)Serializer.readPartialFromFactory(this, constructorId, stream);
            }
        }
    }
}
