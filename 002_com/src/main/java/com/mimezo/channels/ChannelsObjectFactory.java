/*
 * Decodes the body of one of four channel types, chosen once by the typeId given to the
 * constructor. create and both partial methods hand off to Serializer with this factory. read then
 * pulls fields in wire order, using TlReader for boxed objects and the private helpers for
 * vectors. getConstructorId and read both throw IllegalStateException for any typeId other than 22
 * to 25.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.Peer3;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the bodies of the channel requests and results whose classes hold a ChannelsObjectFactory;
 * typeId picks the type. Each arm reads the fields in the order that type's writeBody writes them;
 * nested objects are boxed on the wire and are read through TlReader. The types for the other typeIds
 * are not in the build yet; their arms come with them.
 */
public final class ChannelsObjectFactory implements BareFactory {
    /**
     * The vector constructor id, which readVectorHeader checks at the start of every vector read
     * here.
     */
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    public ChannelsObjectFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // Each typeId answers one constructor id. For example, typeId 24 gives -2091463255, and
        // read builds a SendAsPeers for it.
        switch (this.typeId) {
            case 22:
                return -357180360;
            case 23:
                return -196443371;
            case 24:
                return -2091463255;
            case 25:
                return 1079520178;
            default:
                throw new IllegalStateException("No type for ChannelsObjectFactory " + this.typeId);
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

    /**
     * This and createPartial both delegate to Serializer.createPartial, so they give the same
     * result.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 22: {
                // typeId 22 reads a boxed channel, then a vector of bare int32 ids, and builds a
                // ReadMessageContents from them.
                GroupCallBase channel = (GroupCallBase) TlReader.readObject(stream);
                int count = readVectorHeader(stream);
                ArrayList<Integer> ids = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    ids.add(stream.readInt32(true));
                }
                return new ReadMessageContents(channel, ids);
            }
            case 23: {
                GroupCallBase channel = (GroupCallBase) TlReader.readObject(stream);
                // typeId 23 reads one more boxed object, the participant, between the channel and
                // the id vector.
                Peer3 participant = (Peer3) TlReader.readObject(stream);
                int count = readVectorHeader(stream);
                ArrayList<Integer> ids = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    ids.add(stream.readInt32(true));
                }
                return new ReportSpam(channel, participant, ids);
            }
            case 24: {
                // typeId 24 fills a new SendAsPeers with three object vectors in the order peers,
                // chats, users.
                SendAsPeers peers = new SendAsPeers();
                peers.peers = readObjectVector(stream);
                peers.chats = readObjectVector(stream);
                peers.users = readObjectVector(stream);
                return peers;
            }
            case 25: {
                // typeId 25 reads two boxed objects, the broadcast first and the group second.
                SetDiscussionGroup request = new SetDiscussionGroup();
                request.broadcast = (GroupCallBase) TlReader.readObject(stream);
                request.group = (GroupCallBase) TlReader.readObject(stream);
                return request;
            }
            default:
                throw new IllegalStateException("No type for ChannelsObjectFactory " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        // A wrong id throws UnknownConstructorException listing the one expected id. This happens
        // before any count is read, so a misaligned stream is never taken as a length.
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count becomes the list's initial capacity, so a negative count makes new ArrayList
        // throw IllegalArgumentException.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // TlReader reads each element together with its own constructor id.
            list.add(TlReader.readObject(stream));
        }
        return list;
    }

    /** A vector of 64-bit ints. */
    private static ArrayList readLongVector(AbstractSerializedData stream) throws UnknownConstructorException {
        // Does the same header check, then reads count bare int64 values.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(stream.readInt64(true));
        }
        return list;
    }
}
