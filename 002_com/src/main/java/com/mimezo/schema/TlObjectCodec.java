/*
 * Builds five peer-, photo- and vote-related schema objects from their body bytes, one type per
 * instance chosen by typeId. getConstructorId and read switch over the same typeIds, and both
 * throw IllegalStateException for any other. A vector on the wire starts with a constructor id
 * that must equal VECTOR_ID, followed by a count; readVectorHeader checks that header for every
 * vector read here, and readObjectVector then reads that many boxed objects. Reads are strictly
 * sequential, so reading a field out of order shifts every later one.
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
 * Reads the bodies of the types whose classes hold a TlObjectCodec (a channel peer, located peers, a
 * photo, a multiple-option vote); typeId picks the type. Each arm reads the fields in the order that
 * type's writeBody writes them; nested objects are boxed on the wire and are read through TlReader.
 * The types for the other typeIds are not in the build yet; their arms come with them.
 */
public final class TlObjectCodec implements BareFactory {
    /**
     * Expected first word of every vector. Any other value makes readVectorHeader throw
     * UnknownConstructorException.
     */
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    /**
     * No check on typeId here; an unmapped one fails at the first getConstructorId or read call.
     */
    public TlObjectCodec(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 2:
                return -1973033641;
            case 12:
                return -1566230754;
            case 14:
                return PeerLocatedItem.static_CONSTRUCTOR_ID;
            case 16:
                return -118740917;
            case 29:
                return PhotoItem.static_CONSTRUCTOR_ID;
            default:
                throw new IllegalStateException("No type for TlObjectCodec " + this.typeId);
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

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 2: {
                MessageUserVoteMultiple vote = new MessageUserVoteMultiple();
                vote.userId = stream.readInt64(true);
                // The options vector is read inline: its header, then count byte arrays, then the
                // date that follows the whole vector.
                int count = readVectorHeader(stream);
                ArrayList options = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    options.add(stream.readByteArray(true));
                }
                vote.options = options;
                vote.date = stream.readInt32(true);
                return vote;
            }
            case 12: {
                // The body is a single int64 passed straight to the constructor.
                return new PeerChannel(stream.readInt64(true));
            }
            case 14: {
                PeerLocatedItem located = new PeerLocatedItem();
                // Cast to MessageEntityBase, so a boxed object of another class throws
                // ClassCastException.
                located.peer = (MessageEntityBase) TlReader.readObject(stream);
                located.expires = stream.readInt32(true);
                located.distance = stream.readInt32(true);
                return located;
            }
            case 16: {
                PeerSelfLocated located = new PeerSelfLocated();
                located.expires = stream.readInt32(true);
                return located;
            }
            case 29: {
                // All fields go into locals first because PhotoItem takes them through its
                // constructor. The last int is read when that argument is evaluated, after
                // videoSizes.
                int flags = stream.readInt32(true);
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                byte[] fileReference = stream.readByteArray(true);
                int date = stream.readInt32(true);
                ArrayList sizes = readObjectVector(stream);
                // Bit 2 alone says whether the video size vector is present. Example: flags 3
                // gives true as the first argument and reads both vectors; flags 0 gives false and
                // null.
                ArrayList videoSizes = (flags & 2) != 0 ? readObjectVector(stream) : null;
                return new PhotoItem((flags & 1) != 0, id, accessHash, fileReference, date, sizes, videoSizes, stream.readInt32(true));
            }
            default:
                throw new IllegalStateException("No type for TlObjectCodec " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // Reading the id consumes it even when it is wrong, so the stream is left past it when the
        // exception is thrown.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count is not range-checked. A negative value makes the ArrayList constructor in the
        // callers throw IllegalArgumentException.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Elements are added with no cast, so the list holds whatever classes TlReader
            // returns.
            list.add(TlReader.readObject(stream));
        }
        return list;
    }

    /** A vector of 64-bit ints. */
    private static ArrayList readLongVector(AbstractSerializedData stream) throws UnknownConstructorException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each int64 is autoboxed to Long as it is added.
            list.add(stream.readInt64(true));
        }
        return list;
    }
}
