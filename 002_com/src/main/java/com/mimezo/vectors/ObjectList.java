/*
 * A list of TL objects that serializes as a 32-bit count followed by each element's own write
 * output; write defers to Serializer.serialize. Sizes add up element by element. The search and
 * removal overrides reject arguments that are not TlObject, null included, with false or -1.
 */
package com.mimezo.vectors;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ObjectList extends ArrayList<TlObject>
        implements TlSerializable, TlObject {

    public static final int defaultValue = 0;

    @Override
    public final void writeBody( AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(super.size());
        Iterator it = iterator();
        // Each element writes through its own write method, so the element type decides its
        // encoding.
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof TlObject)) {
            return false;
        }
        return super.contains(obj);
    }

    @Override
    public final int getConstructorId() {
        // Same id as IntList and LongList.
        return 481674261;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof TlObject)) {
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
        if (!(obj instanceof TlObject)) {
            return -1;
        }
        return super.lastIndexOf(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof TlObject)) {
            return false;
        }
        return super.remove(obj);
    }

    @Override
    public final int getSize() {
        // Unlike the fixed-width lists, the size depends on the contents: elements sized 12 and 20
        // give 32 + 8 = 40.
        int n = 0;
        for (TlObject obj : this) {
            n += obj.getSize();
        }
        return n + 8;
    }

    /**
     * The no-argument constructor uses ArrayList's default capacity.
     */
    public ObjectList() {}

    public ObjectList(int capacity) {
        super(capacity);
    }
}
