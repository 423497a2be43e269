/*
 * Decodes and identifies one of thirty channel-related objects, chosen by the integer kind fixed
 * at construction. read pulls each object's fields from the stream in wire order. It checks the
 * embedded header and choice ints for vectors, booleans, passwords and users, and throws
 * UnknownConstructorException on a mismatch. getConstructorId returns the int paired with the same
 * kind, while create, createPartial and readPartial pass this factory to Serializer and cast the
 * result to the class for that kind. Every switch lists kinds 0 to 28 and sends any other value to
 * the slow-mode toggle, so all five methods must keep the same kind-to-class mapping.
 */
package com.mimezo.channels;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ChannelAdminLogEventsFilter;
import com.mimezo.schema.ChatAdminRights;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputMedia;
import com.mimezo.schema.InputObjectBase;
import com.mimezo.schema.InputPasswordEmpty;
import com.mimezo.schema.InputPasswordItem;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.ObjectType;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

/**
 * One instance stands for exactly one object shape; callers pick the shape by passing the matching
 * kind, and the instance holds no other state, so it can be shared.
 */
public final class TlObjectFactory implements BareFactory {
    /**
     * Selects the branch in every switch below: values 0 to 28 name specific classes, and any
     * other value, including negatives, falls through to ToggleSlowModeRequest.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is not rejected but silently becomes
     * the slow-mode factory.
     */
    public TlObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the body of the object for this kind, field by field, in the exact order the fields
     * appear on the wire. The constructor id itself has already been consumed by the caller.
     * Reading any field out of order shifts every later read and corrupts the result or triggers
     * an UnknownConstructorException.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Fails before any byte is consumed, so a null stream never leaves a half-read object
        // behind.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.kind) {
            case 0: {
                // The channel always comes first for this shape; the message ids follow it.
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // A list on the wire starts with a fixed header int; anything else means the data
                // is not a list, and the exception is raised after only that int has been
                // consumed.
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                // With a count of 0 or any negative value the loop body never runs and the request
                // gets an empty id list.
                int count = stream.readInt32(true);
                ArrayList<Integer> ids = new ArrayList<Integer>();
                // each step reads one int into the list and returns the next index
                for (int i = 0; i < count; i = Serializer.readIntInto(stream, true, ids, i, 1)) {
                }
                return new DeleteMessages(channel, ids);
            }
            case 1: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The peer follows the channel; both are required objects read through their own
                // factories.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                return new DeleteParticipantHistory(channel, peer);
            }
            case 2: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                // Admin rights may be absent, so readObjectOrNull is used and the request can
                // carry null here.
                ChatAdminRights adminRights = (ChatAdminRights) Serializer.readObjectOrNull(ChatAdminRights.CREATOR, stream);
                String string = stream.readString(true);
                // The trailing string is required; a null read fails here instead of producing a
                // request with a null rank.
                Intrinsics.checkNotNull(string);
                return new EditAdminRequest(channel, userId, adminRights, string);
            }
            case 3: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // Banned rights are optional, so this request may hold null rights while channel
                // and peer are always read.
                ChatBannedRights bannedRights = (ChatBannedRights) Serializer.readObjectOrNull(ChatBannedRights.FACTORY, stream);
                return new EditBannedRequest(channel, peer, bannedRights);
            }
            case 4: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                // The password is a choice between two shapes told apart by this int; any third
                // value aborts the read.
                int passwordId = stream.readInt32(true);
                InputObjectBase password;
                if (passwordId != -1120242063) {
                    if (passwordId != 1617433878) {
                        throw new UnknownConstructorException(passwordId, new int[0]);
                    }
                    // The empty variant carries no further bytes, so nothing else is read for it.
                    password = InputPasswordEmpty.INSTANCE;
                } else {
                    // The full variant reads the algorithm object first and then the byte array,
                    // in that order.
                    PasswordKdfAlgo algo = (PasswordKdfAlgo) Serializer.readObject(TlFactory.TYPE_25, stream);
                    byte[] bArray = stream.readByteArray(true);
                    Intrinsics.checkNotNull(bArray);
                    password = new InputPasswordItem(algo, bArray);
                }
                // These checks run only after every field has been read, so a null here is
                // reported once the stream position has already advanced past the whole object.
                Intrinsics.checkNotNullParameter(channel, "channel");
                Intrinsics.checkNotNullParameter(userId, "userId");
                EditCreatorRequest request = new EditCreatorRequest();
                request.channel = channel;
                request.userId = userId;
                request.password = password;
                return request;
            }
            case 5: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The location object sits between the channel and the address string.
                InputChatBase location = (InputChatBase) Serializer.readObject(TlFactory.TYPE_2, stream);
                String string = stream.readString(true);
                Intrinsics.checkNotNull(string);
                return new EditLocationRequest(channel, location, string);
            }
            case 6: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The photo uses the document reader rather than a TlFactory type, so its accepted
                // shapes are whatever that reader decodes.
                InputMedia photo = (InputMedia) Serializer.readObject(ObjectDecoder2.documentReader, stream);
                return new EditPhotoRequest(channel, photo);
            }
            case 7: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                String title = stream.readString(true);
                Intrinsics.checkNotNull(title);
                return new EditTitle(channel, title);
            }
            case 8: {
                // Bits 0 and 1 of flags become the two booleans and higher bits are ignored; for
                // example flags = 2 gives false, true and flags = 7 gives true, true.
                int flags = stream.readInt32(true);
                boolean bl = (flags & 1) != 0;
                boolean bl2 = (flags & 2) != 0;
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The final int is read after the channel, so the flags word must always be
                // consumed before anything else in this shape.
                int n5 = stream.readInt32(true);
                return new ExportMessageLink(bl, bl2, channel, n5);
            }
            case 9: {
                // Bit 0 says the events filter follows and bit 1 says the admin list follows; for
                // example flags = 2 skips the filter but reads the admin list, and flags = 0 skips
                // both.
                int flags = stream.readInt32(true);
                boolean filterPresent = (flags & 1) != 0;
                boolean adminsPresent = (flags & 2) != 0;
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The query string sits before the optional parts even though its null check is
                // deferred until after the whole body is read.
                String query = stream.readString(true);
                ArrayList<InputPaymentCredentialsBase> admins = null;
                // Even when bit 0 is set the nested reader may return null, so the filter can be
                // null either way.
                ChannelAdminLogEventsFilter filter = filterPresent ? (ChannelAdminLogEventsFilter) Serializer.readObjectOrNull(ChannelAdminLogEventsFilter.CREATOR, stream) : null;
                // When bit 1 is clear admins stays null rather than an empty list, which keeps an
                // absent list distinct from an empty one.
                if (adminsPresent) {
                    TlFactory userFactory = TlFactory.TYPE_13;
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[]{481674261});
                    }
                    int size = stream.readInt32(true);
                    admins = new ArrayList<>();
                    int index = 0;
                    while (index < size) {
                        admins.add((InputPaymentCredentialsBase) Serializer.readObject(userFactory, stream));
                        index++;
                    }
                }
                // The two ids and the limit are always present and always follow the optional
                // parts, so they are read only after the flag-driven reads have finished.
                long minId = stream.readInt64(true);
                long maxId = stream.readInt64(true);
                int limit = stream.readInt32(true);
                Intrinsics.checkNotNull(query);
                Intrinsics.checkNotNullParameter(channel, "channel");
                GetAdminLog getAdminLog = new GetAdminLog();
                getAdminLog.channel = channel;
                getAdminLog.q = query;
                getAdminLog.eventsFilter = filter;
                getAdminLog.admins = admins;
                getAdminLog.minId = minId;
                getAdminLog.maxId = maxId;
                getAdminLog.limit = limit;
                return getAdminLog;
            }
            case 10: {
                int flags = stream.readInt32(true);
                // Bits 0 and 1 map directly to the two constructor booleans; no other field
                // follows the flags in this shape.
                return new GetAdminedPublicChannels((flags & 1) != 0, (flags & 2) != 0);
            }
            case 11: {
                // This shape is just one list of channels, with no leading channel field.
                ObjectDecoder2 channelReader = ObjectDecoder2.inputPeerReader;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList<GroupCallBase> channels = new ArrayList<GroupCallBase>();
                for (int i = 0; i < count; ++i) {
                    channels.add((GroupCallBase) Serializer.readObject(channelReader, stream));
                }
                // The constructor argument is passed as shown and the decoded list is then
                // assigned over ids.
                GetChannels getChannels = new GetChannels(0);
                getChannels.ids = channels;
                return getChannels;
            }
            case 12:
                return new GetFullChannel((GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream));
            case 13: {
                // The whole body is a single int.
                int value = stream.readInt32(true);
                IntRequest intRequest = new IntRequest();
                intRequest.value = value;
                return intRequest;
            }
            case 14: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                return new ChannelPeerRequest(channel, peer);
            }
            case 15: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                ObjectType type = (ObjectType) Serializer.readObject(ObjectDecoder2.stringObjectReader, stream);
                // Java evaluates arguments left to right, so the two int32 values and then the
                // int64 are consumed in exactly that order after the typed object.
                return new ChannelTypedRequest(channel, type, stream.readInt32(true), stream.readInt32(true), stream.readInt64(true));
            }
            case 16: {
                // This shape carries only a peer, and no channel is read first.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                GetSendAs getSendAs = new GetSendAs();
                getSendAs.peer = peer;
                return getSendAs;
            }
            case 17: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                Intrinsics.checkNotNullParameter(channel, "channel");
                GetSponsoredMessages getSponsoredMessages = new GetSponsoredMessages();
                getSponsoredMessages.channel = channel;
                return getSponsoredMessages;
            }
            case 18: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // Every element of the user list is read through the same factory used for single
                // user ids in other branches.
                TlFactory userFactory = TlFactory.TYPE_13;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList<InputPaymentCredentialsBase> users = new ArrayList<InputPaymentCredentialsBase>();
                for (int i = 0; i < count; ++i) {
                    users.add((InputPaymentCredentialsBase) Serializer.readObject(userFactory, stream));
                }
                // An empty user list is accepted here; the count only controls how many elements
                // are read.
                return new InviteToChannel(channel, users);
            }
            case 19:
                return new JoinChannel((GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream));
            case 20:
                return new LeaveChannel((GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream));
            case 21: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                int maxId = stream.readInt32(true);
                // The int after the channel is kept as maxId.
                return new ReadHistory(channel, maxId);
            }
            case 22: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList<Integer> ids = new ArrayList<Integer>();
                // each step reads one int into the list and returns the next index
                for (int i = 0; i < count; i = Serializer.readIntInto(stream, true, ids, i, 1)) {
                }
                // Structurally the same as the first branch; only the resulting class differs.
                return new ReadMessageContents(channel, ids);
            }
            case 23: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                // The id list comes after both the channel and the peer.
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList<Integer> ids = new ArrayList<Integer>();
                // each step reads one int into the list and returns the next index
                for (int i = 0; i < count; i = Serializer.readIntInto(stream, true, ids, i, 1)) {
                }
                return new ReportSpam(channel, peer, ids);
            }
            case 24: {
                // This shape is three lists read back to back: entities, identifiable chats, then
                // users. Each list carries its own header int and count, and a bad header in any
                // of them aborts the whole read.
                TlFactory entityFactory = TlFactory.TYPE_26;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int entityCount = stream.readInt32(true);
                ArrayList<MessageEntityBase> entities = new ArrayList<MessageEntityBase>();
                for (int i = 0; i < entityCount; ++i) {
                    entities.add((MessageEntityBase) Serializer.readObject(entityFactory, stream));
                }
                // The second list uses a reader from ObjectDecoder2 rather than a TlFactory, but
                // its framing is the same as the first.
                ObjectDecoder2 idReader = ObjectDecoder2.idStringReader;
                int identifiableVectorId = stream.readInt32(true);
                if (identifiableVectorId != 481674261) {
                    throw new UnknownConstructorException(identifiableVectorId, new int[]{481674261});
                }
                int identifiableCount = stream.readInt32(true);
                ArrayList<Identifiable> identifiables = new ArrayList<Identifiable>();
                for (int i = 0; i < identifiableCount; ++i) {
                    identifiables.add((Identifiable) Serializer.readObject(idReader, stream));
                }
                int userVectorId = stream.readInt32(true);
                if (userVectorId != 481674261) {
                    throw new UnknownConstructorException(userVectorId, new int[]{481674261});
                }
                int userCount = stream.readInt32(true);
                // The list holds Object because its elements can be any of four unrelated user
                // classes.
                ArrayList<Object> users = new ArrayList<Object>();
                for (int i = 0; i < userCount; ++i) {
                    int userConstructorId = stream.readInt32(true);
                    Object user;
                    // Each user is preceded by its own choice int, which selects one of four
                    // decoders for the bytes that follow.
                    switch (userConstructorId) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            // The empty user form carries only a 64-bit id, so just that is read
                            // before the next element.
                            long userId = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = userId;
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
                            // An unknown user shape aborts the whole read, and the users already
                            // decoded in this loop are discarded with it.
                            throw new UnknownConstructorException(userConstructorId, new int[0]);
                    }
                    users.add(user);
                }
                SendAsPeers sendAsPeers = new SendAsPeers();
                // The entity list is stored as peers and the identifiable list as chats, so those
                // field names do not follow the local names.
                sendAsPeers.peers = entities;
                sendAsPeers.chats = identifiables;
                sendAsPeers.users = users;
                return sendAsPeers;
            }
            case 25: {
                ObjectDecoder2 channelReader = ObjectDecoder2.inputPeerReader;
                // Both channels use the same reader, and the broadcast must be read before the
                // group.
                GroupCallBase broadcast = (GroupCallBase) Serializer.readObject(channelReader, stream);
                GroupCallBase group = (GroupCallBase) Serializer.readObject(channelReader, stream);
                Intrinsics.checkNotNullParameter(broadcast, "broadcast");
                Intrinsics.checkNotNullParameter(group, "group");
                SetDiscussionGroup setDiscussionGroup = new SetDiscussionGroup();
                setDiscussionGroup.broadcast = broadcast;
                setDiscussionGroup.group = group;
                return setDiscussionGroup;
            }
            case 26: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The sticker set reference is read through TYPE_10.
                InputDialogPeer stickerSet = (InputDialogPeer) Serializer.readObject(TlFactory.TYPE_10, stream);
                return new SetStickersRequest(channel, stickerSet);
            }
            case 27: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The boolean is encoded as one of two ints; any other value aborts the read with
                // UnknownConstructorException.
                int boolId = stream.readInt32(true);
                ObjectBaseA enabled;
                if (boolId != -1720552011) {
                    if (boolId != -1132882121) {
                        throw new UnknownConstructorException(boolId, new int[0]);
                    }
                    // The second accepted int maps to BoolFalse and the first to BoolTrue, so
                    // swapping the two checks would invert the flag.
                    enabled = BoolFalse.INSTANCE;
                } else {
                    enabled = BoolTrue.INSTANCE;
                }
                return new TogglePreHistoryHiddenRequest(channel, enabled);
            }
            case 28: {
                GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // Same boolean decoding as the previous branch, with the same two accepted ints.
                int boolId = stream.readInt32(true);
                ObjectBaseA enabled;
                if (boolId != -1720552011) {
                    if (boolId != -1132882121) {
                        throw new UnknownConstructorException(boolId, new int[0]);
                    }
                    enabled = BoolFalse.INSTANCE;
                } else {
                    enabled = BoolTrue.INSTANCE;
                }
                return new ToggleSignaturesRequest(channel, enabled);
            }
        }
        // Reached for any kind outside 0 to 28: a channel followed by one int.
        GroupCallBase channel = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
        return new ToggleSlowModeRequest(channel, stream.readInt32(true));
    }


    /**
     * Gives the id that heads the object this factory reads. Each case must pair with the read
     * branch of the same kind, or objects would be matched to the wrong decoder.
     */
    @Override
    public final int getConstructorId() {
        switch (this.kind) {
            case 0:
                return -240171242;
            case 1:
                return 1299535826;
            case 2:
                return -751007486;
            case 3:
                return -1763259007;
            case 4:
                return 987393159;
            case 5:
                return 1491484525;
            case 6:
                return -248621111;
            case 7:
                return 1450044624;
            case 8:
                return -432034325;
            case 9:
                return 870184064;
            case 10:
                return -122669393;
            case 11:
                return 176122811;
            case 12:
                return 141781513;
            case 13:
                return -2092831552;
            case 14:
                return -1599378234;
            case 15:
                return 2010044880;
            case 16:
                return 231174382;
            case 17:
                return -333377601;
            case 18:
                return 429865580;
            case 19:
                return 615851205;
            case 20:
                return -130635115;
            case 21:
                return -1252767031;
            case 22:
                return -357180360;
            case 23:
                return -196443371;
            case 24:
                return -2091463255;
            case 25:
                return 1079520178;
            case 26:
                return -359881479;
            case 27:
                return -356796084;
            case 28:
                return 527021574;
        }
        // Fallback id for every kind outside 0 to 28, paired with the slow-mode branch at the end
        // of read.
        return -304832784;
    }


    /**
     * Hands this factory, the id, the stream and the boxed flag to Serializer.create. The result
     * is cast to the class for this kind, so a result of any other class throws ClassCastException
     * here instead of later.
     */
    @Override
    public final TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        switch (this.kind) {
		case 0:
			return (DeleteMessages)Serializer.create(this, id, stream, boxed);
		case 1:
			return (DeleteParticipantHistory)Serializer.create(this, id, stream, boxed);
        case 2:
			return (EditAdminRequest)Serializer.create(this, id, stream, boxed);
		case 3:
			return (EditBannedRequest)Serializer.create(this, id, stream, boxed);
        case 4:
			return (EditCreatorRequest)Serializer.create(this, id, stream, boxed);
		case 5:
			return (EditLocationRequest)Serializer.create(this, id, stream, boxed);
		case 6:
			return (EditPhotoRequest)Serializer.create(this, id, stream, boxed);
		case 7:
			return (EditTitle)Serializer.create(this, id, stream, boxed);
		case 8:
			return (ExportMessageLink)Serializer.create(this, id, stream, boxed);
		case 9:
			return (GetAdminLog)Serializer.create(this, id, stream, boxed);
        case 10:
			return (GetAdminedPublicChannels)Serializer.create(this, id, stream, boxed);
		case 11:
			return (GetChannels)Serializer.create(this, id, stream, boxed);
		case 12:
			return (GetFullChannel)Serializer.create(this, id, stream, boxed);
		case 13:
			return (IntRequest)Serializer.create(this, id, stream, boxed);
		case 14:
			return (ChannelPeerRequest)Serializer.create(this, id, stream, boxed);
		case 15:
			return (ChannelTypedRequest)Serializer.create(this, id, stream, boxed);
		case 16:
			return (GetSendAs)Serializer.create(this, id, stream, boxed);
		case 17:
			return (GetSponsoredMessages)Serializer.create(this, id, stream, boxed);
		case 18:
			return (InviteToChannel)Serializer.create(this, id, stream, boxed);
		case 19:
			return (JoinChannel)Serializer.create(this, id, stream, boxed);
		case 20:
		return (LeaveChannel)Serializer.create(this, id, stream, boxed);
		case 21:
		return (ReadHistory)Serializer.create(this, id, stream, boxed);
			case 22:
		return (ReadMessageContents)Serializer.create(this, id, stream, boxed);
		case 23:
			return (ReportSpam)Serializer.create(this, id, stream, boxed);
		case 24:
			return (SendAsPeers)Serializer.create(this, id, stream, boxed);
		case 25:
			return (SetDiscussionGroup)Serializer.create(this, id, stream, boxed);
		case 26:
			return (SetStickersRequest)Serializer.create(this, id, stream, boxed);
		case 27:
			return (TogglePreHistoryHiddenRequest)Serializer.create(this, id, stream, boxed);
			case 28:
		return (ToggleSignaturesRequest)Serializer.create(this, id, stream, boxed);}
		// Fallback class for any kind outside 0 to 28, matching the last branches of read and
		// getConstructorId.
		return (ToggleSlowModeRequest)Serializer.create(this, id, stream, boxed);
	}

    /**
     * Same kind-to-class mapping as create but through Serializer.createPartial, which takes no
     * boxed flag.
     */
    @Override
    public final TlObject createPartial(int id, AbstractSerializedData stream) {
        switch (this.kind) {
		case 0:
				return (DeleteMessages)Serializer.createPartial(this, id, stream);
		case 1:
			return (DeleteParticipantHistory)Serializer.createPartial(this, id, stream);
        case 2:
			return (EditAdminRequest)Serializer.createPartial(this, id, stream);
		case 3:
			return (EditBannedRequest)Serializer.createPartial(this, id, stream);
        case 4:
			return (EditCreatorRequest)Serializer.createPartial(this, id, stream);
		case 5:
			return (EditLocationRequest)Serializer.createPartial(this, id, stream);
		case 6:
			return (EditPhotoRequest)Serializer.createPartial(this, id, stream);
		case 7:
			return (EditTitle)Serializer.createPartial(this, id, stream);
		case 8:
			return (ExportMessageLink)Serializer.createPartial(this, id, stream);
		case 9:
			return (GetAdminLog)Serializer.createPartial(this, id, stream);
        case 10:
			return (GetAdminedPublicChannels)Serializer.createPartial(this, id, stream);
		case 11:
			return (GetChannels)Serializer.createPartial(this, id, stream);
		case 12:
			return (GetFullChannel)Serializer.createPartial(this, id, stream);
		case 13:
			return (IntRequest)Serializer.createPartial(this, id, stream);
		case 14:
			return (ChannelPeerRequest)Serializer.createPartial(this, id, stream);
		case 15:
			return (ChannelTypedRequest)Serializer.createPartial(this, id, stream);
		case 16:
			return (GetSendAs)Serializer.createPartial(this, id, stream);
		case 17:
			return (GetSponsoredMessages)Serializer.createPartial(this, id, stream);
		case 18:
			return (InviteToChannel)Serializer.createPartial(this, id, stream);
		case 19:
			return (JoinChannel)Serializer.createPartial(this, id, stream);
		case 20:
		return (LeaveChannel)Serializer.createPartial(this, id, stream);
		case 21:
		return (ReadHistory)Serializer.createPartial(this, id, stream);
			case 22:
		return (ReadMessageContents)Serializer.createPartial(this, id, stream);
		case 23:
			return (ReportSpam)Serializer.createPartial(this, id, stream);
		case 24:
			return (SendAsPeers)Serializer.createPartial(this, id, stream);
		case 25:
			return (SetDiscussionGroup)Serializer.createPartial(this, id, stream);
		case 26:
			return (SetStickersRequest)Serializer.createPartial(this, id, stream);
		case 27:
			return (TogglePreHistoryHiddenRequest)Serializer.createPartial(this, id, stream);
			case 28:
		return (ToggleSignaturesRequest)Serializer.createPartial(this, id, stream);}
		// Fallback class for any kind outside 0 to 28, matching the default in create.
		return (ToggleSlowModeRequest)Serializer.createPartial(this, id, stream);
	}

    /**
     * Uses the same Serializer.createPartial call and the same kind-to-class mapping as
     * createPartial, so the two methods return the same class for the same kind.
     */
    @Override
    public final TlObject readPartial(int id, AbstractSerializedData stream) {
        switch (this.kind) {
		case 0:
			return (DeleteMessages)Serializer.createPartial(this, id, stream);
		case 1:
			return (DeleteParticipantHistory)Serializer.createPartial(this, id, stream);
        case 2:
			return (EditAdminRequest)Serializer.createPartial(this, id, stream);
		case 3:
			return (EditBannedRequest)Serializer.createPartial(this, id, stream);
        case 4:
			return (EditCreatorRequest)Serializer.createPartial(this, id, stream);
		case 5:
			return (EditLocationRequest)Serializer.createPartial(this, id, stream);
		case 6:
			return (EditPhotoRequest)Serializer.createPartial(this, id, stream);
		case 7:
			return (EditTitle)Serializer.createPartial(this, id, stream);
		case 8:
			return (ExportMessageLink)Serializer.createPartial(this, id, stream);
		case 9:
			return (GetAdminLog)Serializer.createPartial(this, id, stream);
        case 10:
			return (GetAdminedPublicChannels)Serializer.createPartial(this, id, stream);
		case 11:
			return (GetChannels)Serializer.createPartial(this, id, stream);
		case 12:
			return (GetFullChannel)Serializer.createPartial(this, id, stream);
		case 13:
			return (IntRequest)Serializer.createPartial(this, id, stream);
		case 14:
			return (ChannelPeerRequest)Serializer.createPartial(this, id, stream);
		case 15:
			return (ChannelTypedRequest)Serializer.createPartial(this, id, stream);
		case 16:
			return (GetSendAs)Serializer.createPartial(this, id, stream);
		case 17:
			return (GetSponsoredMessages)Serializer.createPartial(this, id, stream);
		case 18:
			return (InviteToChannel)Serializer.createPartial(this, id, stream);
		case 19:
			return (JoinChannel)Serializer.createPartial(this, id, stream);
		case 20:
		return (LeaveChannel)Serializer.createPartial(this, id, stream);
		case 21:
		return (ReadHistory)Serializer.createPartial(this, id, stream);
			case 22:
		return (ReadMessageContents)Serializer.createPartial(this, id, stream);
		case 23:
			return (ReportSpam)Serializer.createPartial(this, id, stream);
		case 24:
			return (SendAsPeers)Serializer.createPartial(this, id, stream);
		case 25:
			return (SetDiscussionGroup)Serializer.createPartial(this, id, stream);
		case 26:
			return (SetStickersRequest)Serializer.createPartial(this, id, stream);
		case 27:
			return (TogglePreHistoryHiddenRequest)Serializer.createPartial(this, id, stream);
			case 28:
		return (ToggleSignaturesRequest)Serializer.createPartial(this, id, stream);}
		// Fallback class for any kind outside 0 to 28, matching the default branches of the other
		// methods.
		return (ToggleSlowModeRequest)Serializer.createPartial(this, id, stream);
	}
}
