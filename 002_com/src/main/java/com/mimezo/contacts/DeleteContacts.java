/*
 * Builds a request that carries a list of contact objects. writeBody writes contactIds as a vector
 * whose elements each write themselves, getSize predicts how many bytes that output takes, and
 * parseResponse reads the reply through Serializer.readObject with TlReader.listReader as an
 * UpdateMarker2. equals, hashCode and toString all depend on contactIds alone.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.TlReader;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteContacts implements TlMethod {
    public static final ObjectCodec constructorId;
    /**
     * getSize accepts a null list, but hashCode calls contactIds.hashCode() directly, so the list
     * must be set before the object is hashed.
     */
    public ArrayList contactIds;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // beginVector receives the constant 481674261 and the list, and returns an iterator over
        // that list; each element then writes itself in list order.
        Iterator it = Serializer.beginVector(stream, 481674261, contactIds);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 157945344;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteContacts)) {
            return false;
        }
        DeleteContacts deleteContacts = (DeleteContacts) other;
        if (Intrinsics.areEqual(contactIds, deleteContacts.contactIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(8);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        return this.contactIds.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithObject(new StringBuilder("DeleteContacts(id="), this.contactIds, ')');
    }

    @Override
    public final int getSize() {
        int size;
        ArrayList contactIds = this.contactIds;
        // A null list adds nothing beyond the fixed 4; otherwise the size is 8 plus every
        // element's size. Two elements of 12 bytes each give 8 + 24 + 4 = 36, and a null list
        // gives 4.
        if (contactIds == null) {
            size = 0;
        } else {
            size = 8;
            Iterator it = contactIds.iterator();
            while (it.hasNext()) {
                size += ((TlObject) it.next()).getSize();
            }
        }
        return size + 4;
    }
}
