/*
 * Represents the request that reports a peer's profile photo, carrying the peer, the photo
 * reference, a reason object and a comment, and expects a boolean reply. No constructor sets the
 * fields, so all four must be assigned before writeBody, getSize, equals or hashCode, each of
 * which dereferences them. writeBody and getSize walk the fields in the same order: peer, photo,
 * reason, message.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputDocumentWrapper;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ReportProfilePhoto implements TlMethod {
    public static final SchemaDeserializer factory = new SchemaDeserializer(26);

    /**
     * The peer where the profile photo to be reported is located
     */
    public Peer3 peer;

    /**
     * The photo to be reported
     */
    public InputDocumentWrapper photoId;

    /**
     * The reason why this photo is being reported
     */
    public Object reason;

    /**
     * Comment attached to the report
     */
    public String message;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        this.photoId.write(stream);
        ((TlObject) this.reason).write(stream);
        stream.writeString(this.message);
    }

    @Override
    public final int getConstructorId() {
        return -91437323;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportProfilePhoto) {
                ReportProfilePhoto reportProfilePhoto = (ReportProfilePhoto) obj;
                // Each field is compared by calling equals on this instance's value, so every one
                // of them must be non-null here.
                if (this.peer.equals(reportProfilePhoto.peer) && this.photoId.equals(reportProfilePhoto.photoId) && this.reason.equals(reportProfilePhoto.reason) && this.message.equals(reportProfilePhoto.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (constructorId == AbstractSerializedData.BOOL_FALSE) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Folds the peer, photo, reason and message hashes with multiplier 31, in that order.
        return this.message.hashCode() + ((this.reason.hashCode() + ((this.photoId.hashCode() + (this.peer.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        Peer3 peer = this.peer;
        InputDocumentWrapper photoId = this.photoId;
        Object reason = this.reason;
        String message = this.message;
        StringBuilder sb = new StringBuilder("ReportProfilePhoto(peer=");
        sb.append(peer);
        sb.append(", photoId=");
        sb.append(photoId);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", message=");
        return Serializer.appendStringField(sb, message, ')');
    }

    @Override
    public final int getSize() {
        // Starts from the peer's size plus 4 for the constructor id.
        int size = this.peer.getSize() + 4;
        size += this.photoId.getSize();
        // reason is declared as Object but is cast to TlObject here and in writeBody, so it must
        // hold a TlObject or a ClassCastException follows.
        size += ((TlObject) this.reason).getSize();
        int utf8Length = Utf8Utils.utf8Length(this.message);
        // The message is a length-prefixed string padded to 4, so an empty message takes 4 bytes.
        utf8Length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
        int padding = utf8Length & 3;
        return utf8Length + (padding == 0 ? 0 : 4 - padding) + size;
    }
}
