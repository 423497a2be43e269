/*
 * Request naming one Peer3 id, which the constructor requires to be non-null; writeBody writes
 * that object and nothing else. getSize adds the id's size to 4 fixed bytes. parseResponse turns
 * the reply's leading int32 into BoolTrue or BoolFalse and throws UnknownConstructorException for
 * any other value.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class Unblock implements TlMethod
{
    public static final ObjectCodec READER = new ObjectCodec(27);

    /**
     * The field is public and can be reassigned after construction, so the constructor's null
     * check does not cover later assignments. getSize treats a null id as 0 bytes, while hashCode
     * and writeBody dereference it.
     */
    public Peer3 id;

    public Unblock(Peer3 id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final int getConstructorId() {
        return -1096393392;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.Unblock)) return false;
        com.mimezo.contacts.Unblock other = (Unblock) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendObjectAndClose(new StringBuilder("Unblock(id="), this.id, ')');
    }

    @Override
    public final int getSize() {
        Peer3 peer = this.id;
        int size;
        if (peer != null) {
            size = peer.getSize();
        } else {
            size = 0;
        }

        // For example, an id of 12 bytes gives 16, and a null id gives 4.
        return size + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        TlObject result;
        // One int32 is read and compared, and no bytes beyond it are consumed.
        if (constructor != -1720552011) {
            if (constructor != -1132882121) {
                throw new UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The id writes itself in full, so its bytes must equal what getSize counted for it.
        this.id.write(stream);
    }
}
