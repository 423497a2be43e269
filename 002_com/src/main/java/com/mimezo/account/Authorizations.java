/*
 * Holds an authorization TTL in days plus a list of authorization objects, and serializes them.
 * writeBody emits the int32 TTL and then a vector whose elements each write themselves, while
 * getSize predicts the byte count of that output. write hands the whole object to
 * Serializer.writeObject, so callers go through write rather than writeBody. equals, hashCode and
 * toString cover both fields, and CONSTRUCTOR exposes a SchemaDeserializer built with index 0.
 */
package com.mimezo.account;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class Authorizations implements TlSerializable, TlObject {
    public int authorizationTtlDays;
    public ArrayList authorizations;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.authorizationTtlDays);
        // The vector header uses id 481674261. Elements are written in list order through their
        // own write, so each carries its own encoding.
        Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.authorizations);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return 1275039392;
    }

    @Override
    public int getSize() {
        // A null list adds nothing. Otherwise the vector takes 8 header bytes plus every element's
        // size, so two elements of 20 and 30 bytes give 58.
        ArrayList authorizations = this.authorizations;
        int size;
        if (authorizations == null) {
            size = 0;
        } else {
            size = 8;
            Iterator iterator = authorizations.iterator();
            while (iterator.hasNext()) {
                size += ((TlObject) iterator.next()).getSize();
            }
        }
        // One 4 is the int32 TTL and the other is a word that writeBody does not write. With the
        // 58-byte vector above, the total is 66.
        return 4 + size + 4;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Authorizations)) {
            return false;
        }
        Authorizations authorizations = (Authorizations) obj;
        if (this.authorizationTtlDays != authorizations.authorizationTtlDays) {
            return false;
        }
        return Intrinsics.areEqual(this.authorizations, authorizations.authorizations);
    }

    @Override
    public int hashCode() {
        // The list must be non-null here, since its hashCode is called directly.
        return (this.authorizationTtlDays * 31) + this.authorizations.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Authorizations(authorizationTtlDays=");
        stringBuilder.append(this.authorizationTtlDays);
        stringBuilder.append(", authorizations=");
        return ToStringAndHash.closeWithObject(stringBuilder, this.authorizations, ')');
    }

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(0);
}
