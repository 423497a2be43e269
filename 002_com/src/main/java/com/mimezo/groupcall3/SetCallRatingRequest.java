/*
 * Immutable request that rates a call by id, with a numeric rating, an optional comment and a
 * userInitiative flag. writeBody writes a flags int32, the 64-bit callId, the rating, and then the
 * comment only when it is present; getSize counts the same bytes. parseResponse hands the reply to
 * TlReader.listReader through Serializer.readObject and casts the result to UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class SetCallRatingRequest implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(10);

    public final boolean userInitiative;
    public final long callId;
    public final int rating;
    public final String comment;

    /**
     * The parameters come in the reverse of field order, with comment first and userInitiative
     * last, so callers must watch the argument positions.
     */
    public SetCallRatingRequest(String comment, int rating, long callId, boolean userInitiative) {
        this.userInitiative = userInitiative;
        this.callId = callId;
        this.rating = rating;
        this.comment = comment;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Example: a comment with userInitiative true gives flags 3. No comment with false gives
        // 0, and then nothing follows the rating.
        String comment = this.comment;
        // flags: bit 1 marks a comment, bit 0 a user-initiated rating
        int flags = comment != null ? 2 : 0;
        if (this.userInitiative) {
            flags |= 1;
        }
        stream.writeInt32(flags);
        stream.writeInt64(this.callId);
        stream.writeInt32(this.rating);
        if (comment != null) {
            stream.writeString(comment);
        }
    }

    @Override
    public final int getConstructorId() {
        return 891512500;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCallRatingRequest)) {
            return false;
        }
        SetCallRatingRequest other = (SetCallRatingRequest) obj;
        if (this.userInitiative != other.userInitiative) {
            return false;
        }
        if (this.callId != other.callId) {
            return false;
        }
        if (this.rating != other.rating) {
            return false;
        }
        return Objects.equals(this.comment, other.comment);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        // The cast throws ClassCastException if the reader yields an object of another type.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    public final int hashCode() {
        long callId = this.callId;
        // Mixes in userInitiative as Boolean.hashCode does (1231 or 1237), callId folded as
        // Long.hashCode does, and rating, multiplying by 31 at each step, then adds the comment's
        // hash. Example: callId (1L << 32) | 5 folds to 5 ^ 1 = 4.
        int hash = (((((this.userInitiative ? 1231 : 1237) * 31) + ((int) (callId ^ (callId >>> 32)))) * 31) + this.rating) * 31;
        String comment = this.comment;
        return hash + (comment == null ? 0 : comment.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SetCallRating(userInitiative=");
        sb.append(this.userInitiative);
        sb.append(", callId=");
        sb.append(this.callId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", comment=");
        return Serializer.appendStringAndClose(sb, this.comment, ')');
    }

    @Override
    public final int getSize() {
        String comment = this.comment;
        int commentSize = 0;
        if (comment != null) {
            int utf8Length = Utf8Utils.utf8Length(comment);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            if (remainder != 0) {
                commentSize = 4 - remainder;
            }
            commentSize += utf8Length;
        }
        // 16 is the flags, callId and rating (4 + 8 + 4), and the extra 4 sits beside them.
        // Example: the comment "ok" is 2 bytes, 3 with its prefix and 4 after padding, so the
        // total is 24.
        return commentSize + 16 + 4;
    }
}
