/*
 * Parameterless request kept as one shared instance: its body is empty, its size is 4 bytes, and
 * reads return the instance itself. Its reply is a vector, which parseResponse decodes into an
 * ObjectList of TypeMarkerA elements, each read with ObjectDecoder2.peerSettingsReader. The
 * factory methods hand this object and the stream to Serializer and cast the result back.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.TypeMarkerA;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetDialogUnreadMarks implements TlMethod, BareFactory {
    public static final GetDialogUnreadMarks INSTANCE;
    
    static {
        INSTANCE = new GetDialogUnreadMarks();
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
    
    @Override
    public final TlObject read(final AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return GetDialogUnreadMarks.INSTANCE;
    }
    
    @Override
    public final int getConstructorId() {
        return 585256482;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality depends on type alone, which matches the constant hashCode.
        return o == this || (o instanceof GetDialogUnreadMarks);
    }
    
    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return (GetDialogUnreadMarks)Serializer.createChecked(this, n, tlStream, b);
    }
    
    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (GetDialogUnreadMarks)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        final ObjectDecoder2 reader = ObjectDecoder2.peerSettingsReader;
        final int defaultValue = ObjectList.defaultValue;
        // The first int must be the vector id. Any other value raises UnknownConstructorException
        // carrying that value and an empty array, before anything else is read.
        final int d = nativeByteBuffer.readInt32(true);
        int i = 0;
        // the response must be a vector
        if (d != 481674261) {
            throw new UnknownConstructorException(d, new int[0]);
        }
        // The element count follows the vector id and sizes the list up front. Example: a count of
        // 3 reads three objects in stream order, and a count of 0 skips the loop and returns an
        // empty list.
        final int count = nativeByteBuffer.readInt32(true);
        final ObjectList list = new ObjectList(count);
        if (count > 0) {
            for (; i < count; i++) {
                // Each element is read by the shared reader and cast. An element of another type
                // fails with ClassCastException, and the rest of the vector stays unread.
                list.add((TypeMarkerA)Serializer.read(reader, nativeByteBuffer));
            }
        }
        return list;
    }
    
    @Override
    public final int hashCode() {
        return -253424953;
    }
    
    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (GetDialogUnreadMarks)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        return "GetDialogUnreadMarks";
    }
    
    @Override
    public final int getSize() {
        return 4;
    }
}
