/*
 * Builds objects from bare bodies, with one instance per schema type chosen by typeId.
 * getConstructorId reports that type's constructor id, and read decodes the matching body field by
 * field. Both switches cover the same thirteen typeIds: 2, 3, 4, 7, 8, 13, 14, 19, 22, 25, 26, 27
 * and 29. Any other typeId still constructs, but it throws IllegalStateException the first time
 * either method runs. create, createPartial and readPartial pass this factory itself to
 * Serializer.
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
 * Reads the bodies of the types whose classes hold an ObjectFactory3 (mask coordinates, message
 * actions, text entities); typeId picks the type. Each arm reads the fields in the order that type's
 * writeBody writes them; nested objects are boxed on the wire and are read through TlReader. The
 * types for the other typeIds are not in the build yet; their arms come with them.
 */
public final class ObjectFactory3 implements BareFactory {
    /**
     * Constructor id that readVectorHeader demands before every length prefix. It is the same
     * value PollResults writes ahead of its vectors.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Set once at construction. It selects the arm in both getConstructorId and read.
     */
    public final int typeId;

    public ObjectFactory3(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // Each arm must return the id of the class that the same typeId builds in read. Case 4
        // takes its id from MessageActionChannelCreate.CONSTRUCTOR_ID rather than a literal.
        switch (this.typeId) {
            case 2:
                return -1361650766;
            case 3:
                return -1410748418;
            case 4:
                return MessageActionChannelCreate.CONSTRUCTOR_ID;
            case 7:
                return -1119368275;
            case 8:
                return -1539362612;
            case 13:
                return -85549226;
            case 14:
                return -1730095465;
            case 19:
                return -1434950843;
            case 22:
                return -1868117372;
            case 25:
                return -1117713463;
            case 26:
                return 1827637959;
            case 27:
                return 1280209983;
            case 29:
                return 1692693954;
            default:
                throw new IllegalStateException("No type for ObjectFactory3 " + this.typeId);
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Delegates to Serializer with this factory, passing the exception flag through unchanged.
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Takes the same Serializer path as createPartial, so the two behave alike for every
        // typeId.
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // A null stream fails here with Kotlin's null-parameter exception before any byte is
        // consumed.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 2: {
                // Fields are read in wire order: an int32 n, then x, y and zoom as doubles. That
                // makes 4 + 3 * 8 = 28 body bytes.
                MaskCoords coords = new MaskCoords();
                coords.n = stream.readInt32(true);
                coords.x = stream.readDouble(true);
                coords.y = stream.readDouble(true);
                coords.zoom = stream.readDouble(true);
                return coords;
            }
            case 3: {
                MessageActionBotAllowed action = new MessageActionBotAllowed();
                action.domain = stream.readString(true);
                return action;
            }
            case 4: {
                MessageActionChannelCreate action = new MessageActionChannelCreate();
                action.title = stream.readString(true);
                return action;
            }
            case 7: {
                MessageActionChatCreate action = new MessageActionChatCreate();
                action.title = stream.readString(true);
                // The user list is a boxed vector: the header comes first, then count int64
                // values, each autoboxed to Long in a raw ArrayList. For count 2 this reads 8
                // header bytes and 16 bytes of ids. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int count = readVectorHeader(stream);
                ArrayList users = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    users.add(stream.readInt64(true));
                }
                action.users = users;
                return action;
            }
            case 8: {
                MessageActionChatDeleteUser action = new MessageActionChatDeleteUser();
                action.userId = stream.readInt64(true);
                return action;
            }
            case 22: {
                // Only bit 1 of the flags word is tested. The peer, when present, follows the
                // int32 id, so flags must be read first and the id second. With flags 0 no peer is
                // read and peerId is null.
                boolean hasPeer = (stream.readInt32(true) & 1) != 0;
                int id = stream.readInt32(true);
                MessageEntityBase peerId = hasPeer ? (MessageEntityBase) TlReader.readObject(stream) : null;
                return new MessageEmpty(id, peerId);
            }
            case 13: {
                MessageActionCustomAction action = new MessageActionCustomAction();
                action.message = stream.readString(true);
                return action;
            }
            case 14: {
                MessageActionGeoProximityReached action = new MessageActionGeoProximityReached();
                // The two boxed peers are read one after the other, and distance follows both. If
                // TlReader yields something that is not a MessageEntityBase, the cast throws
                // ClassCastException.
                action.fromId = (MessageEntityBase) TlReader.readObject(stream);
                action.toId = (MessageEntityBase) TlReader.readObject(stream);
                action.distance = stream.readInt32(true);
                return action;
            }
            case 19: {
                MessageActionSetChatTheme action = new MessageActionSetChatTheme();
                action.emoticon = stream.readString(true);
                return action;
            }
            case 25: {
                // The first int32 is held in a local so that it is consumed before the second one,
                // which becomes the constructor's second argument.
                int offset = stream.readInt32(true);
                return new MessageEntityBold(offset, stream.readInt32(true));
            }
            // Cases 26, 27 and 29 share one layout: offset then length, two int32 values for 8
            // body bytes.
            case 26: {
                MessageEntityBotCommand entity = new MessageEntityBotCommand();
                entity.offset = stream.readInt32(true);
                entity.length = stream.readInt32(true);
                return entity;
            }
            case 27: {
                MessageEntityCashtag entity = new MessageEntityCashtag();
                entity.offset = stream.readInt32(true);
                entity.length = stream.readInt32(true);
                return entity;
            }
            case 29: {
                MessageEntityEmail entity = new MessageEntityEmail();
                entity.offset = stream.readInt32(true);
                entity.length = stream.readInt32(true);
                return entity;
            }
            default:
                // Reached only for typeIds that getConstructorId also rejects. Both switches must
                // be extended together.
                throw new IllegalStateException("No type for ObjectFactory3 " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // The id's 4 bytes are consumed even when it is wrong. On a mismatch the exception carries
        // both the id found and the one expected.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The length is returned unchecked.
        return stream.readInt32(true);
    }
}
