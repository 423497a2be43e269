/*
 * Builds a request from a peer and a 64-bit id, and reads back a boolean reply. The body is the
 * peer followed by the long, so `getSize` adds 12 bytes (4 base plus 8) to the peer's size.
 * `parseResponse` maps two known constructor values to the `BoolTrue` and `BoolFalse` singletons
 * and throws on anything else.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class StartHistoryImport
implements TlMethod {
    public static final TypeReader FACTORY;
    public Peer3 peer;
    public long importId;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // The peer goes first and the 8-byte id follows, matching the 12 fixed bytes in `getSize`.
        this.peer.write(tlStream);
        tlStream.writeInt64(this.importId);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws com.mimezo.tl2.UnknownConstructorException {
        // One known value yields `BoolTrue.INSTANCE` and the other `BoolFalse.INSTANCE`. Any other
        // value throws `UnknownConstructorException` with an empty expected array.
        int constructor = nativeByteBuffer.readInt32(true);
        TlObject result;
        if (constructor != -1720552011) {
            if (constructor != -1132882121) {
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.peer;
        int n = tlObject != null ? tlObject.getSize() : 0;
        // A null peer counts as 0 bytes, leaving 12.
        return 12 + n;
    }

    @Override
    public int hashCode() {
        int n = this.peer.hashCode();
        // Folds the long into an int by XOR-ing its high and low halves, as `Long.hashCode` does.
        int n2 = (int)(this.importId ^ this.importId >>> 32);
        return n * 31 + n2;
    }

    @Override
    public int getConstructorId() {
        return -1271008444;
    }

    @Override
    public String toString() {
        Peer3 peer3 = this.peer;
        long l = this.importId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StartHistoryImport(peer=");
        stringBuilder.append(peer3);
        stringBuilder.append(", importId=");
        stringBuilder.append(l);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartHistoryImport)) {
            return false;
        }
        object = (StartHistoryImport)object;
        if (!Intrinsics.areEqual(this.peer, ((StartHistoryImport)object).peer)) {
            return false;
        }
        return this.importId == ((StartHistoryImport)object).importId;
    }

    static {
        FACTORY = new TypeReader(22);
    }
}
