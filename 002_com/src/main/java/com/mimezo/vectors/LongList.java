/*
 * A Long list that serializes as a 32-bit count followed by each value as a 64-bit integer. write
 * defers to Serializer.serialize, and writeBody emits the count and values. The search and removal
 * overrides return false or -1 for any argument that is not a Long, null included.
 */
package com.mimezo.vectors;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongList extends ArrayList<Long>
        implements TlSerializable, TlObject {

    public static final int defaultValue = 0;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(super.size());
        Iterator it = iterator();
        while (it.hasNext()) {
            // Elements take 8 bytes each, while the count written above stays 4 bytes.
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Long)) {
            return false;
        }
        return super.contains(obj);
    }

    @Override
    public final int getConstructorId() {
        // Same id as IntList and ObjectList.
        return 481674261;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Long)) {
            return -1;
        }
        return super.indexOf(obj);
    }

    @Override
    public final void write( AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Long)) {
            return -1;
        }
        return super.lastIndexOf(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Long)) {
            return false;
        }
        return super.remove(obj);
    }

    @Override
    public final int getSize() {
        // Counts 8 bytes per element plus 8 fixed bytes; two elements give 16 + 8 = 24.
        int n = 0;
        for (long j : this) {
            n += 8;
        }
        return n + 8;
    }

    public LongList(int capacity) {
        super(capacity);
    }
}
