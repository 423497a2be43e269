/*
 * Encodes a request that writes a force word, a folder id and a vector of TL objects giving an
 * order. The reply is decoded as one of the two Bool singletons. getSize mirrors writeBody field
 * by field, and parseResponse accepts only the two ids that map to BoolTrue and BoolFalse.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReorderPinnedDialogs implements TlMethod {
    public boolean force;
    public int folderId;
    /**
     * Elements must be TlObject instances; each is written with its own write and sized with its
     * own getSize, in list order.
     */
    public ArrayList order;
    public static final ReaderFactory factory = new ReaderFactory(16);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // force is written as a whole 32-bit 1 or 0 at the front of the body, not as a flag bit.
        stream.writeInt32(this.force ? 1 : 0);
        stream.writeInt32(this.folderId);
        ArrayList listItems = this.order;
        // The same tag and count that precede the id list in DeleteMessages.
        stream.writeInt32(481674261);
        stream.writeInt32(listItems.size());
        Iterator iter = listItems.iterator();
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 991616823;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReorderPinnedDialogs)) return false;
        ReorderPinnedDialogs that = (ReorderPinnedDialogs) other;
        if (this.force != that.force) return false;
        if (this.folderId != that.folderId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order, that.order)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = ((this.force ? 1231 : 1237) * 31 + this.folderId) * 31;
        return temp + this.order.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("ReorderPinnedDialogs(force=").append(this.force).append(", folderId=").append(this.folderId).append(", order="), this.order, ')');
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.order;
        int orderSize = 8;
        if (iterable == null) {
            orderSize = 0;
        } else {
            int acc = 8;
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                acc += ((TlObject) iter.next()).getSize();
            }
            orderSize = acc;
        }
        // 4 bytes for the constructor id and 8 for the force and folderId words, plus the vector.
        // For example, two 16-byte entries give 4 + 40 + 8 = 52.
        return 4 + orderSize + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int ctor = stream.readInt32(true);
        // Any reply id other than these two throws UnknownConstructorException.
        if (ctor != -1720552011) {
            if (ctor != -1132882121) {
                throw new UnknownConstructorException(ctor, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }


    /**
     * The parameters come in the order folderId, order, force, which differs from the field order,
     * so positional callers must follow this signature. order is not null-checked.
     */
    public ReorderPinnedDialogs(int folderId, ArrayList order, boolean force) {
        this.force = force;
        this.folderId = folderId;
        this.order = order;
    }
}
