/*
 * Holds a list of serialisable objects and writes them as one vector, each element writing itself
 * in list order. getSize adds 8 for the vector header to the sizes of all elements and 4 more on
 * top; a null list yields only those 4.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupCallStreamChannels implements TlSerializable, TlObject {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(22);

    /**
     * This is a raw list; every element must be a TlObject, or writeBody and getSize fail on the
     * cast.
     */
    public ArrayList channels;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator it = Serializer.vectorIterator(stream, 481674261, this.channels);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -790330702;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallStreamChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channels, ((GroupCallStreamChannels) obj).channels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // channels must be set before hashing, because a null list is dereferenced here.
        return this.channels.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendArray(new StringBuilder("GroupCallStreamChannels(channels="), this.channels, ')');
    }

    @Override
    public final int getSize() {
        int size;
        Iterable arrayList = this.channels;
        if (arrayList != null) {
            size = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                size += ((TlObject) it.next()).getSize();
            }
        } else {
            size = 0;
        }
        return size + 4;
    }
}
