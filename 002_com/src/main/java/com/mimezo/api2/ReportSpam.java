/*
 * Request whose only content is a Peer3 written after the constructor id, so getSize is 4 plus the
 * peer's size. parseResponse reads one int and returns the shared BoolTrue or BoolFalse instance
 * for the two recognized ids. Any other id throws UnknownConstructorException. Equality and hash
 * depend only on the peer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class ReportSpam implements TlMethod {
    public static final ReaderFactory reader = new ReaderFactory(19);
    /**
     * Must be non-null when writing or hashing, since writeBody and hashCode call it directly;
     * getSize and equals accept null.
     */
    public Peer3 peer;

    public ReportSpam(Peer3 peer) {
        this.peer = peer;
    }

    @Override
    public int getConstructorId() {
        return -820669733;
    }

    @Override
    public int getSize() {
        Peer3 peer3 = this.peer;
        return 4 + (peer3 != null ? peer3.getSize() : 0);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // The reply has no body beyond this one int, so nothing more is read once it matches.
        int d = stream.readInt32(true);
        if (d == -1720552011) {
            return BoolTrue.INSTANCE;
        }
        if (d == -1132882121) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(d, new int[0]);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        this.peer.write(stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReportSpam) && Intrinsics.areEqual(this.peer, ((ReportSpam) obj).peer);
    }

    public int hashCode() {
        return this.peer.hashCode();
    }

    public String toString() {
        return Serializer.appendValue(new StringBuilder("ReportSpam(peer="), this.peer, ')');
    }
}
