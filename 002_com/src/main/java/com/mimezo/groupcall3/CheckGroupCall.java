/*
 * Sends a group-call reference plus a list of integer sources, and parses the integer list it gets
 * back. writeBody writes call, then a vector started by Serializer.vectorIterator, then each
 * source as a 32-bit int. parseResponse expects the same header id, then a count and that many
 * ints, and collects them into an IntList. The fields are mutable and no constructor sets them, so
 * callers fill them in directly.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.IntList;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckGroupCall implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(2);

    public InputGroupCall call;

    /**
     * This is a raw list; each element is cast to Number and written as its int value, so elements
     * of any other type fail with ClassCastException.
     */
    public ArrayList sources;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.call, stream);
        Iterator it = Serializer.vectorIterator(stream, 481674261, this.sources);
        while (it.hasNext()) {
            stream.writeInt32(((Number) it.next()).intValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -1248003721;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckGroupCall)) {
            return false;
        }
        CheckGroupCall checkGroupCall = (CheckGroupCall) obj;
        if (!Intrinsics.areEqual(this.call, checkGroupCall.call)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sources, checkGroupCall.sources)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int defaultValue = IntList.defaultValue;
        int readInt32 = nativeByteBuffer.readInt32(true);
        // The header must match the id that writeBody passes to vectorIterator; any other value
        // throws, carrying the id that was read.
        if (readInt32 != 481674261) {
            throw new UnknownConstructorException(readInt32, new int[0]);
        }
        int readInt322 = nativeByteBuffer.readInt32(true);
        // The count also serves as the initial capacity; a count of 0 skips the loop and returns
        // an empty list.
        IntList intList2 = new IntList(readInt322);
        int i = 0;
        while (i < readInt322) {
            int readInt323 = nativeByteBuffer.readInt32(true);
            intList2.add(Integer.valueOf(readInt323));
            i++;
        }
        return intList2;
    }

    @Override
    public final int hashCode() {
        // Both call and sources must be set before hashing, since both are dereferenced here.
        return this.sources.hashCode() + (this.call.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CheckGroupCall(call=");
        stringBuilder.append(this.call);
        stringBuilder.append(", sources=");
        return ToStringAndHash.appendArray(stringBuilder, this.sources, ')');
    }

    @Override
    public final int getSize() {
        // call counts as a fixed 20 bytes plus 4 more. A non-null list adds 8 for its header and 4
        // per entry, so three sources give 20 + 4 + 8 + 12 = 44.
        InputGroupCall inputGroupCall = this.call;
        int size = inputGroupCall != null ? 20 : 0;
        int i2 = size + 4;
        Iterable iterable = this.sources;
        if (iterable != null) {
            i2 += 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).intValue();
                i2 += 4;
            }
        }
        return i2;
    }
}
