/*
 * Parses the bare bodies of update objects, one update per ObjectDeserializer instance as bound by
 * typeId. The same key selects the id getConstructorId reports and the arm read runs. The create
 * methods forward this factory to Serializer. read takes fields off the stream in wire order,
 * routing boxed nested values through TlReader and vectors through readVectorHeader and
 * readObjectVector. Some arms fill a new object field by field, while others gather locals and
 * call a constructor. An unhandled typeId throws IllegalStateException only when getConstructorId
 * or read is called.
 */
package com.mimezo.schema;

import com.mimezo.api2.MessageRequest;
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
 * Reads the bodies of the updates whose classes hold an ObjectDeserializer; typeId picks the update.
 * Each arm reads the fields in the order that update's writeBody writes them; nested objects are boxed
 * on the wire and are read through TlReader. The updates for typeIds 4, 6, 10, 12, 17, 25 and 29 are
 * not in the build yet (their message and peer types are still out, see the README); their arms come
 * with them.
 */
public final class ObjectDeserializer implements BareFactory {
    /**
     * Marker that readVectorHeader expects before each vector length.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Picks the arm in both switches; the constructor does not validate it.
     */
    public final int typeId;

    public ObjectDeserializer(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // These cases match read's one for one, so a new update needs an entry in both switches.
        switch (this.typeId) {
            case 0:
                return -2022103423;
            case 1:
                return -1991136273;
            case 3:
                return 522914557;
            case 5:
                return 1753886890;
            case 8:
                return -1147422299;
            case 9:
                return -1263546448;
            case 11:
                return 1885586395;
            case 13:
                return -1425052898;
            case 14:
                return 643940105;
            case 16:
                return -99664734;
            case 18:
                return -298113238;
            case 21:
                return -1842450928;
            case 22:
                return -1218471511;
            case 23:
                return -1667805217;
            case 24:
                return 791617983;
            case 26:
                return -337352679;
            case 27:
                return 0x78d4dec1;
            default:
                throw new IllegalStateException("No type for ObjectDeserializer " + this.typeId);
        }
    }

    /**
     * Hands this factory and the caller's arguments to Serializer.create unchanged.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    /**
     * Same forwarding to Serializer.createPartial as createPartial does.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Fails fast on a null stream, before any bytes are consumed.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                // Bit 4 only sets silent. Bit 1 adds subtitle between title and body, and bit 2
                // adds actionUrl at the end. Flags 5 = 4 + 1 gives a silent push with a subtitle
                // and no actionUrl.
                int flags = stream.readInt32(true);
                UpdateMiniAppPush push = new UpdateMiniAppPush();
                push.silent = (flags & 4) != 0;
                push.appId = stream.readString(true);
                push.appName = stream.readString(true);
                push.title = stream.readString(true);
                if ((flags & 1) != 0) {
                    push.subtitle = stream.readString(true);
                }
                push.body = stream.readString(true);
                if ((flags & 2) != 0) {
                    push.actionUrl = stream.readString(true);
                }
                return push;
            }
            case 1: {
                int flags = stream.readInt32(true);
                long hash = stream.readInt64(true);
                // Bit 1 gates date, device and location as a group. When it is clear, the arm
                // returns right after hash, with false as the first argument and the other three
                // null. When it is set, all three are read and true is passed.
                if ((flags & 1) == 0) {
                    return new UpdateNewAuthorization(false, hash, null, null, null);
                }
                Integer date = stream.readInt32(true);
                String device = stream.readString(true);
                String location = stream.readString(true);
                return new UpdateNewAuthorization(true, hash, date, device, location);
            }
            case 3: {
                UpdateNewMessage update = new UpdateNewMessage();
                // The boxed message comes first, and pts and ptsCount follow it on the wire; the
                // cast fails if TlReader returns another class.
                update.message = (MessageDeletedType) TlReader.readObject(stream);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 5: {
                UpdateNewStickerSet update = new UpdateNewStickerSet();
                update.stickerset = (MessageRequest) TlReader.readObject(stream);
                return update;
            }
            case 8: {
                int flags = stream.readInt32(true);
                UpdatePeerHistoryTTL update = new UpdatePeerHistoryTTL();
                // The flags word precedes the boxed peer, even though it gates only ttlPeriod,
                // which comes after the peer.
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                if ((flags & 1) != 0) {
                    update.ttlPeriod = stream.readInt32(true);
                }
                return update;
            }
            case 9: {
                UpdatePeerLocated update = new UpdatePeerLocated();
                update.peers = readObjectVector(stream);
                return update;
            }
            case 11: {
                UpdatePendingJoinRequests update = new UpdatePendingJoinRequests();
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.requestsPending = stream.readInt32(true);
                // recentRequesters is a vector of bare longs, read without TlReader after the
                // usual header check.
                int count = readVectorHeader(stream);
                ArrayList requesters = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    requesters.add(stream.readInt64(true));
                }
                update.recentRequesters = requesters;
                return update;
            }
            case 13: {
                UpdatePhoneCall update = new UpdatePhoneCall();
                update.phoneCall = (LongIdentified) TlReader.readObject(stream);
                return update;
            }
            case 14: {
                UpdatePhoneCallSignalingData update = new UpdatePhoneCallSignalingData();
                update.phoneCallId = stream.readInt64(true);
                update.data = stream.readByteArray(true);
                return update;
            }
            case 16: {
                int flags = stream.readInt32(true);
                UpdatePinnedDialogs update = new UpdatePinnedDialogs();
                // Bit 2 (folderId) is read before bit 1 (order) because that is the wire order.
                // Flags 0 leaves both unset and consumes only the flags word.
                if ((flags & 2) != 0) {
                    update.folderId = stream.readInt32(true);
                }
                if ((flags & 1) != 0) {
                    update.order = readObjectVector(stream);
                }
                return update;
            }
            case 18: {
                UpdatePrivacy update = new UpdatePrivacy();
                update.key = TlReader.readObject(stream);
                update.rules = readObjectVector(stream);
                return update;
            }
            case 21: {
                int flags = stream.readInt32(true);
                // folderId is null when bit 1 is clear; the four values after it are always read.
                Integer folderId = (flags & 1) != 0 ? stream.readInt32(true) : null;
                long channelId = stream.readInt64(true);
                int maxId = stream.readInt32(true);
                int stillUnreadCount = stream.readInt32(true);
                int pts = stream.readInt32(true);
                return new UpdateReadChannelInbox(folderId, channelId, maxId, stillUnreadCount, pts);
            }
            case 22: {
                long channelId = stream.readInt64(true);
                // Java evaluates arguments left to right, so the inline readInt32 for the second
                // value runs after channelId has been read.
                return new UpdateReadChannelOutbox(channelId, stream.readInt32(true));
            }
            case 23: {
                int flags = stream.readInt32(true);
                Integer folderId = (flags & 1) != 0 ? stream.readInt32(true) : null;
                Peer peer = (Peer) TlReader.readObject(stream);
                int maxId = stream.readInt32(true);
                int stillUnreadCount = stream.readInt32(true);
                int pts = stream.readInt32(true);
                // The sixth value is read inline as the last argument, so it is consumed after
                // pts.
                return new UpdateReadHistoryInbox(folderId, peer, maxId, stillUnreadCount, pts, stream.readInt32(true));
            }
            case 24: {
                MessageEntityBase peer = (MessageEntityBase) TlReader.readObject(stream);
                int maxId = stream.readInt32(true);
                int pts = stream.readInt32(true);
                // Three values go into locals, and the fourth is read inline as the last argument.
                return new UpdateReadHistoryOutbox(peer, maxId, pts, stream.readInt32(true));
            }
            case 26: {
                int flags = stream.readInt32(true);
                // Bit 2 adds inboxDate. Bit 1 has no payload and becomes the leading boolean
                // argument. media is boxed and entities is an unconditional vector, so flags 0
                // still reads type, message, media and entities.
                Integer inboxDate = (flags & 2) != 0 ? stream.readInt32(true) : null;
                String type = stream.readString(true);
                String message = stream.readString(true);
                MessageTypeMarker media = (MessageTypeMarker) TlReader.readObject(stream);
                ArrayList entities = readObjectVector(stream);
                return new UpdateServiceNotification((flags & 1) != 0, inboxDate, type, message, media, entities);
            }
            case 27: {
                UpdateShort update = new UpdateShort();
                // The wrapped update is boxed and precedes date.
                update.update = (Update2) TlReader.readObject(stream);
                update.date = stream.readInt32(true);
                return update;
            }
            default:
                // Reached by any typeId without an arm; this matches the fallback in
                // getConstructorId.
                throw new IllegalStateException("No type for ObjectDeserializer " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            // A leading int other than VECTOR_ID throws, and the exception names VECTOR_ID as the
            // expected id.
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // Returned without a range check: a negative count makes new ArrayList throw
        // IllegalArgumentException, and 0 gives an empty list.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Elements are boxed, so each one's class comes from its own constructor id. The raw list
        // is kept without checking element classes.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(TlReader.readObject(stream));
        }
        return list;
    }
}
