/*
 * An Integer list that serializes as a 32-bit count followed by each value as a 32-bit integer.
 * write hands the list to Serializer.serialize, while writeBody emits the count and values. The
 * search and removal overrides turn away non-Integer arguments with false or -1 before ArrayList
 * compares.
 */
package com.mimezo.vectors;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntList extends ArrayList<Integer>
        implements TlSerializable, TlObject {

    public static final int defaultValue = 0;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(super.size());
        Iterator it = iterator();
        while (it.hasNext()) {
            stream.writeInt32(((Number) it.next()).intValue());
        }
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        return super.contains(obj);
    }

    /**
     * Same id as LongList and ObjectList.
     */
    @Override
    public final int getConstructorId() {
        return 481674261;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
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
        if (!(obj instanceof Integer)) {
            return -1;
        }
        return super.lastIndexOf(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null) {
            // The Integer-typed null still selects remove(Object), not remove(int index), so the
            // first null element is removed if present.
            return super.remove((Integer) null);
        }
        if (!(obj instanceof Integer)) {
            return false;
        }
        return super.remove(obj);
    }

    @Override
    public final int getSize() {
        // Counts 4 bytes per element plus 8 fixed bytes; three elements give 12 + 8 = 20.
        int n = 0;
        for (int n1 : this) {
            n += 4;
        }
        return n + 8;
    }

    public IntList(int capacity) {
        super(capacity);
    }
}
