/*
 * Ties typeId to one wire constructor id and one body reader for eleven types (0, 1, 5, 6, 10, 15,
 * 20, 22, 23, 27 and 28), with IllegalStateException for any other in both getConstructorId and
 * read. A flag word comes first in a body. Some bits only set booleans and read nothing, while
 * others gate an optional field. Vectors are checked by readVectorHeader, and the create methods
 * pass this factory to Serializer.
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
 * Reads the bodies of the types whose classes hold a ConstructorDescriptorD (poll votes, phone calls
 * and their protocol, photo sizes, notify settings, ...); typeId picks the type. Each arm reads the
 * fields in the order that type's writeBody writes them; nested objects are boxed on the wire and are
 * read through TlReader. The types for the other typeIds are not in the build yet; their arms come
 * with them.
 */
public final class ConstructorDescriptorD implements BareFactory {
    /**
     * Every vector read here must start with this id.
     */
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    public ConstructorDescriptorD(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return 1017491692;
            case 1:
                return 886196148;
            case 5:
                return -1613493288;
            case 6:
                return 1355019050;
            case 10:
                return -842892769;
            case 15:
                return -1353671392;
            case 20:
                return 1355435489;
            case 22:
                // Taken from PhoneCallItem's own constant, so the id and the class cannot drift
                // apart.
                return PhoneCallItem.CONSTRUCTOR_ID;
            case 23:
                return -58224696;
            case 27:
                return 35527382;
            case 28:
                return 590459437;
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorD " + this.typeId);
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
        // Fails at once on a null stream, before any byte is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                long userId = stream.readInt64(true);
                // userId is read into a local first, so the int64 comes before the int32, as on
                // the wire.
                return new MessageUserVoteInputOption(userId, stream.readInt32(true));
            }
            case 1: {
                MessageUserVoteItem vote = new MessageUserVoteItem();
                vote.userId = stream.readInt64(true);
                // option is read as a byte array between the int64 userId and the int32 date.
                vote.option = stream.readByteArray(true);
                vote.date = stream.readInt32(true);
                return vote;
            }
            case 5: {
                PeerMessage message = new PeerMessage();
                // The peer is read boxed and cast to Peer; another type throws ClassCastException.
                message.peer = (Peer) TlReader.readObject(stream);
                return message;
            }
            case 6: {
                byte[] salt1 = stream.readByteArray(true);
                byte[] salt2 = stream.readByteArray(true);
                // Reads salt1, salt2, then the int32, so the third constructor argument is read
                // last.
                return new PasswordKdfAlgoSHA256PBKDF2HMACSHA512(salt1, salt2, stream.readInt32(true));
            }
            case 10: {
                PaymentSavedCredentialsCard card = new PaymentSavedCredentialsCard();
                card.credentialId = stream.readString(true);
                card.title = stream.readString(true);
                return card;
            }
            case 15: {
                int flags = stream.readInt32(true);
                // Each bit gates one argument, and an unset bit passes null. Example: flags 12 (4
                // | 8) reads muteUntil then sound, with showPreviews and silent null.
                TlNullBase showPreviews = (flags & 1) != 0 ? (TlNullBase) TlReader.readObject(stream) : null;
                TlNullBase silent = (flags & 2) != 0 ? (TlNullBase) TlReader.readObject(stream) : null;
                Integer muteUntil = (flags & 4) != 0 ? stream.readInt32(true) : null;
                String sound = (flags & 8) != 0 ? stream.readString(true) : null;
                return new PeerNotifySettings(showPreviews, silent, muteUntil, sound);
            }
            case 20: {
                int flags = stream.readInt32(true);
                PhoneCallDiscarded call = new PhoneCallDiscarded();
                // Bits 4, 8 and 64 only set booleans and read no bytes; bits 1 and 2 gate reason
                // and duration after the id. Example: flags 70 (64 | 4 | 2) sets video and
                // needRating, reads id then duration, and skips reason.
                call.needRating = (flags & 4) != 0;
                call.needDebug = (flags & 8) != 0;
                call.video = (flags & 64) != 0;
                call.id = stream.readInt64(true);
                if ((flags & 1) != 0) {
                    call.reason = TlReader.readObject(stream);
                }
                if ((flags & 2) != 0) {
                    call.duration = stream.readInt32(true);
                }
                return call;
            }
            case 22: {
                int flags = stream.readInt32(true);
                PhoneCallItem call = new PhoneCallItem();
                // Bits 8, 32 and 64 only set booleans; every other field is always present, in the
                // fixed order below.
                call.needDebug = (flags & 8) != 0;
                call.p2pAllowed = (flags & 32) != 0;
                call.video = (flags & 64) != 0;
                call.id = stream.readInt64(true);
                call.accessHash = stream.readInt64(true);
                call.date = stream.readInt32(true);
                call.adminId = stream.readInt64(true);
                call.participantId = stream.readInt64(true);
                call.gAOrB = stream.readByteArray(true);
                call.keyFingerprint = stream.readInt64(true);
                // The protocol is read boxed, with its own constructor id, before the connections
                // vector.
                call.protocol = (PhoneCallProtocol) TlReader.readObject(stream);
                int count = readVectorHeader(stream);
                ArrayList connections = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    // Each connection is a boxed object read through TlReader and kept without a
                    // cast.
                    connections.add(TlReader.readObject(stream));
                }
                call.connections = connections;
                // startDate follows the whole connections vector, so a wrong count misplaces it.
                call.startDate = stream.readInt32(true);
                return call;
            }
            case 23: {
                int flags = stream.readInt32(true);
                int minLayer = stream.readInt32(true);
                int maxLayer = stream.readInt32(true);
                // The flag word is read first, but its bits 1 and 2 become the last two
                // constructor booleans, after the versions vector is read.
                int count = readVectorHeader(stream);
                ArrayList versions = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    versions.add(stream.readString(true));
                }
                return new PhoneCallProtocol(minLayer, maxLayer, versions, (flags & 1) != 0, (flags & 2) != 0);
            }
            case 27: {
                String type = stream.readString(true);
                int width = stream.readInt32(true);
                int height = stream.readInt32(true);
                // The wire order is type, width, height, bytes, while the constructor takes width,
                // height, type, bytes.
                return new PhotoCachedSize(width, height, type, stream.readByteArray(true));
            }
            case 28:
                // The whole body is one int64.
                return new PhotoEmpty(stream.readInt64(true));
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorD " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // Example: a vector of 3 connections reads the vector id, then 3. Any other first id
        // throws UnknownConstructorException.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        return stream.readInt32(true);
    }
}
