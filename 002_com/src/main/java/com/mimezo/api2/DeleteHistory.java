/*
 * Builds a request whose flags word records which optional parts are present: value 1 for
 * peerHide, 4 for minDate and 8 for maxDate. writeBody writes the flags, then peer and maxId, then
 * only the non-null dates. getSize counts the same fields, so the flags, the written fields and
 * the size must stay in step. The reply is decoded through TlReader.listReader and cast to
 * TlUpdates.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class DeleteHistory implements TlMethod {
    public static final SchemaReader CREATOR = new SchemaReader(25);
    public boolean peerHide;
    public Peer3 peer;
    public int maxId;
    public final Integer minDate;
    public final Integer maxDate;
    
    /**
     * peer must be non-null. A null minDate or maxDate means that field is left out of the written
     * form and its flag stays clear.
     */
    public DeleteHistory(final boolean peerHide, final Peer3 peer, final int maxId, final Integer minDate, final Integer maxDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.peerHide = peerHide;
        this.peer = peer;
        this.maxId = maxId;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The presence of each date is decided once here and used both for its flag bit and for
        // whether it is written, so the two cannot disagree.
        final boolean b = this.minDate != null;
        final boolean b2 = this.maxDate != null;
        int n = 0;
        int n2;
        if (this.peerHide) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        int n3;
        if (b) {
            n3 = 4;
        }
        else {
            n3 = 0;
        }
        // Example: peerHide true, minDate 5 and maxDate null give 1 | 4 | 0 = 5 in the flags word.
        final int n4 = n2 | n3;
        if (b2) {
            n = 8;
        }
        tlStream.writeInt32(n4 | n);
        this.peer.write(tlStream);
        tlStream.writeInt32(this.maxId);
        // The dates follow maxId in the order of their flag values, minDate before maxDate, and
        // each is written as one int through Serializer.writeInt.
        if (b) {
            Serializer.writeInt(this.minDate, tlStream);
        }
        if (b2) {
            Serializer.writeInt(this.maxDate, tlStream);
        }
    }
    
    @Override
    public final int getConstructorId() {
        return 1263429236;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteHistory)) {
            return false;
        }
        final DeleteHistory deleteHistory = (DeleteHistory)o;
        if (this.peerHide != deleteHistory.peerHide) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, deleteHistory.peer)) {
            return false;
        }
        if (this.maxId != deleteHistory.maxId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.minDate, deleteHistory.minDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.maxDate, deleteHistory.maxDate)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer nativeByteBuffer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // A reply object that is not a TlUpdates fails the cast with ClassCastException.
        return (TlUpdates)Serializer.read(TlReader.listReader, nativeByteBuffer);
    }
    
    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. peerHide uses Boolean's 1231
        // or 1237, and a null date contributes 0.
        final int n = (this.peerHide ? 1231 : 1237) * 31;
        final int n2 = (ToStringAndHash.combineHash(this.peer, n, 31) + this.maxId) * 31;
        final Integer minDate = this.minDate;
        final int n3 = (n2 + (minDate == null ? 0 : minDate.hashCode())) * 31;
        final Integer maxDate = this.maxDate;
        return n3 + (maxDate != null ? maxDate.hashCode() : 0);
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DeleteHistory(peerHide=");
        sb.append(this.peerHide);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(", minDate=");
        sb.append(this.minDate);
        sb.append(", maxDate=");
        return com.mimezo.schema.ToStringAndHash.appendAndClose(sb, this.maxDate, ')');
    }
    
    @Override
    public final int getSize() {
        // Example: with a 16-byte peer and both dates set, the size is 4 + 8 + 4 + 16 + 4 = 36.
        // The base 8 is the constructor id plus the flags word, and the final 4 is maxId.
        int n;
        if (this.minDate == null) {
            n = 0;
        }
        else {
            n = 4;
        }
        final int n2 = n + 8;
        int n3;
        if (this.maxDate == null) {
            n3 = 0;
        }
        else {
            n3 = 4;
        }
        final int n4 = n2 + n3;
        int size;
        if (this.peer != null) {
            size = this.peer.getSize();
        }
        else {
            size = 0;
        }
        return n4 + size + 4;
    }
}
