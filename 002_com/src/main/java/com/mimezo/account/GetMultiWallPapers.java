/*
 * A request carrying a list of wallpaper objects. writeBody writes a vector header through
 * Serializer.writeVectorIterator and then each element in list order. getSize counts 4 bytes for
 * the request id, 8 for the vector header and each element's own size. parseResponse expects the
 * reply to be a vector, checks its vector id, reads a count and then reads that many items into an
 * ObjectList.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable4;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetMultiWallPapers implements TlMethod {

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(12);

    /**
     * hashCode dereferences this list directly, so a null list throws there. getSize tolerates
     * null and then reports 4.
     */
    public ArrayList wallpapers;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The helper writes the vector id and header before returning the iterator, so the header
        // always precedes the elements written in this loop.
        Iterator iterator = Serializer.writeVectorIterator(stream, 481674261, this.wallpapers);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 1705865692;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMultiWallPapers)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallpapers, ((GetMultiWallPapers) obj).wallpapers);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        TlReader binaryReadItem = TlReader.triggerReader;
        int defaultValue = ObjectList.defaultValue;
        int constructorId = buffer.readInt32(true);
        // The reply must start with the same vector id used when writing; any other id raises
        // UnknownConstructorException with an empty list of expected ids.
        if (constructorId != 481674261) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        // The element count comes straight from the stream. The read loop runs only for a positive
        // count, so zero yields an empty list.
        int count = buffer.readInt32(true);
        ObjectList objectList = new ObjectList(count);
        if (count > 0) {
            for (int i2 = 0; i2 < count; i2++) {
                // Each element is decoded by TlReader.triggerReader through Serializer.readItem
                // and cast to Identifiable4 before being stored.
                objectList.add((Identifiable4) Serializer.readItem(binaryReadItem, buffer));
            }
        }
        return objectList;
    }

    public int hashCode() {
        return this.wallpapers.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GetMultiWallPapers(wallpapers=");
        return ToStringAndHash.appendList(sb, this.wallpapers, ')');
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.wallpapers;
        int sum = 0;
        if (arrayList != null) {
            // The 8 is the vector header. For example, two wallpapers of 12 bytes each give 8 + 24
            // = 32, and the 4-byte request id brings the total to 36.
            int i = 8;
            for (TlObject tlObject : (Iterable<TlObject>) arrayList) {
                i += tlObject.getSize();
            }
            sum = i;
        }
        return 4 + sum;
    }
}
